package com.tapsdk.tapad;

/**
 * Stand-in for the TapTap ad SDK's compliance information of an advertised app.
 */
public class ComplianceInfo {

    private final String appName;
    private final String appVersion;
    private final String developerName;
    private final String privacyUrl;
    private final String permissionUrl;
    private final String functionDescUrl;

    public ComplianceInfo(String appName, String appVersion, String developerName, String privacyUrl,
                          String permissionUrl, String functionDescUrl) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
        this.permissionUrl = permissionUrl;
        this.functionDescUrl = functionDescUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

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
