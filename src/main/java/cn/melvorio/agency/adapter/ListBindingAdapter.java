/*
 * Base adapter for one list section inside a vlayout DelegateAdapter: it inflates one layout for
 * every row through data binding and hands each row's binding, item and position to the subclass's
 * bindData. The list is held by reference, so callers change it in place and then notify the
 * adapter.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.agency.holder.BindingViewHolder;

import java.util.List;

/**
 * <p>
 * 文件描述：列表功能通用适配器<br>
 */
public abstract class ListBindingAdapter<T> extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private List<T> items;
    private int layoutId;
    private com.alibaba.android.vlayout.d layoutHelper;

    public ListBindingAdapter(List<T> items, com.alibaba.android.vlayout.d layoutHelper, int layoutId) {
        this.items = items;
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

    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout params, so subclasses
        // set width and height themselves in bindData.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder holder, int position) {
        T item = items.get(position);
        bindData(holder.binding, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the same list the adapter reads from, not a copy.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 数据绑定
     */
    public abstract void bindData(ViewDataBinding binding, T item, int position);

}
