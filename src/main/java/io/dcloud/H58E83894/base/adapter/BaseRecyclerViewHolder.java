/*
 * Holds one list row's view together with the Context that BaseRecyclerViewAdapter inflated it
 * with. getView looks an id up in itemView only once and answers later calls from a SparseArray,
 * and getTextView, getImageView and setText all go through it.
 */
package io.dcloud.H58E83894.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that caches the child views it has already looked up.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecyclerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is stored too, so an id missing from the row is searched again
        // on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BaseRecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        // Returning this lets several setText calls be chained on one holder.
        textView.setText(text);
        return this;
    }
}
