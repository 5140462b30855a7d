/*
 * Shows the message centre, a paged list that joins locally stored pushes with server messages and
 * opens the screen a message points to. bindData fetches server messages through HttpUtil.getMsg.
 * On the first page the stored pushes from DBQueryHelper are placed ahead of them; later pages
 * carry only server data. MsgAdapter renders each PushData row, and the click handler reads the
 * informType code to pick the destination.
 */
package io.dcloud.H58E83894.ui.center.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.stetho.common.LogUtil;

import io.dcloud.H58E83894.base.NewBaseListActivity;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.detail.UpdateCourseDetailActivity;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.CommunitysDetailActivity;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends NewBaseListActivity<PushData> {


    @Override
    protected QuikRecyclerAdapter<PushData> getBaseAdapter() {
        return new MsgAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter,
                                              View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        PushData item = (PushData) adapter.getData().get(position);

        // Only messages with a non-empty, nonzero informType navigate, and the string must be
        // numeric or parseInt throws; the switch then compares the raw string, so "04" passes the
        // nonzero check but matches no case and does nothing.
        if (!TextUtils.isEmpty(item.getInformType()) && Integer.parseInt(item.getInformType()) != 0) {
            switch (item.getInformType()) {
                case "4":
                    //托福课程详情
                    UpdateCourseDetailActivity.startToeflDetail(mContext, item.getContentid().trim());
                    break;
                case "5":
                    //专项课程详情
                    CampDetailActivity.start(mContext, item.getContentid().trim());
                    break;
                // Codes 5, 6 and 9 all open the same camp detail screen with the trimmed content
                // id.
                case "6":
                    CampDetailActivity.start(mContext, item.getContentid().trim());
                    break;
                case "7":
                    //普通跳转带参数
                    DealActivity.startDealActivity(mContext, item.getTitle(), item.getContentid());
                    break;
                case "8":
                    //普通跳转带参数
                    CommunitysDetailActivity.startCommunity(mContext, item.getContentid().trim());
                    break;
                case "9":
                    CampDetailActivity.start(mContext, item.getContentid().trim());
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected Observable<List<PushData>> bindData(int page) {
        return HttpUtil.getMsg("0", page + "")
                .map(basePushDataList -> {
                    // Stored pushes are read only for page 1, so they appear once at the top and
                    // are not repeated as later pages load; copying them into a new ArrayList
                    // means addAll changes only the copy, never the list the database helper
                    // returned.
                    if (page == 1) {
                        List<PushData> pushData = DBQueryHelper.INSTANCE.getAllPushData();
                        ArrayList<PushData> s = new ArrayList<>(pushData);
                        LogUtil.e("测试测试：消息中心获取推送总共条数" + s.size());
                        LogUtil.e("测试测试：消息中心获取推送总共条数" + s.toString());
                        s.addAll(basePushDataList.getData());
                        return s;
                    }
                    return basePushDataList.getData();

                });
    }

    @Override
    protected String getBaseTitle() {
        return "消息中心";
    }
}
