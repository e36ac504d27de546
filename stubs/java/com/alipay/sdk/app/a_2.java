// Stand-in for the Alipay SDK's AuthTask (obfuscated com.alipay.sdk.app.a_2, authV2 as a): Alipay is not installed
// here, so a sign-in answers failed (resultStatus 4000), with no auth code; while the system property
// "alipay.auth.code" is set, it answers as a user who signed in and agreed: 9000 with that auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    public a_2(Activity activity) {
    }

    public Map<String, String> a(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String code = System.getProperty("alipay.auth.code");
        if (code != null) {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&auth_code=" + code + "&result_code=200");
            result.put("memo", "");
            return result;
        }
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未安装支付宝");
        return result;
    }
}
