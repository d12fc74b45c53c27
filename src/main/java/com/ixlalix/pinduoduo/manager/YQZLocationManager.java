/*
 * Reports one device position to a Callback. It first tries the last known location from any
 * enabled provider. If none is found, it registers network, GPS and passive listeners and reports
 * the first fix on the main thread, then removes them all. A cached hit is delivered at once on
 * the caller's thread. If no listener could be registered, null is delivered at once. The single
 * shared instance keeps one pending callback and one LocationManager, so a new getLocation call
 * replaces the callback of an earlier one.
 */
package com.ixlalix.pinduoduo.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class YQZLocationManager {

  private static YQZLocationManager mInstance;
  /**
   * Bound to the main looper so fixes from any listener reach the callback on the main thread.
   */
  private static Handler sHandler = new Handler(Looper.getMainLooper());
  private LocationManager mLocationManager;
  private Callback mCallback;

  private YQZLocationManager() {

  }

  /**
   * Created lazily; the second check inside the lock keeps a thread that waited on the lock from
   * making another instance.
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

  public void getLocation(Context context, Callback callback) {
    mCallback = callback;
    YQZLocation cacheLocation = getCacheLocation(context);
    if (cacheLocation != null) {
      mCallback.onResult(cacheLocation);
      return;
    }
    // When this returns true the result comes later through notifyResult; when false, null is
    // delivered now.
    if (!initSyncLocation(context)) {
      mCallback.onResult(null);
    }
  }

  @SuppressWarnings("MissingPermission")
  private YQZLocation getCacheLocation(Context context) {
    try {
      if (!checkLocationManagerNotNull(context)) {
        return null;
      }
      // Either fine or coarse location permission is enough to read last known locations.
      if (!checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && !checkPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
        return null;
      }
      List<String> providers = mLocationManager.getProviders(true);
      Location location = null;
      // Providers are tried in the order returned, and the first non-null fix wins: with gps empty
      // and network holding a fix, network's is used. There is no check on how old the fix is.
      for (String provider : providers) {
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

  /**
   * Delivers on the main looper. The callback is let go and all listeners are removed after it
   * runs, so updates stop once a fix is reported.
   */
  private void notifyResult(final Location location) {
    //通知callback執行在主執行緒
    sHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mCallback != null) {
          if (location == null) {
            mCallback.onResult(null);
          } else {
            mCallback.onResult(new YQZLocation(location.getLatitude(),
                location.getLongitude()));
          }
          // One result a request: fixes posted by the other providers find no callback.
          mCallback = null;
        }
        // This runs even when the callback is already gone, so a late post still clears any
        // listeners that remain.
        removeAllUpdates();
      }
    });
  }

  /**
   * One listener per provider, so each can be registered and removed on its own; only new fixes
   * are forwarded, and status or enable changes are ignored.
   */
  private final LocationListener mNetworkLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
  };

  private final LocationListener mGpsLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
  };

  private final LocationListener mPassiveLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
  };

  /**
   * Returns whether any provider listener was registered.
   */
  @SuppressWarnings("MissingPermission")
  private boolean initSyncLocation(Context context) {
    if (!checkLocationManagerNotNull(context)) {
      return false;
    }
    // Clears earlier registrations so repeated requests don't stack listeners.
    removeAllUpdates();
    try {
      boolean networkProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      boolean isRequest = false;
      // Network updates need either location permission, while GPS and passive need fine; with
      // only coarse granted and network enabled, just the network listener is added.
      if (networkProviderEnabled && (checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
          || checkPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
        // Updates come at most every 1000 ms and only after 100 m of movement.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 100, mNetworkLocationListener);
        isRequest = true;
      }
      if (checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 100, mGpsLocationListener);
          isRequest = true;
        }
        // Passive fixes only come from other requests, so it joins one and is none by itself.
        if (isRequest && mLocationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
          mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 100, mPassiveLocationListener);
          isRequest = true;
        }
      }
      return isRequest;
    } catch (Exception e) {
      return false;
    }
  }

  private boolean checkLocationManagerNotNull(Context context) {
    // The system service is fetched once and cached; later calls reuse it whatever context they
    // pass.
    if (mLocationManager == null) {
      mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
    if (mLocationManager == null) {
      return false;
    }
    return true;
  }

  private void removeAllUpdates() {
    //移除更新
    if (mLocationManager == null) {
      return;
    }
    removeUpdates(mNetworkLocationListener);
    removeUpdates(mGpsLocationListener);
    removeUpdates(mPassiveLocationListener);
  }

  private void removeUpdates(LocationListener listener) {
    // Errors while unregistering are ignored so the remaining listeners are still removed.
    try {
      if (mLocationManager != null && listener != null) {
        mLocationManager.removeUpdates(listener);
      }
    } catch (Exception ignored) {
    }
  }

  private boolean checkPermissionGranted(Context context, String permission) {
    if (ContextCompat.checkSelfPermission(context, permission) ==
        PackageManager.PERMISSION_GRANTED) {
      return true;
    }
    return false;
  }


  /**
   * Receives null when no location could be found or requested.
   */
  public interface Callback {
    void onResult(YQZLocation location);
  }

  /**
   * Plain latitude and longitude pair; the no-argument constructor leaves both at 0.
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
}
