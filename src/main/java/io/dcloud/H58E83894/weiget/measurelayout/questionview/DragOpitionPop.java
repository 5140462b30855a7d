/*
 * Dialog listing answer options in a two-column grid; tapping one reports that item's sort label
 * and position to the registered listener, then dismisses. setData and setSelectIndex may be
 * called before the view exists. Their values are kept in fields and applied in onViewCreated, or
 * passed straight to the adapter once it exists. The select index is applied after the data, so
 * the highlighted row belongs to the new list.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.ui.common.BaseDialogView;

import java.util.List;

public class DragOpitionPop extends BaseDialogView {

    private RecyclerView recyclerView;
    private DragOpitionAdapter dragOpitionAdapter;
    private List<AnswerItem> data;
    private OnClickListener mOnClickListener;
    private int selectIndex = -1;

    public interface OnClickListener {
        void onClick(String sort, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window animation style is set on the dialog's window before the base view is built.
        getDialog().getWindow().setWindowAnimations(R.style.analyze_anim_style);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_opition);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dragOpitionAdapter = new DragOpitionAdapter();
        recyclerView.setAdapter(dragOpitionAdapter);
        dragOpitionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mOnClickListener != null) {
                // The sort is read from the adapter's current list at the tapped position.
                mOnClickListener.onClick(dragOpitionAdapter.getData().get(position).getSort(), position);
            }
            // Dismisses whether or not a listener is registered.
            dismiss();
        });

        if (data != null) {
            dragOpitionAdapter.setNewData(data);
        }
        dragOpitionAdapter.setSelectIndex(selectIndex);
    }

    public void setData(List<AnswerItem> data) {
        this.data = data;
        if (dragOpitionAdapter != null) {
            dragOpitionAdapter.setNewData(data);
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        if (dragOpitionAdapter != null) {
            dragOpitionAdapter.setSelectIndex(selectIndex);
        }
    }

    /**
     * Callers reuse one dialog by swapping this listener; only the latest one is called.
     */
    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.layout_pop_opition;
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }
}
