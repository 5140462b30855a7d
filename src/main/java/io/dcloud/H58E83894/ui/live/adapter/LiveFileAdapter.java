/*
 * Lists downloadable files. Each row shows its state and its download progress. Every bind asks
 * RxDownload whether the item's URL already has a file; if it does, the row's data is marked
 * downloaded and its local path is stored. Tapping the download icon first requests the storage
 * write permission. Once the permission is granted, startDownload marks the row, creates a Mission
 * and updates the row's progress bar until success or failure. Tapping the row opens the local
 * file once the download is complete.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.ui.live.data.FileData;
import io.dcloud.H58E83894.utils.OpenFileUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * Each row's three status views are shown only when fileStatus is 0, 1 or 2 respectively. Status
 * becomes 1 when a download starts and 2 once a local file exists.
 */
public class LiveFileAdapter extends QuikRecyclerAdapter<FileData> {
    /**
     * A single row layout serves every item.
     */
    public LiveFileAdapter() {
        super(R.layout.layout_live_file);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(final BaseViewHolder helper, final FileData item) {
        helper.setText(R.id.tvFileName, item.getName());
        // The bound item is stored on the item view so the asynchronous file lookup below can
        // check whether this holder still shows that item.
        helper.itemView.setTag(R.id.tvFileName, item);
        final ProgressBar pbStatus = helper.getView(R.id.ivDownloadProgress);
        // Holders are reused, so the progress is reset on each bind; the maximum of 100 matches
        // the percent values applied in startDownload.
        pbStatus.setProgress(0);
        pbStatus.setMax(100);

        // setGone hides a view when its flag is true. For status 0, 1 or 2 only one status view
        // stays visible; any other status value hides all three.
        helper.setGone(R.id.ivDownloadStatus, item.getFileStatus()!=0);
        helper.setGone(R.id.ivDownloadProgress, item.getFileStatus()!=1);
        helper.setGone(R.id.tvFileStatus, item.getFileStatus()!=2);

        helper.getView(R.id.ivDownloadStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects the current place of the row.
                downloadFile(item, pbStatus, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.llLiveFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 is set only at the same points where a local path is stored, so the
                // path is available here.
                if (item.getFileStatus()==2){
                    OpenFileUtil.openFile(new File(item.getLocalPath()),getContext());
                }
            }
        });

        // This lookup runs on every bind, and its result arrives on the main thread.
        RxDownload.INSTANCE.file(item.getFile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (file.exists()){
                            item.setLocalPath(file.getPath());
                            item.setFileStatus(2);
                            // If the holder has since been rebound to another item, only the
                            // item's data is updated and the views are left alone.
                            if (helper.itemView.getTag(R.id.tvFileName) == item) {
                                helper.setGone(R.id.ivDownloadStatus, item.getFileStatus()!=0);
                                helper.setGone(R.id.ivDownloadProgress, item.getFileStatus()!=1);
                                helper.setGone(R.id.tvFileStatus, item.getFileStatus()!=2);
                            }
                        }
                    }
                });


    }

    @SuppressLint("CheckResult")
    private void downloadFile(final FileData item, final ProgressBar bar, final int position) {
        // The adapter's context must be a FragmentActivity for this cast to succeed.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // If the permission is granted, the download starts; if it is denied, only
                        // a toast is shown and the status stays unchanged.
                        if (aBoolean){
                            startDownload(item,bar,position);
                        }else{
                            ToastUtils.showShort("下载文件需要授予该应用权限");
                        }

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startDownload(final FileData item, final ProgressBar bar, final int position) {
        // Setting status 1 and notifying the change rebinds the row, which shows the progress bar
        // with its progress reset to 0.
        getData().get(position).setFileStatus(1);
        notifyItemChanged(position);

        // The saved file name is the item's name plus the extension taken from the URL; for
        // example, the name "Lesson1" with ".../notes.pdf" gives "Lesson1.pdf".
        final Mission mission = new Mission(
                item.getFile(),
                item.getName() + mapFiletrim(item.getFile()),
                OpenFileUtil.getDownloadPath(getContext()),
                true,
                true
        );

        RxDownload.INSTANCE.create(mission, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Status>() {
                    @Override
                    public void accept(Status status) throws Exception {
                        if (status instanceof Downloading){
                            // The percent string has its "%" removed and is then truncated; for
                            // example, "42.50%" becomes 42.5 and then 42.
                            bar.setProgress((int) Float.parseFloat(status.percent().replace("%","")));
                        }else if (status instanceof Succeed){
                            // The local path comes from the mission's save path, which is the path
                            // opened later when the row is tapped.
                            item.setLocalPath(mission.getSavePath());
                            ToastUtils.showLong("作业可在个人中心>我的下载中查看");
                            getData().get(position).setFileStatus(2);
                            notifyItemChanged(position);
                        }else if (status instanceof Failed){
                            // A failure only shows a toast, so the row keeps status 1 and its
                            // progress bar.
                            ToastUtils.showShort("下载失败！");
                        }
                    }
                });


    }

    /**
     * Returns everything from the last dot, so "a/b.pdf" gives ".pdf". With no dot after the last
     * slash, an empty string is returned.
     */
    private String mapFiletrim(String file) {
        // With no dot at all, lastIndexOf returns -1. That value is never greater than the slash
        // index, which is -1 or more, so an empty string results.
        int dot = file.lastIndexOf(".");
        return dot > file.lastIndexOf("/") ? file.substring(dot) : "";
    }
}
