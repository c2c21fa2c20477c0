/*
 * Stand-in for the e-sign licence library (sdk.core.license), which no registry here serves.
 * Replaces sdk.core.license.util.LicenseCipher. The licence check stays in force: this build has
 * no licence key, so decrypt decrypts nothing and always refuses, and EsignSdk.checkLicense ends in
 * onFail.
 */
package sdk.core.license.util;

import java.security.GeneralSecurityException;

public class LicenseCipher {

    private static final LicenseCipher INSTANCE = new LicenseCipher();

    private LicenseCipher() {
    }

    public static LicenseCipher getInstance() {
        return INSTANCE;
    }

    /** Always throws: no licence can be decrypted here. */
    public String decrypt(String appId, String data) throws GeneralSecurityException {
        throw new GeneralSecurityException("licence refused: no licence key in this build");
    }
}
