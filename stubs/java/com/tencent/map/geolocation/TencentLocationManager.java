// Stand-in for the Tencent location SDK com.tencent.map.geolocation.TencentLocationManager: no device or network fix;
// each request is answered once, on the main thread, with the test position of the system property
// "tencent.location" ("lat,lng,province,city,district"), by default a point in Guangzhou.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {

    private static final String DEFAULT_LOCATION = "23.12908,113.26436,广东省,广州市,越秀区";
    private static TencentLocationManager instance;

    private final Set<TencentLocationListener> listeners = new HashSet<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    String[] parts = System.getProperty("tencent.location", DEFAULT_LOCATION).split(",");
                    TencentLocation location = new TencentLocation(Double.parseDouble(parts[0]),
                            Double.parseDouble(parts[1]), parts[2], parts[3], parts[4]);
                    listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
