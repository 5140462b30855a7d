/*
 * Fills each video row with its name and a watched or unwatched label, using the playback position
 * saved for the item's sdk in DBQueryHelper.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.livecast.SDKBean;
import io.dcloud.H58E83894.db.DBQueryHelper;

public class VodAdapter extends QuikRecyclerAdapter<SDKBean> {

    public VodAdapter() {
        super(R.layout.item_vod_video_view, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SDKBean item) {
        baseViewHolder.setText(R.id.tv_vod_name, item.getName());

        int position = DBQueryHelper.INSTANCE.getVideoPosition(item.getSdk());
        // A stored position of 0 counts as unwatched. The players save a position on pause only
        // when it is above 0, so any saved video shows as watched and its label is put in the
        // selected state.
        if (position != 0) {
            baseViewHolder.setText(R.id.tv_type,"已看");
            baseViewHolder.getView(R.id.tv_type).setSelected(true);
        }else{
            baseViewHolder.setText(R.id.tv_type,"未看");
            baseViewHolder.getView(R.id.tv_type).setSelected(false);
        }
    }
}
