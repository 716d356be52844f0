/*
 * Shows a grid of twenty bundled background drawables, plus a one-page pager tab, and hands the
 * picked image to the Backgrounds screen through static fields on Const and Backgrounds. onCreate
 * requests a banner, starts filling the static native-ad list and preloads an interstitial. It
 * then builds the items in loadbgs, passes them and the ad list to the bg_ofline adapter, and
 * wires clicks in initEvent. A click applies the image through addBgItem, either at once or after
 * an interstitial step. The online and offline buttons only swap which of the pager and the grid
 * is visible.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.TalroRix.Men.StreetFashion.DressMaker.BGFrames.Backgrounds;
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

public class BgActivity extends AppCompatActivity {
    private String APP_KEY;
    private String TAG;
    int mNoOfColumns;
    public ViewPager viewPager;
    private Button morebgs;
    private LinearLayout imgBack;
    private TextView txtTitle;
    private RecyclerView m_Recycler1;
    private RecyclerView m_Recycler2;
    private RecyclerView m_Recycler5;
    private RecyclerView m_Recycler6;
    private RecyclerView m_Recycler7;
    /**
     * Grid adapter for the items in movies06. It also receives the static mNativeAds list, so ads
     * that arrive after onCreate go into the same list object it was given.
     */
    private bgs_ofline_applovin bg_ofline;
    private Button online;
    private Button offline;

    public static Dialog addialog1;
    private String mainbgOFfCatname;
    private int mainBgId;
    private int mainonlineid;
    private int mainstickerId;
    private RecyclerView online_Recycler;
    private List<Movie> movies;
    private List<Object> movies04;
    private List<Object> movies05;
    private List<Object> movies06;
    private newMovie menustckbg;
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;
    private FrameLayout adds1;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    AppUtility appUtility;
    private LinearLayout showmore;
    /**
     * Drawable ids of the backgrounds offered in the grid; loadbgs turns each into one list item,
     * so adding an id here adds a grid entry.
     */
    int[] FileNameStrings2 = new int[]{R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12,R.drawable.a13, R.drawable.a14, R.drawable.a15, R.drawable.a16, R.drawable.a17,
            R.drawable.a18, R.drawable.a19, R.drawable.a20};

    final Context context = this;
    private List<Object> mRecyclerViewItems = new ArrayList();
    private List<Object> mRecyclerViewItems1 = new ArrayList();
    private List<Object> mRecyclerViewItems2 = new ArrayList();
    private int first = 0;
    private int second = 1;
    private int third = 1;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    /**
     * At most one ad countdown is pending: initEvent cancels the previous one before starting a
     * new one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;


    public static List nativeadss;

    private long timerMilliseconds1 = 700;

    public static int nativadistrue;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;

    /**
     * Null until a load succeeds, and again after a failed load; initEvent checks it to choose
     * between showing the ad and applying the image directly.
     */
    private InterstitialAd mInterstitialAd;

    String id = "";


    private com.google.android.gms.ads.AdView adView;
    private AdRequest adRequest;

    /**
     * Static, so ads loaded on earlier openings of this screen stay in the list; each onCreate
     * appends more through loadNativeAd.
     */
    public static List<NativeAd> mNativeAds = new ArrayList<>();

    private String FALLBACK_USER_ID = "";
    private String placementId = "Interstitialvideo";
    private String reward = "rewardedVideo";
    AlertDialog.Builder builder;

    TextView textad;
    String ADMOB_AD_UNIT_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bgs);

        // These lists must exist before loadbgs fills movies06 and before the adapter is built
        // from it.
        this.movies04 = new ArrayList();
        this.movies05 = new ArrayList();
        this.movies06 = new ArrayList();
        this.mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);


        freeMemory();
        // Clears the app cache directory each time this screen is created; any failure there is
        // swallowed inside deleteCache.
        deleteCache(this);
        this.mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        this.mainBgId = getIntent().getIntExtra("bgcatId", 0);
        this.mainstickerId = getIntent().getIntExtra("bgId", 0);

        adView = findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Both ad loads are asynchronous; the grid is built without waiting for either.
        loadNativeAd();
        initInterstitialAd();


        this.viewPager = findViewById(R.id.view_pager);
        // The pager holds a single page and starts hidden, so the grid of bundled images is the
        // first view shown.
        this.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), 1));

        this.online = findViewById(R.id.online);
        this.offline = findViewById(R.id.offline);
        this.m_Recycler5 = findViewById(R.id.onrecycler_view1);
        this.m_Recycler5.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.imgBack = findViewById(R.id.imgBack);
        this.txtTitle = findViewById(R.id.txtTitle);

        this.txtTitle.setText("Backgrounds");
        this.viewPager.setVisibility(View.GONE);
        this.m_Recycler5.setVisibility(View.VISIBLE);
        // Offline starts highlighted to match the visible grid; the two listeners below keep the
        // highlight and the visible view in step.
        this.offline.setBackgroundColor(getResources().getColor(R.color.maincolor));

        this.online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                online.setBackgroundColor(getResources().getColor(R.color.maincolor));
                offline.setBackgroundColor(getResources().getColor(R.color.maincolor1));
                m_Recycler5.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);

            }
        });

        this.offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                online.setBackgroundColor(getResources().getColor(R.color.maincolor1));
                offline.setBackgroundColor(getResources().getColor(R.color.maincolor));
                m_Recycler5.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);

            }
        });


        // initComponent looks up txtTitle and imgBack again and attaches the back action, which
        // closes this screen.
        initComponent();

        // Worked example: a 1080 px wide screen at density 3 is 360 dp, giving 3 columns.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());


        loadbgs();

        // Must follow loadbgs so the adapter starts with all items, and must precede
        // offlinebg_views, which attaches and wires this adapter.
        this.bg_ofline = new bgs_ofline_applovin(this.context, this.movies06, mNativeAds);

        offlinebg_views();

        this.movies = new ArrayList();

    }

    /**
     * Each call makes a new load request. The result replaces mInterstitialAd only when the
     * callback runs, so until then the field still holds the previous ad or null.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.inter_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Requests one native ad, and each delivered ad is appended to mNativeAds. Load failures and
     * clicks are ignored, so on failure the list simply stays shorter.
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

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                }) .build();

        // Load the native ad
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Column count is the screen width in dp divided by 100, truncated; a screen narrower than 100
     * dp gives 0.
     */
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int columns = (int) (dpWidth / 100);
            return columns;
        }
    }


    void initComponent() {
        this.appUtility = new AppUtility(this);
        this.txtTitle = findViewById(R.id.txtTitle);

        this.imgBack = findViewById(R.id.imgBack);


        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * These accessors return the live lists rather than copies, so callers see and change the same
     * objects.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }

    private void loadbgs() {
        // Clearing when the list already holds at least one item per id keeps a repeated call from
        // doubling the grid; with 20 ids, a list of 20 is emptied before refilling.
        if (this.movies06.size() >= this.FileNameStrings2.length) {
            this.movies06.clear();
        }

        // The loop index becomes the item's first argument, and the same drawable id goes to both
        // image arguments.
        for (int i = 0; i < this.FileNameStrings2.length; i++) {
            int resId = this.FileNameStrings2[i];
            Log.d("contdada " + i, "k:asasas " + resId);

            this.menustckbg = new newMovie(i, "Backgrounds", resId, resId);
            this.movies06.add(this.menustckbg);
        }
    }

    public void offlinebg_views() {
        System.out.println("mainBgId"+mainBgId);

        // The adapter must be set before initEvent registers its click listener on it.
        this.m_Recycler5.setAdapter(this.bg_ofline);
        initEvent();
    }

    private void initEvent() {
        this.bg_ofline.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            // bgId is passed on to addBgItem, which decodes it as a drawable resource; position is
            // not used here.
            public void onItemClick(View view, int bgId, int position) {


                    // Every fifth resource id goes through an interstitial before being applied
                    if(bgId%5==0){


                        // The loading dialog covers the countdown and cannot be dismissed by a
                        // touch outside it; each exit path below cancels it.
                        final Dialog addialog = new Dialog(BgActivity.this);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);

                        if (countDownTimer != null){
                            countDownTimer.cancel();
                        }
                        // 700 ms in total with 50 ms ticks; onTick does nothing, so only onFinish
                        // acts.
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                            @Override
                            public void onFinish() {
                                // The interstitial is shown first and its callback is attached
                                // right after, both in the same main-thread pass.
                                if (mInterstitialAd != null){
                                    mInterstitialAd.show(BgActivity.this);

                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            addialog.cancel();
                                            // The picked image is applied only after the ad
                                            // closes, so leaving the ad returns straight into the
                                            // chosen background.
                                            addBgItem(bgId);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            addialog.cancel();
                                            addBgItem(bgId);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown; load the next ad.
                                            initInterstitialAd();
                                        }
                                    });

                                }else{
                                    // No ad was loaded, so the image is applied at once and a new
                                    // load starts for the next qualifying tap.
                                    addialog.cancel();
                                    addBgItem(bgId);
                                    initInterstitialAd();
                                }
                            }
                        };
                        countDownTimer.start();
                        addialog.show();

                    }else{
                        addBgItem(bgId);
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

    private void addBgItem(int bgId) {
            // Decodes the chosen drawable at full size into the shared bitmap that the Backgrounds
            // screen reads.
            Const.background_view = BitmapFactory.decodeResource(getResources(), bgId);
            Matrix matrix = new Matrix();
            // With an identity matrix and the full bounds, this yields a bitmap of the same size
            // and content as the decoded one.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);

            // Const.bgs picks the hand-off: 0 opens a new Backgrounds screen, and 1 writes
            // straight into the existing one's image view. Any other value leaves this screen
            // open, with only Const.background_view updated.
            if (Const.bgs == 0) {
                startActivity(new Intent(BgActivity.this, Backgrounds.class));
                finish();
            } else if (Const.bgs == 1) {
                Backgrounds.mDagImage.setImageBitmap(Const.background_view);
                Backgrounds.colorclick = false;
                finish();
            }

    }


    /**
     * Only the current fragment is resumed. Every position gets a new FragmentWallpaper built from
     * the same ordering and filter strings.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int noOfItems;

        /**
         * onCreate passes 1, so the pager has exactly one page.
         */
        public ViewPagerAdapter(FragmentManager fragmentManager, int noOfItems) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentWallpaper.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
        }

        @Override
        public int getCount() {
            return this.noOfItems;
        }

        @Override
        public String getPageTitle(int position) {
            return "Images";
        }
    }

    /**
     * Only Wi-Fi and mobile count. Any other network type returns false, as does having no active
     * network.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            NetworkInfo ni = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (ni == null) {
                return false;
            }
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any exception from deleting the cache, including one thrown inside deleteDir, is caught and
     * dropped.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because every child must be removed before its directory can be; the
     * first failure stops the walk and returns false. A null or missing path returns false, and a
     * plain file is deleted directly. Called on the cache root, it deletes the root directory
     * itself as well.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // If list() returns null, children.length throws, and deleteCache swallows the
            // exception.
            for (int i = 0; i < children.length; i++) {
                if (!deleteDir(new File(dir, children[i]))) {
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
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For example,
     * 2000x1000 with maxSize 500 has ratio 2.0 and gives 500x250, while 800x1200 with 600 gives
     * 400x600. A square image takes the else branch and becomes maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / height;
        if (bitmapRatio > 1.0f) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Only asks the runtime to run finalizers and collect garbage; neither call guarantees that
     * memory is freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

}
