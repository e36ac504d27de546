// Stands in for hongyang base-rvadapter's MultiItemTypeAdapter (obfuscated com.h.a.a.b_2; library
// not served): a list adapter whose rows are drawn by the first delegate that takes the item.
package com.h.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.h.a.a.a.a_2;
import com.h.a.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class b_2<T> extends RecyclerView.Adapter<c_2> {
    private final Context context;
    private final List<T> datas;
    private final List<a_2<T>> delegates = new ArrayList<>();

    public b_2(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    /** addItemViewDelegate */
    public b_2<T> a(a_2<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /** getDatas */
    public List<T> a() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).a(datas.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no delegate for position " + position);
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(context).inflate(delegates.get(viewType).a(), parent, false));
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        delegates.get(holder.getItemViewType()).a(holder, datas.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
