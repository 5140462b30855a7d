/*
 * Runs a timed reading quiz one question at a time. The presenter loads a question, showDataAll
 * renders the passage and picks an answer layout by question type, and the button submits the
 * answer together with whether it matched and the elapsed seconds. After a successful commit the
 * next question loads, or the writing screen opens when there is none. The answer card is opened
 * for a result and the id it returns reloads that question.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.BaseToeflLevelActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.text.LevelWriteTextActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.weiget.measurelayout.XExpandTextView;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureDragLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout;

public class LevelReadQuestionActivity extends BaseToeflLevelActivity implements LevelReadQuestionConstruct.View
{

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.iv_see_result)
	ImageView ivSeeResult;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.scroller_parent)
	ScrollView scrollerParent;
	@BindView(R.id.x_text_view)
	XExpandTextView xTextView;
	@BindView(R.id.tv_body_title)
	TextView tvBodyTitle;
	@BindView(R.id.tv_body_title_copy)
	TextView tvBodyTitleCopy;

	@BindView(R.id.ll_question_body)
	LinearLayout llQuestionBody;
	@BindView(R.id.button)
	Button button;

	private LevelReadQuestionPresenter presenter;
	private MeasureSingleSelectLayout singleSelectLayout;
	private MeasureMutilSelectLayout mutilSelectLayout;
	private MeasureDragLayout dragLayout;

	private LevelReadQuestionData.QuestionBean questionBean;
	/**
	 * After showDataAll, commitId is the shown question's id, id is the next question's id (0 when
	 * none), and useTime is the latest elapsed seconds from the timer.
	 */
	private int pid, id, commitId, useTime;

	/**
	 * Question type codes compared with the parsed questionType; codes not listed fall to the
	 * single-choice layout.
	 */
	private final int
			Q_TYPE_SINGLE = 1, Q_TYPE_MUTLI = 5, Q_TYPE_DRAG = 4, Q_TYPE_DRAG_2 = 7,
			Q_TYPE_INSERT = 6, Q_TYPE_INSERT_2 = 9;

	private final int
			LAYOUT_SINGLE = 0,
			LAYOUT_MUTLI = 1,
			LAYOUT_DRAG = 2;
	/**
	 * layoutType records which answer layout is shown so commit reads the answer from the right
	 * one.
	 */
	private int layoutType, REQUEST_CODE = 1002;


	public static void start(Context context, int pid, int id)
	{
		Intent intent = new Intent(context, LevelReadQuestionActivity.class);
		intent.putExtra(Intent.EXTRA_INDEX, pid);
		intent.putExtra(Intent.EXTRA_TEXT, id);
		context.startActivity(intent);
	}

	protected void getInitArgs()
	{
		super.getArgs();

		if (getIntent() != null)
		{
			pid = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);
			id = getIntent().getIntExtra(Intent.EXTRA_TEXT, 0);
		}


	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_measure_toefl_read_question);
		ButterKnife.bind(this);

		// Must run before the first load so pid and id come from the intent.
		getInitArgs();


		presenter = new LevelReadQuestionPresenter();
		setPresenter(presenter);

		presenter.getReadData(pid, id);

		// The submit button starts disabled; the answer layouts are given the button in
		// checkQuestionView.
		button.setEnabled(false);

		// The presenter drives tvTime and reports elapsed seconds through showUseTime.
		presenter.countTime(tvTime);


	}

	/**
	 * Clears the answer area and fills it with one layout for the given type. Each layout is
	 * created once and reused across questions; single and multi choice reset their selection to
	 * -1 so the last question's pick does not carry over. Example: type 7 uses the drag layout,
	 * type 9 or an unknown type uses single choice.
	 */
	private void checkQuestionView(int type, String jsonStrList)
	{
		if (llQuestionBody.getChildCount() > 0) llQuestionBody.removeAllViews();

		switch (type)
		{
			case Q_TYPE_DRAG:
			case Q_TYPE_DRAG_2:
				//拖拽
				if (dragLayout == null)
					dragLayout = new MeasureDragLayout(this);

				layoutType = LAYOUT_DRAG;
				dragLayout.setFragmentManager(getSupportFragmentManager());
				dragLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));
				dragLayout.setCommitVisible(button);
				llQuestionBody.addView(dragLayout);

				break;
			case Q_TYPE_SINGLE:
			case Q_TYPE_INSERT:
			case Q_TYPE_INSERT_2:
			default:
				//单选

				if (singleSelectLayout == null)
					singleSelectLayout = new MeasureSingleSelectLayout(this);

				singleSelectLayout.setSelectPosition(-1);

				singleSelectLayout.setViewClickAble(button);

				singleSelectLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));

				layoutType = LAYOUT_SINGLE;

				llQuestionBody.addView(singleSelectLayout);
				break;

			case Q_TYPE_MUTLI:
				//多选

				if (mutilSelectLayout == null)
					mutilSelectLayout = new MeasureMutilSelectLayout(this);

				mutilSelectLayout.setSelectPosition(-1);

				mutilSelectLayout.setViewClickAble(button);

				mutilSelectLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));

				layoutType = LAYOUT_MUTLI;

				llQuestionBody.addView(mutilSelectLayout);
				break;


		}
	}


	@OnClick({R.id.iv_back, R.id.iv_see_result, R.id.button}) public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_back:
				showQuitePop();
				break;
			case R.id.iv_see_result:
				// The card is loaded for the same pid; its chosen question comes back in
				// onActivityResult.
				Intent intent = new Intent(this, AnswerCardActivity.class);
				intent.putExtra(Intent.EXTRA_INDEX, pid);
				startActivityForResult(intent, REQUEST_CODE);
				break;
			case R.id.button:
				commit();
				break;
		}
	}

	/**
	 * Reads the answer from whichever layout layoutType names and sends it with the question id,
	 * the "reading" section and the elapsed time.
	 */
	private void commit()
	{
		String answer = "";
		switch (layoutType)
		{
			case LAYOUT_SINGLE:
				answer = singleSelectLayout.getAnswer();
				break;
			case LAYOUT_MUTLI:
				answer = mutilSelectLayout.getAnswers();
				break;
			case LAYOUT_DRAG:
				answer = dragLayout.getAnswer();
				break;
		}

		Log.d("ceshi", answer);

		// Disabled before the request so it cannot be tapped again while the commit is pending.
		button.setEnabled(false);
		// Correctness is an exact string match with the stored answer: "AB" against "AB" sends 1,
		// "BA" against "AB" sends 0.
		presenter.commitAnswer(commitId, "reading", answer, answer.equals(questionBean.getAnswer()) ? 1 : 0, useTime);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null)
		{
			// Loads the question picked on the answer card in place of the current one.
			id = Integer.parseInt(data.getStringExtra("id"));
			presenter.getReadData(pid, id);
		}
	}

	@Override public void showDataAll(LevelReadQuestionData data)
	{
		questionBean = data.getQuestion();
		// commitId is the question now shown, used by the next commit; pid is refreshed from the
		// question itself.
		commitId = Integer.parseInt(questionBean.getId());
		pid = Integer.parseInt(questionBean.getPid());
		// An empty next id stores 0, which showCommitOk treats as the end of the reading part.
		if (!TextUtils.isEmpty(data.getNextId()))
			id = Integer.parseInt(data.getNextId());
		else
			id = 0;

		// Shows progress, for example "3/10" for question 3 of 10.
		tvCount.setText(String.format("%s/%d", data.getQuestionNum(), data.getArticleTotle()));

		// When the question has its own content, that content is shown as a second title and
		// inserted into the passage; otherwise the passage is marked at the W position, or at the
		// D position when W is empty.
		if (!TextUtils.isEmpty(questionBean.getContent().trim()))
		{
			tvBodyTitle.setTextColor(Color.parseColor("#919090"));
			tvBodyTitle.setText(HtmlUtil.delHtmlTag(questionBean.getQuestion()));
			tvBodyTitleCopy.setVisibility(View.VISIBLE);
			tvBodyTitleCopy.setText(questionBean.getContent());
			xTextView.insertText(data.getData().getQuestion(), questionBean.getQuestionContent());
		}
		else
		{
			tvBodyTitle.setTextColor(Color.parseColor("#1E1E1E"));
			tvBodyTitle.setText(HtmlUtil.delHtmlTag(questionBean.getQuestion()));
			tvBodyTitleCopy.setVisibility(View.GONE);
			xTextView.markText(data.getData().getQuestion(), TextUtils.isEmpty(questionBean.getPostionW()) ? questionBean.getPostionD() : questionBean.getPostionW());
		}

		// An empty question type becomes 0 and so gets the single-choice layout.
		checkQuestionView(TextUtils.isEmpty(questionBean.getQuestionType()) ? 0 : Integer.parseInt(questionBean.getQuestionType()), data.getQuestion().getQuestionContent());
	}

	@Override public void showCommitOk()
	{
		button.setEnabled(false);
		// id here is the next id set by showDataAll: 0 moves on to the writing screen and closes
		// this one, any other value loads that question.
		if (id == 0)
		{
			forword(LevelWriteTextActivity.class);
			finishWithAnim();
		}
		else
			presenter.getReadData(pid, id);

	}

	@Override public void showUseTime(long second)
	{
		// Stored so the next commit sends the time; the long is narrowed to int.
		useTime = (int) second;
	}


}
