/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members the app
 * calls. It never fills: every load reports a "no fill" error, so no ad shows. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
