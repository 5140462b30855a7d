package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The body of a knowledge article, shown as HTML with pictures like GeneralView.
 */
public class GeneralKnowView extends GeneralView {

    public GeneralKnowView(Context context) {
        super(context);
    }

    public GeneralKnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
