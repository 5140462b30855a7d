/*
 * Shows a finished reading question for review, with no timer and no submitting. It loads data
 * through the same presenter and view contract as the quiz and renders the passage the same way.
 * It then shows the correct and the user's answers as text, fills the answer layout with both, and
 * shows the first discussion entry as the explanation. The commit and timer callbacks are left
 * empty.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisItemData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.weiget.measurelayout.XExpandTextView;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureDragLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout;

public class LevelReadQuestionActivity_Review extends BaseActivity implements LevelReadQuestionConstruct.View
{

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.x_text_view)
	XExpandTextView xTextView;
	@BindView(R.id.tv_body_title)
	TextView tvBodyTitle;
	@BindView(R.id.tv_body_title_copy)
	TextView tvBodyTitleCopy;

	@BindView(R.id.ll_question_body)
	LinearLayout llQuestionBody;

	@BindView(R.id.tv_ture_answer)
	TextView tvTureAnswer;
	@BindView(R.id.tv_your_answer)
	TextView tvYourAnswer;
	@BindView(R.id.tv_des_GeneralView)
	TextView tvDes;

	private LevelReadQuestionPresenter presenter;
	private MeasureSingleSelectLayout singleSelectLayout;
	private MeasureMutilSelectLayout mutilSelectLayout;
	private MeasureDragLayout dragLayout;

	private LevelReadQuestionData.QuestionBean questionBean;
	private int pid, id, commitId, useTime;

	private final int
			Q_TYPE_SINGLE = 1, Q_TYPE_MUTLI = 5, Q_TYPE_DRAG = 4, Q_TYPE_DRAG_2 = 7,
			Q_TYPE_INSERT = 6, Q_TYPE_INSERT_2 = 9;

	private final int
			LAYOUT_SINGLE = 0,
			LAYOUT_MUTLI = 1,
			LAYOUT_DRAG = 2;
	private int layoutType;


	public static void start(Context context, int pid, int id)
	{
		Intent intent = new Intent(context, LevelReadQuestionActivity_Review.class);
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
		setContentView(R.layout.activity_measure_toefl_read_question_review);
		ButterKnife.bind(this);

		getInitArgs();


		presenter = new LevelReadQuestionPresenter();
		setPresenter(presenter);

		// Loads only the question given by the intent; this screen never moves on to another one.
		presenter.getReadData(pid, id);

	}

	/**
	 * Same type-to-layout choice as the quiz, but each layout is filled with the recorded answers
	 * instead of waiting for input. The drag layout gets only the user's answer; single and multi
	 * choice get both answers.
	 */
	private void checkQuestionView(int type, String jsonStrList, String yourAnswer, String trueAnswer)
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

				dragLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));

				dragLayout.fillAnswer(true, yourAnswer);

				llQuestionBody.addView(dragLayout);

				break;
			case Q_TYPE_SINGLE:
			case Q_TYPE_INSERT:
			case Q_TYPE_INSERT_2:
			// Unknown types, and 0 from an empty question type, show as single choice.
			default:
				//单选

				if (singleSelectLayout == null)
					singleSelectLayout = new MeasureSingleSelectLayout(this);

				layoutType = LAYOUT_SINGLE;

				singleSelectLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));

				singleSelectLayout.fillAnswer(true, yourAnswer, trueAnswer);

				llQuestionBody.addView(singleSelectLayout);
				break;

			case Q_TYPE_MUTLI:
				//多选

				if (mutilSelectLayout == null)
					mutilSelectLayout = new MeasureMutilSelectLayout(this);

				layoutType = LAYOUT_MUTLI;

				mutilSelectLayout.setData(AnswerUtil.convertLevelReadData(jsonStrList));

				mutilSelectLayout.fillAnswer(true, yourAnswer, trueAnswer);

				llQuestionBody.addView(mutilSelectLayout);
				break;


		}
	}


	/**
	 * Back closes the screen directly.
	 */
	@OnClick({R.id.iv_back}) public void onViewClicked(View view)
	{
		finishWithAnim();
	}


	@Override public void showDataAll(LevelReadQuestionData data)
	{
		questionBean = data.getQuestion();

		tvCount.setText(String.format("%s/%d", data.getQuestionNum(), data.getArticleTotle()));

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

		// Both answers are shown as raw strings from the question data.
		tvTureAnswer.setText(questionBean.getAnswer());
		tvYourAnswer.setText(questionBean.getUserAnswer());

		checkQuestionView(TextUtils.isEmpty(questionBean.getQuestionType()) ? 0 : Integer.parseInt(questionBean.getQuestionType()),
				questionBean.getQuestionContent(),
				questionBean.getUserAnswer(),
				questionBean.getAnswer());

		//解析
		if (data.getDiscuss() != null && data.getDiscuss().size() > 0)
			tvDes.setText(HtmlUtil.fromHtml(((LevelAnalysisItemData) data.getDiscuss().get(0)).getDiscussContent()));

	}

	/**
	 * Required by the view contract; nothing is committed in review.
	 */
	@Override public void showCommitOk()
	{

	}

	/**
	 * Required by the view contract; no timer runs in review.
	 */
	@Override public void showUseTime(long second)
	{

	}


}
