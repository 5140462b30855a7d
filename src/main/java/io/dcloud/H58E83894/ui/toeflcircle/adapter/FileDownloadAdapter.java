/*
 * Shows each DownloadFileData's title as the row's file name, underlined and coloured with
 * download_file_name. The styling is built with SpanUtils on every bind.
 */
package io.dcloud.H58E83894.ui.toeflcircle.adapter;

import android.text.SpannableString;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.circle.DownloadFileData;

/**
 * Describe:下载列表
 */
public class FileDownloadAdapter extends QuikRecyclerAdapter<DownloadFileData> {

    public FileDownloadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadFileData models) {
        TextView tvFileName = helper.getView(R.id.tv_download_name);
        // A null title would throw here, because SpannableString reads the source's length.
        SpannableString ss = new SpannableString(models.getDatumTitle());
        // With SpanUtils, the colour and underline apply to the span appended just before them, so
        // the whole title gets both styles.
        tvFileName.setText(new SpanUtils()
                .append(ss).setForegroundColor(helper.itemView.getContext().getResources().getColor(R.color.download_file_name))
                .setUnderline()
                .create());
    }
}
