/*
 * Shows each string of a list as a name beside one of four icons, the icon chosen by cycling
 * through the drawables by row position.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

import java.util.List;

public class CourseFitAdapter extends QuikRecyclerAdapter<String> {


    public CourseFitAdapter(List<String> data) {
        super(R.layout.layout_course_fit_people_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tvFitName, s);
        ImageView iv = helper.getView(R.id.ivFitImage);
        // The remainder repeats every four rows: position 5 gives 5 % 4 = 1 and icon_fit_2, and a
        // position of -1 gives -1 and falls to the default icon.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                iv.setImageResource(R.drawable.icon_fit_1);
                break;
            case 1:
                iv.setImageResource(R.drawable.icon_fit_2);
                break;
            case 2:
                iv.setImageResource(R.drawable.icon_fit_3);
                break;
            default:
                iv.setImageResource(R.drawable.icon_fit_4);
                break;
        }

    }
}
