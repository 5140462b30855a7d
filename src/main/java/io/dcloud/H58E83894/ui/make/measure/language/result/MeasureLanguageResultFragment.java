/*
 * Shows one section of the language test report: a score bar, a verdict text and a six-column grid
 * of numbered answer cells. onAttach reads the "type" argument, pulls that section's items from
 * the host MeasureLanguageResultActivity, counts the right ones with ResultUtil.countScore and
 * picks a string resource by score band. onCreateFragment then builds the views from those fields,
 * so it depends on onAttach having run first. Tapping a cell opens MeasureUserAnswerDetailActivity
 * for that item.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.http.R;

import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.make.measure.ResultItem;
import io.dcloud.H58E83894.weiget.ProgressScore;

import java.util.List;

public class MeasureLanguageResultFragment extends BaseCoreFragment {
    Unbinder unbinder;
    @BindView(io.dcloud.H58E83894.R.id.seekBar)
    ProgressScore seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(io.dcloud.H58E83894.R.id.tv_qa)
    TextView tvQa;
    /**
     * Type 0 matches no section; okNum and Q2AResId keep -1 until the switch in onAttach sets
     * them.
     */
    private int type = 0;
    private int Q2AResId=-1;
    private int okNum=-1;
    private List<ResultItem> answerItems;
    private String title;
    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = setContentView(io.dcloud.H58E83894.R.layout.frag_make_measure_langnage_result);
        unbinder = ButterKnife.bind(this,view);
        initRv();
        setTextView();
    }

    private void getData() {
        type = getArguments().getInt("type");
    }

    /**
     * Progress is the right share in percent, computed in float so it is not cut down to zero;
     * e.g. 12 right of 20 gives 60. A zero count skips the progress call.
     */
    private void setTextView() {
        tvQa.setText(Q2AResId);
        Log.i("okNum",""+okNum);
        if (okNum!=0){
            Log.i("okNum",""+okNum/answerItems.size());
            seekBar.setProgressAndStartAnim((int) ((float)okNum/answerItems.size()*100f));
        }
        // The animation starts 500 ms later even when the count is zero, unless the view has been
        // destroyed and unbound by then.
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (seekBar != null) {
                    seekBar.startAnim();
                }
            }
        },500);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getData();
        // The cast requires the host to be MeasureLanguageResultActivity; any other host throws
        // ClassCastException.
        MeasureLanguageResultActivity activity = (MeasureLanguageResultActivity) context;
        switch(type) {
            case 0:
                break;
            case 1:
                title="选近义词题目解析";
                answerItems = activity.getCloseWord();
                okNum = ResultUtil.countScore(answerItems);
                // Bands for types 1 and 2: up to 10 right picks the _3 text, 11 to 15 the _2 text,
                // and more than 15 the _1 text; e.g. 12 picks colse_word_2.
                if (okNum <= 10) {
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_colse_word_3;
                }else if(10<okNum && okNum <=15){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_colse_word_2;
                }else if(okNum>15){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_colse_word_1;
                }
                break;
            case 2:
                title="选词填空题目解析";
                answerItems = activity.getChooseWord();
                okNum = ResultUtil.countScore(answerItems);
                if (okNum <= 10) {
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_choose_word_3;
                }else if(10<okNum && okNum <=15){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_choose_word_2;
                }else if(okNum>15){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_choose_word_1;
                }
                break;
            case 3:
                title="听音辨词题目解析";
                answerItems = activity.getListenWord();
                okNum = ResultUtil.countScore(answerItems);
                // Type 3 uses wider bands: up to 25, 26 to 35, and above 35.
                if (okNum <= 25) {
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_word_3;
                }else if(25<okNum && okNum <=35){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_word_2;
                }else if(okNum>35){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_word_1;
                }
                break;
            case 4:
                title="听力技能题目解析";
                answerItems = activity.getListenSkill();
                okNum = ResultUtil.countScore(answerItems);
                // Type 4 bands are up to 4, 5 to 7, and above 7; e.g. 6 picks listen_skill_2.
                if (okNum <= 4) {
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_skill_3;
                }else if(4<okNum && okNum <=7){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_skill_2;
                }else if(okNum>7){
                    Q2AResId= io.dcloud.H58E83894.R.string.str_make_measure_language_report_listen_skill_1;
                }
                break;

        }
    }

    private void initRv() {
        // Six cells per row; the adapter is given the answerItems list fetched in onAttach.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(gridLayoutManager);

        MeasureReusltAdapter adapter = new MeasureReusltAdapter(io.dcloud.H58E83894.R.layout.frag_make_measure_langnage_result_item, answerItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Opens the detail view with the item's type, a position label such as "3/20" for the
        // third of twenty items, and this section's title and type.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ResultItem resultItem = (ResultItem) adapter1.getData().get(position);
            MeasureUserAnswerDetailActivity.
                    start(getActivity(),
                            resultItem.getType(),
                            String.format("%d/%d",position+1,answerItems.size()),
                            title,
                            type);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, and unbinder is cleared so a later call skips it, because
        // a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
