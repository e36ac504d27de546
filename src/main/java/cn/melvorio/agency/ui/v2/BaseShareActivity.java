/*
 * Base for screens that offer sharing after publishing. A PUBLISH_SUCCESS_SHARE_ITEM message
 * either shows the expired-agency dialog or opens a share picker, and the chosen platform goes to
 * the subclass's doShare together with the message's obj. The activity is its own UMShareListener,
 * turning share start, success, error and cancel into a progress dialog or toasts. It forwards
 * activity results to UMShareAPI and releases it on destroy, and it dismisses the progress dialog
 * on resume and on every activity result.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享Activity
 */
public abstract class BaseShareActivity extends BaseActivity implements UMShareListener {

    private AlertDialog shareDialog;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.PUBLISH_SUCCESS_SHARE_ITEM:
                if (Constant.baseAgencyInfo.agencyExpired) {
                    intertructDialog();
                } else {
                    // Captured as final so the picker callback can still pass the message payload
                    // after handleMessage has returned.
                    final Object data = msg.obj;
                    shareDialog = null;
                    shareDialog = DialogHelper.showShareDialog(this, new DialogHelper.ShareHandler() {
                        @Override
                        public void share(SHARE_MEDIA share_media) {
                            // Closes the picker before sharing starts, so the progress dialog from
                            // onStart is not stacked under it.
                            if (shareDialog != null) {
                                shareDialog.dismiss();
                            }
                            doShare(share_media, data);
                        }
                    });
                }
                break;
        }
        // Every message, handled here or not, is still passed to the base handler.
        return super.handleMessage(msg);
    }

    /**
     * 子类具体分享方法
     */
    public abstract void doShare(SHARE_MEDIA share_media, Object data);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the dialog opened in onStart when control comes back from the share target,
        // before UMShareAPI handles the result.
        dismissMyDialog();
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissMyDialog();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast(getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast(getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast(getString(R.string.share_cancel));

    }
}
