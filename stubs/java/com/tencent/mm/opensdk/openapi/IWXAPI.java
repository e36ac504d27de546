// Stand-in for the WeChat OpenSDK com.tencent.mm.opensdk.openapi.IWXAPI: WeChat is not installed here, so no request is sent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

    public boolean sendReq(PayReq req) {
        return false;
    }
}
