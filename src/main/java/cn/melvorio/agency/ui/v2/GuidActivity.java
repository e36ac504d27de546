/*
 * Shows a three-page image pager and a start button sized from the screen dimensions. The button
 * acts only on the last page. There it records in SharedPrefs that the guide was shown, along with
 * the current version name. It then opens LoginActivity when Constant.UUID is empty, or
 * MainActivity otherwise, and finishes.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityGuideLayoutBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.SharedPrefs;

import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;

/**
 * Description:引导页
 */
public class GuidActivity extends BaseActivity {

    private ActivityGuideLayoutBinding binding;
    /**
     * The array length sets both the page count and the index of the last page, which the start
     * button checks.
     */
    private int[] guideImages = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03};


    @Override
    public int getLayoutId() {
        return R.layout.acticity_guide_layout;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (ActivityGuideLayoutBinding) viewDataBinding;
        e.a(this, 0, null);
        d.b(this);
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) binding.btnStart.getLayoutParams();
// The button is one third of the screen height and four fifths of its width; for example, a
// 1080x1920 screen gives 864 wide by 640 high.
params.height=ScreenUtils.screenHeight/3;
        params.width=ScreenUtils.screenWidth*4/5;
       binding.btnStart.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three images the button acts only at index 2; clicks on earlier pages do
                // nothing.
                if (binding.viewPager.getCurrentItem()==guideImages.length-1){
                    SharedPrefs.getDefault().putBoolean2("key_first_install",false);
                    SharedPrefs.getDefault().putString2("key_last_app_version", MapNavigator.getVersionName(GuidActivity.this));
                    if (TextUtils.isEmpty(Constant.UUID))
                        goActivity(LoginActivity.class);
                    else
                        goActivity(MainActivity.class);
                    // Finishing removes the guide from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GuideAdapter guideAdapter = new GuideAdapter(this, guideImages);
        binding.viewPager.setAdapter(guideAdapter);
    }

    private class GuideAdapter extends PagerAdapter {
        private BaseActivity activity;
        private int[] images;

        public GuideAdapter(BaseActivity mActivity, int[] sourceImgs) {
            super();
            activity = mActivity;
            images = sourceImgs;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView is built per page and returned as the page key, which
            // isViewFromObject matches by identity.
            ImageView view = new ImageView(container.getContext());
            ImageLoader2.displayResourceImage(activity, images[position], view);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as changed makes ViewPager rebuild all pages whenever the
            // adapter is notified.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
