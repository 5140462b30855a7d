/*
 * Layout manager whose smooth scrolls bring the target item's center to the center of the
 * RecyclerView, at a speed tied to screen density. smoothScrollToPosition builds a
 * CenterSmoothScroller that gets its direction from this manager and aligns centers in
 * calculateDtToFit. The scroller then focuses the target view when the scroll stops.
 */
package io.dcloud.H58E83894.weiget.lyric;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使Recycleview滚动到指定位置的项在中间的 <br>
 * 需要重写新的LinearSmoothScroller、以及LinearLayoutManager
 */
public class CenterLayoutManager extends LinearLayoutManager {


    public CenterLayoutManager(Context context) {
        super(context);
        // Runs after the field initializer below, so this value wins. Example: density 2 gives
        // 0.8*2+0.6 = 2.2, and calculateSpeedPerPixel returns 2.2/2 = 1.1 ms per pixel. In general
        // the speed is 0.8 + 0.6/density.
        MILLISECONDS_PER_INCH = 0.8f * context.getResources().getDisplayMetrics().density + 0.6f;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext(), recyclerView) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CenterLayoutManager.this
                        .computeVectorForPosition(targetPosition);
            }
        };

        // Negative positions are ignored and no scroll starts.
        if (position >= 0) {
            centerSmoothScroller.setTargetPosition(position);
            startSmoothScroll(centerSmoothScroller);
        }
    }

    abstract class CenterSmoothScroller extends LinearSmoothScroller {
        RecyclerView recyclerView;

        CenterSmoothScroller(Context context, RecyclerView recyclerView) {
            super(context);
            this.recyclerView = recyclerView;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

            Log.d("CenterLayoutManager", "calculateDtToFit viewStart:" + viewStart + "---viewEnd:" + viewEnd + "---boxStart:" + boxStart + "---boxEnd:" + boxEnd + "----snapPreference:" + snapPreference);
            // Offset that moves the item's center onto the box's center, ignoring snapPreference.
            // Example: box 0..1000 and view 1200..1300 give 500 - 1250 = -750, so the item moves
            // up by 750 pixels.
            return (boxStart + (boxEnd - boxStart) / 2)
                    - (viewStart + (viewEnd - viewStart) / 2);

        }

        @Override
        protected void onStop() {
            Log.i("du", "onStop-Position" + getTargetPosition());
            super.onStop();
            // The target may not be laid out yet; in that case no focus request is made.
            View view = findViewByPosition(getTargetPosition());
            if (view != null) {
                view.requestFocus();
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return MILLISECONDS_PER_INCH / displayMetrics.density;
        }


    }

    /**
     * Hands the scroller the direction toward targetPosition as LinearLayoutManager computes it.
     */
    public PointF computeVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }


    private float MILLISECONDS_PER_INCH = 0.8f;

}
