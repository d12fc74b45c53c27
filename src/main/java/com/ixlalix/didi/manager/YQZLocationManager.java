/*
 * Gets one device position for a caller. getLocation first tries the last known fix from any
 * enabled provider and answers at once on the caller's thread. Otherwise it registers network, GPS
 * and passive listeners as permissions and enabled providers allow, and the first fix any of them
 * reports is posted to the main thread, delivered, and every listener is removed. If no request
 * could be made, the callback gets null immediately. The single shared instance keeps the
 * LocationManager and the pending callback between calls, so a new request replaces a callback
 * still waiting.
 */
package com.ixlalix.didi.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public final class YQZLocationManager {

    /**
     * Plain latitude/longitude pair handed to callers; the no-argument constructor leaves both at
     * 0.0.
     */
    public static class YQZLocation {
        public double latitude;
        public double longitude;

        public YQZLocation() {
        }

        public YQZLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    private static YQZLocationManager mInstance = null;

    private LocationManager mLocationManager;
    private Callback mCallback;
    /**
     * Bound to the main looper so every asynchronous result is delivered on the main thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private YQZLocationManager() {
    }

    /**
     * Created lazily. The second null check inside the class lock keeps two threads that both saw
     * null from building two instances.
     */
    public static YQZLocationManager getInstance() {
        if (mInstance == null) {
            synchronized (YQZLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new YQZLocationManager();
                }
            }
        }
        return mInstance;
    }

    public interface Callback {
        void onResult(YQZLocation location);
    }

    public void getLocation(final Context context, Callback callback) {
        // Stored before any lookup because notifyResult reads it later, after the listeners fire.
        mCallback = callback;
        YQZLocation location = getCacheLocation(context);
        if (location != null) {
            mCallback.onResult(location);
            return;
        }
        if (!initSyncLocation(context)) {
            mCallback.onResult(null);
        }
    }

    private YQZLocation getCacheLocation(final Context context) {
        try {
            final boolean networkProvider;
            final boolean gpsProvider;
            if (!checkLocationManagerNotNull(context)) {
                return null;
            }
            // Network positions need fine or coarse permission and GPS needs fine. With neither
            // granted no provider can be read, so this returns null.
            networkProvider = checkPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                    || checkPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION");
            gpsProvider = checkPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION");
            if (!networkProvider && !gpsProvider) {
                return null;
            }
            Location location = null;
            // Takes the first non-null last known location from the enabled providers, in the
            // order getProviders returns them, and yields null if none has one.
            for (String provider : mLocationManager.getProviders(true)) {
                location = mLocationManager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                return null;
            }
            return new YQZLocation(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }

    private void notifyResult(final Location location) {
        // After delivering, the callback is let go and all three listeners are unregistered so
        // updates stop once a result has gone out.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    if (location == null) {
                        mCallback.onResult(null);
                    } else {
                        mCallback.onResult(new YQZLocation(location.getLatitude(), location.getLongitude()));
                    }
                    // One result a request: fixes posted by the other providers find no callback.
                    mCallback = null;
                }
                removeAllUpdates();
            }
        });
    }

    private boolean initSyncLocation(final Context context) {
        boolean isLocationRequested = false;
        boolean networkProvider;
        boolean gpsProvider;
        if (!checkLocationManagerNotNull(context)) {
            return false;
        }
        // Drops listeners left from an earlier request so their fixes cannot answer this one.
        removeAllUpdates();
        try {
            networkProvider = checkPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                    || checkPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION");
            gpsProvider = checkPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION");

            // 通过网络定位
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    && networkProvider) {
                // Updates come at most every 1000 ms and only after 100 m of movement.
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000L,
                        100f,
                        mNetworkLocationListener);
                isLocationRequested = true;
            }
            if (gpsProvider) {
                // 通过GPS定位
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            1000L,
                            100f,
                            mGpsLocationListener);
                    isLocationRequested = true;
                }
                // 被动定位: passive fixes only come from other requests, so it joins a GPS or
                // network request and does not count as one by itself.
                if (isLocationRequested && mLocationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.PASSIVE_PROVIDER,
                            1000l,
                            100.0f,
                            mPassiveLocationListener);
                    isLocationRequested = true;
                }
            }
        } catch (Exception e) {
            // A failure while registering counts as no request, and getLocation then answers null.
            return false;
        }
        // Example: with coarse permission only and the network provider enabled, just the network
        // listener is registered and this returns true. With coarse only and network disabled, it
        // returns false.
        return isLocationRequested;
    }

    private boolean checkLocationManagerNotNull(final Context context) {
        if (mLocationManager == null) {
            // The system service is fetched once and kept; this returns false only when it cannot
            // be obtained.
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return mLocationManager != null;
    }

    private void removeAllUpdates() {
        if (mLocationManager == null) {
            return;
        }
        removeUpdates(mNetworkLocationListener);
        removeUpdates(mGpsLocationListener);
        removeUpdates(mPassiveLocationListener);
    }

    private void removeUpdates(LocationListener listener) {
        try {
            // removeAllUpdates passes all three listeners whether registered or not, and any error
            // from removal is ignored.
            if (mLocationManager != null && listener != null) {
                mLocationManager.removeUpdates(listener);
            }
        } catch (Exception e) {
        }
    }

    private boolean checkPermissionGranted(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each of the three listeners only forwards fixes to notifyResult. Status and provider changes
     * are ignored, so a disabled provider never produces a null result.
     */
    private final LocationListener mNetworkLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            notifyResult(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private final LocationListener mGpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            notifyResult(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private final LocationListener mPassiveLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            notifyResult(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
