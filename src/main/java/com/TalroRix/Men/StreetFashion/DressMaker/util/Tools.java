/* Stand-in for the config decoder, which is not part of this code: it decodes nothing. It returns
 * the separator "_applicationId_" followed by the text it was given, so Splash.requestConfig finds
 * an empty base URL and the undecoded text as the application id, and its id check refuses. */
package com.TalroRix.Men.StreetFashion.DressMaker.util;

public class Tools {
    public static String decode(String code) {
        return "_applicationId_" + code;
    }
}
