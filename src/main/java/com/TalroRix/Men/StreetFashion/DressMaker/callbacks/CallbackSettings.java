/*
 * Shape of the settings reply, which Gson fills field by field.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.callbacks;

import com.TalroRix.Men.StreetFashion.DressMaker.model.Settings;

public class CallbackSettings {
    public String status = "";
    public Settings settings = null;
}
