/*
 * Builds the side menu's data as a map from group title to child titles. A LinkedHashMap keeps
 * insertion order, so the groups come back as Home, Edit, Backgrounds and Stickers, Color Efects,
 * My Folder. Only Edit and Backgrounds and Stickers have children.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();

        // Empty child lists still create a group, just one that expands to nothing.
        List<String> home = new ArrayList<String>();

        List<String> colorEfect = new ArrayList<String>();
        List<String> myfolder = new ArrayList<String>();

        List<String> edit = new ArrayList<String>();
        edit.add("Crop");
        edit.add("Cut");
        edit.add("Erase");

        List<String> backgrounds = new ArrayList<String>();
        backgrounds.add("Backgrounds");
        backgrounds.add("Stickers");


        // Insertion order here is display order, so reordering these calls reorders the menu.
        expandableListDetail.put("Home", home);

        expandableListDetail.put("Edit", edit);

        expandableListDetail.put("Backgrounds and Stickers", backgrounds);
        expandableListDetail.put("Color Efects", colorEfect);
        expandableListDetail.put("My Folder", myfolder);

        return expandableListDetail;
    }
}
