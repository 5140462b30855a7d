/*
 * Shows text whose English words can be tapped one at a time to highlight them. setText with
 * isClickable true splits the text into words with a regex, records each word's character range,
 * and covers each word with a MyClickableSpan. A click toggles or moves a single
 * MyBackgroundColorSpan highlight and redraws. The highlight span reports its drawn rectangle
 * through IDrawFinishCallback, which passes the word and rectangle to
 * OnWordClickListener.onClick1. The fields lastInfo and lastMyBgColorSpan hold the current
 * selection, and an RxBus "RXBUS_DISMISS_SELECT" event clears it through dismissSelected.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.WordInfo;
import io.dcloud.H58E83894.utils.ClickUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySelectTextView extends ControlTextView {
    private OnWordClickListener wordClickListener;
    private boolean isShow;
    private BackgroundColorSpan lastBgColorSpan;
    private MyBackgroundColorSpan lastMyBgColorSpan;
    private WordInfo info;
    private WordInfo lastInfo;

    private SpannableString spannableString;

    private Disposable dismissSubscription;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    public MySelectTextView(Context context) {
        this(context, null);
    }

    public MySelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    /**
     * Clears the current highlight when the RxBus dismiss event arrives. In plain-text mode there
     * is no spannable, so there is nothing to clear. lastInfo and lastMyBgColorSpan keep their
     * values, so a later tap on the same word takes the second-click path and highlights it again.
     */
    public void dismissSelected() {
        isShow = false;
        if (spannableString == null)
            return;
        if (lastMyBgColorSpan != null)
            spannableString.removeSpan(lastMyBgColorSpan);
        if (lastInfo != null)
            lastInfo.setSelect(false);
        refreshText();
    }

    public MySelectTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registered at construction, so the view listens before it is first attached;
        // onDetachedFromWindow disposes the subscription.
        dismissSubscription = RxBus.get().register("RXBUS_DISMISS_SELECT", Boolean.class).subscribe((a) -> {
            dismissSelected();
        });
    }

    /**
     * Listens only while attached, so a closed screen's view is not kept; a view attached again
     * (a recycled row) listens again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dismissSubscription.isDisposed()) {
            dismissSubscription = RxBus.get().register("RXBUS_DISMISS_SELECT", Boolean.class).subscribe((a) -> dismissSelected());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissSubscription.dispose();
        super.onDetachedFromWindow();
    }

    public void setText(CharSequence text, boolean isClickable) {
        if (isClickable) {
            spannableString = new SpannableString(text);
            List<WordInfo> list = getWordInfo(text);
            // Each word gets its own MyClickableSpan bound to its WordInfo; for "to be" that is
            // one span over 0–2 and one over 3–5.
            for (int i = 0; i < list.size(); i++) {
                WordInfo info = list.get(i);
                MyClickableSpan clickableSpan = new MyClickableSpan(info, this);
                spannableString.setSpan(clickableSpan, info.getStart(),
                        info.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            super.setText(spannableString);
            // 设置TextView点击事件起效
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Plain mode keeps no spannable, so dismissSelected returns early and no word spans
            // exist.
            spannableString = null;
            setText(text);
        }

    }

    /**
     * Turns the regex matches into character ranges. Each search starts at the end of the previous
     * match, so repeated words get their own offsets: in "to be to" the words map to 0–2, 3–5 and
     * 6–8, end exclusive.
     */
    private List<WordInfo> getWordInfo(CharSequence text) {
        List<String> list = splitWord(text);
        int index = 0;
        List<WordInfo> infoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            index = text.toString().indexOf(str, index);
            int start = index;
            index = index + str.length();
            int end = index;
            WordInfo word = new WordInfo();
            word.setText(str);
            word.setStart(start);
            word.setEnd(end);
            infoList.add(word);
        }

        return infoList;
    }

    /**
     * Sets the same spannable again so that spans added or removed in place show on screen;
     * callers change spannableString first and then call this.
     */
    private void refreshText() {
        super.setText(spannableString);
    }

    /**
     * Empty text gives an empty list. Otherwise each maximal run of characters in the class
     * becomes one word, in order. Digits, spaces and other punctuation separate words, so "hello,
     * world 2" yields "hello" and "world".
     */
    private List<String> splitWord(CharSequence text) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text.toString()))
            return result;

        Pattern pattern1 = Pattern.compile("[a-zA-Z-\u2019]+");//正则规则
        Matcher matcher1 = pattern1.matcher(text.toString());//匹配器
        while (matcher1.find()) {
            result.add(matcher1.group(0));
        }
        return result;
    }

    /**
     * Gives a box from the top of the start offset's line to the bottom of the end offset's line,
     * with left taken from the start offset and right from the end offset. It needs a laid-out
     * TextView because it uses getLayout. When the range crosses lines, left and right come from
     * different lines.
     */
    private Rect getWordSelection(TextView textView, int startSelection, int endSelection) {
        Layout layout = textView.getLayout();

        Rect bounds1 = new Rect();
        Rect bounds2 = new Rect();

        int startLine = layout.getLineForOffset(startSelection);
        int endLine = layout.getLineForOffset(endSelection);

        layout.getLineBounds(startLine, bounds1);
        layout.getLineBounds(endLine, bounds2);

        int top = bounds1.top;
        int h1 = (int) layout.getPrimaryHorizontal(startSelection);
        int h2 = (int) layout.getSecondaryHorizontal(endSelection);
        int bottom = bounds2.bottom;
        Rect rect = new Rect();
        rect.top = top;
        rect.bottom = bottom;
        rect.left = h1;
        rect.right = h2;

        return rect;
    }


    private class MyClickableSpan extends ClickableSpan {
        private WordInfo info;
        private MySelectTextView textView;

        public MyClickableSpan(WordInfo info, MySelectTextView textView) {
            super();
            this.info = info;
            this.textView = textView;
        }

        //重写此方法用于部分文本的特殊样式定制
        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super leaves out the default link color and underline, so clickable
            // words look like the text around them.
            Log.i("---updateDrawState", "updateDrawState");
        }

        // 点击文本时触发该方法
        @Override
        public void onClick(View widget) {
            Log.i("---updateDrawState", "updateDrawState" + "-" + info.getText());
            // Rapid repeat taps are dropped before any selection state changes.
            if (ClickUtil.isFastClick()) return;

            // A click on the same word as last time toggles that word's highlight on or off.
            if (textView.lastInfo != null && textView.lastInfo.equals(info)) {// 二次点击
                if (info.isSelect()) {
                    if (lastBgColorSpan != null) {
                        textView.spannableString.removeSpan(lastBgColorSpan);
                    }
                    if (lastMyBgColorSpan != null) {
                        textView.spannableString.removeSpan(lastMyBgColorSpan);
                    }
                    info.setSelect(false);
                } else {
                    lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent));
                    textView.spannableString.setSpan(lastMyBgColorSpan, info.getStart(), info.getEnd(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    info.setSelect(true);
                }
            } else if (lastBgColorSpan != null || lastMyBgColorSpan != null) {
                // A click on a different word while an old highlight exists removes the old span
                // and deselects the old word before the new word is highlighted, so at most one
                // word is lit.
                if (lastBgColorSpan != null) {
                    textView.spannableString.removeSpan(lastBgColorSpan);
                }
                if (lastMyBgColorSpan != null) {
                    textView.spannableString.removeSpan(lastMyBgColorSpan);
                }
                if (textView.lastInfo != null) {
                    textView.lastInfo.setSelect(false);
                }
                info.setSelect(true);
                lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent));
                textView.spannableString.setSpan(lastMyBgColorSpan, info.getStart(), info.getEnd(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // First click, when no highlight exists yet.
                info.setSelect(true);
                lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent));
                textView.spannableString.setSpan(lastMyBgColorSpan, info.getStart(), info.getEnd(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }

            textView.refreshText();
            // Recorded after the branch so the next click is compared against this word.
            lastInfo = info;
            if (info.isSelect()) {
                // The span is drawn on a later frame after refreshText, so a callback set here
                // still catches that draw. The callback runs on every draw of the span and
                // forwards to the listener only when ClickUtil.isDoubleClick() returns true.
                lastMyBgColorSpan.setCallback(new IDrawFinishCallback() {
                    @Override
                    public void onFinishDraw(Rect rect) {
                        if (wordClickListener != null) {
                            if (ClickUtil.isDoubleClick()) {
                                wordClickListener.onClick1(info.getText(), rect);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 点击回调
     */
    public interface OnWordClickListener {
        void onClick(String text, Rect rect);

        // 双击回调
        void onClick1(String text, Rect rect);
    }


    /**
     * Replaces the normal rendering of the highlighted range. getSize measures the text width and
     * stores it for draw, which paints the background and then draws the text itself.
     */
    public static class MyBackgroundColorSpan extends ReplacementSpan {

        private int mBackgroundColor;
        private int mWith;
        public IDrawFinishCallback callback;
        private Rect rect;

        public void setCallback(IDrawFinishCallback callback) {
            this.callback = callback;
        }

        public MyBackgroundColorSpan(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // draw uses this cached width for the rectangle, so getSize has to run before draw,
            // which the text layout does.
            mWith = (int) paint.measureText(text, start, end);
            return mWith;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, Paint paint) {
            int oldColor = paint.getColor();

            // A color of 0 draws no background and fires no callback; only the text is drawn.
            if (mBackgroundColor != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mBackgroundColor);
                // The box runs from the line top down to the font's bottom below the baseline y,
                // not to the line bottom passed in.
                bottom = (int) (y + paint.getFontMetrics().bottom);
                canvas.drawRect(x, top, x + mWith,
                        bottom, paint);
                rect = new Rect((int) x, top, (int) (x + mWith),
                        bottom);
                if (callback != null) {
                    callback.onFinishDraw(rect);
                }
            }

            Log.i("location ", "x-->" + x + " top-->" + top + " width-->" + mWith + " bottom-->" + bottom);
            paint.setColor(oldColor);
            // A ReplacementSpan draws nothing by itself, so without this line the highlighted word
            // would vanish.
            canvas.drawText(text, start, end, x, y, paint);
        }

        /**
         * Returns the rectangle from the most recent draw; it is null before the span has been
         * drawn with a nonzero color.
         */
        public Rect getBackRect() {
            Log.i("location", "--->getBackRect");
            return rect;
        }
    }

    public interface IDrawFinishCallback {
        void onFinishDraw(Rect rect);
    }

    public void setWordClickListener(OnWordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

}
