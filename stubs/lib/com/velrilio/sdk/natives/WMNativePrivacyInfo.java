package com.velrilio.sdk.natives;

/**
 * Stand-in for the ad SDK's privacy information of an advertised app.
 */
public class WMNativePrivacyInfo implements WMNativeAdData.AppInfo {

    private final String appName;
    private final String versionName;
    private final String developerName;
    private final String privacyUrl;
    private final String permissionUrl;
    private final String functionDescUrl;

    public WMNativePrivacyInfo(String appName, String versionName, long appSize, String authorName, String developerName,
                               String privacyUrl, String permissionInfo, String permissionUrl, String functionDescUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
        this.permissionUrl = permissionUrl;
        this.functionDescUrl = functionDescUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    @Override
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getFunctionDescUrl() {
        return functionDescUrl;
    }
}
