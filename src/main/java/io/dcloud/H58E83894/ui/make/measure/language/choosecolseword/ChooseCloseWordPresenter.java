/*
 * Loads sets of measurement questions from the server, picks which one to show first, and walks
 * the view through them; it also submits each answer and runs a countdown. The four fetch methods
 * share one flow: show loading, call an HttpUtil request, hide loading on any reply, and on a
 * success code resume at the entry matching the last exam record's type before passing the whole
 * list to the view. getNextData and getPreData only render one item and its position, so the
 * caller owns the list and the current index. commitAnswer and countTime register their
 * subscriptions with the inherited mCompositeDisposable, and the countdown also keeps its own
 * handle so stopCountTime can end it early.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosecolseword;

import android.util.Log;
import android.widget.TextView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.language.MeasureAllData;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentDataItem;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mView and mCompositeDisposable are not declared here; they come from the
 * ChooseCloseWordConstruct.Presenter base type.
 */
public class ChooseCloseWordPresenter extends ChooseCloseWordConstruct.Presenter{
    /**
     * Handle of the running countdown; null until countTime is first called and overwritten by
     * each later call.
     */
    private Disposable timeDisposable;
    /**
     * Loading is hidden in both _onNext and _onError, so every reply or failure clears the spinner
     * shown just before the request.
     */
    @Override
    public void getAnotherData() {
        mView.showLoading();
        HttpUtil.getAnotherWordData()
                .subscribeWith(new AweSomeSubscriber<MeasureAllData>() {
                    @Override
                    public void _onNext(MeasureAllData measureAllData) {
                        mView.hideLoading();
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            // Example: values ids [a, b, c] with the last exam item's type b gives
                            // nowIndex 1, so the view shows item 2 of 3.
                            int nowIndex = 0;
                            // start at the entry whose id matches the type of the last exam item
                            if (measureAllData.getExam() != null && measureAllData.getExam().size() > 0) {
                                // If no id matches, nowIndex stays 0 and the first entry is shown;
                                // an empty values list makes getNextData render nothing while the
                                // empty list still reaches showAnotherDataAll.
                                for (int i = 0; i < measureAllData.getValues().size(); i++) {
                                    String typeId = measureAllData.getExam().get(measureAllData.getExam().size()-1).getType();
                                    if (measureAllData.getValues().get(i).getId().equals(typeId)) {
                                        nowIndex = i;
                                        break;
                                    }
                                }
                            }
                            // The current item is rendered before the full list is handed over, so
                            // the view has both the displayed question and the list it will page
                            // through.
                            getNextData(measureAllData.getValues(),nowIndex);
                            mView.showAnotherDataAll(measureAllData.getValues());
                        } else if (measureAllData.getCode() == 2) {
                            mView.showToast("");
                        } else {
                            mView.showToast("");
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.hideLoading();
                        mView.showToast(s);
                    }
                });
    }

    /**
     * Unlike getAnotherData, this passes set to the request and always starts at index 0, ignoring
     * any exam history in the reply.
     */
    @Override
    public void getAnotherDataReset(String set) {
        mView.showLoading();
        HttpUtil.getAnotherWordData(set)
                .subscribeWith(new AweSomeSubscriber<MeasureAllData>() {
                    @Override
                    public void _onNext(MeasureAllData measureAllData) {
                        mView.hideLoading();
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            getNextData(measureAllData.getValues(),0);
                            mView.showAnotherDataAll(measureAllData.getValues());
                        } else if (measureAllData.getCode() == 2) {
                            mView.showToast("");
                        } else {
                            mView.showToast("");
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.hideLoading();
                        mView.showToast(s);
                    }
                });
    }

    /**
     * Same flow as getAnotherData against getChooseWordData; a failure code other than 2 shows a
     * fixed restart prompt instead of an empty message.
     */
    @Override
    public void getChoose2SpaceData() {
        mView.showLoading();
        HttpUtil.getChooseWordData()
                .subscribeWith(new AweSomeSubscriber<MeasureAllData>() {
                    @Override
                    public void _onNext(MeasureAllData measureAllData) {
                        mView.hideLoading();
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            int nowIndex = 0;
                            // start at the entry whose id matches the type of the last exam item
                            if (measureAllData.getExam() != null && measureAllData.getExam().size() > 0) {
                                for (int i = 0; i < measureAllData.getValues().size(); i++) {
                                    String typeId = measureAllData.getExam().get(measureAllData.getExam().size()-1).getType();
                                    if (measureAllData.getValues().get(i).getId().equals(typeId)) {
                                        nowIndex = i;
                                        break;
                                    }
                                }
                            }
                            getNextData(measureAllData.getValues(),nowIndex);
                            mView.showAnotherDataAll(measureAllData.getValues());
                        } else if (measureAllData.getCode() == 2) {
                            mView.showToast("");
                        } else {
                            mView.showToast("请重新开始做题！");
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.hideLoading();
                        mView.showToast(s);
                    }
                });
    }

    /**
     * Same resume-and-display flow as getChoose2SpaceData, fetched through getListenWordData.
     */
    @Override
    public void getListenWordData() {
        mView.showLoading();
        HttpUtil.getListenWordData()
                .subscribeWith(new AweSomeSubscriber<MeasureAllData>() {
                    @Override
                    public void _onNext(MeasureAllData measureAllData) {
                        mView.hideLoading();
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            int nowIndex = 0;
                            // start at the entry whose id matches the type of the last exam item
                            if (measureAllData.getExam() != null && measureAllData.getExam().size() > 0) {
                                for (int i = 0; i < measureAllData.getValues().size(); i++) {
                                    String typeId = measureAllData.getExam().get(measureAllData.getExam().size()-1).getType();
                                    if (measureAllData.getValues().get(i).getId().equals(typeId)) {
                                        nowIndex = i;
                                        break;
                                    }
                                }
                            }
                            getNextData(measureAllData.getValues(),nowIndex);
                            mView.showAnotherDataAll(measureAllData.getValues());
                        } else if (measureAllData.getCode() == 2) {
                            mView.showToast("");
                        } else {
                            mView.showToast("请重新开始做题！");
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.hideLoading();
                        mView.showToast(s);
                    }
                });
    }

    /**
     * Same as getListenWordData except that an empty result list advances the view instead of
     * rendering an item.
     */
    @Override
    public void getListenSkillData() {
        mView.showLoading();
        HttpUtil.getListenSkillData()
                .subscribeWith(new AweSomeSubscriber<MeasureAllData>() {
                    @Override
                    public void _onNext(MeasureAllData measureAllData) {
                        mView.hideLoading();
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            int nowIndex = 0;
                            // start at the entry whose id matches the type of the last exam item
                            if (measureAllData.getExam() != null && measureAllData.getExam().size() > 0) {
                                for (int i = 0; i < measureAllData.getValues().size(); i++) {
                                    String typeId = measureAllData.getExam().get(measureAllData.getExam().size()-1).getType();
                                    if (measureAllData.getValues().get(i).getId().equals(typeId)) {
                                        nowIndex = i;
                                        break;
                                    }
                                }
                            }
                            // The search only sets nowIndex to a valid position, so this holds
                            // only when values is empty (0 >= 0), which sends the view to
                            // showNext.
                            if(nowIndex>=measureAllData.getValues().size()){
                                mView.showNext();
                            }else {
                                getNextData(measureAllData.getValues(),nowIndex);
                                mView.showAnotherDataAll(measureAllData.getValues());
                            }
                        } else if (measureAllData.getCode() == 2) {
                            mView.showToast("");
                        } else {
                            mView.showToast("请重新开始做题！");
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.hideLoading();
                        mView.showToast(s);
                    }
                });
    }

    @Override
    public void getNextData(List<MeasureContentData> datas,int nowIndex) {
        Log.i("testIndex",""+nowIndex);
        // nowIndex must be non-negative; an index at or past the end is ignored without any
        // callback, e.g. index 3 with 3 items does nothing.
        if(nowIndex<datas.size()){
            mView.showAnotherData(datas.get(nowIndex));
            // The position is 1-based: index 2 in a list of 3 is reported as 3 of 3.
            mView.showTotalNum(nowIndex+1,datas.size());
        }
    }

    /**
     * Same body as getNextData; moving backward depends only on the caller passing the lower
     * index.
     */
    @Override
    public void getPreData(List<MeasureContentData> datas, int nowIndex) {
        if(nowIndex<datas.size()){
            mView.showAnotherData(datas.get(nowIndex));
            mView.showTotalNum(nowIndex+1,datas.size());
        }
    }

    /**
     * The answer reaches the server through HttpUtil.commitMeasureAnswer; the view only learns the
     * outcome through showCommitOk or a toast.
     */
    @Override
    public void commitAnswer(String topic_id, String data, String time,final MeasureContentData measureContentData,int seconds) {
        // seconds is stored on the item before the request is sent, so it stays set even if the
        // submission fails.
        measureContentData.setReleaseTime(seconds);
        Disposable commitDisposable = HttpUtil.commitMeasureAnswer(topic_id,data,time)
                .subscribeWith(new AweSomeSubscriber<BaseResult>() {
                    @Override
                    public void _onNext(BaseResult measureAllData) {
                        if (Utils.getHttpMsgSu(measureAllData.getCode())) {
                            mView.showCommitOk();
                        } else if (measureAllData.getCode() == 0) {
                            if(measureAllData.getMessage().contains("访问出错")){
                                mView.showToast(measureAllData.getMessage()+"请重新开始做题！");
                            }else {
                                mView.showCommitOk();
                            }
                        }else {
                            // Any other code shows the numeric code directly followed by the
                            // server message, e.g. code 5 with message m shows "5m".
                            mView.showToast(measureAllData.getCode()+measureAllData.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.showToast(s);
                    }
                });
        // Tracking the request in the shared composite lets it be disposed together with the
        // presenter's other subscriptions.
        mCompositeDisposable.add(commitDisposable);
    }



    @Override
    public void countTime(final TextView textView,int minutes) {
        // Despite the name this holds seconds, not milliseconds: 2 minutes gives 120.
        final long timeMills = minutes*60;
        // intervalRange emits 1 through timeMills, the first value at once and then one per
        // second; observeOn moves each tick to the Android main thread so the TextView can be
        // updated. With 0 minutes the count is 0, no value is emitted and timeOut is never called.
        timeDisposable = Flowable.intervalRange(1, timeMills, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Reports whole minutes left by integer division: 119 seconds left gives
                        // 1, 59 gives 0.
                        mView.releaseTime((int)((timeMills-aLong)/60));
                        // Remaining time reaches 0 only on the final tick, where aLong equals
                        // timeMills, so timeOut fires once at the end.
                        if((timeMills-aLong)<1){
                            textView.setText("00:00");
                            mView.timeOut();
                        }else {
                            // Remaining seconds are converted to milliseconds for DateUtils: with
                            // 120 seconds, the first tick formats 119000 ms using the MM_SS
                            // pattern.
                            textView.setText(DateUtils.formatDate((timeMills - aLong) * 1000,DateUtils.MM_SS));
                        }
                    }
                });
        mCompositeDisposable.add(timeDisposable);
    }

    /**
     * Cancels only the countdown; the null check covers a call before countTime has ever run, and
     * disposing an already disposed timer has no effect.
     */
    @Override
    public void stopCountTime() {
        if(timeDisposable!=null)
            timeDisposable.dispose();
    }
}
