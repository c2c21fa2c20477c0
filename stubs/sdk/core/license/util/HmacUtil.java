/*
 * Stand-in for the e-sign licence library (sdk.core.license), which no registry here serves.
 * Replaces sdk.core.license.util.HmacUtil: the HMAC-SHA256 of a licence check's fields. The key is
 * a placeholder like the app's other YOUR_... values; no real key is made.
 */
package sdk.core.license.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    private static final String KEY = "YOUR_LICENSE_HMAC_KEY";

    /** The HMAC-SHA256 of data as lower-case hex. */
    public static String hmac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
