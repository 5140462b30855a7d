package com.privetix.tencentlive.view.face;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows a chat message in a TextView. Messages arrive as HTML with "&nbsp;" for spaces; emoticon
 * codes such as "[微笑]" stay as typed, since no emoticon pictures ship with the app.
 */
public class LiveFaceManager {

    public static void handlerEmojiText(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(content.replace("&nbsp;", " ")));
    }
}
