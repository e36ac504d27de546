/*
 * Base OkGo string callback for the app's API calls. It parses each response body into a
 * JsonResult and routes it by code, so subclasses implement onSuccessResult and may override
 * onFailed or onTokenRefreshed. Code 10401 starts a single token refresh guarded by
 * Constant.refreshing_token, and 10600 shows the expired-agency dialog. A failed refresh sends the
 * user to MainActivity. The request saved in onStart supplies the tag, a BaseActivity or
 * LazyFragment, that dialogs and navigation use.
 */
package cn.melvorio.agency.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.melvorio.agency.base.AgencyApplication;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;

import com.lzy.okgo.model.Response;

/**
 * 网络请求回调
 */
public abstract class ResultCallback extends com.lzy.okgo.callback.StringCallback {

    /**
     * Saved in onStart. Token refresh and redirectToMain cast request.getTag(), so both need onStart to
     * have run first.
     */
    private com.lzy.okgo.request.base.Request request;

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        this.request = request;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JsonResult result = null;
        try {
            // A body that fails to parse shows a server-error toast and leaves result null, so
            // neither onSuccessResult nor onFailed runs and only a warning is logged.
            result = JsonUtils.parseObject(response.body(), JsonResult.class);
        } catch (Exception e) {
            Toast.makeText(AgencyApplication.getInstance(), "服务器异常,请稍后重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (result != null) {
            if (result.code == 10401) {
                // While a refresh is in flight, further 10401 responses are dropped without
                // calling any hook.
                if (!Constant.refreshing_token) {
                    AgencyApi.refreshToken(request.getTag(), new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                            Constant.refreshing_token = true;
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            AccessToken token = JsonUtils.parseObject(response.body(),
                                    AccessToken.class);
                            // Both tokens must be non-empty before the token is saved. A null
                            // parse or a missing token logs the user out through
                            // redirectToMain(false).
                            if (token == null) {
                                redirectToMain(false);
                            } else {
                                if (TextUtils.isEmpty(token.getRefresh_token()) || TextUtils.isEmpty(token.getAccess_token())) {
                                    redirectToMain(false);
                                } else {
                                    DataStore.saveAccessToken(token);
                                    // onTokenRefreshed is empty by default, so the request that
                                    // got 10401 is not repeated unless a subclass does it.
                                    onTokenRefreshed();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            redirectToMain(false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Cleared in onFinish so that a later 10401 can start a new refresh
                            // after either outcome.
                            Constant.refreshing_token = false;
                        }
                    });
                }
            } else if (result.code == 10600) {
                // The tag is cast to BaseActivity; any exception, such as one from a fragment tag,
                // is swallowed, and no hook runs.
                try {
                    ((BaseActivity) request.getTag()).intertructDialog();
                } catch (Exception e) {

                }
            } else {
                // Success needs both isOk and a non-null result field. An ok response with a null
                // result goes to onFailed unless its code is 12001.
                if (result.isOk() && result.result != null) {
                    onSuccessResult(result);
                } else if (result.code == 12001) {
                    onSuccessResult(result);
                } else {
                    // onFailed runs before the server message is toasted, and an empty msg shows
                    // no toast.
                    onFailed(result);
                    if (!TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(AgencyApplication.getInstance(), result.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            LogUtils.logWarn("ResultCallback", "json数据错误");
        }
    }

    /**
     * isAuth picks the intent action: agency_auth_action with a not-certified toast, or
     * loginout_action. A tag that is neither a BaseActivity nor a LazyFragment leaves intent null,
     * and the resulting exception is caught and printed.
     */
    public void redirectToMain(boolean isAuth) {
        try {
            Intent intent = null;
            if (request.getTag() instanceof BaseActivity) {
                intent = new Intent(((BaseActivity) request.getTag()), MainActivity.class);
            } else if (request.getTag() instanceof LazyFragment) {
                intent = new Intent(((LazyFragment) request.getTag()).getActivity(), MainActivity.class);
            }
            if (isAuth) {
                intent.setAction("agency_auth_action");
                hostActivity().showToast("您还未通过机构认证");
            } else {
                intent.setAction("loginout_action");
            }
            hostActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the tag to its BaseActivity, going through getActivity for a LazyFragment; any
     * other non-null tag type throws ClassCastException.
     */
    private BaseActivity hostActivity() {
        Object tag = request.getTag();
        if (tag instanceof LazyFragment) {
            return (BaseActivity) ((LazyFragment) tag).getActivity();
        }
        return (BaseActivity) tag;
    }

    /**
     * Hook called after a refreshed token has been saved; it does nothing by default.
     */
    public void onTokenRefreshed() {

    }

    public void onFailed(JsonResult result) {

    }

    public abstract void onSuccessResult(JsonResult result);

}
