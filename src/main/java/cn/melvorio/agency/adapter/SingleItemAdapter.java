/*
 * Base adapter for a vlayout section that always has exactly one row: the item and layout given to
 * the constructor are inflated through data binding and handed to the subclass's bindData. a()
 * returns the layout helper as it was passed in.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.holder.BindingViewHolder;

public abstract class SingleItemAdapter<T> extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    /**
     * Fixed at construction with no setter, so showing a different item needs a new adapter or a
     * mutable item.
     */
    private T item;
    private int layoutId;
    private com.alibaba.android.vlayout.d layoutHelper;
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public SingleItemAdapter(T item, com.alibaba.android.vlayout.d layoutHelper, int layoutId) {
        this.item = item;
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public com.alibaba.android.vlayout.d a() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    /**
     * Inflation uses no parent, so the root's layout params are dropped; subclasses set them in
     * bindData if needed.
     */
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder holder, int position) {
        // Every bind passes the same item, and position is 0 for the single row.
        bindData(holder.binding, item, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * 数据绑定
     */
    public abstract void bindData(ViewDataBinding binding, T item, int position);

}
