package com.belretra.base.net.request;

/**
 * The body of a licence check, sent as JSON by RetrofitManager's service. sign is the encoded HMAC
 * of the other fields joined in this order.
 */
public class CheckRequest {
    private final String pituLicense;
    private final String bundleId;
    private final String platform;
    private final String timestamp;
    private final String deviceInfo;
    private final String sign;

    public CheckRequest(String pituLicense, String bundleId, String platform, String timestamp, String deviceInfo, String sign) {
        this.pituLicense = pituLicense;
        this.bundleId = bundleId;
        this.platform = platform;
        this.timestamp = timestamp;
        this.deviceInfo = deviceInfo;
        this.sign = sign;
    }
}
