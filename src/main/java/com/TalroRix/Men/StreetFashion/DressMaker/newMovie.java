package com.TalroRix.Men.StreetFashion.DressMaker;

/**
 * One bundled picture of an offline grid: image is the drawable shown and reported on a tap.
 */
public class newMovie {
    private int index;
    private String category;
    private int image;
    private int image2;

    public newMovie(int index, String category, int image, int image2) {
        this.index = index;
        this.category = category;
        this.image = image;
        this.image2 = image2;
    }

    public int getImage() {
        return image;
    }
}
