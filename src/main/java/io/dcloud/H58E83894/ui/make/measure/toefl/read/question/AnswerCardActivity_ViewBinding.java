/*
 * Binds the answer card's views by id: it finds the close button and the list, stores them in the
 * activity's fields, and routes close clicks through a debouncing listener to onViewClicked.
 * unbind reverses this and may run once only.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class AnswerCardActivity_ViewBinding implements Unbinder
{
	private AnswerCardActivity target;

	/**
	 * Keeps the close button so unbind can detach its listener.
	 */
	private View view2131296952;

	public AnswerCardActivity_ViewBinding(AnswerCardActivity target)
	{
		// With no explicit root, views are looked up in the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
		target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
		view2131296952 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked();
			}
		});
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		AnswerCardActivity target = this.target;
		// A second unbind throws because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivClose = null;
		target.rvList = null;

		view2131296952.setOnClickListener(null);
		view2131296952 = null;
	}
}
