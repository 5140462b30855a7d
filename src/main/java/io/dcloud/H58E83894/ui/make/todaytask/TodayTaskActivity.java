/*
 * Lists the four daily tasks and tracks which ones are done. The presenter loads TodayData;
 * showTodayTaskProgress sets the done flags by matching the server's complete list against TASKS,
 * and refreshStatus repaints the four status views and the count. Tapping a row opens that task's
 * screen for a result, with the task data in the intent. A RESULT_OK result maps the request code
 * back to a task name and reports it through presenter.finishTask. Index i of done, statusViews
 * and TASKS refers to the same task, and so does request code i + 1.
 */
package io.dcloud.H58E83894.ui.make.todaytask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.make.todaytask.core.CoreTestActivity;
import io.dcloud.H58E83894.ui.make.todaytask.grammar.GrammarGuideActivity;
import io.dcloud.H58E83894.ui.make.todaytask.paper.ListenActivity;
import io.dcloud.H58E83894.ui.make.todaytask.practice.ListenPracticeActivity;

import java.util.ArrayList;

/**
 * Today's tasks: core words, grammar, a listening test and intensive listening. Each is marked
 * done when the user comes back here from it.
 */
public class TodayTaskActivity extends BaseActivity implements TodayTaskConstruct.View {

    /**
     * Codes 1 to 4 follow the order of TASKS, so TASKS[requestCode - 1] gives the name; for
     * example, REQUEST_PAPER (3) gives "paper".
     */
    private static final int REQUEST_CORE = 1;
    private static final int REQUEST_GRAMMAR = 2;
    private static final int REQUEST_PAPER = 3;
    private static final int REQUEST_PRACTICE = 4;
    /** The server's names of the four tasks, in the order of the request codes. */
    private static final String[] TASKS = {"core", "grammar", "paper", "practice"};

    private final TodayTaskPresenter presenter = new TodayTaskPresenter();
    private TodayData.Data todayData;
    /**
     * In this class the flags change only in showTodayTaskProgress, not directly when a task
     * returns a result.
     */
    private final boolean[] done = new boolean[4];

    private TextView tvProgress;
    private final TextView[] statusViews = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(presenter);
        setContentView(R.layout.activity_today_task);
        ((TextView) findViewById(R.id.tv_title)).setText("今日任务");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        tvProgress = findViewById(R.id.tv_today_progress);
        statusViews[0] = findViewById(R.id.tv_task_core_status);
        statusViews[1] = findViewById(R.id.tv_task_grammar_status);
        statusViews[2] = findViewById(R.id.tv_task_paper_status);
        statusViews[3] = findViewById(R.id.tv_task_practice_status);
        findViewById(R.id.ly_task_core).setOnClickListener(this::openTask);
        findViewById(R.id.ly_task_grammar).setOnClickListener(this::openTask);
        findViewById(R.id.ly_task_paper).setOnClickListener(this::openTask);
        findViewById(R.id.ly_task_practice).setOnClickListener(this::openTask);
        // Paints every row as not done with a count of 0/4 before the state request returns.
        refreshStatus();
        presenter.getTodayState();
    }

    @Override
    public void showTodayTaskProgress(TodayData data) {
        todayData = data.getData();
        for (int i = 0; i < done.length; i++) {
            // A null complete list marks every task as not done; a list of core and paper gives
            // true, false, true, false.
            done[i] = todayData.getComplete() != null && todayData.getComplete().contains(TASKS[i]);
        }
        refreshStatus();
    }

    private void openTask(View view) {
        // Taps made before the data arrives only show a hint.
        if (todayData == null) {
            showToast("今日任务还没有加载好，请稍候");
            return;
        }
        int id = view.getId();
        if (id == R.id.ly_task_core) {
            // An empty word list counts as no task, the same as null.
            if (todayData.getCore() == null || todayData.getCore().isEmpty()) {
                showToast("今天没有词汇任务");
                return;
            }
            Intent intent = new Intent(this, CoreTestActivity.class);
            // The words are wrapped in an ArrayList, which is Serializable, so they can go into
            // the intent.
            intent.putExtra(CoreTestActivity.EXTRA_WORDS, new ArrayList<>(todayData.getCore()));
            startActivityForResult(intent, REQUEST_CORE);
        } else if (id == R.id.ly_task_grammar) {
            if (todayData.getGrammar() == null) {
                showToast("今天没有语法任务");
                return;
            }
            Intent intent = new Intent(this, GrammarGuideActivity.class);
            intent.putExtra(GrammarGuideActivity.EXTRA_GRAMMAR, todayData.getGrammar());
            startActivityForResult(intent, REQUEST_GRAMMAR);
        } else if (id == R.id.ly_task_paper) {
            if (todayData.getPaper() == null) {
                showToast("今天没有听力任务");
                return;
            }
            Intent intent = new Intent(this, ListenActivity.class);
            intent.putExtra(ListenActivity.EXTRA_LISTEN, todayData.getPaper());
            startActivityForResult(intent, REQUEST_PAPER);
        } else if (id == R.id.ly_task_practice) {
            if (todayData.getPractice() == null) {
                showToast("今天没有精听任务");
                return;
            }
            Intent intent = new Intent(this, ListenPracticeActivity.class);
            intent.putExtra(ListenPracticeActivity.EXTRA_LISTEN, todayData.getPractice());
            startActivityForResult(intent, REQUEST_PRACTICE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the four task request codes are handled; a cancelled result or any other code
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode >= REQUEST_CORE && requestCode <= REQUEST_PRACTICE) {
            presenter.finishTask(TASKS[requestCode - 1]);
        }
    }

    private void refreshStatus() {
        int count = 0;
        for (int i = 0; i < done.length; i++) {
            if (done[i]) count++;
            statusViews[i].setText(done[i] ? "已完成" : "去完成");
            statusViews[i].setSelected(done[i]);
        }
        // The denominator is done.length, which is 4.
        tvProgress.setText(String.format("今日已完成 %d/%d", count, done.length));
    }
}
