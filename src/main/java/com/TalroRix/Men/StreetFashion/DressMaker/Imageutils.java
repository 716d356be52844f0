/*
 * Makes a downscaled copy of an image file that fits a 1080x1920 portrait box and is turned to
 * match its EXIF orientation. It decodes with a sample size, stretches the result onto a canvas of
 * the target size, rotates it, and then sends it through PNG bytes. getInstant hands out one
 * shared instance that is created on first use; the class keeps no other state.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Imageutils {
    public static Imageutils mInstant;

    /*********** Shared instance of Imageutils ************/
    public static Imageutils getInstant() {
        if (mInstant == null) {
            mInstant = new Imageutils();
        }
        return mInstant;
    }
    public Bitmap getCompressedBitmap(String imagePath) {
        int MAX_IMAGE_HEIGHT = 1920;
        int MAX_IMAGE_WIDTH = 1080;
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        // In bounds-only mode this call fills just outWidth and outHeight, and bmp stays null;
        // only those dimensions are used below.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

        int height = options.outHeight;
        int width = options.outWidth;
        float imgRatio = (float) width / height;

        if (height > MAX_IMAGE_HEIGHT || width > MAX_IMAGE_WIDTH) {

            // A 3000x4000 image has a ratio of 0.75, which is above 9/16, so its width becomes
            // 1080 and its height (int)(1080/3000f*4000) = 1440. A 1000x3000 image, with a ratio
            // of about 0.33, gets a height of 1920 and a width of 640.
            if (imgRatio < 9.0f / 16.0f) {
                width = (int) (MAX_IMAGE_HEIGHT / (float) height * width);
                height = MAX_IMAGE_HEIGHT;
            } else if (imgRatio > 9.0f / 16.0f) {
                height = (int) (MAX_IMAGE_WIDTH / (float) width * height);
                width = MAX_IMAGE_WIDTH;
            } else {
                height = MAX_IMAGE_HEIGHT;
                width = MAX_IMAGE_WIDTH;
            }
        }
        // The sample size compares the original outWidth and outHeight with the target width and
        // height worked out above.
        options.inSampleSize = calculateInSampleSize(options,
                width,
                height);

        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16*1024];

        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        try {
            scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After a full decode, outWidth and outHeight hold the size of the decoded bitmap. So
        // these ratios map whatever size sampling produced onto the exact target size.
        float ratioX = width / (float) options.outWidth;
        float ratioY = height / (float) options.outHeight;
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the midpoint, and the matrix scales about that same
        // point, so the decoded image fills width x height.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif;
        // If the EXIF data cannot be read, the IOException is printed and the unrotated bitmap
        // goes on to compression.
        try {
            exif = new ExifInterface(imagePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            // Any other orientation leaves the matrix as identity.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // Applying a 90 or 270 degree rotation here swaps the width and height of the result.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 85 does not change the pixels. The bytes are
        // decoded again, and that new bitmap is what the method returns.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 85, out);

        byte[] byteArray = out.toByteArray();
        bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        return bmp;
    }
    /**
     * Starts from the smaller of the rounded height and width ratios. It then adds one until the
     * pixel count divided by the square of the sample is at most twice the requested area. For
     * 3000x4000 against 1080x1440 both ratios round to 3, and 12,000,000/9 is below 3,110,400, so
     * it returns 3.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

}
