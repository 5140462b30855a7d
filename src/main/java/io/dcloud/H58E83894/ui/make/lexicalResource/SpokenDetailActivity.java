/*
 * Shows one past speaking question and its recorded answers, grouped as the current user's
 * recordings first and everyone else's after. start passes the content id and day as intent
 * extras. onCreate binds views, prepares the list and calls getDetailData, which fetches the
 * detail, regroups the list in a map step and hands it to the adapter while a loading indicator
 * shows.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.commit.SopkenUserData;
import io.dcloud.H58E83894.data.make.SpokenDetailBean;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.lexicalResource.adapter.SpokenCorrectAdapter;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 口语点评
 */
public class SpokenDetailActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.today_speak_title)
    TextView todaySpeakTitle;
    @BindView(R.id.all_answer_recycler)
    RecyclerView allAnswerRecycler;
    private SpokenCorrectAdapter commentAdapter;
    private String contentId, preDay;
    @BindView(R.id.knowType_title)
    TextView knowTypeTitle;

    /**
     * These extra keys must match the ones read in getDetailData.
     */
    public static void start(Context context, String id, String preDay) {
        Intent intent = new Intent(context, SpokenDetailActivity.class);
        intent.putExtra("contentId", id);
        intent.putExtra("preDay", preDay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spoken_comment);
        ButterKnife.bind(this);
        initUI();
        knowTypeTitle.setText("往期口语");
        getDetailData();
    }

    private void getDetailData() {
        contentId = getIntent().getStringExtra("contentId");
        preDay = getIntent().getStringExtra("preDay");
        // Loading is shown before the request and hidden only in onComplete.
        showLoading();
        HttpUtil.getSpokenDetail(contentId, preDay)
                .map(new Function<SpokenDetailBean, SpokenDetailBean>() {
                    @Override
                    public SpokenDetailBean apply(SpokenDetailBean spokenDetailBean) throws Exception {
                        // Every answer gets item type 2 and is split by whether its author equals
                        // the logged-in user's nickname. Each non-empty group is preceded by a
                        // type 1 header whose answer text is the group title. For example, three
                        // answers with one by the user become header, own answer, header, two
                        // others: five items. With no answers the list stays empty and the empty
                        // view shows.
                        List<SopkenUserData> data = new ArrayList<>();
                        List<SopkenUserData> selfList = new ArrayList<>();
                        List<SopkenUserData> otherList = new ArrayList<>();
                        for (SopkenUserData sopkenUserData : spokenDetailBean.getList()) {
                            sopkenUserData.setItemType(2);
                            if (sopkenUserData.getAuthor().equals(Account.getUser().getNickname())) {
                               selfList.add(sopkenUserData);
                            } else {
                                otherList.add(sopkenUserData);
                            }
                        }
                        if (selfList.size() > 0) {
                            SopkenUserData titleData = new SopkenUserData();
                            titleData.setItemType(1);
                            titleData.setAnswer("我的录音");
                            data.add(titleData);
                            data.addAll(selfList);
                        }
                        if (otherList.size() > 0) {
                            SopkenUserData titleData = new SopkenUserData();
                            titleData.setItemType(1);
                            titleData.setAnswer("网友录音");
                            data.add(titleData);
                            data.addAll(otherList);
                        }
                        spokenDetailBean.setList(data);
                        return spokenDetailBean;
                    }
                })
                .subscribe(new BaseObserver<SpokenDetailBean>() {
                    // Runs after the map step, so the adapter receives the grouped list; the
                    // question text is rendered from HTML.
                    @Override
                    protected void onSuccess(SpokenDetailBean spokenDetailBean) {
                        commentAdapter.setNewData(spokenDetailBean.getList());
                        todaySpeakTitle.setText(HtmlUtil.fromHtml(spokenDetailBean.getContent().getSpeak()));
                    }

                    // The loading indicator is hidden once the stream completes.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * The adapter starts with no items and an empty view, so the empty layout shows until the
     * request succeeds.
     */
    private void initUI() {
        allAnswerRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new SpokenCorrectAdapter(null);
        allAnswerRecycler.setAdapter(commentAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        commentAdapter.setEmptyView(emptyView);
        allAnswerRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Releases the shared media player singleton when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerHelp.getInstance().destory();
    }
}
