/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * the mark an indicator draws at its selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    enum Gravity {
        /** Centred behind the selected tab. */
        CENTENT_BACKGROUND
    }

    /** The view drawn as the mark. */
    View getSlideView();

    /** Width of the mark for a tab of the given width. */
    int getWidth(int tabWidth);

    /** Height of the mark for a tab of the given height. */
    int getHeight(int tabHeight);
}
