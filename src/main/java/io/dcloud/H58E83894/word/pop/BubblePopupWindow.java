/*
 * Wraps a caller-supplied view in a BubbleRelativeLayout and shows it as a popup beside an anchor
 * view, with the leg aimed back at the anchor. setBubbleView must run before show or either
 * measuring method, because they all use the content view it installs. show measures the content
 * at its natural size to work out screen coordinates. Calling show while the popup is visible
 * closes it instead, which also fires the optional dismiss listener.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 气泡提示框
 */
public class BubblePopupWindow extends PopupWindow {

    private BubbleRelativeLayout bubbleView;
    private Context context;

    public BubblePopupWindow(Context context) {
        super();
        this.context = context;
        // Default width is 90% of the screen, e.g. 972 px on a 1080 px wide screen; setParam can
        // replace it.
        setWidth((int) (ScreenUtils.getScreenWidth()*0.9));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setBubbleView(View contentView) {
        // A new wrapper is built on each call, so earlier content is replaced rather than added
        // to.
        bubbleView = new BubbleRelativeLayout(context);
        bubbleView.setBackgroundColor(0x00000000);

        bubbleView.addView(contentView);
        setContentView(bubbleView);
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show(View anchor) {
        // The default leg offset is half the measured content width, which centres the leg.
        show(anchor, Gravity.TOP, getMeasuredWidth() / 2);
    }

    public void show(View anchor, int gravity) {
        show(anchor, gravity, getMeasuredWidth() / 2);
    }

    public void show(View anchor, int gravity, float legOffset) {
        BubbleRelativeLayout.BubbleLegOrientation orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        if (!isShowing()) {
            // the bubble's leg points back toward the anchor, opposite to the side it is shown on
            switch (gravity) {
                case Gravity.TOP:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
            }

            bubbleView.setBubbleParams(orientation, legOffset);

            int[] windowPos = new int[2];
            int offsetX = 0;
            int offsetY = 0;

            anchor.getLocationOnScreen(windowPos);
            // Only the exact values TOP, LEFT, RIGHT or BOTTOM match here; anything else, such as
            // TOP|LEFT, shows nothing.
            switch (gravity) {
                case Gravity.TOP:
                    // Aligns the bubble's bottom with the anchor's top: an anchor at y=500 with
                    // content 120 px tall gives y=380, with left edges aligned.
                    this.showAtLocation(anchor, 0, windowPos[0] + offsetX, windowPos[1] - getMeasureHeight());
                    break;
                case Gravity.LEFT:
                    // An anchor at (300,500), 40 px tall, with a 200 px wide bubble gives
                    // (100,480): left of the anchor and raised by half its height.
                    offsetX = -getMeasuredWidth();
                    offsetY = -anchor.getHeight() / 2;
                    this.showAtLocation(anchor, 0, windowPos[0] + offsetX, windowPos[1] + offsetY);
                    break;
                case Gravity.RIGHT:
                    offsetX = anchor.getWidth();
                    offsetY = -anchor.getHeight() / 2;
                    this.showAtLocation(anchor, 0, windowPos[0] + offsetX, windowPos[1] + offsetY);
                    break;
                case Gravity.BOTTOM:
                    this.showAsDropDown(anchor);
                    break;
                default:
                    break;
            }
        } else {
            this.dismiss();
        }
    }


    public int getMeasureHeight() {
        // UNSPECIFIED lets the content report its natural size, independent of the popup width.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    public int getMeasuredWidth() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        // The listener runs after the window closes, including when show toggles the popup off.
        super.dismiss();
        if (null != bubbleViewDismissListener) {
            bubbleViewDismissListener.onDismiss();
        }
    }

    public interface BubbleViewDismissListener {
        void onDismiss();
    }

     BubbleViewDismissListener bubbleViewDismissListener;

    public void setBubbleViewDismissListener(BubbleViewDismissListener bubbleViewDismissListener) {
        this.bubbleViewDismissListener = bubbleViewDismissListener;
    }

}
