/*
 * Lists topic collections with a numbered title, a difficulty icon and a download button whose
 * visibility follows whether the item's audio still needs fetching. A local database query decides
 * this per item, and the load state is written back to the item. Downloads go through
 * PracticeDataUtil with this adapter, the row position, its progress bar and its button. They
 * start on a button tap, or, while start-all is on, for every bound row that still needs one.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.practice.LoadFileType;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.PracticeDataUtil;
import io.dcloud.H58E83894.weiget.CustomProgressBar;

import zlc.season.rxdownload2.RxDownload;

public class TopicCollectionAdapter extends QuikRecyclerAdapter<TopicCollectionData> {
    private boolean isStartAll;

    /**
     * Rebinds all rows, so turning this on starts a download for each row that needs one as that
     * row is bound.
     */
    public void setStartAll(boolean startAll) {
        isStartAll = startAll;
        notifyDataSetChanged();
    }


    public TopicCollectionAdapter(Context context) {
        super(R.layout.item_topic_collection_llayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicCollectionData item) {
        // Numbering uses the holder's position plus one; for example, the first row reads "1. "
        // followed by the tpo value and the title.
        helper.setText(R.id.itemTitle, (helper.getAdapterPosition()+1)+". "+item.getTpo()+" "+item.getTitle());
        if (item.getDifficultyType() == 0) {//难度 0-简单 1-中等 2-困难
            helper.setImageResource(R.id.ivDanger, R.drawable.level_easy);
        } else if (item.getDifficultyType() == 1) {
            helper.setImageResource(R.id.ivDanger, R.drawable.level_normal);
        } else {
            // Any value other than 0 and 1 shows the hard icon.
            helper.setImageResource(R.id.ivDanger, R.drawable.level_hard);
        }

        final CustomProgressBar downProgress = helper.getView(R.id.pb_download);
        final ImageView downloadBtn = helper.getView(R.id.ivDownState);
        // Items with no URLs are marked as having no resource and get neither a visible button nor
        // a click listener.
        if (item.getDownUrls() == null || item.getDownUrls().size() == 0) {
            LogUtils.dTag("音频数据", "没有");
            item.setLoadStatus(LoadFileType.NORESOURCE);
            downloadBtn.setVisibility(View.GONE);
        } else {
            LogUtils.dTag("音频数据", "有");
            // The content id is passed to the database query as a string.
            if (DBQueryHelper.INSTANCE.queryVideoIsNeedDownload(item.getContentId() + "")) {
                downloadBtn.setVisibility(View.VISIBLE);
                item.setLoadStatus(LoadFileType.NORMAL);
                // In start-all mode the download begins during binding, so a row that still needs
                // its audio starts downloading as it is bound.
                if (isStartAll) {
                    RxDownload rxDownload = RxDownload.getInstance(getContext());
                    rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));
                    PracticeDataUtil.startDownloadItem(isStartAll, TopicCollectionAdapter.this, helper.getAdapterPosition(), downProgress, downloadBtn, item, rxDownload);
                }
            } else {
                // The database says nothing is needed, so the item counts as already downloaded
                // and the button is hidden.
                downloadBtn.setVisibility(View.GONE);
                item.setLoadStatus(LoadFileType.COMPLETE);
            }

            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download instance is looked up and its save path set on each tap, the
                    // same way as in start-all mode; false is passed for the start-all argument
                    // here.
                    RxDownload rxDownload = RxDownload.getInstance(getContext());
                    rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));
                    PracticeDataUtil.startDownloadItem(false, TopicCollectionAdapter.this, helper.getAdapterPosition(), downProgress, downloadBtn, item, rxDownload);
                }
            });
        }

    }

}
