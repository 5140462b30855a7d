/*
 * Shows a grid of the reading questions for one passage group, four per row, loaded by pid from
 * the server. Tapping a cell sends that question's id back to the caller as the activity result
 * and closes the screen. The loaded list lives only in the adapter, and the click handler reads
 * both the tapped item and the one before it to decide whether the tap is allowed.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnswerCardData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.measure.toefl.adapter.AnswerCardAdapter;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AnswerCardActivity extends BaseActivity
{

	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.rv_list)
	RecyclerView rvList;

	private AnswerCardAdapter adapter;
	/**
	 * Group id taken from the caller's EXTRA_INDEX; stays 0 when the extra is absent.
	 */
	private int pid;

	/**
	 * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
	 */
	private Disposable disposable;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_measure_toefl_answer_card);
		ButterKnife.bind(this);

		if (getIntent() != null)
		{
			pid = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);
		}
		// The callbacks in getData use adapter, which initRv assigns right after this call.
		getData();
		initRv();
	}

	private void getData()
	{
		// The loading indicator is shown only when pid is 0, but both callbacks hide it whatever
		// pid was.
		if (pid == 0) showLoading();
		disposable = HttpUtil.answerCard(pid).subscribeWith(new AweSomeSubscriber<List<LevelAnswerCardData>>()
		{
			@Override public void _onNext(List<LevelAnswerCardData> bean)
			{
				hideLoading();
				// Replaces the adapter's whole list with the server result.
				adapter.setNewData(bean);
			}

			@Override public void _onError(int code, String msg)
			{
				hideLoading();
			}
		});
	}

	private void initRv()
	{
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		rvList.setLayoutManager(manager);
		adapter = new AnswerCardAdapter(R.layout.answer_card_item);
		rvList.setAdapter(adapter);
		// Rule: the first item always opens; any other item opens only if it or the item just
		// before it has an answer, which keeps answering in order.
		adapter.setOnItemClickListener((adapter, view, position) ->
											{
												LevelAnswerCardData data = (LevelAnswerCardData) adapter.getData().get(position);
												LevelAnswerCardData preData = null;
												if (position > 0) preData = (LevelAnswerCardData) adapter.getData().get(position - 1);

												// Position 0 has no previous item, so an empty
												// placeholder stands in; the position check below
												// already lets position 0 through. Example: tapping
												// position 2 with no answer on items 1 and 2 shows
												// the toast, but it opens if item 1 has an answer.
												if (preData == null) preData = new LevelAnswerCardData();

												if (position > 0 && TextUtils.isEmpty(data.getAnswer()) && TextUtils.isEmpty(preData.getAnswer()))
													showToast("只能顺序做题哦！");
												else
												{
													Intent intent = new Intent();
													// LevelReadQuestionActivity reads this extra with
													// getStringExtra and parses it as an int.
													intent.putExtra("id", data.getId());
													setResult(RESULT_OK, intent);
													finishWithAnim();
												}
											});
	}

	@OnClick(R.id.iv_close)
	public void onViewClicked()
	{
		finishWithAnim();
	}

	@Override protected void onDestroy()
	{
		super.onDestroy();
		// Cancels the pending answer-card request.
		disposable.dispose();
	}
}
