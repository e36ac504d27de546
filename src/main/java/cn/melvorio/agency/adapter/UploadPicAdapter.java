/*
 * Shows picked images as square cells, four per row, with a trailing add cell while fewer than
 * maxCount are present. Taps, long presses and delete taps are reported by position to an
 * ItemActionListener. A map from image path to each cell's progress TextView lets updateProgress
 * write upload progress into the right cell, and setEditable toggles a delete icon on every image
 * cell.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.UploadPicItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public class UploadPicAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<com.lzy.imagepicker.bean.ImageItem> pictures;
    private int maxCount;
    private ItemActionListener listener;
    /**
     * Keyed by image path; each TextView is also tagged with the path it now shows, which
     * updateProgress checks because a recycled view may have moved to another image.
     */
    private HashMap<String, TextView> progressViews;
    private boolean editable = false;


    public boolean isEditable() {
        return editable;
    }

    public UploadPicAdapter(Context context, List<com.lzy.imagepicker.bean.ImageItem> pictures, int maxCount) {
        this.context = context;
        this.pictures = pictures;
        this.maxCount = maxCount;
        progressViews = new HashMap<>();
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
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.upload_pic_item, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(final BindingViewHolder holder, final int position) {
        final UploadPicItemBinding binding = (UploadPicItemBinding) holder.binding;
        // Side is screen width minus two outer margins and three gaps, divided by four: with a
        // width of 1080, margins of 30 and gaps of 10 that is (1080 - 90) / 4 = 247, integer
        // division dropping the rest.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((ScreenUtils.screenWidth - (int) (context.getResources().getDimension(R.dimen.margin) * 2 + context.getResources().getDimension(R.dimen.margin_d4) * 3)) / 4, (ScreenUtils.screenWidth - (int) (context.getResources().getDimension(R.dimen.margin) * 2 + context.getResources().getDimension(R.dimen.margin_d4) * 3)) / 4));
        // The index one past the last picture is the add cell; clearing its tag keeps progress
        // updates off it.
        if (position == pictures.size()) {
            binding.ivMage.setImageResource(R.drawable.add_image);
            binding.tvProgress.setTag(null);
            binding.tvProgress.setText("");
        } else {
            com.lzy.imagepicker.bean.ImageItem info = pictures.get(position);
            ImageLoader2.displayImageSimple(context, info.path, binding.ivMage);
            binding.tvProgress.setTag(info.path);
            progressViews.put(info.path, binding.tvProgress);

        }

        if (editable) {
            // The add cell never shows a delete icon.
            if (position == pictures.size()) {
                binding.ivDel.setVisibility(View.GONE);
            } else {
                binding.ivDel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivDel.setVisibility(View.GONE);
        }

        // Listeners get the position captured at bind time, so receivers must treat position ==
        // pictures.size() as the add cell.
        binding.ivMageClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        binding.ivMageClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete(position);
                }
            }
        });

    }

    /**
     * Writes progress as a percentage, so 45 becomes "45%"; updates for paths with no cell, or
     * whose cell now shows another image, are dropped.
     */
    public void updateProgress(String path, long progress) {
        LogUtils.logVerbose("updateProgress", path + "===" + progress);
        TextView textView = progressViews.get(path);
        if (textView != null && path.equals(textView.getTag())) {
            textView.setText(progress + "%");
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three pictures give four items including the add cell; nine pictures
        // give nine and the add cell disappears.
        return pictures.size() < maxCount ? pictures.size() + 1 : pictures.size();
    }

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinding every row is what shows or hides the delete icons.
        this.notifyDataSetChanged();
    }

    public HashMap<String, TextView> getProgressViews() {
        return progressViews;
    }

    public interface ItemActionListener {

        void onItemClick(int position);

        void onItemLongClick(int position);

        void onItemDelete(int position);
    }
}
