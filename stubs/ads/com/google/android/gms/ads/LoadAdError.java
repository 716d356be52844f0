/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members the app
 * calls. It never fills: every load reports a "no fill" error, so no ad shows. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
