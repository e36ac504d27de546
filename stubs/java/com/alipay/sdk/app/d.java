// Stand-in for the Alipay SDK's PayTask (obfuscated com.alipay.sdk.app.d, payV2 as b): Alipay is not installed here,
// so every payment answers failed (resultStatus 4000), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class d {

    public d(Activity activity) {
    }

    public Map<String, String> b(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未安装支付宝");
        return result;
    }
}
