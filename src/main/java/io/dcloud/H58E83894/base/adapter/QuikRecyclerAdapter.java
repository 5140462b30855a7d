package io.dcloud.H58E83894.base.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A BRVAH list adapter with load-more at the bottom (getLoadMoreModule()).
 */
public abstract class QuikRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    public QuikRecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }

    public QuikRecyclerAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * An overload of setNewData for Kotlin callers that pass a read-only List; an ArrayList passed in
     * still becomes the data as it is, other collections are copied.
     */
    public void setNewData(Collection<? extends T> data) {
        super.setNewData(asList(data));
    }

    /**
     * The same overload for setNewInstance.
     */
    public void setNewInstance(Collection<? extends T> list) {
        super.setNewInstance(asList(list));
    }

    @SuppressWarnings("unchecked")
    private List<T> asList(Collection<? extends T> data) {
        if (data == null || data instanceof ArrayList) {
            return (List<T>) data;
        }
        return new ArrayList<>(data);
    }
}
