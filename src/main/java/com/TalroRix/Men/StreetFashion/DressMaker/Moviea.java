package com.TalroRix.Men.StreetFashion.DressMaker;

/**
 * One of the maker's other apps: its name, icon URL and the page that a tap opens.
 */
public class Moviea {
    private int id;
    private String name;
    private String icon;
    private String url;

    public Moviea(int id, String name, String icon, String url) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
