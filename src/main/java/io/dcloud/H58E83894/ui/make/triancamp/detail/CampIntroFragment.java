/*
 * Shows a camp's description in a GeneralView with its own scrolling turned off. It takes the
 * CampData from the "data" fragment argument, which CampDetailActivity's pager supplies.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.weiget.GeneralView;

public class CampIntroFragment extends BaseCoreFragment {

    private CampData data;

    private GeneralView mGeneralView;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        setContentView(R.layout.frag_camp_intro);
        // This needs arguments holding a CampData under "data", and setView below also needs that
        // object's nested data to be present.
        data = getArguments().getParcelable("data");
        mGeneralView = (GeneralView) findViewById(R.id.generalView);
        //设置为不能滚动
        mGeneralView.setNoScroller();
        setView();
    }

    private void setView() {
        // An HTML description, when present, is rendered with HeadUrlUtil.TOEFLURL passed along.
        // When the description is null or empty, the camp's URL is loaded instead.
        if (!TextUtils.isEmpty(data.getData().getDescription())) {
            mGeneralView.setHtmlText(data.getData().getDescription(), HeadUrlUtil.TOEFLURL);
        } else {
            mGeneralView.loadUrl(data.getData().getUrl());
        }
    }
}
