/*
 * Lists downloadable files, each row showing its name and one view chosen by the item's file
 * status. Tapping the download icon asks for storage write permission, and once it is granted
 * startDownload sets status 1, feeds RxDownload progress into the row's bar, and on completion
 * sets status 2 and records the local path. A failed download sets the status back to 0. Tapping a
 * row with status 2 opens the file at its local path, and each bind also checks for a stored
 * download record so finished files show as done.
 */
package com.privetix.tencentlive.ui.adapter;

import android.Manifest;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.util.util.ToastUtils;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.FileData;
import com.privetix.tencentlive.util.LiveOpenFileUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Each status value shows one of three views: 0 shows the download icon, 1 the progress bar, 2 the
 * status text.
 */
public class LiveFileAdapter extends BaseQuickAdapter<FileData, BaseViewHolder> {


    public LiveFileAdapter() {
        super(R.layout.layout_live_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileData item) {

        helper.setText(R.id.tvFileName, item.getName());
        final ProgressBar pbStatus = helper.getView(R.id.ivDownloadProgress);
        // Reset on every bind because a recycled holder keeps the previous row's progress.
        pbStatus.setProgress(0);
        pbStatus.setMax(100);
        helper.setGone(R.id.ivDownloadStatus, item.getFileStatus() != 0);
        helper.setGone(R.id.ivDownloadProgress, item.getFileStatus() != 1);
        helper.setGone(R.id.tvFileStatus, item.getFileStatus() != 2);
        // The tag lets the asynchronous record lookup below check that this holder still shows the
        // same item before it changes views.
        helper.itemView.setTag(item);
        // The position handed to downloadFile is looked up when tapped, and later status updates
        // use it as an index into the data list.
        helper.getView(R.id.ivDownloadStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下载
                downloadFile(item, pbStatus, getItemPosition(item));
            }
        });
        helper.getView(R.id.llLiveFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开本地文件
                if (item.getFileStatus() == 2) {
                    // Only status 2 opens a file, because localPath is set only when a finished
                    // record is found or the download completes.
                    LiveOpenFileUtil.openFile(new File(item.getLocalPath()), getContext());
                }
            }
        });
        // This runs on every bind. A stored record for this file marks the item done and updates
        // the views if the holder is still bound to it, so a finished file stays marked after a restart.
        RxDownload.getInstance(getContext()).getDownloadRecord(item.getFile()).subscribe(new Consumer<DownloadRecord>() {
            @Override
            public void accept(DownloadRecord downloadRecord) throws Exception {
                // 9995: download already completed
                if (downloadRecord.getFlag() == 9995) {
                    //查询到记录
                    item.setLocalPath(downloadRecord.getSavePath() + "/" + downloadRecord.getSaveName());
                    item.setFileStatus(2);
                    if (helper.itemView.getTag() == item) {
                        helper.setGone(R.id.ivDownloadStatus, item.getFileStatus() != 0);
                        helper.setGone(R.id.ivDownloadProgress, item.getFileStatus() != 1);
                        helper.setGone(R.id.tvFileStatus, item.getFileStatus() != 2);
                    }
                }
            }
        });
    }

    private void downloadFile(FileData item, ProgressBar bar, int position) {
        // RxPermissions is built from the context cast to FragmentActivity, so this adapter has to
        // be created with such an activity as its context or the cast throws.
        new RxPermissions((FragmentActivity) getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //有权限，开始下载
                            startDownload(item, bar, position);
                        } else {
                            ToastUtils.showShort("下载文件需要授予该应用权限");
                        }
                    }
                });


    }

    private void startDownload(FileData item, ProgressBar bar, int position) {
        // Setting status 1 and rebinding swaps the icon for the progress bar before any bytes
        // arrive.
        getData().get(position).setFileStatus(1);
        notifyItemChanged(position);
        DownloadBean downloadBean = new DownloadBean.Builder(item.getFile())
                .setExtra1(item.getName())
                .build();

        // The download runs on the io scheduler and callbacks arrive on the main thread, so the
        // view and adapter updates inside them run on the UI thread.
        RxDownload.getInstance(getContext()).download(downloadBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus downloadStatus) throws Exception {
                        // Completion is detected when downloaded size equals total size, for
                        // example 2048 of 2048 bytes; any earlier update goes to the progress bar
                        // instead.
                        if (downloadStatus.getDownloadSize() == (downloadStatus.getTotalSize())) {
                            //下载完成了
                            ToastUtils.showLong("作业可在个人中心>我的下载中查看");
                            getData().get(position).setFileStatus(2);
                            notifyItemChanged(position);
                            // The saved path and name from the stored record become localPath,
                            // which the row tap uses to open the file.
                            RxDownload.getInstance(getContext()).getDownloadRecord(item.getFile()).subscribe(new Consumer<DownloadRecord>() {
                                @Override
                                public void accept(DownloadRecord downloadRecord) throws Exception {
                                    item.setLocalPath(downloadRecord.getSavePath() + "/" + downloadRecord.getSaveName());
                                }
                            });
                        } else {
                            // Long sizes are narrowed to int to fit the ProgressBar, with the max
                            // tracking the reported total on every update.
                            bar.setMax((int) downloadStatus.getTotalSize());
                            bar.setProgress((int) downloadStatus.getDownloadSize());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error returns the row to status 0, so the download icon shows again
                        // and the tap can start a new download.
                        getData().get(position).setFileStatus(0);
                        notifyItemChanged(position);
                    }
                });

    }

    /**
     * Returns the extension including the dot, so "notes.pdf" gives ".pdf"; a name with no dot
     * makes lastIndexOf return -1 and substring throw.
     */
    private String mapFiletrim(String fileName) {
        int index = fileName.lastIndexOf(".");
        return fileName.substring(index);
    }
}
