/*
 * Answer area for a drag question with three slots; tapping a slot opens one shared
 * DragOpitionPop, and the chosen option's sort label fills that slot. Each slot keeps its chosen
 * position in index1–3 to highlight it when reopened, and its sort in answer1–3. After every
 * choice, setNextViewEnable enables the registered next view only when all three answers are
 * non-empty. setFragmentManager and setData must come before the first slot tap. Without a manager
 * the popup is not shown, and the popup takes the data list only when it is first created.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;

import java.util.List;

public class MeasureDragLayout extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private MeasureSingleSelectLayout llOptions;
    private TextView tv_v1;
    private TextView tv_v2;
    private TextView tv_v3;
    private int length = 0;
    private List<AnswerItem> data;
    /**
     * -1 means the slot has no choice yet, so the popup opens with nothing highlighted.
     */
    private int index1 = -1;
    private int index2 = -1;
    private int index3 = -1;

    private String answer1, answer2, answer3;

    private FragmentManager fragmentManager;
    private View nextView;

    /**
     * Created on the first slot tap and reused for every slot after that.
     */
    private DragOpitionPop dragOpitionPop; //拖动题选项框

    public MeasureDragLayout(Context context) {
        this(context, null);
    }

    public MeasureDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_measure_layout_drag, this);
        tv_v1 = (TextView) rootView.findViewById(R.id.tv_v1);
        tv_v2 = (TextView) rootView.findViewById(R.id.tv_v2);
        tv_v3 = (TextView) rootView.findViewById(R.id.tv_v3);
        tv_v1.setOnClickListener(this);
        tv_v2.setOnClickListener(this);
        tv_v3.setOnClickListener(this);
        llOptions = (MeasureSingleSelectLayout) rootView.findViewById(R.id.ll_options);
    }

    /**
     * 检查答案
     */
    private void setNextViewEnable() {
        if (null == nextView) {
            return;
        }
        if (!TextUtils.isEmpty(answer1) && !TextUtils.isEmpty(answer2) && !TextUtils.isEmpty(answer3)) {
            nextView.setEnabled(true);
        } else {
            nextView.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_v1) {
            showOpitionPop(1, index1);
        } else if (v.getId() == R.id.tv_v2) {
            showOpitionPop(2, index2);
        } else if (v.getId() == R.id.tv_v3) {
            showOpitionPop(3, index3);
        }
    }

    public void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    private void showOpitionPop(int type, int index) {
        if (dragOpitionPop == null) {
            dragOpitionPop = new DragOpitionPop();
            dragOpitionPop.setData(data);
        }
        dragOpitionPop.setSelectIndex(index);
        // The listener is replaced on each open, so the captured type sends the result to the slot
        // that was tapped.
        dragOpitionPop.setmOnClickListener(new DragOpitionPop.OnClickListener() {
            @Override
            public void onClick(String sort, int position) {
                switch (type) {
                    case 1:
                        // Example: choosing sort "B" for slot 1 shows "1 (B)", sets index1 to that
                        // position and sets answer1 to "B".
                        tv_v1.setText("1 (" + sort + ")");
                        index1 = position;
                        answer1 = sort;
                        break;
                    case 2:
                        tv_v2.setText("2 (" + sort + ")");
                        index2 = position;
                        answer2 = sort;
                        break;
                    case 3:
                        tv_v3.setText("3 (" + sort + ")");
                        index3 = position;
                        answer3 = sort;
                        break;
                }
                setNextViewEnable();
            }
        });
        if (fragmentManager != null) {
            dragOpitionPop.showDialog(fragmentManager);
        }
    }

    public void setData(List<AnswerItem> data) {
        this.data = data;
        // The same list appears in llOptions with item clicks turned off, so the options are
        // visible here but can only be picked through the popup.
        llOptions.setData(data);
        llOptions.setItemClickEnable(false);
    }

    /**
     * 注册确定按钮
     */
    public void setCommitVisible(View view) {
        this.nextView = view;
    }

    /**
     * 获取答案
     */
    public String getAnswer() {
        if (!TextUtils.isEmpty(answer1)
                && !TextUtils.isEmpty(answer2)
                && !TextUtils.isEmpty(answer3)) {
            // Keeps the first character of each sort, so sorts "B", "A" and "C" give "BAC"; the
            // non-empty checks guarantee each substring(0, 1) has a character to take.
            return answer1.substring(0, 1) + answer2.substring(0, 1) + answer3.substring(0, 1);
        } else {
            return "";
        }
    }

    public void fillAnswer(boolean isOk, String answer) {
        // Expects at least three characters, one per slot: "BAC" shows "1 (B)", "2 (A)" and "3
        // (C)". Only the labels change; answer1–3, the indexes and the next view keep their state,
        // and isOk is not read.
        if (!TextUtils.isEmpty(answer)) {
            tv_v1.setText("1 (" + answer.substring(0, 1) + ")");
            tv_v2.setText("2 (" + answer.substring(1, 2) + ")");
            tv_v3.setText("3 (" + answer.substring(2, 3) + ")");
        }
    }
}
