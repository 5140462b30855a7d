package io.dcloud.H58E83894.base.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * BRVAH 列表适配器，带上拉加载（getLoadMoreModule()）
 */
public abstract class QuikRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    public QuikRecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }

    public QuikRecyclerAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * setNewData 的重载：Kotlin 调用方传只读的 List 时走这里，传入的列表照样直接作为数据
     */
    public void setNewData(Collection<? extends T> data) {
        super.setNewData(asList(data));
    }

    /**
     * setNewInstance 的重载，用法同上
     */
    public void setNewInstance(Collection<? extends T> list) {
        super.setNewInstance(asList(list));
    }

    @SuppressWarnings("unchecked")
    private List<T> asList(Collection<? extends T> data) {
        if (data == null || data instanceof List) {
            return (List<T>) data;
        }
        return new ArrayList<>(data);
    }
}
