package com.TalroRix.Men.StreetFashion.DressMaker;

/**
 * One online picture: the URL of its image on the web backend.
 */
public class Movie {
    private String image;

    public Movie(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
