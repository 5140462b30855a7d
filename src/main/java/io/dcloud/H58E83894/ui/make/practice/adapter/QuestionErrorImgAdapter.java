package io.dcloud.H58E83894.ui.make.practice.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of the pictures attached to an error report, each with a delete button (iv_delete).
 */
public class QuestionErrorImgAdapter extends QuikRecyclerAdapter<String> {

    public QuestionErrorImgAdapter() {
        super(R.layout.item_question_error_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(new File(item)).centerCrop().into(imageView);
    }

    /**
     * The report screen hands back the same list after adding or removing a picture, which the
     * base adapter would ignore as unchanged; the rows are redrawn in that case too.
     */
    @Override
    public void setNewData(@Nullable List<String> data) {
        boolean same = data != null && data == getData();
        super.setNewData(data);
        if (same) {
            notifyDataSetChanged();
        }
    }
}
