// Stand-in for AMap location's AMapLocationClient (com.amap.api.location, served as
// com.amap.api:location:5.5.0, whose client stays on the class path for its other types). The
// served client locates through its own service and AMap's network positioning, which do not run
// under Robolectric, so it never reports. This one reports the position Android's LocationManager
// knows (the newest last-known fix of its providers) as an AMapLocation, once per start, on the
// main looper as the served client does, a second after the start (a first fix takes that long);
// with no location permission it reports error 12, with no known position error 13 (AMap's codes). The served AMapLocation, AMapLocationClientOption and
// AMapLocationListener are used as they are.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final long FIX_MILLIS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.postDelayed(report, FIX_MILLIS);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        started = false;
        AMapLocation result;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) {
                    newest = l;
                }
            }
            if (newest == null) {
                result = new AMapLocation("");
                result.setErrorCode(13);
                result.setErrorInfo("定位失败, 未获得位置");
            } else {
                result = new AMapLocation(newest);
            }
        } catch (SecurityException e) {
            result = new AMapLocation("");
            result.setErrorCode(12);
            result.setErrorInfo("缺少定位权限");
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }
}
