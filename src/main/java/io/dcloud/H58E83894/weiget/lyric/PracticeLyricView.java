/*
 * Sentence list for article playback that highlights the sentence at the current play time and
 * smooth-scrolls to it through SlowLayoutManager. That manager brings the item into view at a
 * density-scaled speed without centering it. The view also holds a NestedScrollView, hideView,
 * whose visibility is switched separately. A finger on the view pauses automatic scrolling until
 * it is lifted or the gesture is cancelled.
 */
package io.dcloud.H58E83894.weiget.lyric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.SentenceData;

import java.util.List;

/**
 * 文章播放歌词
 */
public class PracticeLyricView extends LinearLayout {

    private RecyclerView rvList;
    private LyricAdapter adapter;
    private SlowLayoutManager centerLayoutManager;
    private NestedScrollView hideView;
    public PracticeLyricView(Context context) {
        this(context, null);
    }

    public PracticeLyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PracticeLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view and returns this, so the lookups below search its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview_hide_view, this);
        rvList = view.findViewById(R.id.recycle_view);
        hideView = view.findViewById(R.id.hideScrollView);
        initView();

    }

    private void initView() {
        centerLayoutManager = new SlowLayoutManager(getContext());
        rvList.setLayoutManager(centerLayoutManager);
        adapter = new LyricAdapter();
        rvList.setAdapter(adapter);
    }

    public void setData(List<SentenceData> list) {
        adapter.setNewData(list);
    }

    /**
     * 切换中文显示
     */
    public void showChinese() {
        adapter.setShowChinese();
    }


    public void showIndex(int index) {
        adapter.setPlayIndex(index);
        // 手动触摸时不触发自动滚动
        rvList.post(new Runnable() {
            @Override
            public void run() {
                if (!isAutoScollEnable) return;
                centerLayoutManager.smoothScrollToPosition(rvList, new RecyclerView.State(), index);
            }
        });
    }

    /**
     * 根据播放时间显示歌词
     */
    public void setCurrentTime(int currentTime) {
        // Any exception, such as a sentence with an unparsable start_time or audio_time, stops the
        // search and is printed. The current highlight stays unchanged, and the exception does not
        // reach the caller.
        try {
            // 遍历每一句的开始时间与结束时间
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Converts seconds stored as text to milliseconds; end = start + audio length. For
                // example, "3" and "1.2" give 3000..4200, with both bounds inclusive.
                int sStartTime = (int) (Float.parseFloat(adapter.getData().get(i).getStart_time()) * 1000);
                int sEndTime = (int) (Float.parseFloat(adapter.getData().get(i).getAudio_time()) * 1000) + sStartTime;
                // 如果当前时间大于行开始时间 且 小于行结束时间 则显示-开始滚动
                if (currentTime >= sStartTime && currentTime <= sEndTime) {
                    showIndex(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置字幕是否显示
     */
    public void setShowContentView(boolean showContent) {
        // true makes hideView visible; false makes it GONE, which frees its layout space.
        if (showContent) {
            hideView.setVisibility(View.VISIBLE);
        } else {
            hideView.setVisibility(View.GONE);
        }
    }
    /**
     * 查看字幕是否显示
     */
    public boolean isShowContentView() {
        // INVISIBLE also reports false; only VISIBLE counts as shown.
        return hideView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 手指 down 禁止自动滚动
            isAutoScollEnable = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {// 手指抬起开始自动滚动
            isAutoScollEnable = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAutoScollEnable = true;// 标记位
}
