// Stand-in for the Tencent location SDK com.tencent.map.geolocation.TencentLocationRequest: what a location request asks for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }
}
