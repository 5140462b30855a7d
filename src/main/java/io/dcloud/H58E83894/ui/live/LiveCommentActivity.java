/*
 * Shows a full-screen rating form for the class that has just ended. Once created, it loads the
 * rating items from the server and flattens them into one list, with title rows of type 1 followed
 * by their option rows of type 2. On commit it copies the two text fields and the adapter's chosen
 * scores into the given param. The param goes to the listener, and the form closes, only when a
 * listener is set and the param reports ready; otherwise a toast asks for the missing items.
 */
package io.dcloud.H58E83894.ui.live;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.dcloud.H58E83894.R;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.adapter.LiveCommentAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveCommentData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import io.dcloud.H58E83894.ui.live.data.LiveEvaluateParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveCommentActivity extends FullScreenPopupView {

    private EditText etCommont;
    private EditText etInputSurgesstion;
    private RecyclerView rvComment;
    private TextView tvCommit;
    private Context context;
    private BasePopupView show;
    /**
     * This field is never read here; scores come from the adapter's map.
     */
    private String selectScore;
    private LiveCommentAdapter commentAdapter;
    private LiveEvaluateParam evaluateParam;

    public LiveCommentActivity(@NonNull Context context, LiveEvaluateParam evaluateParam) {
        super(context);
        this.context = context;
        this.evaluateParam = evaluateParam;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCommit = findViewById(R.id.tvCommitComment);
        etCommont = findViewById(R.id.etCommentInput);
        etInputSurgesstion = findViewById(R.id.etInputSurgesstion);
        rvComment = findViewById(R.id.rvSore);
        rvComment.setNestedScrollingEnabled(false);
        findViewById(R.id.ivPopBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion box fills content and the comment box fills contentTeacher.
                evaluateParam.setContent(etInputSurgesstion.getText().toString());
                evaluateParam.setContentTeacher(etCommont.getText().toString());
                dealScore();
                // A missing listener shows the same "not filled in" toast even when every item is
                // filled.
                if (clickListener != null && evaluateParam.isReady()) {
                    clickListener.onAccept(evaluateParam);
                    dismiss();
                } else {
                    ToastUtils.showShort("您还有选项没有填写哦！");
                }
            }
        });
        initRv();
        HttpUtil.getLiveEvaluate()
                .subscribe(new BaseObserver<BaseResult<LiveEvaluateBean>>() {
                    @Override
                    protected void onSuccess(BaseResult<LiveEvaluateBean> data) {
                        dealParam(data.getData());
                    }
                });
    }

    /**
     * Collects each adapter score in map iteration order and sums them, so {0:"5", 1:"3"} gives
     * score 8 and scoreArr ["5","3"]. Each value must be a decimal integer string, or parseInt
     * throws NumberFormatException.
     */
    private void dealScore() {
        List<String> mapDrr = new LinkedList<>();
        int score = 0;
        for (Map.Entry<Integer, String> entry : commentAdapter.getScoreMap().entrySet()) {
            String e = entry.getValue();
            mapDrr.add(e);
            score += Integer.parseInt(e);
        }
        evaluateParam.setScore(score);
        evaluateParam.setScoreArr(mapDrr);
    }

    private void dealParam(LiveEvaluateBean data) {
        List<LiveCommentData> mList = new ArrayList<>();
        // For an item titled A with options x and y, this yields the rows [1:A, 2:x, 2:y].
        for (LiveEvaluateBean.EvaluateBean bean : data.getEvaluate()) {
            mList.add(new LiveCommentData(1, bean.getTitle()));
            for (String s : bean.getContent()) {
                mList.add(new LiveCommentData(2, s));
            }
        }
        commentAdapter.setNewData(mList);
    }

    private void initRv() {
        // The adapter starts empty and is filled by dealParam when the request answers.
        commentAdapter = new LiveCommentAdapter(null);
        rvComment.setAdapter(commentAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvCommit.setNestedScrollingEnabled(false);
        }

    }

    OnReactionPopLisenter clickListener;

    public void setOnListener(OnReactionPopLisenter listener) {
        this.clickListener = listener;

    }

    public void showPop() {
        // The popup is built once; later calls show the same instance, which can only be closed by
        // its back icon or a commit.
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(context)
                    .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                    .dismissOnTouchOutside(false) //是否在点击外面的时候消失
                    .dismissOnBackPressed(false) //是否在按返回键的时候消失
                    .asCustom(this)
                    .show();
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_live_pop_comment;
    }


    public interface OnReactionPopLisenter {
        void onAccept(LiveEvaluateParam evaluateParam);
    }
}
