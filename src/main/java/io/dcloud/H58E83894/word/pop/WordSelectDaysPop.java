/*
 * Shows a bottom sheet with a wheel that has one entry for each DaysBean passed in, labelled "Day
 * 1", "Day 2" and so on. On confirm it dismisses and reports the chosen bean's create day and its
 * index to the listener. The constructor copies the list, initPopupContent builds the wheel from
 * that copy, and showPop hands this view to XPopup to display it.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.DaysBean;
import io.dcloud.H58E83894.word.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择单词天数弹框
 */
public class WordSelectDaysPop extends BottomPopupView {

    private WheelView wv_day;
    private TextView tvCancel,tvSure;
    private WordSelectDaysPop selectDaysPop;
    private OnChooseListener onChooseListener;

    /**
     * Wheel position i always maps to list.get(i), so the entry labelled "Day 3" stands for the
     * bean at index 2.
     */
    private List<DaysBean> list=new ArrayList<>();

    public WordSelectDaysPop(Context context,List<DaysBean> list) {
        super(context);
        if (list!=null){
            this.list.addAll(list);
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
    }

    private void initWidget(){
        wv_day = (WheelView) findViewById(R.id.wv_day);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(view -> {
            // Dismiss runs before the callback, so the listener is notified while the sheet is
            // already closing.
            dismiss();
            if (onChooseListener!=null){
                // The wheel's current index is used both to look up the bean and as the reported
                // position.
                onChooseListener.onChoose(list.get(wv_day.getCurrentIndex()).getCreateDay(),wv_day.getCurrentIndex());
            }
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        List<String> mValuesDay=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Labels are 1-based: index 0 becomes "Day 1".
            mValuesDay.add("Day "+(i+1));
        }
        wv_day.setEntries(mValuesDay);
        // Each time the content is initialised, the wheel starts on the first entry.
        wv_day.setCurrentIndex(0);
    }

    /**
     * 弹出天数选择弹框
     */
    public void showPop(){
        // The cast holds because asCustom receives this same popup, which show() then returns.
        selectDaysPop = (WordSelectDaysPop) new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .popupType(PopupType.Bottom)
                .asCustom(this)
                .show();
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_day_pop_view;
    }

    public interface OnChooseListener{
        /**
         * date is the chosen bean's getCreateDay() value, and position is its index in the list.
         */
        void onChoose(String date,int position);
    }
}
