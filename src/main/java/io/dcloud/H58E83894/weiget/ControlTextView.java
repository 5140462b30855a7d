/*
 * A TextView whose size follows a user font offset. It keeps its starting size once, then adds the
 * stored sp offset to it at creation and again on each font event received through RxBus. The
 * subscription is disposed on detach and made again on reattach, so only attached views react.
 * setFontSize sets fixed sizes instead and leaves the kept base size alone.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.reactivex.disposables.Disposable;

/**
 * 用于设置字体大小可调节的TextView
 */
public class ControlTextView extends AppCompatTextView {

    // 记录原始字体大小
    private float originFontSize;

    /**
     * True only during construction, so the base size is captured and the offset applied once;
     * later calls from onAttachedToWindow only subscribe again and never add the offset a second
     * time.
     */
    private boolean isinit = true;

    private Disposable fontSubscription;

    public ControlTextView(Context context) {
        super(context);
        initFontSize();
    }

    public ControlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFontSize();
    }

    public ControlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFontSize();
    }

    private void initFontSize(){
        // Each event rebuilds the size from the kept base, not the current size, so repeated
        // events don't stack offsets; the Boolean value itself is ignored.
        fontSubscription = RxBus.get().register("RXBUS_FONT", Boolean.class).subscribe(isloadSuccess -> {
            // 这里获取存在本地的字体大小
            int fontp = SharedPref.getFontSize();
            setTextSize(TypedValue.COMPLEX_UNIT_SP, px2sp(originFontSize) + fontp);
        });
        if(isinit){
            // 首次需要获取一次原始字体大小
            Resources res = null;
            Context c = getContext();
            if (c == null) res = Resources.getSystem();
            else res = c.getResources();
            // Still the unmodified size in pixels here; for example 42 px at scaledDensity 3 is 14
            // sp, and a stored offset of 2 makes 16 sp.
            originFontSize = getTextSize();
            float oriSize = getTextSize();
            // 获取本地保存的字体大小
            int fontp = SharedPref.getFontSize();
            setTextSize(TypedValue.COMPLEX_UNIT_SP, px2sp(oriSize) + fontp);
            isinit = false;
        }
    }

    public void setFontSize(int size){
        // Levels 0 to 4 map to 14, 15, 16, 18 and 20 sp; any other value leaves the size
        // unchanged.
        switch (size){
            case 0:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 2:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 3:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 4:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }
    }

    /**
     * A view attached again (a recycled row) listens again; initFontSize then only subscribes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fontSubscription.isDisposed()) {
            initFontSize();
        }
    }

    /**
     * Stops listening once the view leaves its window, so a closed screen's view is not kept.
     */
    @Override
    protected void onDetachedFromWindow() {
        fontSubscription.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Divides by the context's scaledDensity, or the system's when there is no context, and adds
     * 0.5 before truncating to round to the nearest sp, so 44 px at 3 gives 15.17 and returns 15.
     */
    public int px2sp(float pxValue) {
        Resources res = null;
        Context c = getContext();
        if (c == null) res = Resources.getSystem();
        else res = c.getResources();
        final float fontScale = res.getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

}
