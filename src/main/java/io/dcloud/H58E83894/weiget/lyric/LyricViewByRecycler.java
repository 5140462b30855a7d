/*
 * Lyric list that highlights the sentence playing at a given time and smooth-scrolls it to the
 * center through CenterLayoutManager. setCurrentTime finds the sentence, and showIndex marks it in
 * LyricAdapter and posts the scroll. dispatchTouchEvent turns automatic scrolling off while a
 * finger is on the view.
 */
package io.dcloud.H58E83894.weiget.lyric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.SentenceData;

import java.util.List;

/**
 * 歌词信息View
 */
public class LyricViewByRecycler extends LinearLayout {

    private RecyclerView rvList;
    private LyricAdapter adapter;
    private CenterLayoutManager centerLayoutManager;


    public LyricViewByRecycler(Context context) {
        this(context, null);
    }

    public LyricViewByRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricViewByRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, this);
        rvList = view.findViewById(R.id.recycle_view);
        initView();

    }

    private void initView() {
        centerLayoutManager = new CenterLayoutManager(getContext());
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
        // 遍历每一句的开始时间与结束时间
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Times are seconds stored as text, converted here to milliseconds; the end is start
            // plus audio length. Example: start "1.5" and audio_time "2.25" give 1500..3750, so a
            // currentTime of 2000 selects this sentence. A non-numeric or null value throws out of
            // this method.
            int sStartTime = (int) (Float.parseFloat(adapter.getData().get(i).getStart_time()) * 1000);
            int sEndTime = (int) (Float.parseFloat(adapter.getData().get(i).getAudio_time()) * 1000) + sStartTime;
            // 如果当前时间大于行开始时间 且 小于行结束时间 则显示-开始滚动
            if (currentTime >= sStartTime && currentTime <= sEndTime) {
                showIndex(i);
                // The first matching sentence wins; with no match, the highlight stays as it was.
                break;
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 手指 down 禁止自动滚动
            isAutoScollEnable = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {// 手指抬起开始自动滚动
            isAutoScollEnable = true;
        }
        // The event still reaches the children, so manual scrolling keeps working.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAutoScollEnable = true;// 标记位

}
