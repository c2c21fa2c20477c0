package com.belretra.esignsdk.data;

/**
 * The decrypted licence, parsed by Gson: {"pituLicense":…,"appDate":{"feature":…,"bundleId":…,
 * "platform":…,"url":…}}. feature is the appId and bundleId the package the licence is bound to;
 * url is where requestCheck posts the check.
 */
public class LocalData {
    private String pituLicense;
    private AppDate appDate;

    public String getPituLicense() {
        return pituLicense;
    }

    public AppDate getAppDate() {
        return appDate;
    }

    public static class AppDate {
        private String feature;
        private String bundleId;
        private String platform;
        private String url;

        public String getFeature() {
            return feature;
        }

        public String getBundleId() {
            return bundleId;
        }

        public String getPlatform() {
            return platform;
        }

        public String getUrl() {
            return url;
        }
    }
}
