/*
 * Loads an image from a content Uri so that its longer side is at most aSizeLimit. A bounds-only
 * decode reads the size, and a power-of-two sample size shrinks the pixel decode to no more than
 * twice the limit. A final scale then brings the longer side down to the limit. Any exception
 * returns null.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

public class ImageHelper {

	public static Bitmap loadSizeLimitedBitmapFromUri(Uri aURI,
                                                      ContentResolver aContentResolver,
                                                      int aSizeLimit) {
		InputStream is;
		Bitmap resizedBitmap = null;
		int originalSize;
		try {
			is = aContentResolver.openInputStream(aURI);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			Rect outPadding = new Rect();
			BitmapFactory.decodeStream(is, outPadding, options);
			originalSize = options.outHeight > options.outWidth ? options.outHeight
					: options.outWidth;
			options.inSampleSize = 1;
			options.inSampleSize = calculateSampleSize(originalSize, aSizeLimit);
			options.inJustDecodeBounds = false;
			// The bounds pass has used up the stream, so a new stream is opened for the pixel
			// decode.
			is.close();
			is = aContentResolver.openInputStream(aURI);
			resizedBitmap = BitmapFactory.decodeStream(is, outPadding, options);
			is.close();
			originalSize = resizedBitmap.getHeight() > resizedBitmap.getWidth() ? resizedBitmap
					.getHeight() : resizedBitmap.getWidth();
			// With a limit of 500 and a sampled longer side of 800, the multiplier is 0.625, so
			// 800x600 becomes 500x375. A multiplier of 1 or more keeps the decoded bitmap, so
			// small images are never enlarged.
			double sizeMultiplier = (double) aSizeLimit / originalSize;
			if (sizeMultiplier < 1) {
				try {
					resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap,
							(int) (resizedBitmap.getWidth() * sizeMultiplier),
							(int) (resizedBitmap.getHeight() * sizeMultiplier), false);
				} catch (Exception e) {
					return null;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return resizedBitmap;
	}

	/**
	 * Halves the size and doubles the sample while the size is above twice the limit. For 4000
	 * with a limit of 500 the steps are 2000 (sample 2) and 1000 (sample 4), then the loop stops
	 * because 1000 is not above 1000, so it returns 4.
	 */
	private static int calculateSampleSize(int bitmapSize, int sizeLimit) {
		int inSampleSize = 1;
		while (bitmapSize > sizeLimit * 2) {
			bitmapSize /= 2;
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
