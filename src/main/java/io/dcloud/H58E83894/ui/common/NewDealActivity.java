package io.dcloud.H58E83894.ui.common;

import android.content.Context;

/**
 * The user agreement and privacy policy pages: the web page of DealActivity, opened as a screen of
 * its own.
 */
public class NewDealActivity extends DealActivity {

    public static void startDealActivity(Context context, String title, String url) {
        start(context, NewDealActivity.class, title, url, 0);
    }
}
