/*
 * Shows a full-screen pager over a list of image paths passed in the launching intent, opening at
 * a given index. initView copies the paths and the start index from the intent, and initData
 * builds the pager. Each page loads its image through showPage: the start page does so when its
 * view is created, and the other pages do so each time a swipe settles. showPage finds the page
 * view by its position tag to get the PhotoView, then loads the path into it; tapping the photo
 * closes the screen with a fade-out animation.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ScanleMessageImageLayoutBinding;
import cn.melvorio.agency.util.ImageLoader2;

import com.lzy.imagepicker.d.e;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ScanImageActivity extends BaseActivity {

  /**
   * Index of the page to show first, read from the "intent_string_one" extra; it defaults to 0.
   */
  private int startPosition = 0;
  /**
   * PhotoView of the page currently shown; loadPhoto refreshes it on each showPage.
   */
  private PhotoView photoView;
  private PagerAdapter pagerAdapter;

  private List<String> imagePaths;


  /**
   * Set when a new page is selected and cleared once its scroll settles, so each page change loads
   * the image once.
   */
  private boolean pageChanged = false;
  private ScanleMessageImageLayoutBinding binding;

  @Override
  public int getLayoutId() {
    // showStatus is an inherited flag; it is set here before the layout id is returned.
    showStatus = false;
    return R.layout.scanle_message_image_layout;
  }

  @Override public void initView(ViewDataBinding view) {
    binding= (ScanleMessageImageLayoutBinding) view;
    e.a(this, 0, null);
    if (imagePaths==null){
      imagePaths =new ArrayList<>();
    }
    startPosition = this.getIntent().getIntExtra("intent_string_one", 0);
    // If the "intent_object" extra is missing, the list stays empty and the pager has zero pages.
    List<String>images  = (List<String>) getIntent().getSerializableExtra("intent_object");
    if (images!=null){
      imagePaths.addAll(images);
    }
  }

  @Override public void initListener() {

  }

  @Override public void initData(Bundle savedInstanceState) {
    setupPager();
  }


  @Override protected void onDestroy() {
    // Detaching the adapter lets the pager drop its page views before the activity goes away.
    binding.viewPager.setAdapter(null);
    super.onDestroy();
  }

  private void setupPager() {
    pagerAdapter = new PagerAdapter() {
      @Override
      public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
      }

      @Override
      public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(ScanImageActivity.this).inflate(R.layout.scan_msg_image_item,
            null);
        container.addView(view);
        // loadPhoto later uses this position tag to find the page's view.
        view.setTag(position);

        // Only the start page loads itself when it is created; other pages wait for the page
        // change listener.
        if (position == startPosition) {
          showPage(position);
        }

        return view;
      }

      @Override
      public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged
        // instead of keeping the existing views.
        return POSITION_NONE;
      }
    };

    binding.viewPager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current page alive.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.viewPager.setCurrentItem(startPosition);
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Loading waits until the scroll offset returns to 0 after onPageSelected, that is, until
        // the swipe has settled on the new page.
        if (positionOffset == 0 && pageChanged) {
          pageChanged = false;
          showPage(position);
        }
      }

      @Override
      public void onPageSelected(int position) {
        pageChanged = true;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void showPage(int position) {
    loadPhoto(position);
    setPhotoListeners(photoView);
    String path = imagePaths.get(position);
    showImage(path);
  }

  private void showImage(String path) {
    loadImage(path);
  }

  private void loadImage(String path) {
    if (TextUtils.isEmpty(path)){
       // An empty or null path shows the bundled default image instead.
       ImageLoader2.displayResourceImage(this,R.drawable.default_image,photoView);
    }else {
      ImageLoader2.displayImageWithLoadingView(ScanImageActivity.this,path,photoView,binding.progress);
    }

  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.anim_stay, R.anim.scal_fade_out);
  }

  protected void loadPhoto(final int position) {
    View view = binding.viewPager.findViewWithTag(position);
    // If the page view is not attached yet, the lookup is retried on each following animation
    // frame until it is found.
    if (view == null) {
      ViewCompat.postOnAnimation(binding.viewPager, new Runnable() {
        @Override
        public void run() {
          loadPhoto(position);
        }
      });
    } else {
      photoView = (PhotoView) view.findViewById(R.id.photo_view);
    }
  }

  protected void setPhotoListeners(PhotoView photoView) {
    if (photoView != null) {
      photoView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // Returning false leaves the long press unconsumed.
          return false;
        }
      });
      photoView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
          finish();
        }
      });
    }
  }
}
