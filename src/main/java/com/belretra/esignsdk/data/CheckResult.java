package com.belretra.esignsdk.data;

/**
 * A licence check result, parsed by Gson from the decrypted cached file or server reply.
 * status 1 passes; expiredTime is in epoch milliseconds.
 */
public class CheckResult {
    private int status;
    private long expiredTime;

    public int getStatus() {
        return status;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
