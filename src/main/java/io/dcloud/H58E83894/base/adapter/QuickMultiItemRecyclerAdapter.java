/*
 * Picks each item's layout by its getItemType() and inflates that layout when BRVAH asks for a
 * holder of that type. The 0 passed to the super constructor is never read here, because
 * onCreateDefViewHolder takes layouts from the registered map instead.
 */
package io.dcloud.H58E83894.base.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list adapter for several kinds of item: a subclass registers each itemType's layout with
 * addItemType in its constructor.
 */
public abstract class QuickMultiItemRecyclerAdapter<T extends MultiItemEntity> extends QuikRecyclerAdapter<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public QuickMultiItemRecyclerAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // Registering a type a second time replaces its layout.
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType);
        // SparseIntArray.get returns 0 for a type that was never registered, so a missing
        // addItemType fails here rather than inflating layout id 0.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType " + viewType + " has no layout, call addItemType() first");
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
