/*
 * Dialog that shows a title and an HTML body. getInstance stores both as string arguments, getArgs
 * reads them back in onCreate, and onViewCreated puts them into the bound views once the layout is
 * inflated. The custom web view in the layout is hidden, and the scroll container is reset to the
 * top.
 */
package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.weiget.CustomerWebView;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

/**
 * A dialog of a title and its detail text.
 */
public class DetailDialog extends BaseDialog {
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    @BindView(R.id.analyze_tv)
    TextView contentTv;
    @BindView(R.id.dialog_title_txt)
    TextView titleTv;
    @BindView(R.id.detail_close_dialog)
    ImageView closeIv;
    @BindView(R.id.detail_dialog_general_view)
    CustomerWebView mCustomerView;
    @BindView(R.id.detail_scroll_view_container)
    FastAndOverScrollScrollView mContainer;

    private String title;
    private String content;

    public static DetailDialog getInstance(String title, String content) {
        // Keys and values alternate in order, title then content, as withStrings expects.
        return withStrings(new DetailDialog(), KEY_TITLE, title, KEY_CONTENT, content);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        title = getStringArg(KEY_TITLE);
        content = getStringArg(KEY_CONTENT);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(title);
        // The content is HTML, shown in the TextView.
        mCustomerView.setVisibility(View.GONE);
        // A null content becomes an empty string before parsing, so a missing argument shows an
        // empty body.
        contentTv.setText(HtmlUtil.fromHtml(content == null ? "" : content));
        // Scrolls to the top so the text starts at its first line.
        mContainer.scrollTo(0, 0);
        closeIv.setOnClickListener(v -> dismiss());
    }
}
