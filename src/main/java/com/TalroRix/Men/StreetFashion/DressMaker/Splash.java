/*
 * Shows a splash screen whose progress bar fills in about five seconds and then opens Promational.
 * When the Application is an ApplicationManager, Promational opens only after its app-open ad flow
 * finishes. In parallel it starts the ads SDK, loads an interstitial into mInterstitialAd, and
 * splits a packed config string into a server base URL and an application id. The base URL is
 * stored in SharedPref. If the id matches this package, a settings request saves the privacy
 * policy and more-apps URLs. The progress thread and the network callback run independently, so
 * opening the next screen does not wait for the settings response.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.TalroRix.Men.StreetFashion.DressMaker.callbacks.CallbackSettings;
import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.AdsPref;
import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.SharedPref;
import com.TalroRix.Men.StreetFashion.DressMaker.model.Settings;
import com.TalroRix.Men.StreetFashion.DressMaker.rests.RestAdapter;
import com.TalroRix.Men.StreetFashion.DressMaker.util.Tools;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so runnables posted from the progress thread update the views there.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private int progress = 0;
    private InterstitialAd mInterstitialAd;
    private TextView loadtext;
    private TextView textt;

    /**
     * nid and url are filled only when the launching intent carries an "nid" extra; otherwise they
     * keep 0 and the empty string.
     */
    long nid = 0;
    Settings settings;
    Call<CallbackSettings> callbackCall = null;
    String url = "";
    SharedPref sharedPref;
    AdsPref adsPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);


        MobileAds.initialize(this);
           loadinterstialad();
        sharedPref = new SharedPref(this);
        adsPref = new AdsPref(this);
        if (getIntent().hasExtra("nid")) {
            nid = getIntent().getLongExtra("nid",0L);
            url = getIntent().getStringExtra("external_link");
        }

        // requestConfig writes the base URL through sharedPref, so it must run after sharedPref is
        // created above; its network call is asynchronous and does not hold up the progress bar.
        requestConfig();
        final Application application = getApplication();
        progressBar = findViewById(R.id.pBar);
        progress = progressBar.getProgress();
        // Advances the bar by 2 every 100 ms. Starting from 0, that is 50 steps, about 5 seconds,
        // to reach 100. Each posted runnable gets the value of its own step, however late the
        // main thread runs it. The thread stops once this screen is finishing or destroyed.
        new Thread(new Runnable() {
            public void run() {
                // From 0 in steps of 2, the last pass raises progress to 102; that step fails the
                // == 100 test, so the navigation block runs only for step 100.
                while (progress <= 100 && !isFinishing() && !isDestroyed()) {
                    progress+=2;
                    final int step = progress;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(step);
                            // Checked again on the main thread because the screen may have been
                            // finished after the runnable was posted, for example by the Ok button
                            // of the configuration error dialog.
                            if (step == 100 && !isFinishing() && !isDestroyed()) {
                                 if (!(application instanceof ApplicationManager)) {

                                    Intent i = new Intent(Splash.this,Promational.class);


                                    startActivity(i);
                                    finish();


                                    return;
                                }
                                 else {
                                     ((ApplicationManager) application).showAdIfAvailable(Splash.this, new ApplicationManager.OnShowAdCompleteListener() {
                                         @Override
                                         public void onShowAdComplete() {
                                             Intent i = new Intent(Splash.this,Promational.class);


                                             startActivity(i);
                                             finish();
                                         }
                                     });
                                 }
                            }
                        }
                    });
                    // An interrupt only prints the stack trace; the loop then goes on with its
                    // next step.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    /**
     * A loaded ad is kept in mInterstitialAd, and a failed load resets it to null.
     */
    private void loadinterstialad(){
        InterstitialAd.load(
                this,
                getString(R.string.inter_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Without a call to super, Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
    private void requestConfig() {
        String encodedConfig = "WVVoU01HTklUVFpNZVRscldWZGtjMkl5VG1oalNFSjZURzFPZG1KVE9VSmpTRUo2VERBeGJHSnNPVlJrU0Vwc1dsaFNabGxZUW5kaVIyeHFXVmhTY0dJeU5VcGFSamxxWWpJd2RWSkhSbTVpUnpscVVWaENkMk41TlU1YVZ6UjFWVE5TZVZwWFZqQlNiVVo2WVVkc2RtSnBOVVZqYlZaNll6QXhhR0V5Vm5rPQ==";

        // The decoded text must contain the "_applicationId_" marker: the part before it is the
        // base URL and the part after it is the id; with no marker the array has one element and
        // reading configParts[1] throws ArrayIndexOutOfBoundsException.
        String[] configParts = Tools.decode(encodedConfig).split("_applicationId_");
        String baseUrl = configParts[0];
        baseUrl = baseUrl.replace("http://localhost","http://10.0.2.2"); // emulator alias for the host machine's localhost
        String applicationId = configParts[1];
        sharedPref.setBaseUrl(baseUrl);

        // Only a match with this package name starts the settings request; any other id shows a
        // dialog that cannot be cancelled and whose Ok closes this screen.
        if (applicationId.equals("com.TalroRix.Men.StreetFashion.DressMaker")) {

            requestAPI(baseUrl);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("Whoops! invalid access key or applicationId, please check your configuration")
                    .setPositiveButton("Ok", (dialogInterface, i) -> finish())
                    .setCancelable(false).show();
        }
    }




    /**
     * Runs asynchronously through Retrofit. Only a non-null body whose status is "ok" updates
     * settings and the stored privacy policy and more-apps URLs; any other body, or a failed call,
     * leaves them unchanged.
     */
    private void requestAPI(String baseUrl) {
        callbackCall = RestAdapter.createAPI(baseUrl).getSettings();
        callbackCall.enqueue(new Callback<CallbackSettings>() {
            @Override
            public void onResponse(Call<CallbackSettings> call, Response<CallbackSettings> response) {
                CallbackSettings settingsResponse = response.body();
                if (settingsResponse != null && settingsResponse.status.equals("ok")) {
                    settings = settingsResponse.settings;

                    sharedPref.saveConfig(settings.privacy_policy,settings.more_apps_url);

                }
            }

            @Override
            public void onFailure(Call<CallbackSettings> call, Throwable t) {

            }

        });


    }







}
