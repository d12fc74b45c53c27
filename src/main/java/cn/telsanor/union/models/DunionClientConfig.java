/*
 * Built only through Builder, whose setters chain and whose build copies the current values into
 * final fields, so a config never changes once made. Nothing is checked: an unset key stays null
 * and an unset timeout stays 0.
 */
package cn.telsanor.union.models;

/**
 * The app's keys and the time a call may take, in milliseconds.
 */
public class DunionClientConfig {

    private final String appKey;
    private final String accessKey;
    private final int timeout;

    private DunionClientConfig(Builder builder) {
        appKey = builder.appKey;
        accessKey = builder.accessKey;
        timeout = builder.timeout;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private String appKey;
        private String accessKey;
        private int timeout;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder accessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * The same Builder may build again; later setter calls affect only the configs built after
         * them.
         */
        public DunionClientConfig build() {
            return new DunionClientConfig(this);
        }
    }
}
