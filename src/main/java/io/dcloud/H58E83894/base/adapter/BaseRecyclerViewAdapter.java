package io.dcloud.H58E83894.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.base.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list adapter: a subclass gives each position's type, the layout of each type and how
 * an item is bound.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected RecyclerView.LayoutManager mLayoutManager;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this(context, data, null);
    }

    /**
     * A null data starts an empty list; the items are copied into a list of the adapter's own.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> data, RecyclerView.LayoutManager layoutManager) {
        mContext = context;
        mLayoutManager = layoutManager;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * The items shown now; a position in the click callbacks is an index into this list.
     */
    public List<T> getAdapterData() {
        return mData;
    }

    /**
     * Replaces all items with data.
     */
    public void update(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends data at the end.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract int getEveryItemViewType(int position);

    public abstract int bindItemViewLayout(int viewType);

    public abstract void bindItemViewData(BaseRecyclerViewHolder holder, int position, T itemData);

    @Override
    public int getItemViewType(int position) {
        return getEveryItemViewType(position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = mContext != null ? mContext : parent.getContext();
        View view = LayoutInflater.from(context).inflate(bindItemViewLayout(viewType), parent, false);
        return new BaseRecyclerViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onClick(v, pos);
            }
        });
        bindItemViewData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
