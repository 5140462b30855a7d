package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 知识文章正文：与 GeneralView 一样显示图文 HTML
 */
public class GeneralKnowView extends GeneralView {

    public GeneralKnowView(Context context) {
        super(context);
    }

    public GeneralKnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
