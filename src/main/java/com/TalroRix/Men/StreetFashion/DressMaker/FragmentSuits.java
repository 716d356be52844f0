package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

/**
 * The online tab of the suit pickers: the same pictures as FragmentWallpaper, applied as the suit.
 */
public class FragmentSuits extends FragmentWallpaper {

    public static FragmentSuits newInstance(String order, String filter) {
        return withArguments(new FragmentSuits(), order, filter);
    }

    /**
     * As the offline suit grids do: Const.schange 1 opens CamActivity, else its image3 updates.
     */
    @Override
    protected void applyPicture(Bitmap picture) {
        FragmentActivity activity = requireActivity();
        Const.Suit_view = picture;
        if (Const.schange == 1) {
            Const.schange = 0;
            startActivity(new Intent(activity, CamActivity.class));
        } else {
            CamActivity.image3.setImageBitmap(Const.Suit_view);
        }
        activity.finish();
    }
}
