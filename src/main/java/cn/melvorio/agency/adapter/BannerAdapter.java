/*
 * Shows every banner in a single auto-playing carousel row inside a delegate-based layout. The
 * adapter always reports one item, and the whole banner list feeds the carousel. Each bind sizes
 * the row, stops any running auto-play when the row is rebound at the same position, reconfigures
 * the carousel, and records the position in the view's tag. The image loader casts each carousel
 * entry back to a banner and loads its URL center-cropped with a placeholder.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.HomeBannerLayoutBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.model.Banner;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ScreenUtils;

import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<BindingViewHolder> {
    private List<Banner> banners;
    private Context context;

    public BannerAdapter(Context context, List<Banner> banners) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is one no matter how many banners there are, because all of them go into one
        // carousel; an empty list still yields one row.
        return 1;
    }

    @Override
    public com.alibaba.android.vlayout.d a() {
        return new com.alibaba.android.vlayout.b.k();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_banner_layout, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HomeBannerLayoutBinding binding = (HomeBannerLayoutBinding) holder.binding;
        // The row is half as tall as the screen is wide; for example, a width of 1080 gives a
        // height of 540.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        // The tag holds the position from the previous bind, so a rebind of the same row stops the
        // running auto-play before the carousel is set up and started again below.
        if (binding.banner.getTag() != null && ((Integer) binding.banner.getTag()) == position) {
            binding.banner.stopAutoPlay();
        }
        binding.banner.setDelayTime(5000).isAutoPlay(true).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                loadBannerImage(context, path, (ImageView) imageView);
            }

            public void loadBannerImage(Context context, Object path, ImageView imageView) {
                // Each path is one element of the list passed to setImages, so the list must hold
                // only banners or this cast fails.
                Banner banner = (Banner) path;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.displayImageWithPlaceholder(context, banner.getBannerUrl(), imageView);
            }
        }).setImages(banners).setBannerAnimation(Transformer.DepthPage).start();
        // The position is stored after start so the next bind can recognise the same row.
        binding.banner.setTag(position);
    }

}
