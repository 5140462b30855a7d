/*
 * Shows the user's recorded spoken answers as a vertical list, in one of two modes picked by the
 * factory used. In content mode, initData reads the saved answers for the current user and content
 * id from the local database on an io thread, measures each recording's length from its file in
 * the local record directory, and hands the list to the adapter on the main thread. In mock mode,
 * it builds answer items straight from the passed beans, with no database or file access. In
 * content mode, onViewCreated also listens on the RxBus "SPOKEN_RECORD_COMPELETE" event and
 * reloads the list when that event carries true. onDestroy releases the adapter and the bus
 * subscription.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult;
import io.dcloud.H58E83894.data.practice.SpokenMyRecordBean;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.make.adapter.SpokenMyRecordAdapter;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.media.MediaUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpokenMyRecordFragment extends BaseFragment {
    private RecyclerView                                                  recyclerView;
    private SpokenMyRecordAdapter                                         myRecordAdapter;
    /**
     * This stays false unless the mock factory is used, and it decides which branch initData takes
     * and whether the bus listener is registered.
     */
    private Boolean                                                       isMock = false;
    private List<MockNewQuestionDetailResult.QuestionListBean.AnswerAllBean> answerBean;
    /**
     * A value of 0 means no content was given, and initData then loads nothing.
     */
    private int                                                           mContentId = 0;
    private List<SpokenMyRecordBean> recordBeanList;
    /**
     * This is the bus subscription kept so it can be replaced on view re-creation and disposed in
     * onDestroy.
     */
    private Disposable                                                    recordCompleteDisposable;

    /**
     * Content-mode factory: the id becomes the database query key and isMock keeps its default of
     * false.
     */
    public static SpokenMyRecordFragment getInstance(int contentId) {
        SpokenMyRecordFragment myRecordFragment = new SpokenMyRecordFragment();
        myRecordFragment.mContentId = contentId;
        return myRecordFragment;
    }

    //模拟考
    public static SpokenMyRecordFragment getInstance(List<MockNewQuestionDetailResult.QuestionListBean.AnswerAllBean> answerAllBean) {
        // Mock-mode factory: the list is kept as given and read later by initData, which needs it
        // to be non-null.
        SpokenMyRecordFragment myRecordFragment = new SpokenMyRecordFragment();
        myRecordFragment.answerBean = answerAllBean;
        myRecordFragment.isMock = true;
        return myRecordFragment;
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spoken_my_recoder_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        myRecordAdapter = new SpokenMyRecordAdapter();
        // The adapter shows this view whenever its data is empty, so it covers both "no records
        // yet" and the cases where initData returns early.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_practice_public_empty_view, null);
        ImageView ivNoWifi = emptyView.findViewById(R.id.iv_no_wifi);
        ivNoWifi.setImageResource(R.drawable.speak_write_my_none);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无作答记录");
        myRecordAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(myRecordAdapter);
        recordBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            recordBeanList.add(new SpokenMyRecordBean("","王同学"+i,"2020-12-3"+i+" 14:00","42",0));
        }
        // The first load runs before the listener is registered, and each true bus event repeats
        // the same load.
        initData();
            if (!isMock){
                // Any earlier subscription is disposed before registering again, so a re-created
                // view does not leave two listeners that would each trigger a reload.
                if (recordCompleteDisposable != null)
                    recordCompleteDisposable.dispose();
                recordCompleteDisposable = RxBus.get().register("SPOKEN_RECORD_COMPELETE", Boolean.class)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isEdit) throws Exception {
                                // A false payload is ignored, and only true causes a refresh.
                                if (isEdit)
                                    initData();
                            }
                        });
            }
    }

    private void initData() {
        if (!isMock) {
            // With a content id of 0, the method returns without touching the adapter, so the
            // empty view stays visible.
            if (mContentId!=0)
                Observable.create(new ObservableOnSubscribe<List<X2UserAnswer>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<X2UserAnswer>> emitter) throws Exception {
                        // The query runs inside the io scheduler, so database and file access stay
                        // off the main thread.
                        List<X2UserAnswer> orderAnswerList = DBQueryHelper.INSTANCE.selectSpokenAnswers(Account.getUserId(), mContentId);
                        for (int i = 0; i < orderAnswerList.size(); i++) {
                            X2UserAnswer answer = orderAnswerList.get(i);
                            // Only the file name after the last '/' of the stored answer path is
                            // kept and then looked up under the record directory, so
                            // "dir/sub/a.mp3" becomes recordPath + "/a.mp3". A path with no '/'
                            // gives lastIndexOf -1, and the whole string is used.
                            int mp3Duration = (int) MediaUtil.getMediaTime(FileUtil.getRecordPath(getContext()) + "/" + answer.getAnswer().substring(answer.getAnswer().lastIndexOf("/") + 1));
                            answer.setMp3Duration(mp3Duration);
                        }
                        // Exactly one list is emitted and onComplete is never called, because the
                        // observer acts only in onNext.
                        emitter.onNext(orderAnswerList);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<X2UserAnswer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<X2UserAnswer> orderAnswerList) {
                        // setNewData replaces all rows on the main thread rather than appending,
                        // so each reload shows a fresh copy of the database state.
                        myRecordAdapter.setNewData(orderAnswerList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SpokenMyRecordFragment", "loading spoken records failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            else
                return;
        }else {
            // An empty mock list returns early and leaves the empty view showing.
            if (answerBean.size()<=0) return;
            List<X2UserAnswer> answerList = new ArrayList<>();
            for (MockNewQuestionDetailResult.QuestionListBean.AnswerAllBean answerAllBean : answerBean){
                X2UserAnswer answer = new X2UserAnswer();
                // Mock answers store a relative path, which gets the fixed URL prefix here so the
                // adapter receives a full address.
                answer.setAnswer(HeadUrlUtil.TEMPORARY_URL_TOEFL+answerAllBean.getAnswer());
                // The elapsed time is multiplied by 1000, so 42 becomes 42000.
                answer.setMp3Duration(answerAllBean.getElapsedTime()*1000);
                answer.setMock(true);
                answer.setCreateTime(answerAllBean.getCreateTime());
                answerList.add(answer);
            }
            myRecordAdapter.setNewData(answerList);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the fragment is destroyed before onViewCreated
        // created the adapter.
        if (myRecordAdapter!=null)
            myRecordAdapter.onDestory();
        if (recordCompleteDisposable != null)
            recordCompleteDisposable.dispose();
        super.onDestroy();
    }
}
