/*
 * Binds listening items into a grid cell with an image and a title. An item with an image path
 * loads it from the resource host. One without takes the next local drawable in a science_1 to
 * science_20 cycle, whose position is kept in SharedPref and advanced on every such bind.
 */
package io.dcloud.H58E83894.ui.make.american;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.ListenTpoContentData;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.SharedPref;

public class ListenListAdapter extends QuikRecyclerAdapter<ListenTpoContentData> {
    public ListenListAdapter() {
        super(R.layout.listen_sec_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenTpoContentData item) {
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.load(HeadUrlUtil.TOEFLURL_RESOURCE + item.getImage(), (ImageView) helper.getView(R.id.iv_arr));
        } else {
            int num = 1;
            // A stored value from 1 to 19 advances by one; anything else, including 0 or 20,
            // restarts at 1. For example, 20 gives science_1 and 7 gives science_8.
            if (SharedPref.getSicenceOrPartcRoundImageId() > 0 && SharedPref.getSicenceOrPartcRoundImageId() < 20) {
                num = SharedPref.getSicenceOrPartcRoundImageId() + 1;
            }
            SharedPref.setSicenceOrPartcRoundImageId(num);
            String mText = "science_" + num;
            int mResid;
            // getIdentifier looks the drawable up by name in this app's package and returns 0 if
            // none exists.
            mResid = getContext().getResources().getIdentifier(mText, "drawable", getContext().getApplicationInfo().packageName);
            GlideUtil.load(mResid, (ImageView) helper.getView(R.id.iv_arr));
        }
        helper.setText(R.id.tv_title, item.getName());
    }
}
