/*
 * Puts a drawable to the left or right of a TextView's text at its intrinsic size and sets the gap
 * between drawable and text.
 */
package io.dcloud.H58E83894.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewUtil {
    public static void setDrawableLeft(TextView tv, Drawable drawable, int padding) {
        // Passing null for the other three sides removes any top, right or bottom drawable already
        // set.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(padding);
    }

    //重载
    public static void setDrawableLeft(TextView tv, int res, int padding){
        Drawable drawable=tv.getResources().getDrawable(res);
        setDrawableLeft(tv,drawable,padding);
    }

    public static void setDrawableRight(TextView tv, int res, int padding){
        // This likewise clears the left, top and bottom drawables.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, tv.getResources().getDrawable(res), null);
        tv.setCompoundDrawablePadding(padding);
    }
}
