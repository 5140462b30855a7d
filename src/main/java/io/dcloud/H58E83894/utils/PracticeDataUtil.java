/*
 * Builds the menu entries for the four practice subjects and manages downloading of listening
 * audio for practice list rows. getPracticeMainListData puts together heading and entry beans from
 * helper lists that it shares between subjects. The dealAudioFile overloads read RxDownload's
 * stored records on an IO thread. On the main thread they drop records whose file is gone and
 * count the finished ones. startDownload and startDownloadItem start a multi-file download and sum
 * the per-file percentages into one progress bar. When every file reaches 100, they record the
 * item through DBQueryHelper and refresh the adapter; their state lives in locals captured by the
 * callbacks.
 */
package io.dcloud.H58E83894.utils;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.data.make.practice.OrderPracticeTitleBean;
import io.dcloud.H58E83894.data.make.practice.PracticeMainTitleBean;
import io.dcloud.H58E83894.data.make.practice.PracticeMainTypeBean;
import io.dcloud.H58E83894.data.make.practice.PraticeCollectionDataBean;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.weiget.CustomProgressBar;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadRecord;

public class PracticeDataUtil {

    /**
     * Rate multipliers in a fixed order: values rise from 1.0 to 1.8 and end with 0.8, so index
     * order is not speed order.
     */
    public static  float[] speeds=new float[]{1.0f,1.2f,1.5f,1.8f,0.8f};
    /**
     * The four subject codes are the keys getPracticeMainListData switches on; any other value
     * gives an empty list.
     */
    public static final int WRITE_PRACTICE=150;//写作练习
    public static final int LISTEN_PRACTICE=38;//听力练习
    public static final int READ_PRACTICE=187;//阅读练习
    public static final int SPEAK_PRACTICE=102;//口语练习


    //专项练习
    public static final int WRITE_DAY_SPOKEN=1;//每日口语
    /**
     * ALONE_WRITE_185 and OG_TRUE_TEST, like SCIENCES_AMERICAN, TOEFL_PART_C and GOLD_SPOKEN_80
     * below, are passed as the type id of an entry under a subject's second heading.
     */
    public static final int ALONE_WRITE_185=8;//独立写作185
    public static final int OG_TRUE_TEST=231;//OG真题练习

    //练习        4：科学美国人  5老托PartC  6:黄金口语80题 8:独立写作185题
    public static final int SCIENCES_AMERICAN=4;//科学美国人
    public static final int TOEFL_PART_C=5;//老托PartC
    public static final int GOLD_SPOKEN_80=6;//黄金口语80题


    //通用听力练习
    public static final int ORDER_QUESTION=1;//顺序做题
    /**
     * ORDER_QUESTION, TOPIC_QUESTION and TEST_SITE_QUESTION, values 1 to 3, are the ids of the
     * shared real-test entries. Value 1 is also used by WRITE_DAY_SPOKEN, so an id alone does not
     * tell the two groups apart.
     */
    public static final int TOPIC_QUESTION=2;//话题练习
    public static final int TEST_SITE_QUESTION=3;//考点练习

    /**
     * Returns a new list with a section title, the shared real-test entries, a second section
     * title and the subject's special entries. For LISTEN_PRACTICE (38) that makes 7 items: title,
     * order/topic/test-site, title, then the two broad-listening entries. An unknown code matches
     * no case and yields an empty list.
     */
    public static final List<MultiItemEntity> getPracticeMainListData(int type){
        List<MultiItemEntity> practiceTypeByIdList=new ArrayList<>();
        switch (type){
            case LISTEN_PRACTICE:
                practiceTypeByIdList.add(new PracticeMainTitleBean("听力真题"));
                practiceTypeByIdList.addAll(getPracticeMainPublicList());
                practiceTypeByIdList.add(new PracticeMainTitleBean("泛听练习"));
                practiceTypeByIdList.add(new PracticeMainTypeBean("科学美国人","", R.drawable.listen_science,SCIENCES_AMERICAN));
                practiceTypeByIdList.add(new PracticeMainTypeBean("老托PartC","", R.drawable.listen_partc,TOEFL_PART_C));
                break;
            case WRITE_PRACTICE:
                practiceTypeByIdList.add(new PracticeMainTitleBean("写作真题"));
                practiceTypeByIdList.addAll(getPracticeMainPublicList());
                practiceTypeByIdList.add(new PracticeMainTitleBean("专项练习"));
                practiceTypeByIdList.add(new PracticeMainTypeBean("独立写作185","", R.drawable.write_signal,ALONE_WRITE_185));
                break;
            case READ_PRACTICE:
                practiceTypeByIdList.add(new PracticeMainTitleBean("阅读真题"));
                practiceTypeByIdList.addAll(getPracticeMainPublicList());
                practiceTypeByIdList.add(new PracticeMainTitleBean("专项练习"));
                practiceTypeByIdList.add(new PracticeMainTypeBean("OG真题练习","", R.drawable.read_og,OG_TRUE_TEST));
                break;
            case SPEAK_PRACTICE:
                practiceTypeByIdList.add(new PracticeMainTitleBean("口语真题"));
                // Speaking uses the two-entry variant, so its menu has no test-site entry.
                practiceTypeByIdList.addAll(getPracticeMainPublicList_Spoken());
                practiceTypeByIdList.add(new PracticeMainTitleBean("专项练习"));
                practiceTypeByIdList.add(new PracticeMainTypeBean("黄金口语80题","", R.drawable.speak_gold,GOLD_SPOKEN_80));
                break;
        }

        return practiceTypeByIdList;
    }
    /**
     * 通用真题做题类型（顺序、话题、考点）
     */
    private static List<MultiItemEntity> getPracticeMainPublicList(){
        // A new list with new beans on every call, so callers can addAll it into their own result
        // without sharing instances.
        List<MultiItemEntity> list=new ArrayList<>();
        list.add(new PracticeMainTypeBean("顺序做题","真题适配改革，孰能生巧", R.drawable.listen_order,ORDER_QUESTION));
        list.add(new PracticeMainTypeBean("话题做题","话题标准分类，逐一击破", R.drawable.listen_topic,TOPIC_QUESTION));
        list.add(new PracticeMainTypeBean("考点做题","考点标准分类，掌握归类", R.drawable.listen_point,TEST_SITE_QUESTION));
        return list;
    }
    /**
     *  口语真题 与听力区别 （考点做题）
     */
    private static List<MultiItemEntity> getPracticeMainPublicList_Spoken(){
        List<MultiItemEntity> list=new ArrayList<>();
        list.add(new PracticeMainTypeBean("顺序做题","真题适配改革，孰能生巧", R.drawable.listen_order,ORDER_QUESTION));
        list.add(new PracticeMainTypeBean("话题做题","话题标准分类，逐一击破", R.drawable.listen_topic,TOPIC_QUESTION));
        return list;
    }

    /**
     * Checks asynchronously whether every audio url of data is already downloaded. When all are
     * finished, data's could-all-download flag is set false and the callback gets false; otherwise
     * both get true. Records are read on an IO thread and handled on the main thread, so the
     * callback runs on the main thread once the record query completes.
     */
    public static void dealAudioFile(PraticeCollectionDataBean data, final ICallBack<Boolean> iCallBack){
        RxDownload rxDownload = RxDownload.getInstance(ToeflApplication.getInstance());
        // Sets the default save directory on the shared RxDownload instance, which also affects
        // later downloads made through it.
        rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));

        final List<String> list=data.getAudioUrlList();

        // Collects urls that have a finished record with an existing file; only its size is
        // compared with list at the end.
        final List<String> downFinish=new ArrayList<>();
        rxDownload.getTotalDownloadRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DownloadRecord>>() {
                    @Override
                    public void accept(List<DownloadRecord> downloadRecords) throws Exception {
                        for(DownloadRecord downloadRecord:downloadRecords){
                            if(list.contains(downloadRecord.getUrl())){
                                // A record can outlive its file, so the file on disk is checked. A
                                // missing file has its url passed to deleteServiceDownload and is
                                // not counted as finished.
                                File file = new File(downloadRecord.getSavePath() + "/" + downloadRecord.getSaveName());
                                if(!file.exists()){
                                    rxDownload.deleteServiceDownload(downloadRecord.getUrl(),true);
                                }else{
                                    // 9995：下载完成
                                    if(downloadRecord.getFlag()== 9995)
                                        downFinish.add(downloadRecord.getUrl());
                                }

                            }
                        }
                        // Completion is decided by count: 3 audio urls with 3 finished records
                        // means no download is needed. An empty audio list gives 0 == 0 and is
                        // reported as fully downloaded.
                        if(downFinish.size()==list.size()){
                            data.setCouldAllDownload(false);
                            iCallBack.onSuccess(false);
                        }else{
                            iCallBack.onSuccess(true);
                            data.setCouldAllDownload(true);
                        }
                    }
                });
    }

    /**
     * Row variant: for an OrderPracticeTitleBean or OrderPracticeBodyBean it runs the same record
     * check on the bean's listen files. Only when all are finished does it clear the need-download
     * flag and refresh count rows starting at position. If some are missing nothing changes, and
     * other entity types are ignored.
     */
    public static void dealAudioFile(final BaseQuickAdapter adapter, final int position, final int count, MultiItemEntity multiItemEntity,RxDownload rxDownload){
        if(multiItemEntity instanceof OrderPracticeTitleBean){

            final OrderPracticeTitleBean orderPracticeTitleBean=(OrderPracticeTitleBean) multiItemEntity;
            final List<String> list=orderPracticeTitleBean.getListenFile();
            final List<String> downFinish=new ArrayList<>();
            rxDownload.getTotalDownloadRecords()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<DownloadRecord>>() {
                        @Override
                        public void accept(List<DownloadRecord> downloadRecords) throws Exception {
                            for(DownloadRecord downloadRecord:downloadRecords){
                                if(list.contains(downloadRecord.getUrl())){
                                    File file = new File(downloadRecord.getSavePath() + "/" + downloadRecord.getSaveName());
                                    if(!file.exists()){
                                        rxDownload.deleteServiceDownload(downloadRecord.getUrl(),true);
                                    }else{
                                        if(downloadRecord.getFlag()== 9995)
                                            downFinish.add(downloadRecord.getUrl());
                                    }
                                }
                            }
                            if(downFinish.size()==list.size()){
                                orderPracticeTitleBean.setNeedDownload(false);
                                adapter.notifyItemRangeChanged(position,count);
                            }
                        }
                    });

        }else if(multiItemEntity instanceof OrderPracticeBodyBean){
            final OrderPracticeBodyBean orderPracticeBodyBean=(OrderPracticeBodyBean) multiItemEntity;
            List<String> list=orderPracticeBodyBean.getListenFile();
            final List<String> downFinish=new ArrayList<>();
            rxDownload.getTotalDownloadRecords()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<DownloadRecord>>() {
                        @Override
                        public void accept(List<DownloadRecord> downloadRecords) throws Exception {
                            for(DownloadRecord downloadRecord:downloadRecords){
                                if(list.contains(downloadRecord.getUrl())){
                                    File file = new File(downloadRecord.getSavePath() + "/" + downloadRecord.getSaveName());
                                    if(!file.exists()){
                                        rxDownload.deleteServiceDownload(downloadRecord.getUrl(),true);
                                    }else{
                                        if(downloadRecord.getFlag()== 9995)
                                            downFinish.add(downloadRecord.getUrl());
                                    }
                                }
                            }
                            if(downFinish.size()==list.size()){
                                orderPracticeBodyBean.setNeedDownload(false);
                                adapter.notifyItemRangeChanged(position,count);
                            }
                        }
                    });
        }
    }
    /**
     * Starts downloading all listen files of a title or body row and drives customProgressBar from
     * their combined progress. imageView is hidden and the bar shown at once. The bar's maximum is
     * files × 100, so each file contributes up to 100 points. Reaching the maximum hides the bar,
     * saves the row through DBQueryHelper and refreshes the adapter.
     */
    public static void startDownload(final BaseQuickAdapter adapter, final int position, final int count, final CustomProgressBar customProgressBar, final ImageView imageView, final MultiItemEntity multiItemEntity, final RxDownload rxDownload){

        imageView.setVisibility(View.GONE);
        customProgressBar.setVisibility(View.VISIBLE);
        // Stays 0 for any other entity type, which gives an empty url list, a bar maximum of 0 and
        // no status subscriptions, so the bar stays shown.
        int maxSchedule=0;

        final List<String> urlList = new ArrayList<>();

        if(multiItemEntity instanceof  OrderPracticeTitleBean){
            OrderPracticeTitleBean orderPracticeTitleBean=(OrderPracticeTitleBean)multiItemEntity;
            maxSchedule=orderPracticeTitleBean.getListenFile().size();
            urlList.addAll(orderPracticeTitleBean.getListenFile());
        }else if(multiItemEntity instanceof  OrderPracticeBodyBean){
            OrderPracticeBodyBean orderPracticeBodyBean=(OrderPracticeBodyBean)multiItemEntity;
            maxSchedule=orderPracticeBodyBean.getListenFile().size();
            urlList.addAll(orderPracticeBodyBean.getListenFile());
        }

        customProgressBar.setMaxLength(maxSchedule*100);

        // All files go into one service mission named listenDownload; progress is read from the
        // per-url status streams below, not from this subscription.
        rxDownload.serviceMultiDownload("listenDownload",urlList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        // 最后一位保存所有文件的进度总和
        final int[] downPercent=new int[maxSchedule+1];
        // Final copy of maxSchedule, which is assigned in branches and so cannot be captured by
        // the anonymous consumer; it is also the index of the sum slot.
        final int urlCount=maxSchedule;
        for(final String url:urlList){
            rxDownload.receiveDownloadStatus(url)
                    .observeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(DownloadEvent downloadEvent) throws Exception {
                            // indexOf returns the first match, so a url listed twice shares one
                            // slot and the sum can then stay below the maximum.
                            int index=urlList.indexOf(url);
                            int preData=downPercent[index];
                            if(downloadEvent.getFlag()==9992){
                                //下载中
                                downPercent[index]=(int) downloadEvent.getDownloadStatus().getPercentNumber();
                            }
                            if(downloadEvent.getFlag()==9995){
                                downPercent[index]=100;
                            }

                            // The sum changes by the difference in this file's slot, so repeated
                            // events are not counted twice, and events with other flags add 0.
                            // Example with 2 files (max 200): A at 40 adds 40, A finishing adds 60
                            // for 100, and B finishing adds 100 for 200, which equals the max and
                            // completes.
                            downPercent[urlCount]=downPercent[urlCount]+(downPercent[index]-preData);
                            customProgressBar.setSchedule(downPercent[urlCount]);

                            if(downPercent[urlCount]==customProgressBar.getMaxLength()){
                                // 下载完成
                                customProgressBar.setVisibility(View.GONE);
                                // Title rows are saved by title and practice type; body rows are
                                // saved by their id as a string.
                                if(multiItemEntity instanceof  OrderPracticeTitleBean){
                                    LogUtils.dTag("列表音频状态",((OrderPracticeTitleBean) multiItemEntity).getTitle(),((OrderPracticeTitleBean) multiItemEntity).getPracticeType());
                                    DBQueryHelper.INSTANCE.saveVideoRecord(((OrderPracticeTitleBean) multiItemEntity).getTitle(),((OrderPracticeTitleBean) multiItemEntity).getPracticeType());
                                }else if(multiItemEntity instanceof  OrderPracticeBodyBean){
                                    OrderPracticeBodyBean orderPracticeBodyBean=(OrderPracticeBodyBean)multiItemEntity;
                                    DBQueryHelper.INSTANCE.saveVideoRecord( ""+orderPracticeBodyBean.getId());
                                }
                                adapter.notifyItemChanged(position,position+count);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    });
        }


    }


    /**
     * Topic-list variant of startDownload: downloads the item's urls in a mission named after
     * position, with up to 30 threads, and sums per-file percentages the same way. On completion
     * it stops listening, saves the item by content id and refreshes the adapter.
     */
    public static void startDownloadItem(boolean isStartAll, final BaseQuickAdapter adapter, final int position, final CustomProgressBar customProgressBar, ImageView imageView, final TopicCollectionData multiItemEntity, final RxDownload rxDownload){

        imageView.setVisibility(View.GONE);
        customProgressBar.setVisibility(View.VISIBLE);

        final List<String> urlList = multiItemEntity.getDownUrls();
        // An empty url list gives a maximum of 0 and no status subscriptions, so completion is
        // never reached and the bar stays shown.
        final int maxSchedule=urlList.size();
        customProgressBar.setMaxLength(maxSchedule*100);

        rxDownload
                .maxThread(30)
                .serviceMultiDownload(""+position,urlList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        // 最后一位保存所有文件的进度总和
        final int[] downPercent=new int[maxSchedule+1];
        // Holds every status subscription so that all of them can be cancelled together once the
        // total is reached.
        final CompositeDisposable disposables=new CompositeDisposable();
        for(final String url:urlList){
            disposables.add(rxDownload.receiveDownloadStatus(url)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(DownloadEvent downloadEvent) throws Exception {
                            int index=urlList.indexOf(url);
                            int preData=downPercent[index];
                            if(downloadEvent.getFlag()==9992){
                                //下载中
                                downPercent[index]=(int) downloadEvent.getDownloadStatus().getPercentNumber();
                            }
                            if(downloadEvent.getFlag()==9995){
                                downPercent[index]=100;
                            }

                            // Same delta summation as startDownload. maxSchedule is both the file
                            // count and the sum slot index: with 3 files the sum sits in slot 3,
                            // and completion needs 300.
                            downPercent[maxSchedule]=downPercent[maxSchedule]+(downPercent[index]-preData);
                            customProgressBar.setSchedule(downPercent[maxSchedule]);

                            if(downPercent[maxSchedule]==customProgressBar.getMaxLength()){
                                // 下载完成
                                customProgressBar.setVisibility(View.GONE);
                                // Disposing stops further status events from these url streams
                                // from reaching this bar after it is hidden.
                                disposables.dispose();
                                DBQueryHelper.INSTANCE.saveVideoRecord(""+multiItemEntity.getContentId());
                                // When downloading all, the last row (position ≥ size − 1)
                                // triggers a full refresh; any other completion refreshes only its
                                // own row.
                                if(isStartAll&&position>=adapter.getData().size()-1){
                                    adapter.notifyDataSetChanged();
                                }else{
                                    adapter.notifyItemChanged(position);
                                }

                            }

                        }
                    }));
        }
    }


}
