/*
 * Shows a two-column grid of 20 bundled background drawables, with native ads loaded into a shared
 * list for the adapter. Tapping a tile decodes that drawable into Const.background_view and hands
 * it to the Backgrounds screen. For some tiles, a loading dialog and a 1.2 second countdown run
 * first, and an interstitial ad is shown if one has loaded. Every interstitial path, whether
 * shown, failed or unavailable, ends by applying the background, closing the dialog and requesting
 * a fresh ad, because a loaded ad is used only once.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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

import com.TalroRix.Men.StreetFashion.DressMaker.BGFrames.Backgrounds;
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

public class FirstFragment extends Fragment {

    View view;

    private RecyclerView m_Recycler7;
    private List<Object> movies06;

    private newMovie menustckbg;
    private bgs_ofline_applovin bg_ofline2;

    /**
     * Order here sets grid order; loadbgs2 walks this array by index.
     */
    int[] FileNameStrings2 = {R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.a5,R.drawable.a6,
            R.drawable.a7,R.drawable.a8,R.drawable.a9,R.drawable.a10,R.drawable.a11,R.drawable.a12,R.drawable.a13,R.drawable.a14,
            R.drawable.a15,R.drawable.a16,R.drawable.a17,R.drawable.a18, R.drawable.a19,R.drawable.a20};

    private CountDownTimer countDownTimer;

    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Length of the loading countdown before the interstitial is attempted, in milliseconds.
     */
    private long timerMilliseconds1 =1200;
    private InterstitialAd mInterstitialAd;
    private AdLoader adLoader;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_first, container, false);

        // Started early so an ad has the most time to arrive before the first tap that needs it.
        loadinterstialad();


        m_Recycler7 = view.findViewById(R.id.onrecycler_view3);
        m_Recycler7.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));


        movies06 = new ArrayList<Object>();

        // Native ads arrive asynchronously into mNativeAds, so the adapter gets the list before it
        // is filled.
        loadNativeAds();
        loadbgs2();

        // movies06 must already be filled by loadbgs2, since the adapter is built from it here.
        bg_ofline2 = new bgs_ofline_applovin(getActivity(), movies06, mNativeAds);

        offlinebg_views();

        return view;
    }

    private void loadinterstialad() {
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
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
     * Attaches the adapter first, then the click listener, which is registered on that same
     * adapter.
     */
    public void offlinebg_views(){
        m_Recycler7.setAdapter(bg_ofline2);
        initEvent();
    }

    private void initEvent() {

        bg_ofline2.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view , final int resId , int position){

                // Every fifth background shows an interstitial ad first
                if(resId%5 ==0) {

                    final Dialog addialog = new Dialog(getActivity());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);

                    // Cancels any earlier countdown so quick repeated taps don't start two ad
                    // flows.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {


                            // If no ad has loaded by the time the countdown ends, the background
                            // is applied straight away instead.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show: the
                                        // background is applied all the same, and the spent ad
                                        // is dropped before a new one is requested.
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        mInterstitialAd = null;
                                        addBgItem(resId);
                                        addialog.cancel();
                                        loadinterstialad();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        super.onAdShowedFullScreenContent();

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Once the user closes the ad, the flow continues exactly
                                        // as it would have without an ad.
                                        super.onAdDismissedFullScreenContent();

                                        addBgItem(resId);
                                        addialog.cancel();
                                        loadinterstialad();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                    }
                                });
                            } else {

                                addBgItem(resId);
                                addialog.cancel();
                                loadinterstialad();
                            }
                        }
                    };

                    countDownTimer.start();

                    addialog.show();
                }else{
                    addBgItem(resId);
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
     * Decodes the tapped drawable, then rebuilds it through an identity Matrix at full width and
     * height, so the stored bitmap keeps the same size and content.
     */
    private void addBgItem(int resId){

        Const.background_view = BitmapFactory.decodeResource(getResources(), resId);
        Matrix matrix = new Matrix();
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);


        // With bgs 0, a new Backgrounds activity is opened and this host closed. With bgs 1, the
        // image is pushed into the static view of an existing Backgrounds screen and this host
        // closed.
        if(Const.bgs == 0){
            startActivity(new Intent(getActivity(), Backgrounds.class));
            getActivity().finish();

        }else if(Const.bgs == 1){
            Backgrounds.mDagImage.setImageBitmap(Const.background_view);
            // Marks the current background as an image rather than a color choice.
            Backgrounds.colorclick = false;

            getActivity().finish();
        }

    }


    /**
     * Clears only when the list already holds at least a full set, so a repeat call doesn't
     * duplicate tiles. With 20 drawables, a list of 20 is cleared and refilled to 20.
     */
    private void loadbgs2() {
        if(movies06.size()>= FileNameStrings2.length)
            movies06.clear();

        for (int i = 0; i < FileNameStrings2.length; i++) {

            int resId=FileNameStrings2[i];
            Log.d("contdada "+i, "k:asasas "+resId);

            // The same drawable id goes to both image arguments. The loop index i is passed first.
            menustckbg = new newMovie(i,"Backgrounds", resId, resId);
            movies06.add(menustckbg);
        }
    }

    /**
     * Each loaded native ad is appended to mNativeAds. On failure, only an error string is built
     * and nothing is added.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.native_id));
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        mNativeAds.add(nativeAd);
                    }
                });

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        adError.getDomain(), adError.getCode(), adError.getMessage());
                    }
                })


                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


}
