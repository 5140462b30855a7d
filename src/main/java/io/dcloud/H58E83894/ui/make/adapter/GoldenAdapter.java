/*
 * Lists downloadable topic collections; each row has a title, a download button, a progress text
 * and an arrow shown once the file is saved. Tapping the button hands the row's URL to
 * DownloadUtil, along with the shared RxDownload instance and the permissions object set through
 * setRxPermissions. Each bind subscribes to RxDownload status events for that URL, switches which
 * of the three views is visible, and records the load state on the item. The subscription is kept
 * per view holder, so a recycled holder stops following its old item.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.practice.LoadFileType;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.utils.DownloadUtil;
import io.dcloud.H58E83894.utils.FileUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

public class GoldenAdapter extends QuikRecyclerAdapter<TopicCollectionData> {
    private RxDownload rxDownload;
    private RxPermissions mRxPermissions;
    /**
     * Holds at most one live status subscription per view holder; the entry is replaced on each
     * bind.
     */
    private final Map<BaseViewHolder, Disposable> mStatusDisposables = new HashMap<>();

    public void setRxPermissions(RxPermissions rxPermissions) {
        mRxPermissions = rxPermissions;
    }

    public GoldenAdapter(Context context) {
        super(R.layout.item_golden_spoken_layout);
        // Sets the save directory on the shared download instance, so downloads started from these
        // rows land in the app's download path.
        rxDownload = RxDownload.getInstance(context);
        rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicCollectionData item) {
        helper.setText(com.privetix.http.R.id.tv_title, item.getTitle());

        final ImageView iv_download = helper.getView(R.id.iv_download);
        final TextView tv_download = helper.getView(R.id.tv_download);
        final ImageView iv_arr = helper.getView(R.id.iv_arr);
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadUtil.downloadService(item.getDownUrl(), rxDownload, mRxPermissions);
            }
        });

        // Holders are reused for other items, so the old subscription is disposed first. Without
        // this, the earlier item's events would keep changing views that now show another row.
        Disposable previous = mStatusDisposables.remove(helper);
        if (previous != null) {
            previous.dispose();
        }
        mStatusDisposables.put(helper, rxDownload.receiveDownloadStatus(item.getDownUrl())
                .subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(DownloadEvent event) throws Exception {
                        // Events with any other flag leave the views as they were.
                        if (event.getFlag() == 9995) {//下载成功
                            item.setLoadStatus(LoadFileType.COMPLETE);
                            iv_download.setVisibility(View.GONE);
                            tv_download.setVisibility(View.GONE);
                            iv_arr.setVisibility(View.VISIBLE);
                        } else if (event.getFlag() == 9990) { //下载失败
                            item.setLoadStatus(LoadFileType.NORMAL);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_arr.setVisibility(View.GONE);
                            tv_download.setVisibility(View.GONE);
                        } else if (event.getFlag() == 9992){ // 下载中
                            item.setLoadStatus(LoadFileType.LOADING);
                            iv_download.setVisibility(View.GONE);
                            iv_arr.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            // The progress text is rebuilt on every in-progress event from the
                            // percent in the event's download status.
                            tv_download.setText("下载进度:"+event.getDownloadStatus().getPercent()+"");
                        }
                    }
                }));
    }
}
