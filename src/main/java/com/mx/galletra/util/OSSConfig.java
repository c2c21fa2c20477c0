package com.mx.galletra.util;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

/**
 * OSS access key settings; the requests are signed on the device with them.
 */
public class OSSConfig {

    public static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static OSSCredentialProvider newCustomSignerCredentialProvider() {
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Gives "OSS " + key id + ":" + signature, the Authorization header value.
                return OSSUtils.sign(ACCESS_KEY_ID, ACCESS_KEY_SECRET, content);
            }
        };
    }
}
