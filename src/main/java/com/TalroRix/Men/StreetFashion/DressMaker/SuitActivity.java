/*
 * Lets the user pick a suit image and hands it to CamActivity. onCreate makes the window full
 * screen, empties the cache directory and starts a banner, a native ad and an interstitial load.
 * It then builds two views that the online and offline buttons toggle: a ViewPager with one
 * FragmentSuits page, and a two-column staggered grid of ten bundled drawables. loadsuits fills
 * movies06 before the grid adapter is built from it and from the shared static mNativeAds list.
 * Some taps first show a loading dialog and, after a 700 ms countdown, the interstitial; in every
 * case addSuitItem then delivers the chosen drawable to CamActivity and finishes this screen.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SuitActivity extends AppCompatActivity {
    public static int NUMBER_OF_ADS2 = 12;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS = 3;
    public static int nativadistrue;
    public static List nativeadss;
    public static Dialog addialog1;
    private CountDownTimer countDownTimer;
    private LinearLayout imgBack;
    private bgs_ofline_applovin bg_ofline;
    private RecyclerView m_Recycler1;
    private RecyclerView m_Recycler2;
    private RecyclerView m_Recycler5;
    private RecyclerView m_Recycler6;
    private RecyclerView m_Recycler7;
    private Button morebgs;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    private LinearLayout showmore;
    private TextView txtTitle;
    private Button offline;
    private Button online;
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;
    TextView textad;
    private List<Object> movies04;
    private List<Object> movies05;
    private List<Object> movies06;
    private List<Object> mRecyclerViewItems1 = new ArrayList();
    private List<Object> mRecyclerViewItems2 = new ArrayList();
    private int first = 0;
    /**
     * Drawable ids for the offline grid; loadsuits turns each one into a newMovie whose index is
     * its position in this array.
     */
    int[] FileNameStrings2 = {R.drawable.suit01,
            R.drawable.suit02,
            R.drawable.suit03,
            R.drawable.suit04,
            R.drawable.suit05,
            R.drawable.suit06,
            R.drawable.suit07,
            R.drawable.suit08,
            R.drawable.suit09,
            R.drawable.suit10};
    private List<Movie> movies;
    final Context context = this;
    private int second = 1;
    private int third = 1;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;

    private List<Object> mRecyclerViewItems = new ArrayList();
    private int mainBgId;
    private int mainstickerId;
    private String mainbgOFfCatname;
    private int mainonlineid;
    private newMovie menustckbg;

    public ViewPager viewPager;
    AppUtility appUtility;
    private String TAG ;
    private String APP_KEY;
    String ADMOB_AD_UNIT_ID;
    private InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView adView;
    private AdRequest adRequest;
    private FrameLayout adds1;
    /**
     * Delay in milliseconds between showing the loading dialog and trying to show the
     * interstitial.
     */
    private long timerMilliseconds1 = 700;
    int mNoOfColumns;
    /**
     * Static, so the list outlives each instance of this activity; loadNativeAd appends every
     * loaded ad to it, and the grid adapter is handed this same list object.
     */
    public static List<NativeAd> mNativeAds = new ArrayList();
    AlertDialog.Builder builder;

    String id ="";
    private String FALLBACK_USER_ID =  "";
    private String placementId = "Interstitialvideo";
    private String reward = "rewardedVideo";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window must be set up before setContentView.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bgs);
        this.movies04 = new ArrayList();
        this.movies05 = new ArrayList();
        this.movies06 = new ArrayList();


        // Missing extras fall back to 0 for the int ids and null for the category name.
        this.mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        // Requests garbage collection and then deletes the app's cache directory before any views
        // are built.
        freeMemory();

        deleteCache(this);
        this.mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        this.mainBgId = getIntent().getIntExtra("bgcatId", 0);

        this.mainstickerId = getIntent().getIntExtra("bgId", 0);
        this.adView= findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();
        // The banner loads with its own request; adRequest is replaced later when
        // initInterstitialAd builds a new one.
        adView.loadAd(adRequest);




        loadNativeAd();

        initInterstitialAd();


        this.viewPager = findViewById(R.id.view_pager);
        // A count of 1 gives the pager a single page.
        this.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), 1));



        this.online = findViewById(R.id.online);
        this.offline = findViewById(R.id.offline);


        this.m_Recycler5 = findViewById(R.id.onrecycler_view1);
        // The offline grid uses a fixed two columns.
        this.m_Recycler5.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        this.imgBack = findViewById(R.id.imgBack);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.txtTitle.setText("Suits");
        // The screen opens on the offline grid with the pager hidden, and the offline button
        // carries the selected colour maincolor.
        this.viewPager.setVisibility(View.GONE);
        this.m_Recycler5.setVisibility(View.VISIBLE);


        this.offline.setBackgroundColor(getResources().getColor(R.color.maincolor));
        // The selected button gets maincolor and the other maincolor1, and the two buttons swap
        // which of the grid and the pager is visible.
        this.online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuitActivity.this.online.setBackgroundColor(SuitActivity.this.getResources().getColor(R.color.maincolor));
                SuitActivity.this.offline.setBackgroundColor(SuitActivity.this.getResources().getColor(R.color.maincolor1));
                SuitActivity.this.m_Recycler5.setVisibility(View.GONE);
                SuitActivity.this.viewPager.setVisibility(View.VISIBLE);
            }
        });
        this.offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuitActivity.this.online.setBackgroundColor(SuitActivity.this.getResources().getColor(R.color.maincolor1));
                SuitActivity.this.offline.setBackgroundColor(SuitActivity.this.getResources().getColor(R.color.maincolor));
                SuitActivity.this.m_Recycler5.setVisibility(View.VISIBLE);
                SuitActivity.this.viewPager.setVisibility(View.GONE);
            }
        });
        // Finds the title and back views again and makes the back view close this screen.
        initComponent();


        this.mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        loadsuits();


        // movies06 must already be filled by loadsuits, since the adapter is built from it here.
        this.bg_ofline = new bgs_ofline_applovin(this.context, this.movies06, mNativeAds );
        offlinebg_views();


        this.movies = new ArrayList();





    }

    /**
     * Builds a fresh request and stores the loaded ad in mInterstitialAd, or null on failure. It
     * runs at start-up, when a shown ad appears, and when a tap finds no ad ready, so a new ad is
     * requested each time one is used or missing.
     */
    private void initInterstitialAd() {

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.inter_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Makes one native ad request; a loaded ad is appended to the static mNativeAds list, and a
     * failed load is ignored.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override

            public void onNativeAdLoaded(NativeAd nativeAd) {

                mNativeAds.add(nativeAd);
            }

        })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }

                    @Override
                    public void onAdClicked() {
                    }


                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    void initComponent() {
        this.appUtility = new AppUtility(this);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.imgBack = findViewById(R.id.imgBack);
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuitActivity.this.finish();
            }
        });
    }

    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }




    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }



    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }





    /**
     * Fills movies06 with one newMovie per drawable in FileNameStrings2. If the list already holds
     * at least that many items it is cleared first, so repeated calls do not pile up copies: a
     * first call goes from 0 to 10 items, and a second call finds 10 >= 10, clears the list and
     * adds 10 again.
     */
    private void loadsuits() {
        if (this.movies06.size() >= this.FileNameStrings2.length) {
            this.movies06.clear();
        }
        int i = 0;
        while (true) {
            if (i < this.FileNameStrings2.length) {
                Log.d("contdada "+i,"k:asasas "+this.FileNameStrings2[i]);
                // Each item gets its index, the label "Backgrounds" and the drawable id in both id
                // arguments.
                this.menustckbg = new newMovie(i, "Backgrounds", this.FileNameStrings2[i], this.FileNameStrings2[i]);
                this.movies06.add(this.menustckbg);
                i++;
            } else {
                return;
            }
        }
    }


    /**
     * Expects bg_ofline to have been built already, as onCreate does just before calling this; the
     * click handling is attached only after the adapter is set.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId" + this.mainBgId);
        this.m_Recycler5.setAdapter(this.bg_ofline);
        initEvent();
    }

    private void initEvent() {
        // The listener receives the drawable resource id of the tapped item, and that id both
        // picks the path and is passed on to addSuitItem.
        this.bg_ofline.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {


                // every fifth item shows an interstitial before it is applied
                if (resId%5==0){
                    // The test uses the resource id, not the position, so which items take this
                    // path depends on their drawable ids. The dialog shows a loading layout on a
                    // transparent background and cannot be closed by touching outside it.
                    final Dialog addialog = new Dialog(SuitActivity.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);


                    // Cancelling any earlier countdown leaves at most one pending countdown, which
                    // holds the newest tap.
                    if (SuitActivity.this.countDownTimer != null) {
                        SuitActivity.this.countDownTimer.cancel();
                    }
                    // Runs 700 ms with 50 ms ticks that do nothing; only onFinish acts.
                    SuitActivity.this.countDownTimer = new CountDownTimer(SuitActivity.this.timerMilliseconds1, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {

                            // When an ad is ready, both dismissal and failure to show close the
                            // dialog and apply the item, and a new ad load starts once the ad
                            // appears. When no ad is ready, the item is applied at once and a new
                            // load begins.
                            if (SuitActivity.this.mInterstitialAd != null) {

                                SuitActivity.this.mInterstitialAd.show(SuitActivity.this);
                                SuitActivity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        addialog.cancel();
                                        SuitActivity.this.addSuitItem(resId);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        addialog.cancel();
                                        SuitActivity.this.addSuitItem(resId);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown; preload the next ad.
                                        SuitActivity.this.initInterstitialAd();

                                    }
                                });

                            } else {
                                addialog.cancel();
                                SuitActivity.this.addSuitItem(resId);
                                SuitActivity.this.initInterstitialAd();

                            }


                        }
                    };
                    SuitActivity.this.countDownTimer.start();
                    addialog.show();

                }
                else {
                    SuitActivity.this.addSuitItem(resId);
                }


            }
        });
    }

    /**
     * A pending ad countdown is cancelled with the screen, so it never fires on a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Decodes the full-size drawable into the static Const.Suit_view. When Const.schange is 1 it
     * resets the flag and starts CamActivity; otherwise it sets the bitmap into the static
     * CamActivity.image3, which must already be set or a NullPointerException follows. Both
     * branches then finish this screen.
     */
    private void addSuitItem(int resId) {

        Const.Suit_view = BitmapFactory.decodeResource(getResources(), resId);
        if (Const.schange==1) {
            Const.schange = 0;
            startActivity(new Intent(SuitActivity.this, CamActivity.class));
        }
        else{
            CamActivity.image3.setImageBitmap(Const.Suit_view);



        }
            finish();

    }

    /**
     * Any exception from the recursive delete is swallowed, so a partial or failed cleanup does
     * not stop onCreate.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, since a directory can be deleted only once it is empty. The first child
     * that fails stops the walk with false, leaving the remaining entries in place. If list()
     * returns null, the loop throws a NullPointerException, which deleteCache swallows.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }


            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {

            return dir.delete();
        }
    }

    /**
     * Every position returns a new FragmentSuits with the same arguments, asking for random order
     * and excluding GIF images. Every page is titled "Images". With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        int NumberOfTabs;

        public ViewPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.NumberOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            return FragmentSuits.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
        }

        @Override
        public int getCount() {
            return this.NumberOfTabs;
        }

        @Override
        public String getPageTitle(int position) {
            return "Images";
        }
    }

    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            // Screen width in dp, divided by 100 and truncated: a 1080 px wide screen at density
            // 2.625 is 411 dp, and 411 / 100 gives 4 columns.
            int dpWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
            return (int) (dpWidth / 100.0f);
        }
    }

    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            // Only Wi-Fi and mobile count. Any other network type, or no active network, returns
            // false.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * size is the target length of the longer side, and the aspect ratio is kept. A 800x400 bitmap
     * with size 200 gives ratio 2 and 200x100. A 400x800 bitmap with size 200 gives 100x200.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int size) {
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int height;
        // A square bitmap has ratio 1 and takes the else branch: 300x300 with size 200 gives
        // 200x200.
        if (ratio > 1.0f) {
            height = (int) (size / ratio);
        } else {
            height = size;
            size = (int) (size * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, size, height, true);
    }

    /**
     * Both calls are only requests to the runtime, which may collect at once or later.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


}
