/*
 * Shows one course's cover, labels, price and hours above a pager with two tabs. The course is
 * fetched from the server by id, or, with no id, taken from a CourseInfo in the intent as a
 * preview. bindCourseInfo fills the header and sets up the pager, the scroll delegate and the
 * scroll listener. That listener fades in the title bar, moves the tab row and header, and gives
 * each fragment a top offset. The course sits in a public static field that initData writes and
 * onDestroy nulls. The tab fragments are made by newInstance() with no course argument.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.customview.RoundedBorderSpan;
import cn.melvorio.agency.databinding.ActivityCourseDetailBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.ScrollableFragment;
import cn.melvorio.agency.ui.course.info.CourseBaseInfoFragment;
import cn.melvorio.agency.ui.course.info.CourseDetailInfoFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.ScreenUtils;

import com.binaryfork.spanny.Spanny;
import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;

import ru.noties.scrollable.b_2;
import ru.noties.scrollable.k;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity {
    private ActivityCourseDetailBinding binding;
    /**
     * Measured on the first scroll callback, because the views have no size yet during initView; 0
     * means not measured.
     */
    private int                         coverHeight = 0;
    private int                         toolbarHeight = 0;
    private Drawable                    toolbarBackground;
    /**
     * Written by initData, from the intent or the server, and set to null in onDestroy.
     */
    public static  CourseInfo           courseInfo;
    private String                      courseId;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (ActivityCourseDetailBinding)viewDataBinding;
        e.a(this, 0, null);
        d.b(this);
        // mutate() gives this background its own drawable state, so changing its alpha does not
        // change other views that share the same drawable.
        toolbarBackground = binding.colorTitleBar.getRoot().getBackground().mutate();
        // Starts fully transparent; the scroll listener raises the alpha.
        setToolbarAlpha(0);
        // Cover height is two thirds of the screen width; for example, 1080 px wide gives 720 px.
        binding.ivCover.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 2 / 3));
        courseId = getIntent().getStringExtra("intent_string_one");
        // An id means a saved course, and no id means a preview of a course passed in the intent.
        if (!TextUtils.isEmpty(courseId)){
            binding.colorTitleBar.tvTitle.setText(getString(R.string.course_detail));
        } else {
            binding.colorTitleBar.tvTitle.setText("预览");
        }
    }

    /**
     * 透明度分级
     */
    private void setToolbarAlpha(float factor){
        // Maps a factor from 0 to 1 onto an alpha from 0 to 255; for example, 0.5 gives
        // Math.round(127.5) = 128.
        toolbarBackground.setAlpha(Math.round(255*factor));
        binding.colorTitleBar.getRoot().setBackground(toolbarBackground);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The preview path binds only if the intent carried a CourseInfo; otherwise the screen
        // stays unfilled.
        if (TextUtils.isEmpty(courseId)){
            courseInfo = getIntent().getParcelableExtra("intent_object");
            if (courseInfo != null){
                bindCourseInfo();
            }
        } else {
            AgencyApi.findCourseById(courseId, this, new ResultCallback() {
                @Override
                public void onSuccessResult(JsonResult result) {
                    courseInfo = JsonUtils.parseObject(result.result.toString(), CourseInfo.class);
                    if (courseInfo != null){
                        bindCourseInfo();
                    }
                }

                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    // The loading dialog is shown when the request starts and dismissed in
                    // onFinish.
                    showMyDialog("",true);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissMyDialog();
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field so it no longer holds this screen's course after the screen is
        // gone.
        courseInfo = null;
    }

    private void bindCourseInfo(){
        // Each comma-separated label becomes a boxed span padded with one space and followed by
        // two spaces; for example, "a,b" gives boxed " a " and " b ". An empty value hides the
        // label view instead.
        if (!TextUtils.isEmpty(courseInfo.getUserDefineLabels())) {
            Spanny labelText = new Spanny("");
            String [] keys = courseInfo.getUserDefineLabels().split(",");
            for (int i = 0;i < keys.length;i++){
                labelText.append(" " + keys[i] + " ", new RoundedBorderSpan(ContextCompat.getColor(this, R.color.colorPrimary), 16))
                        .append("  ");
            }
            binding.tvLabels.setText(labelText);
        } else {
            binding.tvLabels.setVisibility(View.GONE);
        }
        binding.tvCourseName.setText(courseInfo.getCourseName());
        binding.tvPrice.setText(getString(R.string.renmibi)+ courseInfo.getPrice());
        Spanny hourBuilder = new Spanny("课时:")
                .append(courseInfo.getHours() + "课时", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)));
        binding.tvHours.setText(hourBuilder);

        ImageLoader2.displayImageSimple(this, courseInfo.getCover(), binding.ivCover);
        // Keyed by tab position; the pager adapter overwrites these entries with the instances it
        // attaches, and the scroll delegate and offset loop below read this same array.
        final SparseArray<ScrollableFragment> fragments = new SparseArray<>();

        fragments.put(0, CourseBaseInfoFragment.newInstance());
        fragments.put(1, CourseDetailInfoFragment.newInstance());

        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(adapter);
        // Asks the fragment on the current page whether it can still scroll; if that position has
        // no fragment, the answer is false.
        binding.scrollableLayout.setCanScrollVerticallyDelegate(new b_2() {
            @Override
            public boolean b(int direction) {
                ScrollableFragment fragment = fragments.get(binding.viewPager.getCurrentItem());

                return fragment != null && fragment.canScrollVertically(direction);
            }
        });

        binding.scrollableLayout.a(new k() {
            @Override
            public void a(int scrollY, int previousY, int maxScrollY) {
                if (coverHeight == 0) {
                    coverHeight = binding.ivCover.getHeight();
                }
                // Runs once, on the first callback where the title bar has a height: it lowers the
                // layout's max scroll by that height and gives each fragment a top offset of the
                // title bar height plus the tab row height.
                if (toolbarHeight == 0) {
                    toolbarHeight = binding.colorTitleBar.getRoot().getHeight();
                    binding.scrollableLayout.setMaxScrollY(maxScrollY - toolbarHeight);
                    for (int i = 0,size = fragments.size();i < size;i++){
                        ScrollableFragment fragment=fragments.get(i);
                        if (fragment!=null){
                            fragment.setTopOffset(toolbarHeight+binding.tabContainer.getHeight());
                        }
                    }
                }

                float rate;

                // The alpha follows scroll progress; for example, scrollY 200 of maxScrollY 400
                // gives 0.5. At or past the max the bar is fully opaque.
                if (scrollY < maxScrollY) {
                    rate = scrollY * 1.0f / maxScrollY * 1.0f;
                    setToolbarAlpha(rate);
                } else {
                    setToolbarAlpha(1);
                }
                // Past the max, the tab row moves down by the overshoot; for example, scrollY 450
                // with max 400 moves it 50 px.
                float minus = 0;
                if (scrollY >= maxScrollY) {
                    minus = scrollY - maxScrollY;
                }

                binding.tabContainer.setTranslationY(minus);
                // The header moves at half the scroll distance; integer division drops the
                // remainder, so 101 gives 50.
                binding.headerLayout.setTranslationY(scrollY / 2);
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Switches pages without animation, mapping each radio id to page 0 or 1.
                switch (i) {
                    case R.id.radio_base:
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.radio_info:
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Relies on child i of the radio group being the button for page i.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves fragments from the shared SparseArray and writes back the instance that
     * super.instantiateItem returns. FragmentPagerAdapter may hand back a fragment the manager
     * already holds instead of the one made by getItem.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<ScrollableFragment> fragments;

        public DetailPagerAdapter(FragmentManager fm,SparseArray<ScrollableFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ScrollableFragment fragment = (ScrollableFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Stays 2, because instantiateItem only writes over positions 0 and 1.
            return fragments.size();
        }
    }
}
