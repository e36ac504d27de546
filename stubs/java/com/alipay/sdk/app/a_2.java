// Stand-in for the Alipay SDK's AuthTask (obfuscated com.alipay.sdk.app.a_2, authV2 as a): Alipay is not installed
// here, so every sign-in answers failed (resultStatus 4000), with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    public a_2(Activity activity) {
    }

    public Map<String, String> a(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未安装支付宝");
        return result;
    }
}
