/*
 * Finds the device's latitude and longitude once per request and hands it to a Callback.
 * getLocation first tries the last known fix of any enabled provider and answers at once on the
 * caller's thread. Failing that, it registers listeners for the network, GPS and passive
 * providers. The first fix any of them reports is posted to the main looper and delivered, and
 * then all listeners are removed. The single shared instance holds the LocationManager and one
 * pending callback, so a new request replaces the callback of one still waiting.
 */
package com.ixlalix.meituan.manager;

import android.Manifest;
import android.annotation.SuppressLint;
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

@SuppressLint("MissingPermission")
public final class YQZLocationManager {

  /**
   * Coordinates in degrees. The getters return whole millionths of a degree, truncated toward zero
   * by the long cast: 116.25 gives 116250000 and -0.0000015 gives -1.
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

    public long getLatitude() {
      return (long) (latitude * 1000000);
    }

    public long getLongitude() {
      return (long) (longitude * 1000000);
    }
  }

  /**
   * Receives a YQZLocation, or null when no fix could be found or requested. Cached and failure
   * results arrive on the thread that called getLocation; live fixes arrive on the main thread.
   */
  public interface Callback {

    void onResult(YQZLocation location);
  }

  private static YQZLocationManager mInstance;

  /**
   * Bound to the main looper so results from the listeners reach the callback on the main thread.
   */
  private static Handler sHandler = new Handler(Looper.getMainLooper());

  /**
   * Fetched from the first context passed in and kept for the life of the instance.
   */
  private LocationManager mLocationManager;

  /**
   * The one pending callback; each getLocation call replaces it, and it is cleared after a live
   * fix is delivered.
   */
  private Callback mCallback;

  private YQZLocationManager() {
  }

  /**
   * Creates the instance on first use. The second null check under the class lock keeps two
   * threads that both saw null from each making one.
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

  /**
   * A cached fix wins and is returned synchronously. Otherwise live updates start and the result
   * comes later through notifyResult, unless registration fails, which reports null at once. Live
   * updates need a calling thread with a Looper, because requestLocationUpdates throws without
   * one; that exception is caught and ends as the null result.
   */
  public void getLocation(Context context, @NonNull Callback callback) {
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

  /**
   * Returns the first non-null last known fix, in the order getProviders(true) lists the enabled
   * providers, whatever its age. Any exception, such as a missing permission, gives null, so the
   * caller falls back to live updates.
   */
  private YQZLocation getCacheLocation(Context context) {
    try {
      // 获取 LocationManager 的实例
      if (!checkLocationManagerNotNull(context)) {
        return null;
      }
      // 检查位置权限
      if (!checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && !checkPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
        return null;
      }
      // 获取所有可用的位置提供者
      List<String> providers = mLocationManager.getProviders(true);
      Location location = null;

      // 遍历提供者，取第一个非空的最近位置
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
   * Runs on the main looper. The callback is let go and listeners are removed after delivery, so
   * updates stop and runnables already posted by other providers deliver nothing.
   */
  private void notifyResult(final Location location) {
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

  /**
   * Returns true only if the network or GPS listener was registered. Each provider gets a minimum
   * interval of 1000 ms and a minimum distance of 100 m.
   */
  private boolean initSyncLocation(Context context) {
    if (!checkLocationManagerNotNull(context)) {
      return false;
    }
    // Clears listeners left from an earlier request, so a provider not requested this time stops
    // feeding the new callback.
    removeAllUpdates();

    try {
      boolean success = false;
      // Network fixes accept either permission; GPS and passive below need fine location.
      if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        if (checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) || checkPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
          mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 100.0f, mNetworkLocationListener);
          success = true;
        }
      }
      if (checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 100.0f, mGpsLocationListener);
          success = true;
        }
        // Passive fixes only come from other requests, so it joins one and is none by itself.
        if (success && mLocationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
          mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 100.0f, mPassiveLocationListener);
          success = true;
        }
      }

      return success;
    } catch (Exception e) {
      return false;
    }
  }


  /**
   * Caches the LocationManager; returns false only when the system service is unavailable.
   */
  private boolean checkLocationManagerNotNull(Context context) {
    if (mLocationManager == null) {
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

  /**
   * Exceptions from unregistering are swallowed so removal of the remaining listeners still goes
   * on.
   */
  private void removeUpdates(LocationListener listener) {
    try {
      if (mLocationManager == null || listener == null) {
        return;
      }
      mLocationManager.removeUpdates(listener);
    } catch (Exception ignore) {
    }
  }

  private boolean checkPermissionGranted(Context context, @NonNull String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * There is one listener object per provider, so each can be unregistered on its own. Disable,
   * enable and status events are ignored, so a provider switching off mid-request delivers
   * nothing.
   */
  private final LocationListener mNetworkLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
  };

  private final LocationListener mGpsLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
  };

  private final LocationListener mPassiveLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(@NonNull Location location) {
      notifyResult(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
  };
}
