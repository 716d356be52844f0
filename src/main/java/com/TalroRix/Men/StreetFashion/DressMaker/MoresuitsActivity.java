/*
 * Shows a screen for picking a suit image. A fixed array of drawable ids becomes entries in a
 * two-column staggered grid, and two buttons switch between that grid and a one-page pager hosting
 * a fragment. Tapping a grid item decodes its drawable into the shared Const.Suit_view bitmap and
 * then finishes the screen. Depending on Const.schange, it either opens CamActivity or sets the
 * bitmap straight on CamActivity.image3. For some ids, an interstitial is tried first, after a
 * short countdown behind a loading dialog. Banner, native and interstitial ad requests all start
 * in onCreate.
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

public class MoresuitsActivity extends AppCompatActivity {
    public static Dialog addialog1;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static List nativeadss ;
    public static int nativadistrue;
    /**
     * Drawable ids shown in the offline grid, in display order. loadsuits makes one entry per id,
     * so the grid holds as many items as this array has elements.
     */
    int[] FileNameStrings2 = { R.drawable.suitm1, R.drawable.suitm2, R.drawable.suitm3,
            R.drawable.suitm4, R.drawable.suitm5, R.drawable.suitm6, R.drawable.suitm7,
            R.drawable.suitm8, R.drawable.suitm9, R.drawable.suitm10, R.drawable.suitm11, R.drawable.suitm13
    ,R.drawable.suitm14,R.drawable.suitm15 };

    AlertDialog.Builder builder;
    public ViewPager viewPager;
    private LinearLayout imgBack;
    final Context context=this;
    private TextView txtTitle;
    /**
     * Static, so native ads added by loadNativeAd stay in this list across instances of the
     * activity. The same list object is handed to the grid adapter in onCreate.
     */
    public static List<NativeAd> mNativeAds = new ArrayList<NativeAd>();
    private RecyclerView m_Recycler1,m_Recycler2,m_Recycler5,m_Recycler6,m_Recycler7;
    private RecyclerView online_Recycler,online_Recycler1,online_Recycler2;
    private bgs_ofline_applovin bg_ofline;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private Button online, offline,morebgs;
    AppUtility appUtility;
    int mNoOfColumns;
    private LinearLayout showmore;
    Button moreimgs, moreimgs1, moreimgs2;
    private String  mainbgOFfCatname;
    private int  mainBgId;
    private int mainonlineid;
    private int mainstickerId;
    private boolean moreimgs1click=false;
    private boolean moreimgs2click=false;
    private boolean moreimgsclick=false;
    private List<Movie> movies;
    private newMovie menustckbg;
    private List<Object> movies04 = new ArrayList<>();
    private List<Object> movies05 = new ArrayList<>();
    /**
     * Backing list for the offline grid. loadsuits must fill it before the adapter is built from
     * it.
     */
    private List<Object> movies06 = new ArrayList<>();
    private int first = 0, second = 1,third=1;
    private AdRequest adRequest;
    private AdView adView;
    /**
     * Checked when the countdown ends. It stays null if no ad has loaded yet or the last load
     * failed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * At most one countdown is pending, because each ad-path tap cancels the previous timer before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds between an ad-path tap and the interstitial attempt. With the 50 ms
     * tick, onTick runs about 14 times but does nothing.
     */
    private long timerMilliseconds1=700;
    private FrameLayout adds1;
    TextView textad;
    String ADMOB_AD_UNIT_ID;
    String id = "";
    private String FALLBACK_USER_ID = "";
    private String placementId = "Interstitialvideo";
    private String reward = "rewardedVideo";


    private String APP_KEY,TAG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the fullscreen flag are applied before setContentView, since
        // window features must be requested before content is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bgs);
        movies04 = new ArrayList<>();
        movies05 = new ArrayList<>();
        movies06 = new ArrayList<>();
        mainonlineid=getIntent().getIntExtra("bgcatonineId",0);
        // Runs before any images are decoded. It asks for garbage collection and removes the app
        // cache directory.
        freeMemory();
        deleteCache(this);
        mainbgOFfCatname=getIntent().getStringExtra("bgcatname");
        mainBgId=getIntent().getIntExtra("bgcatId",0);
        mainstickerId=getIntent().getIntExtra("bgId",0);

        this.adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        // The banner, native and interstitial requests are all asynchronous. Their results arrive
        // later through callbacks into adView, mNativeAds and mInterstitialAd.
        adView.loadAd(adRequest);
        loadNativeAd();
        initInterstitialAd();
        this.viewPager = findViewById(R.id.view_pager);
        // The pager is built with exactly one page, so getItem is only asked for position 0.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),1));
        online = findViewById(R.id.online);
        offline = findViewById(R.id.offline);
        m_Recycler5 = findViewById(R.id.onrecycler_view1);
        // The grid uses a fixed two columns, independent of mNoOfColumns.
        m_Recycler5.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Suits");

        // The screen starts in offline mode: grid visible, pager hidden, and the offline button
        // highlighted with maincolor.
        this.viewPager.setVisibility(View.GONE);
        m_Recycler5.setVisibility(View.VISIBLE);
        offline.setBackgroundColor((getResources().getColor(R.color.maincolor)));
        // Switches to online mode by swapping the two highlight colours and showing the pager
        // instead of the grid. The offline listener below does the reverse.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                online.setBackgroundColor((getResources().getColor(R.color.maincolor)));
                offline.setBackgroundColor((getResources().getColor(R.color.maincolor1)));
                 m_Recycler5.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);

            }
        });
        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                online.setBackgroundColor((getResources().getColor(R.color.maincolor1)));
                offline.setBackgroundColor((getResources().getColor(R.color.maincolor)));
                m_Recycler5.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            }
        });
        initComponent();
        this.mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // Order matters here. loadsuits fills movies06, the adapter is then built from it, and
        // offlinebg_views needs bg_ofline to exist before it registers the click listener.
        loadsuits();
        bg_ofline=new bgs_ofline_applovin(context, MoresuitsActivity.this.movies06, mNativeAds);
        offlinebg_views();
        movies = new ArrayList<>();
    }


    /**
     * Requests one interstitial. Success stores it and failure clears the field. It is called
     * again whenever an ad is shown or was missing at tap time, so a fresh ad is requested for the
     * next tap.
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
     * Sends one native ad request. Each delivered ad is appended to the static list. Load failures
     * and clicks are ignored, so the list may stay empty.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        mNativeAds.add(nativeAd);


                    }
                });

        AdLoader adLoader =
                builder
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }
                                })
                        .build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }


    /**
     * Binds the back control so it simply finishes the activity, returning to whatever screen
     * launched it.
     */
    void initComponent(){
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack =  findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * Returns the live list rather than a copy, so callers see and change the activity's own data.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }
    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }



    /**
     * Avoids duplicate entries on repeat calls. On an empty list it appends 14 entries. On a
     * second call the size 14 is at least 14, so the list is cleared first and refilled to 14.
     */
    private void loadsuits() {

        if (movies06.size() >= FileNameStrings2.length) {

                    movies06.clear();
                }
                for (int i = 0; i < FileNameStrings2.length; i++) {
                    int resId = FileNameStrings2[i];
                    Log.d("contdada " + i, "k:asasas " + resId);

                    // Each entry carries its array index, the label "Backgrounds", and the
                    // drawable id in both id slots.
                    menustckbg = new newMovie(i, "Backgrounds", resId, resId);
                    movies06.add(menustckbg);

            }
    }




    /**
     * Attaches the adapter to the grid first, then registers tap handling on that same adapter.
     */
    public void offlinebg_views(){
        System.out.println("mainBgId"+mainBgId);
        m_Recycler5.setAdapter(bg_ofline);
        initEvent();

    }
    /**
     * The resId handed to the listener drives both the ad decision and the bitmap decode. Whether
     * a suit triggers an ad therefore depends on its generated resource id value, not its position
     * in the grid.
     */
    private void initEvent() {
        bg_ofline.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId, int position) {

                // every resource id divisible by 5 shows an interstitial first
                if ((resId % 5 == 0  ) ) {



                    // The loading dialog has no title and a transparent background, and ignores
                    // touches outside it, so it stays up until a callback cancels it.
                    final Dialog addialog = new Dialog(MoresuitsActivity.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);

                    // Cancelling first means two quick taps cannot both reach onFinish and apply
                    // two picks.
                    if (countDownTimer != null)
                        countDownTimer.cancel();

                    // Only onFinish does work. It fires once, 700 ms after start.
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                        public void onTick(long millisUntilFinished) {


                        }

                        public void onFinish() {
                            if(mInterstitialAd!=null) {

                                mInterstitialAd.show(MoresuitsActivity.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // After the ad closes, the pick is applied exactly as in
                                        // the no-ad path: close the dialog, decode the bitmap,
                                        // route to the camera screen, and finish.
                                        addialog.cancel();

                                        Const.Suit_view = BitmapFactory.decodeResource(MoresuitsActivity.this.getResources(), resId);

                                        // A value of 1 means a new CamActivity must be started,
                                        // and the flag is reset so later picks take the other
                                        // branch. The other branch writes to the static
                                        // CamActivity.image3, which must already have been set by
                                        // an earlier CamActivity.
                                        if (Const.schange == 1) {
                                            Const.schange = 0;
                                            startActivity(new Intent(MoresuitsActivity.this, CamActivity.class));
                                        } else {
                                            CamActivity.image3.setImageBitmap(Const.Suit_view);
                                        }
                                        finish();

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show still applies the pick, so the user's
                                        // selection is never lost because of the ad.
                                        addialog.cancel();
                                        Const.Suit_view = BitmapFactory.decodeResource(MoresuitsActivity.this.getResources(), resId);
                                        if (Const.schange == 1) {
                                            Const.schange = 0;
                                            startActivity(new Intent(MoresuitsActivity.this, CamActivity.class));
                                        } else {
                                            CamActivity.image3.setImageBitmap(Const.Suit_view);
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // An interstitial object can be shown only once, so a new
                                        // one is requested as soon as this one is on screen.
                                        initInterstitialAd();
                                    }
                                });
                            } else {
                                // With no ad loaded, the pick is applied right after the
                                // countdown, and a new interstitial load is started for the next
                                // tap.
                                addialog.cancel();
                                Const.Suit_view = BitmapFactory.decodeResource(MoresuitsActivity.this.getResources(), resId);
                                if (Const.schange == 1) {
                                    Const.schange = 0;
                                    startActivity(new Intent(MoresuitsActivity.this, CamActivity.class));
                                } else {
                                    CamActivity.image3.setImageBitmap(Const.Suit_view);
                                }
                                finish();
                                initInterstitialAd();
                            }

                        }

                    };


                    countDownTimer.start();
                    // The dialog appears immediately after the timer starts, covering the 700 ms
                    // wait.
                    addialog.show();

                }else
                {
                    // Ids not divisible by 5 skip the dialog and timer and apply the pick at once.
                    Const.Suit_view = BitmapFactory.decodeResource(MoresuitsActivity.this.getResources(), resId);
                    if (Const.schange == 1) {
                        Const.schange = 0;
                        startActivity(new Intent(MoresuitsActivity.this, CamActivity.class));
                    } else {
                        CamActivity.image3.setImageBitmap(Const.Suit_view);
                    }
                    finish();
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

    public void deleteCache(Context context) {
        // Any exception is swallowed, so a cache-clearing failure never stops onCreate.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }
    /**
     * Deletes depth-first, removing children before their directory. It returns false at the first
     * child that fails, leaving the rest in place, and returns false for null or for a path that
     * is neither a file nor a directory. Called on the cache directory, it tries to remove that
     * directory itself too.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For example,
     * 800x400 with maxSize 200 gives ratio 2, so the result is 200x100. 300x600 gives ratio 0.5,
     * so the result is 100x200. A square image has ratio 1, takes the else branch, and comes out
     * maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float) width / height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }






    /**
     * The page count is fixed by the constructor argument. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
     * state.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        int noOfItems;
        public ViewPagerAdapter(FragmentManager fragmentManager, int noOfItems) {
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position gets a new fragment with the same two arguments, so all pages would
            // show the same query.
            return FragmentSuits.newInstance("ORDER BY RAND()","g.image_extension != 'image/gif'");
        }

        @Override
        public int getCount() {
            return noOfItems;
        }

        @Override
        public String getPageTitle(int position) {
            return "Images";
        }


    }

    public static class InternetConnection {
        /**
         * Returns true only when the active network is Wi-Fi or mobile. No active network, or any
         * other transport type, gives false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            boolean isWiFi = activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isMobile = activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            return isWiFi || isMobile;
        }
    }
    public static class Utility {
        /**
         * Converts the screen width to dp and allots 100 dp per column, truncating. For example,
         * 1080 px at density 2.625 is about 411 dp, which gives 4 columns. A width under 100 dp
         * gives 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (screenWidthDp / 100); // 100 dp per column
            return noOfColumns;
        }
    }

    /**
     * These calls only request finalization and collection; the runtime may defer or ignore them.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
