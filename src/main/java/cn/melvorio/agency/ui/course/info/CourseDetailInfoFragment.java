/*
 * Builds the course content page as one vlayout RecyclerView. Up to three sections are appended in
 * a fixed order: trial video, course introduction, then teachers. Each section is a title adapter
 * followed by its content adapter, and a section is added only when courseInfo holds data for it.
 * Introduction and teacher text is shown through a rich-text manager. The manager is created in
 * onCreateView, gets each text view on bind, releases it when the holder detaches, saves its state
 * with the fragment and is destroyed in onDestroy.
 */
package cn.melvorio.agency.ui.course.info;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.adapter.TitleAdapter;
import cn.melvorio.agency.databinding.CourseDetailInfoBinding;
import cn.melvorio.agency.databinding.CourseIntroduceItemBinding;
import cn.melvorio.agency.databinding.TeacherResourceItemBinding;
import cn.melvorio.agency.databinding.TrialVideoItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.ui.fragment.ScrollableFragment;
import cn.melvorio.agency.ui.v2.CourseDetailActivity;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.RTManager;

/**
 * 课程内容
 */
public class CourseDetailInfoFragment extends ScrollableFragment {
    private CourseDetailInfoBinding infoBinding;
    private DelegateAdapter layoutAdapter;
    /**
     * Shared by every introduction and teacher row; it must exist before any row is bound.
     */
    private RTManager richEditorManager;

    public static CourseDetailInfoFragment newInstance() {
        return new CourseDetailInfoFragment();
    }

    @Override
    public void setContentHeight(int height) {
        if (infoBinding != null && infoBinding.space != null) {
            infoBinding.space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_info;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RTApi rtContext = new RTApi(getActivity(), new RTProxyImpl(getActivity()),
                new com.onegravity.rteditor.api.RTMediaFactoryImpl(getActivity(), true));
        // savedInstanceState is passed in so state written by onSaveInstanceState below is
        // restored when the view is rebuilt.
        richEditorManager = new RTManager(rtContext, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on onCreateView having set the manager; unlike onDestroy, there is no null check
        // here.
        richEditorManager.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (richEditorManager != null) {
            richEditorManager.onDestroy(true);
        }
    }

    @Override
    public void initView(ViewDataBinding binding) {
        infoBinding = (CourseDetailInfoBinding) binding;
        // The DelegateAdapter draws its sub-adapters in the order they are added, which is how the
        // section order in onFirstVisible becomes the on-screen order.
        VirtualLayoutManager m = new VirtualLayoutManager(getActivity());
        infoBinding.recycler.setLayoutManager(m);
        layoutAdapter = new DelegateAdapter(m);
        infoBinding.recycler.setAdapter(layoutAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFirstVisible() {
        // 如果存在视频
        if (!TextUtils.isEmpty(CourseDetailActivity.courseInfo.getAuditionVideoUrl())) {
            TitleAdapter title = new TitleAdapter(getString(R.string.trial_video_));
            SingleItemAdapter<String> videoAdapter =
                    new SingleItemAdapter<String>("", new k(), R.layout.trial_video_item) {
                        @Override
                        public void bindData(ViewDataBinding binding, String data, int position) {
                            TrialVideoItemBinding itemBinding = (TrialVideoItemBinding) binding;
                            itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemBinding.background.getLayoutParams();
                            // The cover is half as tall as the screen is wide, e.g. 540 px on a
                            // 1080 px screen.
                            params.height = ScreenUtils.screenWidth / 2;
                            itemBinding.background.setLayoutParams(params);
                            ImageLoader2.displayImageSimple(getActivity(), CourseDetailActivity.courseInfo.getAuditionVideoCoverUrl(),
                                    itemBinding.background);
                            itemBinding.play.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The URL is checked again at tap time because it is read from
                                    // shared static state rather than captured at bind.
                                    if (!TextUtils.isEmpty(CourseDetailActivity.courseInfo.getAuditionVideoUrl())) {
                                        ((CourseDetailActivity) getActivity())
                                                .startVideoActivity(CourseDetailActivity.courseInfo.getAuditionVideoUrl(),
                                                        "videoondemand", "software");
                                    }
                                }
                            });
                        }
                    };
            // Title goes first so it sits directly above the player row.
            layoutAdapter.addAdapter(title);
            layoutAdapter.addAdapter(videoAdapter);
        }

        // 课程介绍
        if (CourseDetailActivity.courseInfo.getCourseIntroductionList() != null
                && CourseDetailActivity.courseInfo.getCourseIntroductionList().size() > 0) {
            TitleAdapter title = new TitleAdapter(getString(R.string.couser_introduce));
            ListBindingAdapter<ImageIntroduce> introAdapter = new ListBindingAdapter<ImageIntroduce>(CourseDetailActivity.courseInfo
                    .getCourseIntroductionList(), new k(), R.layout.course_introduce_item) {

                // Each text view handed to richEditorManager.registerEditor in bindData is
                // handed to richEditorManager.unregisterEditor once its holder leaves the window.
                @Override
                public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                    detachItem((BindingViewHolder) holder);
                }

                public void detachItem(BindingViewHolder holder) {
                    super.onViewDetachedFromWindow(holder);
                    CourseIntroduceItemBinding binding = (CourseIntroduceItemBinding) holder.binding;
                    richEditorManager.unregisterEditor(binding.tvIntroduce);
                }

                @Override
                public void bindData(ViewDataBinding binding, ImageIntroduce data, int position) {
                    CourseIntroduceItemBinding itemBinding = (CourseIntroduceItemBinding) binding;
                    itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Usable width is the screen width minus 16 dp on each side. Each margin is
                    // truncated to whole pixels: at 1080 px and density 3 that is 1080 - 48 - 48 =
                    // 984, giving a default of 656. Density 2.75 gives 44 px per margin.
                    int defaultHeight = (ScreenUtils.screenWidth - (int) (ScreenUtils.density * 16)
                            - (int) (ScreenUtils.density * 16)) * 2 / 3;
                    // When the item carries both dimensions, the image keeps its aspect ratio
                    // across the usable width: with 984 px usable, an 800 x 600 image gets 984 *
                    // 600 / 800 = 738 px. Multiplying before dividing keeps integer precision. A
                    // zero or negative dimension falls back to the two-thirds default.
                    int h = data.getWidth() > 0 && data.getHeight() > 0 ?
                            (ScreenUtils.screenWidth - (int) (ScreenUtils.density * 16) - (int) (ScreenUtils.density * 16))
                                    * data.getHeight() / data.getWidth() :
                            defaultHeight;
                    // The cast assumes the image's parent is a LinearLayout in
                    // course_introduce_item.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemBinding.ivImage.getLayoutParams();
                    params.height = h;
                    itemBinding.ivImage.setLayoutParams(params);
                    // The height is set even when the image is then hidden, so a reused holder
                    // never keeps an earlier item's height.
                    if (!TextUtils.isEmpty(data.getPic())) {
                        itemBinding.ivImage.setVisibility(View.VISIBLE);
                        ImageLoader2.displayImageWithThumbnail(getActivity(), data.getPic(),
                                itemBinding.ivImage);
                    } else {
                        itemBinding.ivImage.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.getContent())) {
                        itemBinding.tvIntroduce.setVisibility(View.VISIBLE);
                        // The view is registered with the manager before rich text is set on it;
                        // the detach hook above releases it again.
                        richEditorManager.registerEditor(itemBinding.tvIntroduce, true);
                        itemBinding.tvIntroduce.setRichTextEditing(true,
                                StringUtils.spanToFont(data.getContent()));
                    } else {
                        itemBinding.tvIntroduce.setVisibility(View.GONE);
                    }
                    // Only the last introduction row shows the trailing spacer, e.g. in a list of
                    // 3 only position 2 does.
                    if (position == getItemCount() - 1) {
                        itemBinding.viewSpace.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.viewSpace.setVisibility(View.GONE);
                    }
                }
            };
            layoutAdapter.addAdapter(title);
            layoutAdapter.addAdapter(introAdapter);
        }

        // 老师简介
        if (CourseDetailActivity.courseInfo.getCourseTeacherDtoList() != null
                && CourseDetailActivity.courseInfo.getCourseTeacherDtoList().size() > 0) {
            TitleAdapter title = new TitleAdapter(getString(R.string.teacher_resouce));
            ListBindingAdapter<CourseTeacher> teacherAdapter = new ListBindingAdapter<CourseTeacher>(CourseDetailActivity.courseInfo
                    .getCourseTeacherDtoList(), new k(), R.layout.teacher_resouce_item) {

                @Override
                public void bindData(ViewDataBinding binding, CourseTeacher data, int position) {
                    TeacherResourceItemBinding itemBinding = (TeacherResourceItemBinding) binding;

                    if (!TextUtils.isEmpty(data.getTeacherPerStylePic())) {
                        int defaultHeight = (ScreenUtils.screenWidth - (int) (ScreenUtils.density * 16)
                                - (int) (ScreenUtils.density * 16)) * 2 / 3;
                        // The pixel size is taken from the part of the picture URL after its last
                        // '-'. For example "pic-600x400.jpg" gives "600x400.jpg", then "600x400",
                        // so width 600 and height 400, and with 984 px usable h = 984 * 400 / 600
                        // = 656. Without a '-' the whole URL is used.
                        String size = data.getTeacherPerStylePic()
                                .substring(data.getTeacherPerStylePic().lastIndexOf("-") + 1,
                                data.getTeacherPerStylePic().length());
                        int height = 0;
                        int width = 0;
                        if (!TextUtils.isEmpty(size) && size.contains("x")) {
                            int dot = size.lastIndexOf(".");
                            // With no '.' the whole suffix is kept before splitting on 'x'.
                            String s = dot >= 0 ? size.substring(0, dot) : size;
                            String[] splits = s.split("x");
                            if (splits.length > 1) {
                                // A part that is empty or not a number throws and is swallowed.
                                // The value parsed so far stays as it is and the rest remain 0, so
                                // the default height below applies, e.g. "x400" parses "" first
                                // and keeps both at 0.
                                try {
                                    width = Integer.parseInt(splits[0]);
                                    height = Integer.parseInt(splits[1]);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                        int h = width > 0 && height > 0 ?
                                (ScreenUtils.screenWidth - (int) (ScreenUtils.density * 16) - (int) (ScreenUtils.density * 16))
                                        * height / width :
                                defaultHeight;
                        // The cast assumes the cover's parent is a LinearLayout in
                        // teacher_resouce_item.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemBinding.ivCover.getLayoutParams();
                        params.height = h;
                        itemBinding.ivCover.setLayoutParams(params);

                        itemBinding.ivCover.setVisibility(View.VISIBLE);
                        ImageLoader2.displayImageWithThumbnail(getActivity(), data.getTeacherPerStylePic(),
                                itemBinding.ivCover);
                    } else {
                        itemBinding.ivCover.setVisibility(View.GONE);
                    }
                    // Avatar and name are bound for every teacher, with or without a style
                    // picture.
                    ImageLoader2.displayAvatar(getActivity(), data.getTeacherAvatar(), itemBinding.ivHead);
                    itemBinding.tvName.setText(data.getTeacherName());

                    // Only a non-empty introduction is registered with the manager and rendered as
                    // rich text.
                    if (!TextUtils.isEmpty(data.getTeacherIntroduction())) {
                        richEditorManager.registerEditor(itemBinding.tvInfo, true);
                        itemBinding.tvInfo.setRichTextEditing(true, StringUtils.spanToFont(data.getTeacherIntroduction()));
                    } else {
                        // Clearing the text stops a reused holder from showing the previous
                        // teacher's introduction.
                        itemBinding.tvInfo.setText("");
                    }
                }

                @Override
                public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                    // Detach is routed through detachItem so the base adapter's detach handling
                    // runs before tvInfo is unregistered.
                    detachItem((BindingViewHolder) holder);
                }

                public void detachItem(BindingViewHolder holder) {
                    super.onViewDetachedFromWindow(holder);
                    TeacherResourceItemBinding itemBinding = (TeacherResourceItemBinding) holder.binding;
                    // tvInfo is unregistered on every detach, including rows whose introduction
                    // was empty and never registered.
                    richEditorManager.unregisterEditor(itemBinding.tvInfo);
                }
            };
            // Teachers are appended last, so they always follow the video and introduction
            // sections when those exist.
            layoutAdapter.addAdapter(title);
            layoutAdapter.addAdapter(teacherAdapter);
        }
    }

    @Override
    public boolean canScrollVertically(int delta) {
        // Scroll is delegated to the inner RecyclerView, and the method reports false until
        // initView has set the binding.
        return infoBinding != null && infoBinding.recycler != null && infoBinding.recycler.canScrollVertically(delta);
    }
}
