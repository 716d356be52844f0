/*
 * Shows the suit images in a two-column staggered grid. A tap decodes the chosen drawable into
 * Const.Suit_view, then either starts CamActivity or puts the bitmap on CamActivity's image, and
 * finishes the host activity. onCreateView starts an interstitial load, requests native ads, fills
 * the item list and builds the adapter, then attaches it together with the click handler. When the
 * tapped id is a multiple of 5, a loading dialog waits out a short countdown and then shows the
 * interstitial if one has loaded; the suit is applied once the ad closes or fails to show. Other
 * taps apply the suit at once, and every path that passes through the countdown requests a new
 * interstitial.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MoreSuitsFragment extends Fragment {
    //Adapter Classes
    private bgs_ofline_applovin bg_ofline2;
    View view;

    //movies List
    private List<Object> movies02;

    //RecyclerView
    private RecyclerView m_Recycler7;

    private newMovie menustckbg;

    private InterstitialAd mInterstitialAd;
    private CountDownTimer countDownTimer;
    /**
     * The delay in milliseconds before a qualifying tap goes to the ad. The timer ticks every 50
     * ms, but only onFinish does anything.
     */
    private long timerMilliseconds1 = 1200;

    private AdLoader adLoader;
    /**
     * Filled in the background by loadNativeAds. The adapter gets this same list object, so ads
     * that arrive later are added to the list it holds.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();


    //FileNameStrings Objects
    int[] FileNameStrings2 = new int[]{
            R.drawable.suitm1, R.drawable.suitm2, R.drawable.suitm3, R.drawable.suitm4, R.drawable.suitm5,
            R.drawable.suitm6, R.drawable.suitm7, R.drawable.suitm8, R.drawable.suitm9, R.drawable.suitm10,
            R.drawable.suitm11, R.drawable.suitm13, R.drawable.suitm14, R.drawable.suitm15
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_suits, container, false);
        loadinterstialad();

        m_Recycler7 = view.findViewById(R.id.onrecycler_view3);
        m_Recycler7.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        movies02 = new ArrayList<Object>();

        loadNativeAds();

        loadsuits();

        // Built after loadsuits has filled movies02, so the adapter has every suit from the start.
        bg_ofline2 = new bgs_ofline_applovin(getActivity(), movies02, mNativeAds);

        offlinebg_views();
        return view;
    }
    /**
     * Stores the loaded ad in mInterstitialAd, or null if loading fails. onFinish reads this
     * field, so a countdown that ends before the load finishes applies the suit without an ad.
     */
    private void loadinterstialad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });
    }
    public void offlinebg_views() {

        m_Recycler7.setAdapter(bg_ofline2);

        initEvent();

    }
    private void initEvent() {
        bg_ofline2.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int id, int position) {
                // Only ids that divide evenly by 5 go through the dialog and the ad. For example,
                // an id of 10 waits for the ad, while 11 is applied straight away.
                if (id%5==0 ) {
                    final Dialog addialog = new Dialog(getActivity());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    // A countdown still running from an earlier qualifying tap is cancelled, so
                    // only the latest one reaches onFinish.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {

                            if (mInterstitialAd != null) {

                                // In this branch the suit is applied from the ad callbacks, so the
                                // loading dialog stays up until the ad is dismissed or fails to
                                // show.
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        // The suit is applied all the same, and the spent ad is
                                        // dropped before a new one is requested.
                                        mInterstitialAd = null;
                                        addSuitItem(id);
                                        addialog.cancel();
                                        loadinterstialad();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        // After the ad is closed the suit is applied, the dialog
                                        // is closed and another interstitial is requested.
                                        addSuitItem(id);
                                        addialog.cancel();

                                        loadinterstialad();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                    }
                                });
                            } else {
                                // No interstitial is ready, so the suit is applied at once and a
                                // new load is tried.
                                addSuitItem(id);
                                addialog.cancel();
                                loadinterstialad();
                            }

                        }
                    };

                    countDownTimer.start();
                    addialog.show();
                }else {
                    addSuitItem(id);
                }


            }
        });

    }
    /**
     * A pending ad countdown is cancelled with the screen, so it never fires without an activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * When Const.schange is 1 it is reset to 0 and CamActivity is started. Otherwise the bitmap
     * goes straight onto CamActivity's static image3 view, which must already exist. In both cases
     * the host activity is finished afterwards.
     */
    private void addSuitItem(int id){
        Const.Suit_view = BitmapFactory.decodeResource(getResources(), id);
        if (Const.schange == 1) {
            Const.schange = 0;
            Intent intent = new Intent(getActivity(), CamActivity.class);
            startActivity(intent);
        } else {
            CamActivity.image3.setImageBitmap(Const.Suit_view);
        }
        getActivity().finish();

    }

    //fills the list with the suit drawables
    private void loadsuits() {
        // The list is cleared only when it already holds at least a full set, so calling this
        // again does not add duplicate entries.
        if (movies02.size() >= FileNameStrings2.length)
            movies02.clear();

        for (int i = 0; i < FileNameStrings2.length; i++) {
            int resId = FileNameStrings2[i];
            Log.d("contdada " + i, "k:asasas " + resId);
            // Each item gets its index, the fixed label "Backgrounds" and the drawable id in both
            // image fields.
            menustckbg = new newMovie(i, "Backgrounds", resId, resId);
            movies02.add(menustckbg);

        }
    }
    /**
     * Each native ad the loader delivers is added to mNativeAds. A failed load adds nothing.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.native_id));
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
