/*
 * Binds NetParingFragment's six annotated view fields to views in its layout and clears them
 * again, under the ButterKnife Unbinder contract. It wires no listeners, so unbind only has fields
 * to null.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class NetParingFragment_ViewBinding
        implements Unbinder {
    private NetParingFragment target;

    /**
     * Here source is the fragment and view is the layout root. Each lookup is required, so a
     * missing id or a wrong view type throws with the quoted field description before the fragment
     * uses any of its views.
     */
    public NetParingFragment_ViewBinding(NetParingFragment source, View view) {
        this.target = source;

        source.recyclerViewNetParsing = Utils.findRequiredViewAsType(view, R.id.recyclerView_net_parsing, "field 'recyclerViewNetParsing'", RecyclerView.class);

        source.tvWriteParsing1 = Utils.findRequiredViewAsType(view, R.id.tv_write_parsing1, "field 'tvWriteParsing1'", TextView.class);

        source.tvWriteParsing2 = Utils.findRequiredViewAsType(view, R.id.tv_write_parsing2, "field 'tvWriteParsing2'", TextView.class);

        source.recyclerMyParsing = Utils.findRequiredViewAsType(view, R.id.recycler_my_parsing, "field 'recyclerMyParsing'", RecyclerView.class);

        source.lyMyParsing = Utils.findRequiredViewAsType(view, R.id.ly_my_parsing, "field 'lyMyParsing'", LinearLayout.class);

        source.lyParsingTitle = Utils.findRequiredViewAsType(view, R.id.ly_parsing_title, "field 'lyParsingTitle'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NetParingFragment netParingFragment = this.target;
        if (netParingFragment != null) {
            this.target = null;

            netParingFragment.recyclerViewNetParsing = null;

            netParingFragment.tvWriteParsing1 = null;

            netParingFragment.tvWriteParsing2 = null;

            netParingFragment.recyclerMyParsing = null;

            netParingFragment.lyMyParsing = null;

            netParingFragment.lyParsingTitle = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
