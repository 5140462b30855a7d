/*
 * Shows HTML text in a scroll area that switches between a fixed height and its full content
 * height, and can highlight keywords and scroll to them. The constructor sets MIN_HEIGHT to 30% of
 * the screen height and offSet to half of that. It then calls setViewHeight once, so the view
 * starts collapsed. Taps on either the text or the hint line call setViewHeight again to flip the
 * state. markText and insertText replace the text and post a scroll to the scroller, giving layout
 * a chance to run for the new text before line positions are read.
 */
package io.dcloud.H58E83894.weiget.measurelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.MeasureUtil;

/**
 * 自定义可展开文本框
 */
public class XExpandTextView extends LinearLayout {

    private View rootView;
    private TextView tvContent;
    private TextView tvDes;
    private LinearLayout scView;

    private XScrollerView scroller;

    private int MIN_HEIGHT;

    /**
     * True while the scroll area is held at MIN_HEIGHT, so the next tap expands it; the
     * constructor's first setViewHeight call turns this default false into true.
     */
    private boolean isExpandAble = false;//默认是不可展开的

    /**
     * Keyword scrolls subtract this margin, so the found line sits offSet pixels below the top of
     * the scroller instead of at its edge; for example, a screen height of 2000 gives MIN_HEIGHT
     * 600 and offSet 300.
     */
    private int offSet;

    public XExpandTextView(Context context) {
        this(context, null);
    }

    public XExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_expand_text_view, this);
        tvContent = rootView.findViewById(com.privetix.http.R.id.tv_content);
        tvDes = rootView.findViewById(R.id.tv_des);
        scView = rootView.findViewById(R.id.sc_view);
        scroller = rootView.findViewById(R.id.scroller);
        MIN_HEIGHT = (int) (MeasureUtil.getScreenHeight(context) * 0.3);
        offSet = MIN_HEIGHT / 2;
        setViewHeight();

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewHeight();
            }
        });
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewHeight();
            }
        });
    }

    //切换滚动区域的高度（展开/收起）
    private void setViewHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scView.getLayoutParams();
        // Each call flips the state: an expanded area shrinks to MIN_HEIGHT and a collapsed one
        // grows to WRAP_CONTENT, and the hint text names the action the next tap will perform.
        if (isExpandAble) {

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            isExpandAble = false;
            tvDes.setText("点击文本收起");
        } else {
            layoutParams.height = MIN_HEIGHT;
            isExpandAble = true;
            tvDes.setText("点击文本展开");
        }
        Log.i("测试高度", layoutParams.height + "-----");
        // The params object is changed in place, so it is assigned back here for the new height to
        // be used in the next layout pass.
        scView.setLayoutParams(layoutParams);
        requestLayout();
    }

    /**
     * Unlike markText, this parses with HtmlUtil.fromHtml and does not scroll.
     */
    public void setContent(String content) {
        if (null != tvContent) {
            tvContent.setText(HtmlUtil.fromHtml(content));
        }

    }


    //高亮关键字并滚动到其所在位置
    public void markText(String content, String key) {
        Spanned resultHtml = Html.fromHtml(content);
        tvContent.setText(resultHtml);

        // Keys are split on CRLF; a key without one gives a single element and takes the
        // single-key path below.
        String[] keys = key.split("\r\n");
        if (keys.length > 1) {
            // Matching runs on the plain string of the HTML shown just above, so markup is not
            // part of what is searched.
            tvContent.setText(KeywordUtil.matcherSearchTitle(Color.parseColor("#2fa5d3"), tvContent.getText().toString(), keys));
            // Only the first occurrence of the last key decides where to scroll; indexOf returns
            // -1 when that key is absent.
            int y = tvContent.getText().toString().indexOf(keys[keys.length - 1]);
            Log.i("resultresult222222222", y + "------------");
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    int bottomY1 = getTextViewSelectionBottomY(tvContent, y);
                    // In this multi-key path, a bottom below 1 leaves the scroll position
                    // unchanged.
                    if (bottomY1 < 1) {
                        return;
                    }
                    scroller.scrollTo(0, bottomY1 - offSet);
                }
            });

            return;
        }

        // Non-breaking spaces are removed before matching. Highlighting and the position lookup
        // both use the trimmed key.
        key = key.replace("\u00a0", "");
        tvContent.setText(KeywordUtil.matcherSearchTitle(Color.parseColor("#2fa5d3"), tvContent.getText().toString(), key.trim()));
        int y = tvContent.getText().toString().indexOf(key.trim());
        Log.i("resultresult", y + "------------");
        // Example: a line bottom of 1200 with offSet 300 scrolls to 900; unlike the multi-key
        // path, a bottom below 1 still scrolls, to offSet.
        scroller.post(new Runnable() {
            @Override
            public void run() {
                int bottomY = getTextViewSelectionBottomY(tvContent, y);
                if (bottomY < 1) {
                    scroller.scrollTo(0, offSet);
                } else {
                    scroller.scrollTo(0, bottomY - offSet);
                }

            }
        });
    }

    //在每个关键字前插入标记后显示文本
    public void insertText(String content, String key) {

        // Markers go into the raw HTML before parsing, so a key must match the source string, tags
        // and entities included, and every occurrence of each key gets a ▊ in front.
        String[] keys = key.split("\r\n");
        if (keys.length > 0) {
            for (String item : keys) {
                content = content.replace(item, "▊" + item);
            }
        }

        tvContent.setText(HtmlUtil.fromHtml(content));
        // After inserting, the view scrolls to offSet and not to any marker.
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.scrollTo(0, offSet);
            }
        });
    }


    /**
     * 根据textView 和 text某位置的下标, 获取该位置的textView最底部的Y坐标
     */
    private int getTextViewSelectionBottomY(TextView textView, int selectionIndex) {

        // Called only from runnables posted to the scroller, which gives the layout pass a chance
        // to run for the newly set text first; the bottom is relative to the top of the layout.
        Layout layout = textView.getLayout();

        //Rectangles representing a range of text in a View.
        Rect bounds = new Rect();

        //获取某个位置的 在layout中的第几行
        int line = layout.getLineForOffset(selectionIndex);

        //Puts the bounds of the given line into the provided Rect, relative to the top of the layout.
        layout.getLineBounds(line, bounds);

        //Return the vertical position of the bottom of the line in pixels.
        return bounds.bottom;
    }
}
