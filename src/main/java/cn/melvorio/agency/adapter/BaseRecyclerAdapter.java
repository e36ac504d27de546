/*
 * A generic RecyclerView adapter that inflates one data-binding layout for every row and leaves
 * filling each row to the subclass's bindData. When a click listener is set, tapping a row reports
 * the item and the position captured at bind time. The list is kept by reference and exposed
 * through getItems, so subclasses change it in place and then call notify methods.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.holder.BindingViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    private List<T> items;
    private int layoutId;
    private OnItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the root without layout params, which is why
        // subclasses set them in bindData.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),layoutId,null,false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final T item = items.get(position);
        bindData(holder.binding, item, position);
        // The listener is checked at bind time, so one set after rows are bound reaches only rows
        // bound afterwards.
        if (itemClickListener != null){
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reported position is the one from the last bind, not from the moment of
                    // the click.
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
    }

    public abstract void bindData(final ViewDataBinding binding,final T t,final int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener<T>{
        void onItemClick(T item,int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener){
        itemClickListener = listener;
    }

    /**
     * The returned list is the same object the adapter reads, so changes to it show after a notify
     * call.
     */
    public List<T> getItems() {
        return items;
    }
}
