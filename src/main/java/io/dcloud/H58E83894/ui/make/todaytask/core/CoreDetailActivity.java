/*
 * Shows one core word from the intent together with its place in the word list, and plays its
 * pronunciation when the phonetic text is tapped. Tapping the next view finishes with RESULT_OK so
 * the opener can move to the following word; the back button finishes without setting a result
 * here.
 */
package io.dcloud.H58E83894.ui.make.todaytask.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.make.todaytask.TodayTaskHelp;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.media.MusicPlayer;

import zlc.season.rxdownload2.RxDownload;

/**
 * Core word detail: part of speech, meaning and notes. "下一个" goes back to the test for the next
 * word.
 */
public class CoreDetailActivity extends BaseCoreActivity {

    public static final String EXTRA_WORD = "word";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TOTAL = "total";

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.detail_word_tv)
    TextView detailWordTv;
    @BindView(R.id.core_detail_phonetic_tv)
    TextView corePhoneticTv;
    @BindView(R.id.core_detail_type_tv)
    TextView typeTv;
    @BindView(R.id.core_type_des)
    TextView desTv;
    @BindView(R.id.core_simple_detail_tv)
    TextView simpleDetailTv;
    @BindView(R.id.core_detail_centertxt)
    TextView titleTxt;

    private TodayData.CoreWord word;
    private final MusicPlayer musicPlayer = new MusicPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_detail);
        ButterKnife.bind(this);
        word = (TodayData.CoreWord) getIntent().getSerializableExtra(EXTRA_WORD);
        // index is zero-based; total defaults to 1, so missing extras give a 1/1 bar instead of a
        // bar with a maximum of zero.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        int total = getIntent().getIntExtra(EXTRA_TOTAL, 1);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());

        titleTxt.setText("词汇详解");
        progress.setMax(total);
        // Progress is shown one-based: index 2 of 10 sets the progress to 3 and the text to
        // "3/10".
        progress.setProgress(index + 1);
        tvProgress.setText((index + 1) + "/" + total);
        // Without a word, the text views keep their layout contents.
        if (word != null) {
            detailWordTv.setText(word.getWord());
            corePhoneticTv.setText(word.getPhonetic());
            typeTv.setText(word.getType());
            simpleDetailTv.setText(word.getTranslate());
            // The description is parsed as HTML, while the other fields are set as plain text.
            desTv.setText(HtmlUtil.fromHtml(word.getDescription()));
        }
    }

    @OnClick({R.id.core_detail_phonetic_tv, R.id.next_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.core_detail_phonetic_tv:
                // Tapping does nothing when there is no audio; a relative audio path gets the
                // resource host prefix through resolve.
                if (word != null && !TextUtils.isEmpty(word.getAudio())) {
                    // The word's player and an RxDownload instance are handed to playAnim from
                    // BaseCoreActivity.
                    playAnim(TodayTaskHelp.resolve(word.getAudio()), musicPlayer, RxDownload.getInstance(this));
                }
                break;
            case R.id.next_question:
                // This is the only path in this screen that sets RESULT_OK for the opener.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
