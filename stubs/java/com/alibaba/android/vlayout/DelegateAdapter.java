// Stands in for vlayout's DelegateAdapter (com.alibaba.android:vlayout, not served): one
// RecyclerView adapter showing its sub-adapters one after another, each laid out by the helper it
// returns from a() (full-width rows or grid cells, through VirtualLayoutManager's spans).
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates vlayout's DelegateAdapter on a GridLayoutManager: each sub-adapter's helper gives span
 * sizes and item offsets, which the library instead leaves to VirtualLayoutManager's own layout.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section of the list; a() gives the helper that lays out its rows. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract d a();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<d> helpers = new ArrayList<>();
    /** Global view type -> the section and its own view type (kept, so pooled holders stay right). */
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> subTypes = new ArrayList<>();
    /**
     * Every change in a sub-adapter becomes a full notifyDataSetChanged, whereas the library
     * forwards the range, shifted by the section's start, as the matching item-range call.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    /** View types are always kept apart per sub-adapter (as with hasConsistItemType false). */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] at = locate(position);
                return helpers.get(at[0]).spanSize(at[1], adapters.get(at[0]).getItemCount(),
                        DelegateAdapter.this.layoutManager.getSpanCount());
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        if (!adapters.contains(adapter)) { // a section may be added twice (a divider): observe it once
            adapter.registerAdapterDataObserver(observer);
        }
        adapters.add(adapter);
        helpers.add(adapter.a());
        changed();
    }

    /** setAdapters: replaces all sections. */
    public void b(List<? extends Adapter> list) {
        for (Adapter adapter : new java.util.LinkedHashSet<>(adapters)) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        helpers.clear();
        c(list);
    }

    /** addAdapters: appends sections. */
    public void c(List<? extends Adapter> list) {
        for (Adapter adapter : list) {
            if (!adapters.contains(adapter)) {
                adapter.registerAdapterDataObserver(observer);
            }
            adapters.add(adapter);
            helpers.add(adapter.a());
        }
        changed();
    }

    /** findAdapterByPosition: (position of the section's first row, section) or null. */
    public Pair<Integer, Adapter> c(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        int[] at = locate(position);
        return Pair.create(position - at[1], adapters.get(at[0]));
    }

    /** findAdapterByIndex: the section added index-th, or null. */
    public Adapter e(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index) : null;
    }

    private void changed() {
        int max = 1;
        for (d helper : helpers) {
            max = Math.max(max, helper.spanCount());
        }
        int spans = 1;
        for (int n = 2; n <= max; n++) {
            int a = spans, b = n;
            while (b != 0) {
                int t = a % b;
                a = b;
                b = t;
            }
            spans = spans / a * n;
        }
        layoutManager.setSpanCount(spans);
        notifyDataSetChanged();
    }

    /** {section index, position inside it} of a list position. */
    private int[] locate(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return new int[]{i, position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Adapter adapter = adapters.get(at[0]);
        int subType = adapter.getItemViewType(at[1]);
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.get(i) == adapter && subTypes.get(i) == subType) {
                return i;
            }
        }
        typeAdapters.add(adapter);
        subTypes.add(subType);
        return typeAdapters.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeAdapters.get(viewType).onCreateViewHolder(parent, subTypes.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Offsets come from a decoration added here; the library's layout helpers apply margins,
        // padding and gaps themselves and add no decoration.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0 && position < getItemCount()) {
                    int[] at = locate(position);
                    helpers.get(at[0]).offsets(outRect, at[1], adapters.get(at[0]).getItemCount());
                }
            }
        });
    }
}
