/*
 * Loads a Typeface from the app's assets at a given path; FONTAWESOME is one such path under
 * fonts/.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    public static final String ROOT = "fonts/",
            FONTAWESOME = ROOT + "akaDora.ttf";

    public static Typeface getTypeface(Context context, String font) {
        // Creates a new Typeface on each call, with no caching.
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
