/*
 * Layout manager for smooth scrolls at a speed tied to screen density, with the same speed formula
 * and focus-on-stop behaviour as CenterLayoutManager. Unlike it, the scroller keeps
 * LinearSmoothScroller's own end position, so the target is brought into view rather than
 * centered.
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
 * 按屏幕密度调整平滑滚动速度的LinearLayoutManager
 */
public class SlowLayoutManager extends LinearLayoutManager {


    public SlowLayoutManager(Context context) {
        super(context);
        // Overrides the field initializer below. Example: density 3 gives 0.8*3+0.6 = 3.0, so
        // scrolling costs 3.0/3 = 1.0 ms per pixel.
        MILLISECONDS_PER_INCH = 0.8f * context.getResources().getDisplayMetrics().density + 0.6f;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext(), recyclerView) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SlowLayoutManager.this
                        .computeVectorForPosition(targetPosition);
            }
        };

        // A negative position starts no scroll.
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
        protected void onStop() {
            Log.i("du", "onStop-Position" + getTargetPosition());
            super.onStop();
            // Focus moves to the target only if the target is laid out when scrolling stops.
            View view = findViewByPosition(getTargetPosition());
            if (view != null) {
                view.requestFocus();
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Larger results mean slower scrolling; as density grows, this value nears 0.8.
            return MILLISECONDS_PER_INCH / displayMetrics.density;
        }


    }

    public PointF computeVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }


    private float MILLISECONDS_PER_INCH = 0.8f;

}
