// Stands in for hongyang base-rvadapter's HeaderAndFooterWrapper (obfuscated com.h.a.a.c.b_2):
// shows header views, then the wrapped adapter's rows, then footer views.
package com.h.a.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class b_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 100000;
    private static final int FOOTER = 200000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public b_2(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    /** addHeaderView */
    public void a(View view) {
        headers.add(view);
    }

    /** addFootView */
    public void b(View view) {
        footers.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER + position;
        }
        position -= headers.size();
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        return FOOTER + position - inner.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER)) {
            };
        }
        if (viewType >= HEADER) {
            return new RecyclerView.ViewHolder(headers.get(viewType - HEADER)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position -= headers.size();
        if (position >= 0 && position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }
}
