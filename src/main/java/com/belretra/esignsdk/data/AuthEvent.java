package com.belretra.esignsdk.data;

/**
 * Posted on the default EventBus by H5Activity when the H5 page navigates to the real-name or sign
 * scheme. result is the JSON object of that URL's query parameters, e.g. {"key":"…","res":"success"}.
 */
public class AuthEvent {
    private final String result;

    public AuthEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AuthEvent{result=" + result + "}";
    }
}
