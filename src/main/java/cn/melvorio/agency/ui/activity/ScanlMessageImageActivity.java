/*
 * Shows the image messages of one chat session in a swipeable pager, opening on the message passed
 * in the intent. queryImages asks the message service for every image message of that session,
 * reverses the list, finds the opening message by uuid and then builds the pager. A page either
 * loads its downloaded file, or shows the thumbnail while an attachment download runs. The status
 * observer registered in initView redraws the page when the download for the current message
 * finishes or fails. The message field therefore tracks the message whose download is awaited, and
 * onDestroy unregisters the observer and aborts any download still running.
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
import cn.melvorio.agency.util.LogUtils;

import com.lzy.imagepicker.d.e;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 消息中的图片浏览
 */
public class ScanlMessageImageActivity extends BaseActivity {

  /**
   * Index in messages of the message passed in the intent; it stays 0 if that message is not
   * found.
   */
  private int startIndex = 0;
  private PhotoView photoView;
  private PagerAdapter pagerAdapter;
  /**
   * Starts as the message from the intent. Each page message whose image still has to be
   * downloaded replaces it, and the observer reacts only to this one.
   */
  private IMMessage message;
  private List<IMMessage> messages;

  /**
   * The pending attachment download; only one is kept, because showPage aborts the previous one
   * when the page changes.
   */
  private AbortableFuture downloadFuture;

  /**
   * Set by onPageSelected and cleared when the scroll settles, so each page change triggers
   * exactly one showPage.
   */
  private boolean pageChanged = false;
  private ScanleMessageImageLayoutBinding binding;

  @Override
  public int getLayoutId() {
    showStatus = false;
    return R.layout.scanle_message_image_layout;
  }

  @Override public void initView(ViewDataBinding view) {
    binding= (ScanleMessageImageLayoutBinding) view;
    e.a(this, 0, null);
    message = (IMMessage) this.getIntent().getSerializableExtra("intent_object");
    if (messages==null){
      messages =new ArrayList<>();
    }

    // Because the observer is registered here, status events can arrive before the pager exists;
    // onMessageStatus ignores any message other than the current one.
    observeStatus(true);
  }

  @Override public void initListener() {

  }

  @Override public void initData(Bundle savedInstanceState) {
    queryImages();
  }

  @Override
  protected void onDestroy() {
    // Unregisters the same observer instance that was registered, then stops any download still in
    // flight.
    observeStatus(false);
    binding.viewPager.setAdapter(null);
    if (downloadFuture != null) {
      downloadFuture.abort();
      downloadFuture = null;
    }
    super.onDestroy();
  }

  private void queryImages() {
    // An empty message with time 0 in this session serves as the query anchor.
    final IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(),
        message.getSessionType(), 0L); // 查询锚点

    // Passing Integer.MAX_VALUE as the limit asks for every image message of the session in one
    // call.
    NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, anchor,
        Integer.MAX_VALUE).setCallback(new RequestCallback<List<IMMessage>>() {
      @Override
      public void onSuccess(List<IMMessage> images) {

        handleResult(images);
      }

      private void handleResult(List<IMMessage> images) {
        // The result is reversed before use, and the pager is built only after a successful query.
        // On failure or exception only a log line is written and no pages appear.
        messages.addAll(images);
        Collections.reverse(messages);
        findStartIndex();
        setupPager();
      }

      @Override
      public void onFailed(int code) {
        LogUtils.logInfo("", "query msg by type failed, code:" + code);
      }

      @Override
      public void onException(Throwable exception) {
        LogUtils.logInfo("", "query msg by type exception:" + exception);
      }
    });
  }

  private void findStartIndex() {
    for (int i = 0; i < messages.size(); i++) {
      IMMessage item = messages.get(i);
      // Messages are matched by uuid, and the first match wins.
      if (isSameMessage(message, item)) {
        startIndex = i;
        break;
      }
    }
  }

  protected boolean isSameMessage(IMMessage a, IMMessage b) {
    return a.getUuid().equals(b.getUuid());
  }


  private void setupPager() {
    pagerAdapter = new PagerAdapter() {
      @Override
      public int getCount() {
        return messages == null ? 0 : messages.size();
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
        View view = LayoutInflater.from(ScanlMessageImageActivity.this).inflate(R.layout.scan_msg_image_item,
            null);
        container.addView(view);
        view.setTag(position);

        // Only the start page shows itself when it is created; the page change listener shows the
        // later pages.
        if (position == startIndex) {
          showPage(position);
        }

        return view;
      }

      @Override
      public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be recreated on notifyDataSetChanged.
        return POSITION_NONE;
      }
    };

    binding.viewPager.setAdapter(pagerAdapter);
    // Up to two pages on each side of the current page stay instantiated.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.viewPager.setCurrentItem(startIndex);
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // After a selection, loading waits until the swipe settles (offset back to 0) before
        // showing the new page.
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
    if (downloadFuture != null) {
      // cancel prev download future first.
      downloadFuture.abort();
      downloadFuture = null;
    }

    // loadPhoto fills photoView from the page view tagged with this position, retrying on later
    // animation frames if that view is not yet attached.
    loadPhoto(position);
    setPhotoListeners(photoView);

    IMMessage pageMessage = messages.get(position);
    showMessage(pageMessage);
  }

  protected void loadPhoto(final int position) {
    View view = binding.viewPager.findViewWithTag(position);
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

  private void showMessage(IMMessage message) {
    // For example, a message already transferred with a local path is drawn straight from disk. A
    // message still pending shows its thumbnail and starts a download, whose completion arrives
    // through attachObserver.
    if (isImageReady(message)) {
      showLocalImage(message);
    } else {
      // show thumbnail
      showPreview(message);

      this.message = message; // the newly selected media message.
      // start downloading
      downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }
  }


  private boolean isImageReady(IMMessage message) {
    // An image counts as ready only when the attachment status is transferred and a local file
    // path is set; either condition alone is not enough.
    return message.getAttachStatus() == AttachStatusEnum.transferred
        && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
  }

  private void loadThumb(IMMessage message) {
    // Prefers the thumbnail file and falls back to the full file; if both paths are empty, nothing
    // is loaded.
    String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbPath();
    String path = ((ImageAttachment) message.getAttachment()).getPath();
    if (!TextUtils.isEmpty(thumbPath)){
      ImageLoader2.displayImageWithThumbnail(this,thumbPath,photoView);
    }else if (!TextUtils.isEmpty(path)){
      ImageLoader2.displayImageWithThumbnail(this,path,photoView);
    }
  }

  private void loadOriginal(IMMessage message) {
    String path = ((ImageAttachment) message.getAttachment()).getPath();
// Without a local path, the default drawable is shown.
if (TextUtils.isEmpty(path)){
  ImageLoader2.displayResourceImage(this,R.drawable.default_image,photoView);
}else {
  ImageLoader2.displayImageWithThumbnail(this, path, photoView);
}
  }



  private int placeholderResId() {
    return R.drawable.default_image;
  }

  private int fallbackResId() {
    return R.drawable.default_image;
  }

  private Observer<IMMessage> attachObserver = new Observer<IMMessage>() {
    @Override
    public void onEvent(IMMessage msg) {
      onMessageStatus(msg);
    }

    public void onMessageStatus(IMMessage msg) {
      // Events for any message other than the one being awaited are ignored, as are events
      // arriving after finish has started.
      if (!msg.isTheSame(message)) {
        return;
      }

      if (isFinishing()) {
        return;
      }

      // A successful download shows the full image and a failed one shows the default drawable;
      // any other status changes nothing.
      if (isImageReady(msg)) {
        // 图片下载完成
        showLocalImage(msg);
      } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
        // 图片下载失败
        showDefaultImage();
      }
    }
  };

  private void observeStatus(boolean register) {
    NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(attachObserver, register);
  }

  private void showPreview(IMMessage message) {
    loadThumb(message);

    String path = ((ImageAttachment) message.getAttachment()).getPath();
    // The progress bar shows only while no full-size file exists yet.
    if (TextUtils.isEmpty(path)) {
      binding.progress.setVisibility(View.VISIBLE);
    } else {
      binding.progress.setVisibility(View.GONE);
    }
  }

  private void showLocalImage(final IMMessage message) {
    binding.progress.setVisibility(View.GONE);
    // Loading is deferred through the activity handler rather than done immediately; the same path
    // is used when the observer reports a finished download.
    mhandler.post(new Runnable() {
      @Override
      public void run() {
        loadOriginal(message);
      }
    });
  }

  private void showDefaultImage() {
    binding.progress.setVisibility(View.GONE);
    ImageLoader2.displayResourceImage(this,R.drawable.default_image,photoView);
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.anim_stay, R.anim.scal_fade_out);
  }

  protected void setPhotoListeners(PhotoView photoView) {
    if (photoView != null) {
      photoView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          onImageLongPress();
          // Returns false so the long press is not consumed after the hook runs.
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

  /**
   * Empty hook called on long press; subclasses may override it.
   */
  protected void onImageLongPress() {

  }

  public void buildFileName() {
    ImageAttachment attach = (ImageAttachment) message.getAttachment();
    if (!TextUtils.isEmpty(attach.getPath())) {
      String fileName = attach.getFileName() + "."
          + (TextUtils.isEmpty(attach.getExtension()) ? "jpg" : attach.getExtension());
    }
  }

}
