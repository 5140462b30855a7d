/*
 * Shows four cards (hear, speak, write, read) with learner and knowledge-point counts, and opens
 * KnowPrefectureActivity for a tapped card. onCreateFragment creates and registers the presenter,
 * then starts the request. The presenter delivers the response to showView, which stores the list
 * in knowData. The click handler checks knowData's size, so before data arrives only the hear card
 * opens. Every card first returns early when needLogin is true.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.KnowMaxListData;
import io.dcloud.H58E83894.ui.toeflcircle.knowledge.KnowPrefectureActivity;

import java.util.List;

public class KnowledgeBaseFragemnt extends BaseCoreFragment implements KnowledgeBaseContruct.View {
    @BindView(R.id.tv_hear_count)
    TextView tvHearCount;
    @BindView(R.id.tv_hear_num)
    TextView tvHearNum;
    @BindView(R.id.cv_hear)
    CardView cvHear;
    @BindView(R.id.tv_speak_count)
    TextView tvSpeakCount;
    @BindView(R.id.tv_speak_num)
    TextView tvSpeakNum;
    @BindView(R.id.cv_speak)
    CardView cvSpeak;
    @BindView(R.id.tv_write_count)
    TextView tvWriteCount;
    @BindView(R.id.tv_write_num)
    TextView tvWriteNum;
    @BindView(R.id.cv_write)
    CardView cvWrite;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.cv_read)
    CardView cvRead;
    private KnowledgeBasePresenter presenter;
    /**
     * Null until the first showView and replaced by each response. Its size decides which of the
     * speak, write and read cards may open.
     */
    private List<KnowMaxListData.DataBean> knowData;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_knowledge);
        // The request starts only after setPresenter, because its callbacks call back into the
        // presenter's view.
        presenter = new KnowledgeBasePresenter();
        setPresenter(presenter);
        presenter.getContentData();
    }


    @Override
    public void showView(KnowMaxListData entity) {
         // If getData returns null or an empty list, the cards keep their layout text and only the
         // hear card stays clickable.
         knowData = entity.getData();
        if (knowData != null && !knowData.isEmpty()) {
            // List position picks the card: 0 hear, 1 speak, 2 write, 3 read, as in the click
            // handler. Entries past index 3 are ignored. A shorter list leaves the remaining cards
            // with their layout text.
            for (int i = 0; i < knowData.size(); i++) {
                KnowMaxListData.DataBean dataBean = knowData.get(i);
                if (i == 0) {
                    // A num of 120 shows "120人已学习", and a count of 35 shows "35知识点".
                    tvHearCount.setText(dataBean.getNum() + "人已学习");
                    tvHearNum.setText(dataBean.getCount() + "知识点");
                } else if (i == 1) {
                    tvSpeakCount.setText(dataBean.getNum() + "人已学习");
                    tvSpeakNum.setText(dataBean.getCount() + "知识点");
                } else if (i == 2) {
                    tvWriteCount.setText(dataBean.getNum() + "人已学习");
                    tvWriteNum.setText(dataBean.getCount() + "知识点");
                } else if (i == 3) {
                    tvReadCount.setText(dataBean.getNum() + "人已学习");
                    tvReadNum.setText(dataBean.getCount() + "知识点");
                }
            }
        }
    }


    @OnClick({R.id.cv_hear, R.id.cv_speak, R.id.cv_write, R.id.cv_read})
    public void onViewClicked(View view) {
        // The index passed to KnowPrefecture matches the list position used in showView. Each size
        // check makes sure the list holds that index.
        switch (view.getId()) {
            case R.id.cv_hear:
                // The hear card has no size check after login, so it opens even with an empty or
                // missing list.
                if (needLogin())return;
                KnowPrefectureActivity.KnowPrefecture(getActivity(), 0, "听力");
                break;
            case R.id.cv_speak:
                if (needLogin())return;
                if (knowData != null && knowData.size() >= 2) {
                    KnowPrefectureActivity.KnowPrefecture(getActivity(), 1, "口语");
                }
                break;
            case R.id.cv_write:
                if (needLogin())return;
                if (knowData != null && knowData.size() >= 3) {
                    KnowPrefectureActivity.KnowPrefecture(getActivity(), 2, "写作");
                }
                break;
            case R.id.cv_read:
                if (needLogin())return;
                if (knowData != null && knowData.size() >= 4) {
                    KnowPrefectureActivity.KnowPrefecture(getActivity(), 3, "阅读");
                }
                break;
        }
    }
}
