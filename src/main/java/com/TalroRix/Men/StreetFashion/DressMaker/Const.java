/*
 * Holds the app's shared state as public static fields that any screen can read or overwrite, with
 * no synchronization or reset logic of its own. Values written on one screen stay visible on later
 * screens until some code assigns them again. For example, a background picker stores its decoded
 * bitmap in background_view and uses bgs to decide how that bitmap is handed over. Most int fields
 * start at 0, bitmaps start at null, and arrays and key strings stay null until assigned
 * elsewhere, so readers must handle those defaults.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

public class Const {

    public static boolean stop = true;
    public static boolean screen = true;

    public static boolean viewstop = true;

    /**
     * Left null here; code that reads these keys needs them to have been assigned first.
     */
    public static String API_KEY;

    public static String SECRET_KEY;
    public static String ACCESS_KEY;
    public static Uri imguri = null;

    public static int effect =0;
    public static int photobg =0;
    public static int textsticker =0;
    public static int okval =0;
    public static int navtrack = 0;
    public static int cutok = 0;
    public static int taxtval = 0;
    public static int cropres = 0;
    public static int bglock = 0;
    public static int stlock = 0;
    public static int favval = 0;
    public static int cutrotate = 0;
    public static int cutrtval = 0;
    public static int bgval = 0;
    public static int stickval = 0;
    public static Bitmap erasebmp = null;
    public static int tutval = 0;
    public static int landval = 0;
    public static int tabval = 0;
    public static Bitmap bmp_view = null;
    public static Bitmap bmp_view1 = null;
    public static int bgfrval =0;
    public static int tabb =0;
    public static int bgsnaval =0;
    public static int tab1val=0;
    public static int tab2val=0;
    public static int tab3val=0;
    public static int tab4val=0;
    public static int bgnav = 0;

    /**
     * Zero until measured and stored; dividing by these before then would fail.
     */
    public static int Screenwidth =0;
    public static int Screenheight =0;
    public static int HEIGHT =0;
    public static int blurval =0;
    public static int textval =0;
    public static int echoval =0;
    public static String ALLSUIT_FACE = "allsuit face";
    public static Bitmap Suit_view = null;
    public static Bitmap crobmp_view = null;
    public static Bitmap cropimg = null;

    public static int morecount = 0;
    public static int  frames = 0;
    public static int frameval = 0;
    public static int penval = 0;
    public static int webcount = 0;
    public static int webcount1 = 0;
    public static int webstcount = 0;
    public static int webstcount1 = 0;
    public static String[] bglist;
    public static Bitmap old_bitmap = null;
    public static String filterid;
    /**
     * One list instance shared by every caller, so additions from any screen build up in it.
     */
    public static ArrayList<Bitmap> bitmapArray = new ArrayList<Bitmap>();

    public static boolean bgtouch = false;

    public static  int r = 0;

    public static int change = 0;
    public static int nav=0;

    /**
     * Written by FirstFragment.addBgItem with the decoded background, then read by the Backgrounds
     * screen.
     */
    public static Bitmap background_view = null;
    public static Bitmap frame = null;
    public static int ownbackground = 0;

    public static int listitems;
    /**
     * Starts at 1 rather than 0, unlike most counters here.
     */
    public static int position = 1;

    public static Bitmap finalimg = null;
    public static int schange = 0;

    public static int tab1position = 0;
    public static int tab2position = 0;
    public static int tab3position = 0;
    public static int tab4position = 0;
    public static int tab5position = 0;
    public static int tab6position = 0;
    public static int tab =0;
    public static int tabscreen = 0;
    public static int bgtabscreen = 0;
    public static int bgtabscreenofline = 0;

    public static String[] list;

    public static int[] mDagstickerlist;

    public static int[] mDagNumlist;

    public static int[] mDagstNumlist;

    public static int[] mDagbglist;

    public static Drawable dr = null;

    /**
     * Default color is black until some screen changes it.
     */
    public static int tcolor = Color.BLACK;
    public static int onlineimg = 0;
    public static int sti = 0;
    public static int imgsts=0;
    public static int tabsts=0;
    public static int getpicsts=0;

    public static int tabBgonline=0;
    public static int bgonline=0;

    public static int imgcount = 5;
    public static int imgcount1 = 2;
    public static int imgcount2 = 1;

    // Stickers
    public static int stcount1 = 2;
    public static int stcount = 5;
    public static Bitmap stibmp = null;
    public static int sticker=0;
    public static int bgsticker=0;

    public static Bitmap stickerbmp=null;
    public static Bitmap mBitmap;

    public static int bgcatid=0;

    /**
     * Chooses how FirstFragment delivers a picked background: 0 opens the Backgrounds activity, 1
     * sets the image on an already open Backgrounds screen, and any other value does nothing after
     * decoding.
     */
    public static int bgs = 0;

    public static int bgsval=0;

    public static ArrayList<String> selectedItems;

    /**
     * Plain static accessor pair over mBitmap, so the bitmap is shared across the whole process,
     * not held per instance.
     */
    public static Bitmap getBitmap() {
        return mBitmap;
    }

    public static void setBitmap(Bitmap bm) {
        mBitmap = bm;
    }
}
