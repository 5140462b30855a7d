/*
 * Shows the user's lessons as a paged list on top of BaseListFragment. bindData loads a page
 * through HttpUtil.lessonList and unwraps it into plain DataBean items. LessonCenterAdapter
 * renders each row. Taps on three buttons in a row open the live room, the order detail screen or
 * the recorded-video list. newInstance stores the requested type under "type" in the fragment
 * arguments.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.tencentlive.ui.LiveRoomActivity;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.data.livecast.SDKBean;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.VodListActivity;
import io.dcloud.H58E83894.utils.TransDataHelper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 *
 * @desc: 学习中心.
 *
 **/
public class MyLessonFragment extends BaseListFragment<MyLessonData.DataBean> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the container background after super.onCreate has run.
        setContainerBgColor(R.color.bg_common);
    }

    /**
     * TYPE_ACTIVITY and TYPE_LESSON are the values meant for newInstance's type argument.
     */
    public static final int TYPE_ACTIVITY = 6006;
    public static final int TYPE_LESSON = 6007;

    public static MyLessonFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyLessonFragment myLessonFragment = new MyLessonFragment();
        myLessonFragment.setArguments(bundle);
        return myLessonFragment;
    }

    @Override
    protected QuikRecyclerAdapter<MyLessonData.DataBean> getBaseAdapter() {
        // addChildClickViewIds registers these three ids, so only they reach
        // setOnListItemChildClickListener. A button added to the row layout needs its id listed
        // here, or taps on it are ignored.
        QuikRecyclerAdapter quikRecyclerAdapter = new LessonCenterAdapter();
        quikRecyclerAdapter.addChildClickViewIds(R.id.tv_detail, R.id.tv_class_room, R.id.tv_video);
        return quikRecyclerAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void setOnListItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemChildClickListener(adapter, view, position);
        // position indexes the adapter's current data list, whose elements are DataBean.
        MyLessonData.DataBean dataBean = (MyLessonData.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_class_room: {//进入教室

                // Shows a toast and does nothing more when the lesson has no live SDK object or
                // its SDK id is empty.
                if (dataBean.getLivesdk() == null || dataBean.getLivesdk().getLivesdkid().isEmpty()) {
                    ToastUtils.showShort("暂无直播");
                    return;
                }

                // The uid is turned into a string by concatenating it with an empty string. The
                // user name fills two parameters, followed by the lesson's live SDK id and an
                // empty string.
                LiveRoomActivity.launcherLiveActivity(getContext(), "" + Account.getUid(), Account.getUser().getUserName(), Account.getUser().getUserName(), dataBean.getLivesdk().getLivesdkid(), "");
                break;
            }
            case R.id.tv_detail: {//课程详情
                // Hands the whole row bean to the detail screen, which reads it back from the
                // intent extra.
                CourseOrderDetailActivity.show(requireContext(), dataBean);
                break;
            }
            case R.id.tv_video: {//视频列表
                //点击视频
                if ( dataBean.getVideo() == null || dataBean.getVideo().size() == 0) {
                    ToastUtils.showShort("暂无录播");
                    return;
                }
                // Converts the lesson's video entries into SDKBean items, the type
                // VodListActivity.show accepts.
                List<SDKBean> list = TransDataHelper.transListVideoSdk(dataBean.getVideo());
                VodListActivity.show(requireContext(), list);
                break;
            }
        }
    }


    @Override
    protected Observable<List<MyLessonData.DataBean>> bindData(int page) {
        // Passes the page number unchanged to HttpUtil.lessonList. The map keeps only getData(),
        // so the base list receives the item list without the response wrapper.
        return HttpUtil.lessonList(page).map(new Function<MyLessonData, List<MyLessonData.DataBean>>() {
            @Override
            public List<MyLessonData.DataBean> apply(MyLessonData myLessonData) throws Exception {
                return myLessonData.getData();
            }
        });
    }
}
