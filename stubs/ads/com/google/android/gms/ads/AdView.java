/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members the app
 * calls. It never fills: every load reports a "no fill" error, so no ad shows. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner that stays empty, and so takes no room with wrap_content. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
