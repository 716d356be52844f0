/*
 * Keeps the Context passed to its constructor in a final field; it has no methods.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Context;

public class AppUtility {
    private final Context context;

    public AppUtility(Context context) {
        this.context = context;
    }
}
