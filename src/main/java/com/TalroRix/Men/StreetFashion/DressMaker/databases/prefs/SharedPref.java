/*
 * Wraps the private setting preferences file. The base URL is written and read under the key
 * base_url, and saveConfig stores the two backend settings together in one edit.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings from the web backend, kept in SharedPreferences.
 */
public class SharedPref {
    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public void setBaseUrl(String baseUrl) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        sharedPreferences.edit().putString("base_url", baseUrl).apply();
    }

    public String getBaseUrl() {
        // An empty string means no base URL was saved; FragmentWallpaper treats that as having no
        // backend.
        return sharedPreferences.getString("base_url", "");
    }

    public void saveConfig(String privacyPolicy, String moreAppsUrl) {
        sharedPreferences.edit()
                .putString("privacy_policy", privacyPolicy)
                .putString("more_apps_url", moreAppsUrl)
                .apply();
    }
}
