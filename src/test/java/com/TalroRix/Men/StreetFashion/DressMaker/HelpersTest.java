/*
 * Robolectric tests of the image helpers, the bundled font and the menu data, run with native
 * graphics so that bitmaps are really encoded and decoded. The image helper writes a blank bitmap
 * of a given size and format into the app cache. Each image test reads such files back through the
 * helper under test and checks the dimensions that come out. The expected numbers pin down how
 * each helper scales: whether it downscales, never upscales, and swaps width and height for a
 * rotated photo.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private File image(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 90 only affects JPEG output; PNG ignores it.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void sizeLimitedBitmapKeepsTheRatioAndNeverUpscales() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        Bitmap large = ImageHelper.loadSizeLimitedBitmapFromUri(
                Uri.fromFile(image("large.png", 4000, 1000, Bitmap.CompressFormat.PNG)), resolver, 1000);
        // 4000 by 1000 scaled by 1000/4000 gives 1000 by 250, keeping the 4 to 1 ratio.
        assertEquals(1000, large.getWidth());
        assertEquals(250, large.getHeight());
        Bitmap small = ImageHelper.loadSizeLimitedBitmapFromUri(
                Uri.fromFile(image("small.png", 300, 600, Bitmap.CompressFormat.PNG)), resolver, 1000);
        // 300 by 600 is already within the 1000 limit, so it comes back at its own size rather
        // than enlarged.
        assertEquals(300, small.getWidth());
        assertEquals(600, small.getHeight());
        // A file that does not exist yields null rather than an exception.
        assertNull(ImageHelper.loadSizeLimitedBitmapFromUri(
                Uri.fromFile(new File(app.getCacheDir(), "missing.png")), resolver, 1000));
    }

    @Test
    public void compressedBitmapFitsTheScreenAndFollowsExif() throws Exception {
        File photo = image("photo.jpg", 3000, 4000, Bitmap.CompressFormat.JPEG);
        Bitmap upright = Imageutils.getInstant().getCompressedBitmap(photo.getPath());
        // 3000 by 4000 scaled by 0.36 gives 1080 by 1440.
        assertEquals(1080, upright.getWidth());
        assertEquals(1440, upright.getHeight());

        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Only the orientation tag changes and the pixels stay 3000 by 4000, so the swapped result
        // below can only come from the helper reading Exif.
        exif.saveAttributes();
        Bitmap turned = Imageutils.getInstant().getCompressedBitmap(photo.getPath());
        assertEquals(1440, turned.getWidth());
        assertEquals(1080, turned.getHeight());
    }

    @Test
    public void fontManagerLoadsTheBundledFont() {
        assertNotNull(FontManager.getTypeface(app, FontManager.FONTAWESOME));
    }

    @Test
    public void menuGroupsComeInOrderWithTheirChildren() {
        HashMap<String, List<String>> data = ExpandableListDataPump.getData();
        // The key iteration order is compared as a list, so the groups must come out in exactly
        // this sequence.
        assertEquals(Arrays.asList("Home", "Edit", "Backgrounds and Stickers", "Color Efects", "My Folder"),
                new ArrayList<>(data.keySet()));
        assertEquals(Arrays.asList("Crop", "Cut", "Erase"), data.get("Edit"));
        assertEquals(Arrays.asList("Backgrounds", "Stickers"), data.get("Backgrounds and Stickers"));
        // Home is present with an empty child list, not missing.
        assertEquals(0, data.get("Home").size());
    }
}
