/*
 * Opens the private preferences file ads_setting and keeps its handle in a field for the life of
 * the instance.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads settings, kept in SharedPreferences.
 */
public class AdsPref {
    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        // MODE_PRIVATE restricts the file to this app.
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }
}
