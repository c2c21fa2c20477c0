/*
 * Stand-in for the e-sign licence library (sdk.core.license), which no registry here serves.
 * Replaces sdk.core.license.util.SignEncoder: turns a licence check's HMAC into the sign sent with
 * it.
 */
package sdk.core.license.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SignEncoder {

    /** The Base64 (no line breaks) of the UTF-8 bytes of value. */
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
