/*
 * Placeholder view that stands in for content while it is empty, loading or failed. bind registers
 * the content views, and each trigger method shows this view while hiding them, or triggerOk does
 * the reverse, so the two sides are always switched in opposite directions. init reads the image,
 * the error text, the colour and the prompt text from XML attributes, falling back to built-in
 * defaults when an attribute is not set.
 */
package io.dcloud.H58E83894.word.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.word.viewinterface.PlaceHolderView;

public class EmptyView extends LinearLayout implements PlaceHolderView {

    private ImageView mEmptyImg;
    private TextView mStatusText;
    /**
     * Held as the same array passed to bind; null or empty means the trigger methods only change
     * this view's own visibility.
     */
    private View[] mBindViews;

    private int[] mDrawableIds = {0, 0};
    /**
     * Slot 1 holds the network-error text used by triggerNeterrot; slot 2 is the loading text,
     * which triggerLoading applies only when it is non-zero.
     */
    private int[] mTextIds = {0, 0, 0};
    private int color = Color.parseColor("#30C286");

    public EmptyView(Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflates the layout into this LinearLayout itself, so the two findViewById calls below
        // search the freshly added children.
        inflate(getContext(), R.layout.lay_empty, this);
        mEmptyImg = findViewById(R.id.iv_empty);
        mStatusText = findViewById(R.id.txt_empty);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);
        //imgId
        mDrawableIds[0] = typedArray.getResourceId(R.styleable.EmptyView_imageId, 0);

        // With no imageId attribute the lookup returns 0, and the image is hidden instead of being
        // set to an invalid resource.
        if (mDrawableIds[0] == 0) {
            mEmptyImg.setVisibility(GONE);
        } else {
            mEmptyImg.setImageResource(mDrawableIds[0]);
        }

        //promptId
        mTextIds[0] = typedArray.getResourceId(R.styleable.EmptyView_promptId, R.string.prompt_empty);
        //netErrotId
        mTextIds[1] = typedArray.getResourceId(R.styleable.EmptyView_errorId, R.string.prompt_error);

        color = typedArray.getColor(R.styleable.EmptyView_promptTextColor, color);

        String promptString = typedArray.getString(3);

        // Both a missing attribute, which gives null, and an empty string fall back to the fixed
        // literal, so the text view never starts blank.
        promptString = TextUtils.isEmpty(promptString) ? "暂无数据" : promptString;

        mStatusText.setText(promptString);
        mStatusText.setTextColor(color);
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // after recycling.
        typedArray.recycle();
    }

    public void bind(View... views) {
        // Call this before any trigger method, because visibility changes apply only to the views
        // bound at that moment; a later call replaces the earlier set.
        mBindViews = views;
    }

    private void changeBindViewVisibility(int visibility) {

        if (mBindViews == null || mBindViews.length == 0) {
            return;
        }

        for (View view : mBindViews) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void triggerError(int errorId) {
        // Both triggerError overloads show a toast and reveal the placeholder, but keep whatever
        // prompt text is already shown.
        ToastUtils.showShort(errorId);
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerError(String errorDetailMsg) {

        ToastUtils.showShort(errorDetailMsg);
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerEmpty() {

        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerEmptyText(String tip) {
        // Changes only the text; visibility is left as it is, so pair it with another trigger call
        // to make the tip visible.
        mStatusText.setText(tip);
    }

    @Override
    public void triggerLoading() {

        // The image is hidden here, and no other method in this class makes it visible again.
        mEmptyImg.setVisibility(GONE);
        if (mTextIds[2] != 0) {
            mStatusText.setText(mTextIds[2]);
        }
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerNeterrot() {
        // Shows the errorId text, or R.string.prompt_error when that attribute is absent, and
        // overwrites the prompt text set in init.
        mStatusText.setText(mTextIds[1]);
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerOk() {
        setVisibility(GONE);
        changeBindViewVisibility(VISIBLE);
    }

    @Override
    public void triggerOkOrEmpty(boolean isOK) {
        // For example, triggerOkOrEmpty(false) behaves exactly like triggerEmpty: it shows the
        // placeholder and hides the bound views.
        if (isOK) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }
}
