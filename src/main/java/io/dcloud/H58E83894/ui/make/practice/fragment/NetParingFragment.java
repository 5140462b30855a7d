/*
 * Shows the parsings for one question in two lists: a net list, and the user's own list with a
 * delete icon on each entry, plus buttons that open WriteParsingActivity. The factory used picks
 * one of two modes. Plain mode loads both lists from the local database through DBQueryHelper on a
 * background thread. Mock mode converts bean lists handed in by the caller and deletes through
 * HttpUtil. onViewCreated builds the adapters, empty view and click handlers; onResume then calls
 * getData, which rebuilds both lists each time the fragment becomes visible.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult;
import io.dcloud.H58E83894.data.question.X2UserDiscuss;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.adapter.SpokenNetParingAdapter;
import io.dcloud.H58E83894.ui.make.practice.WriteParsingActivity;
import io.dcloud.H58E83894.ui.make.practice.adapter.MyParsingAdapter;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NetParingFragment extends BaseFragment {
    @BindView(R.id.recyclerView_net_parsing)
    RecyclerView recyclerViewNetParsing;
    @BindView(R.id.tv_write_parsing1)
    TextView tvWriteParsing1;
    @BindView(R.id.tv_write_parsing2)
    TextView tvWriteParsing2;
    @BindView(R.id.recycler_my_parsing)
    RecyclerView recyclerMyParsing;
    @BindView(R.id.ly_my_parsing)
    LinearLayout lyMyParsing;
    @BindView(R.id.ly_parsing_title)
    ConstraintLayout lyParsingTitle;

    /**
     * Only the net adapter is given an empty view; the own list is instead hidden as a whole
     * section when it has no entries.
     */
    private SpokenNetParingAdapter spokenNetParingAdapter;
    private MyParsingAdapter myParsingAdapter;

    /**
     * These fields are set by getInstance. questionId and isShowTitle are also stored in the
     * arguments bundle; a fragment re-created by the system is not in mock mode.
     */
    private int questionId = 1;
    private boolean isShowTitle = true;
    /**
     * isMock selects the branch taken in getData, in both write buttons and in the delete handler.
     */
    private boolean isMock = false;
    //模考
    private List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> myParseBeans;
    /**
     * Mock-mode sources, read again by getData on every resume, so a deleted entry must also leave
     * myParseBeans or it returns on the next resume. In mock mode both must be non-null, because
     * getData iterates them directly.
     */
    private List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> netParseBeans;

    /**
     * Plain-mode factory: isMock stays false, so both lists come from the local database for
     * contentId.
     */
    public static NetParingFragment getInstance(int contentId, boolean isShowTitle) {
        NetParingFragment netParingFragment = new NetParingFragment();
        netParingFragment.questionId = contentId;
        netParingFragment.isShowTitle = isShowTitle;
        putArgs(netParingFragment);
        return netParingFragment;
    }

    /**
     * Only questionId and isShowTitle go into the bundle. onViewCreated reads them back, so these
     * two values survive re-creation.
     */
    private static void putArgs(NetParingFragment fragment) {
        Bundle args = new Bundle();
        args.putInt("questionId", fragment.questionId);
        args.putBoolean("isShowTitle", fragment.isShowTitle);
        fragment.setArguments(args);
    }

    //模考
    public static NetParingFragment getInstance(int contentId, List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> myParseBeans, List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> netParseBeans, boolean isShowTitle) {
        // The two lists are held by reference in fields and are not written to the bundle.
        NetParingFragment netParingFragment = new NetParingFragment();
        netParingFragment.isMock = true;
        netParingFragment.questionId = contentId;
        netParingFragment.myParseBeans = myParseBeans;
        netParingFragment.netParseBeans = netParseBeans;
        netParingFragment.isShowTitle = isShowTitle;
        putArgs(netParingFragment);
        return netParingFragment;
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_parsing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle values take priority over the fields, and each field's current value is the
        // fallback. For example, questionId stays 1 only if neither a factory nor the bundle set
        // it.
        if (getArguments() != null) {
            questionId = getArguments().getInt("questionId", questionId);
            isShowTitle = getArguments().getBoolean("isShowTitle", isShowTitle);
        }
        initRecycler(recyclerViewNetParsing, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        initRecycler(recyclerMyParsing, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        spokenNetParingAdapter = new SpokenNetParingAdapter();
        recyclerViewNetParsing.setAdapter(spokenNetParingAdapter);
        // Registering the delete icon's id is what makes the child-click listener below fire for
        // that icon.
        myParsingAdapter = new MyParsingAdapter();
        myParsingAdapter.addChildClickViewIds(R.id.img_del_parsing);
        recyclerMyParsing.setAdapter(myParsingAdapter);

        // The empty view's text depends on isShowTitle, so it is filled in before being handed to
        // the net adapter.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_practice_public_empty_view, null);
        ImageView imgNone = emptyView.findViewById(R.id.img_none);
        imgNone.setImageResource(R.drawable.speak_write_others_none);

        // Exactly one of the title header and tvWriteParsing2 ends up visible. With a title, the
        // empty message is the longer text at size 14; without one, it is the short text at its
        // default size.
        if (isShowTitle) {
            lyParsingTitle.setVisibility(View.VISIBLE);
            tvWriteParsing2.setVisibility(View.GONE);
            ((TextView) emptyView.findViewById(com.privetix.http.R.id.tv_content)).setText("急！当前解析不完整，请帮助我们完善解析~审核通过后，能帮助超多人！");
            ((TextView) emptyView.findViewById(com.privetix.http.R.id.tv_content)).setTextSize(14);
        } else {
            lyParsingTitle.setVisibility(View.GONE);
            tvWriteParsing2.setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(com.privetix.http.R.id.tv_content)).setText("暂无解析");
        }

        spokenNetParingAdapter.setEmptyView(emptyView);

        //点击写解析
        tvWriteParsing1.setOnClickListener(v -> {
            if (isMock) {
                WriteParsingActivity.Companion.show(getActivity(), questionId, true);
            } else {
                WriteParsingActivity.Companion.show(getContext(), questionId);
            }
        });
        tvWriteParsing2.setOnClickListener(v -> {
            if (isMock) {
                WriteParsingActivity.Companion.show(getActivity(), questionId, true);
            } else {
                WriteParsingActivity.Companion.show(getContext(), questionId);
            }
        });

        // Only the delete icon leads to any work, and position indexes the own adapter's data as
        // it is at the time of the click.
        myParsingAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.img_del_parsing) {
                X2UserDiscuss x2UserDiscuss = (X2UserDiscuss) adapter.getData().get(position);
                if (isMock) {
                    // In mock mode, status 1 is refused locally with a toast. Any other status
                    // goes to the server, with the Long id narrowed to int.
                    if (x2UserDiscuss.getStatus() == 1) {
                        ToastUtils.showShort("只能删除仍在审核的解析");
                    } else {
                        HttpUtil.mockExamDelParse(x2UserDiscuss.getId().intValue())
                                .subscribe(new BaseObserver<BaseResult>() {
                                    @Override
                                    protected void onSuccess(BaseResult baseResult) {
                                        if (baseResult.isSuccess()) {
                                            ToastUtils.showShort("删除成功");
                                            // The item is removed by object, not by position, and
                                            // then the whole list is redrawn. The matching entry
                                            // is also removed from the source own-parse list.
                                            adapter.getData().remove(x2UserDiscuss);
                                            // The loop stops at the first bean whose id, as a
                                            // Long, equals the entry's id, so at most one bean is
                                            // removed.
                                            for (int i = 0; i < myParseBeans.size(); i++) {
                                                if (Long.valueOf(myParseBeans.get(i).getId()).equals(x2UserDiscuss.getId())) {
                                                    myParseBeans.remove(i);
                                                    break;
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showShort("删除失败请重试");
                                        }
                                    }
                                });
                    }

                } else {
                    // Plain mode: only entries with status 0 are deleted from the local database;
                    // any other status just yields a message. The emitter body runs on a new
                    // thread because of subscribeOn, the toast runs on the main thread because of
                    // observeOn, and getData then reloads both lists.
                    Flowable.create((FlowableEmitter<String> emitter) -> {
                        //删除 未通过审核的解析
                        if (x2UserDiscuss.getStatus() == 0) {
                            try {
                                DBQueryHelper.INSTANCE.deleteMyReViewParsingByContentId(x2UserDiscuss);
                                emitter.onNext("删除成功");
                            } catch (Exception e) {
                                emitter.onError(e);
                                e.printStackTrace();
                            }
                        } else {
                            emitter.onNext("解析已通过审核不可以删除");
                        }

                    }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe((s) -> {
                                ToastUtils.showShort(s);
                                getData();
                            });
                }
            }
        });
    }

    /**
     * Reloading on every resume is what makes a parsing written in WriteParsingActivity appear
     * when the user returns. It is also the first load, which runs after onViewCreated has built
     * the adapters.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private List<X2UserDiscuss> netParsingList;//网络解析
    private List<X2UserDiscuss> myParsingList;//我的解析

    /**
     * Each call replaces both list fields with new lists rather than clearing the old ones, then
     * hands them to the adapters.
     */
    private void getData() {
        netParsingList = new ArrayList<>();
        myParsingList = new ArrayList<>();

        if (isMock) {
            // status and userId arrive as strings and are parsed with Integer.parseInt, so a
            // non-numeric value throws here. Own entries keep status for the delete rule; net
            // entries keep userId and no status.
            for (MockNewQuestionDetailResult.QuestionListBean.MyParseBean myParse : myParseBeans) {
                X2UserDiscuss x2UserDiscuss = new X2UserDiscuss();
                x2UserDiscuss.setId(Long.valueOf(myParse.getId()));
                x2UserDiscuss.setCreateTime(myParse.getCreateTime());
                x2UserDiscuss.setDiscussContent(myParse.getDiscussContent());
                x2UserDiscuss.setStatus(Integer.parseInt(myParse.getStatus()));
                myParsingList.add(x2UserDiscuss);
            }

            for (MockNewQuestionDetailResult.QuestionListBean.MyParseBean myParse : netParseBeans) {
                X2UserDiscuss x2UserDiscuss = new X2UserDiscuss();
                x2UserDiscuss.setId(Long.valueOf(myParse.getId()));
                x2UserDiscuss.setUserId(Integer.parseInt(myParse.getUserId()));
                x2UserDiscuss.setCreateTime(myParse.getCreateTime());
                x2UserDiscuss.setDiscussContent(myParse.getDiscussContent());
                netParsingList.add(x2UserDiscuss);
            }

            spokenNetParingAdapter.setNewData(netParsingList);
            // When the own list is empty, the adapter keeps its previous data but the section is
            // hidden, so those entries are not shown.
            if (myParsingList.size() == 0) {
                lyMyParsing.setVisibility(View.GONE);
            } else {
                lyMyParsing.setVisibility(View.VISIBLE);
                myParsingAdapter.setNewData(myParsingList);
            }
        } else {
            // Both queries run in one emission on a new thread, so the two lists reach the main
            // thread together.
            Flowable.create(emitter -> {
                try {
                    ParsingListMain parsingListMain = new ParsingListMain();
                    parsingListMain.netParsingList = DBQueryHelper.INSTANCE.getQuestionParsingByContentId(questionId);
                    parsingListMain.myParsingList = DBQueryHelper.INSTANCE.getMyParsingByContentId(questionId);
                    emitter.onNext(parsingListMain);
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
            }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread()).subscribe(o -> {
                // The cast is needed because this Flowable is untyped. Both fields are replaced
                // before any view is touched.
                ParsingListMain parsingListMain = (ParsingListMain) o;
                netParsingList = parsingListMain.netParsingList;
                myParsingList = parsingListMain.myParsingList;
                spokenNetParingAdapter.setNewData(netParsingList);
                if (myParsingList.size() == 0) {
                    lyMyParsing.setVisibility(View.GONE);
                } else {
                    lyMyParsing.setVisibility(View.VISIBLE);
                    myParsingAdapter.setNewData(myParsingList);
                }
            });
        }

    }

    /**
     * Holder that lets a single onNext carry both query results across threads.
     */
    private static class ParsingListMain {
        private List<X2UserDiscuss> netParsingList;
        private List<X2UserDiscuss> myParsingList;
    }
}
