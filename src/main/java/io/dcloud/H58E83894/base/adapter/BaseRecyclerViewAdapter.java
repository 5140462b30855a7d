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
 * 简单列表适配器：子类给出每个位置的类型、类型对应的布局和绑定方法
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
     * data 为 null 时从空列表开始；列表内容会复制一份
     */
    public BaseRecyclerViewAdapter(Context context, List<T> data, RecyclerView.LayoutManager layoutManager) {
        mContext = context;
        mLayoutManager = layoutManager;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * 当前显示的数据，点击回调里的 position 对应这个列表的下标
     */
    public List<T> getAdapterData() {
        return mData;
    }

    /**
     * 用 data 替换全部数据
     */
    public void update(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加 data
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
