/*
 * Backend settings; a field keeps its empty string when the reply leaves it out.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.model;

public class Settings {
    public String privacy_policy = "";
    public String more_apps_url = "";
}
