/*
 * Starts payments and authorization with the Alipay and WeChat SDKs. Each Alipay call runs on a
 * new thread and posts its result map to the caller's SafeHandler under its own message code.
 * payWechat parses a server JSON order into a PayReq and sends it through the WeChat API.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.os.Message;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付管理类
 */
public class PayManager {
    public static void payAlipay(final BaseActivity activity, final SafeHandler handler, final String orderInfo) {
        // The SDK call runs off the caller's thread; the result reaches the UI only through the
        // handler.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(activity);
                Map<String, String> result = alipay.b(orderInfo, true);
                LogUtils.showShortToast(activity, result.toString());
                Message msg = new Message();
                // The caller's handler must check for code 100001 to pick up the payment result
                // map.
                msg.what = 100001;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    public static void authAlipay(final BaseActivity activity, final SafeHandler handler, final String authInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                com.alipay.sdk.app.a_2 authTask = new com.alipay.sdk.app.a_2(activity);
                Map<String, String> result = authTask.a(authInfo, true);
                LogUtils.showShortToast(activity, result.toString());
                Message msg = new Message();
                // Authorization results use Constant.ALI_SDK_AUTH_FLAG, unlike the fixed code used
                // for payment.
                msg.what = Constant.ALI_SDK_AUTH_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    public static void payWechat(Context context, String result) {
        try {
            // Every key must be present; a missing one throws JSONException, which is caught and
            // printed, and no request is sent.
            JSONObject json = new JSONObject(result);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("packagestr");
            req.sign = json.getString("sign");
            req.extData = "app data";
            // The API is created with the app id taken from the order itself.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, req.appId);
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
