// Stands in for hongyang base-rvadapter's LoadMoreWrapper (obfuscated com.h.a.a.c.c_2): the wrapped
// adapter's rows followed by a load-more row; showing that row asks the listener for more.
package com.h.a.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOAD_MORE = 300000;
    private final RecyclerView.Adapter inner;
    private View loadMoreView;
    private a_2 listener;

    /** OnLoadMoreListener */
    public interface a_2 {
        /** onLoadMoreRequested */
        void a();
    }

    public c_2(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    /** setLoadMoreView */
    public c_2 a(View view) {
        loadMoreView = view;
        return this;
    }

    /** setOnLoadMoreListener */
    public c_2 a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    private boolean hasLoadMore() {
        return loadMoreView != null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() && hasLoadMore() ? LOAD_MORE : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE) {
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == inner.getItemCount() && hasLoadMore()) {
            if (listener != null) {
                listener.a();
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasLoadMore() ? 1 : 0);
    }
}
