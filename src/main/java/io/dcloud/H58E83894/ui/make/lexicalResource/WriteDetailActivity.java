/*
 * Shows one past writing question with its answers, opened through start with a content id and a
 * day value in the intent. getDetailData fetches the detail and regroups the answers: the current
 * user's answers come first under one header item, and everyone else's follow under another. The
 * list is then handed to the adapter. The shared media player is released when the activity is
 * destroyed.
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
import io.dcloud.H58E83894.ui.make.lexicalResource.adapter.WriteCorrectAdapter;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WriteDetailActivity extends BaseActivity {
  @BindView(R.id.today_speak_title) TextView todaySpeakTitle;
  @BindView(R.id.all_answer_recycler) RecyclerView allAnswerRecycler;
  @BindView(R.id.knowTypeTitle) TextView knowTypeTitle;

  private WriteCorrectAdapter commentAdapter;
  private String contentId;
  private String preDay;

  /**
   * Both extras are read back under the same keys in getDetailData; either may be null if the
   * caller passes null.
   */
  public static void start(Context context, String itemId, String preDay) {
    Intent intent = new Intent(context, WriteDetailActivity.class);
    intent.putExtra("contentId", itemId);
    intent.putExtra("preDay", preDay);
    context.startActivity(intent);
  }

  Unbinder unbinder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spoken_write);
    ButterKnife.bind(this);
    initUI();
    // Set after binding, since knowTypeTitle is null until ButterKnife.bind runs.
    knowTypeTitle.setText("往期口语");
    getDetailData();
  }

  private void getDetailData() {
    contentId = getIntent().getStringExtra("contentId");
    preDay = getIntent().getStringExtra("preDay");
    // Hidden again in onComplete below.
    showLoading();
    HttpUtil.getWriteDetail(contentId, preDay)
        .map(new Function<SpokenDetailBean, SpokenDetailBean>() {
          @Override public SpokenDetailBean apply(SpokenDetailBean bean) throws Exception {
            List<SopkenUserData> result = new ArrayList<>();
            List<SopkenUserData> mineData = new ArrayList<>();
            List<SopkenUserData> otherData = new ArrayList<>();
            // Each answer becomes type 2 and is split by comparing its author with the logged-in
            // user's nickname; a null author would throw here.
            for (SopkenUserData data : bean.getList()) {
              data.setItemType(2);
              if (data.getAuthor()
                  .equals(Account.getUser()
                      .getNickname())) {
                mineData.add(data);
              } else {
                otherData.add(data);
              }
            }
            // Header items are type 1 and carry their label in the answer field, and a group with
            // no answers gets no header. For example, authors A, me, B give: mine header, me,
            // others header, A, B.
            if (mineData.size() > 0) {
              SopkenUserData mineUser = new SopkenUserData();
              mineUser.setItemType(1);
              mineUser.setAnswer("我的作文");
              result.add(mineUser);
              result.addAll(mineData);
            }

            if (otherData.size() > 0) {
              SopkenUserData ohterUser = new SopkenUserData();
              ohterUser.setItemType(1);
              ohterUser.setAnswer("网友作文");
              result.add(ohterUser);
              result.addAll(otherData);
            }
            // The regrouped list replaces the original inside the bean, so onSuccess only needs
            // bean.getList().
            bean.setList(result);
            return bean;
          }
        })
        .subscribe(new BaseObserver<SpokenDetailBean>() {
          @Override protected void onSuccess(SpokenDetailBean bean) {
            commentAdapter.setNewData(bean.getList());
            // The title comes from the content's speak text, rendered as HTML.
            todaySpeakTitle.setText(HtmlUtil.fromHtml(bean.getContent()
                .getSpeak()));
          }

          @Override public void onComplete() {
            super.onComplete();
            hideLoading();
          }
        });
  }

  private void initUI() {
    allAnswerRecycler.setLayoutManager(new LinearLayoutManager(this));
    commentAdapter = new WriteCorrectAdapter(null);
    allAnswerRecycler.setAdapter(commentAdapter);
    View view = LayoutInflater.from(this)
        .inflate(R.layout.empty_view, null);
    commentAdapter.setEmptyView(view);
    allAnswerRecycler.setNestedScrollingEnabled(false);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the shared MediaPlayerHelp instance when this screen goes away.
    MediaPlayerHelp.getInstance()
        .destory();
  }
}
