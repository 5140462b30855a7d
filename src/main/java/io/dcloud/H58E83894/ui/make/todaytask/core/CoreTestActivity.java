/*
 * Runs a quiz over the core words passed in the intent. showWord fills the header, progress bar
 * and options for the word at index. choose marks the tapped option and, after 800 ms, opens
 * CoreDetailActivity for that word. onActivityResult moves index on only when the detail screen
 * returns RESULT_OK, then calls showWord again. index and answered are the state these methods
 * share: answered blocks a second tap until the next word is shown, and index reaching the list
 * size makes showWord return RESULT_OK and close, which happens straight from onCreate when the
 * list is empty or missing.
 */
package io.dcloud.H58E83894.ui.make.todaytask.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.helper.FeedBackHelper;
import io.dcloud.H58E83894.ui.make.adapter.CoreAdapter;
import io.dcloud.H58E83894.ui.make.todaytask.TodayTaskHelp;
import io.dcloud.H58E83894.utils.media.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;

/**
 * Core word test: the user picks the meaning of each word. The choice is marked right or wrong and
 * the word's detail opens; back from it comes the next word, and the last one completes the task.
 */
public class CoreTestActivity extends BaseCoreActivity {

    /**
     * Intent key for the serializable list of TodayData.CoreWord that onCreate reads.
     */
    public static final String EXTRA_WORDS = "words";
    /**
     * Request code for the detail screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_DETAIL = 1;

    @BindView(R.id.toggle_progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.core_word_tv)
    TextView coreWordTv;
    @BindView(R.id.core_phonetic_tv)
    TextView corePhoneticTv;
    @BindView(R.id.core_centertxt)
    TextView titleTxt;
    @BindView(R.id.core_recycler)
    RecyclerView mRecyclerView;

    /**
     * Words in quiz order; never null after onCreate, since a missing extra becomes an empty list.
     */
    private List<TodayData.CoreWord> words;
    /**
     * Position of the shown word; starts at 0 and only rises in onActivityResult, so it equals
     * words.size() only once the quiz is over.
     */
    private int index;
    /**
     * Set by the first tap on a word and cleared by showWord, so each showing of a word takes one
     * choice.
     */
    private boolean answered;
    private final CoreAdapter adapter = new CoreAdapter();
    private final MusicPlayer musicPlayer = new MusicPlayer();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_test);
        ButterKnife.bind(this);
        words = (List<TodayData.CoreWord>) getIntent().getSerializableExtra(EXTRA_WORDS);
        if (words == null) words = new ArrayList<>();
        titleTxt.setText("核心词汇");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> choose(position));
        // Shows the first word, or finishes at once when the list is empty.
        showWord();
    }

    private void showWord() {
        // Past the last word: reports success and closes; this is the only place the quiz ends
        // with a result.
        if (index >= words.size()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        TodayData.CoreWord word = words.get(index);
        answered = false;
        // The shown word counts as reached, e.g. the 3rd of 10 words gives progress 3 of max 10
        // and the text "3/10".
        progress.setMax(words.size());
        progress.setProgress(index + 1);
        tvProgress.setText((index + 1) + "/" + words.size());
        coreWordTv.setText(word.getWord());
        corePhoneticTv.setText(word.getPhonetic());
        // The option rows are rebuilt for every showing; choose later marks these same rows
        // through adapter.getData().
        adapter.setNewInstance(TodayTaskHelp.options(word.getOptions()));
        // Audio plays on every showing, including when the same word comes back after the detail
        // screen is left with back.
        playWord(word);
    }

    /**
     * The chosen option turns green when right, red when wrong (the right one then turns green).
     */
    private void choose(int position) {
        if (answered) return;
        answered = true;
        TodayData.CoreWord word = words.get(index);
        // mark is given the adapter's own row list, the right answer and the tapped position, and
        // the whole list is redrawn next so the colours appear.
        TodayTaskHelp.mark(adapter.getData(), word.getAnswer(), position);
        adapter.notifyDataSetChanged();
        // The 800 ms delay keeps the colours on screen before the detail opens; if the activity is
        // finishing by then, nothing is started.
        mRecyclerView.postDelayed(() -> {
            if (isFinishing()) return;
            Intent intent = new Intent(this, CoreDetailActivity.class);
            intent.putExtra(CoreDetailActivity.EXTRA_WORD, word);
            // index is read when the delayed code runs, which is still the tapped word's position
            // because only onActivityResult changes it.
            intent.putExtra(CoreDetailActivity.EXTRA_INDEX, index);
            intent.putExtra(CoreDetailActivity.EXTRA_TOTAL, words.size());
            startActivityForResult(intent, REQUEST_DETAIL);
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL) {
            // Leaving the detail page with back shows the same word again.
            if (resultCode == RESULT_OK) index++;
            // In every case the screen is refreshed: the same word again with answered cleared,
            // the next word, or the end of the quiz.
            showWord();
        }
    }

    private void playWord(TodayData.CoreWord word) {
        // Words without an audio path play nothing.
        if (TextUtils.isEmpty(word.getAudio())) return;
        // The audio path goes through TodayTaskHelp.resolve before playAnim, which also receives
        // this screen's player and an RxDownload instance.
        playAnim(TodayTaskHelp.resolve(word.getAudio()), musicPlayer, RxDownload.getInstance(this));
    }

    @OnClick({R.id.core_phonetic_tv, R.id.question_feed_back})
    public void onClick(View view) {
        // Once the quiz is over index equals the size, so these taps do nothing instead of reading
        // past the end of the list.
        if (words.isEmpty() || index >= words.size()) return;
        switch (view.getId()) {
            case R.id.core_phonetic_tv:
                // Tapping the phonetic replays the current word's audio.
                playWord(words.get(index));
                break;
            case R.id.question_feed_back:
                // Feedback is filed against the current word's id.
                FeedBackHelper.showDialog(words.get(index).getId(), getSupportFragmentManager());
                break;
        }
    }
}
