/*
 * Drives the offline pickers for suits, backgrounds and frames and checks that a tapped cell's
 * drawable reaches the screen or the Const field that the next step reads. start builds and idles
 * an activity, next checks and starts whatever the previous activity launched, and assertPicture
 * compares a shown bitmap with the decoded drawable. Picks whose drawable id is divisible by 5 are
 * gated: they show a loading dialog first, and on the tabbed grids they wait on an interstitial
 * ad, which the tests replace with one that fails to show.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idle;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.position;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.TalroRix.Men.StreetFashion.DressMaker.BGFrames.Backgrounds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    /**
     * The screens read these static Const fields, so each test starts from schange 0, bgs 0 and no
     * picked bitmaps.
     */
    @Before
    public void resetScreenState() {
        Const.schange = 0;
        Const.bgs = 0;
        Const.Suit_view = null;
        Const.background_view = null;
        Const.frame = null;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup brings the activity only as far as resumed; idling runs whatever onCreate posted
        // to the main looper before the test looks at views.
        idle();
        return activity;
    }

    /** Starts the activity that the given one started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off Robolectric's queue of started activities, so a second call returns
        // the next one or null; the tests rely on that to assert that nothing further was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Reuses the captured intent, so any extras the app put in it reach the new activity.
        return start(expected, intent);
    }

    static Bitmap decode(int drawableId) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
    }

    static void assertPicture(int drawableId, Bitmap shown) {
        Bitmap expected = decode(drawableId);
        assertEquals(expected.getWidth(), shown.getWidth());
        // Two bitmaps count as the same picture when their widths match and pixel (1,1) has the
        // same colour.
        assertEquals(expected.getPixel(1, 1), shown.getPixel(1, 1));
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * With Const.schange 1 a plain pick opens CamActivity with that suit; from the editing screen
     * (schange 0) the next pick updates its image3 instead.
     */
    private void checkSuitPicker(Activity picker, Function<CamActivity, Activity> fromCam, int grid,
                                 Function<Activity, int[]> suits) {
        int[] ids = suits.apply(picker);
        // Skips gated ids so that the tap applies at once, without the loading dialog.
        int first = position(ids, false, 0);
        tap(picker, grid, first);
        // The first pick clears schange, which is why the second pick below updates CamActivity
        // instead of opening a new one.
        assertEquals(0, Const.schange);
        assertTrue(picker.isFinishing());
        CamActivity cam = next(picker, CamActivity.class);
        // image3 is read through the class, so it can be checked after the picker has finished.
        assertPicture(ids[first], shown(CamActivity.image3));

        Activity again = fromCam.apply(cam);
        // Searching from first + 1 makes the second pick a different cell from the first.
        int second = position(ids, false, first + 1);
        tap(again, grid, second);
        // Null means the picker started nothing, so the pick went into the CamActivity that was
        // already open.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
        assertPicture(ids[second], Const.Suit_view);
        assertPicture(ids[second], shown(CamActivity.image3));
    }

    @Test
    public void suitActivityPickFromHomeOpensEditingScreen() {
        Promational home = start(Promational.class, null);
        home.findViewById(R.id.suits).performClick();
        // The home screen's suits button sets schange to 1 before SuitActivity opens.
        assertEquals(1, Const.schange);
        SuitActivity picker = next(home, SuitActivity.class);
        // Here the second pick comes from a fresh SuitActivity rather than from a button on
        // CamActivity.
        checkSuitPicker(picker, cam -> start(SuitActivity.class, null), R.id.onrecycler_view1,
                a -> ((SuitActivity) a).FileNameStrings2);
    }

    @Test
    public void moresuitsActivityPick() {
        // Set by hand because this test opens the picker directly instead of going through the
        // home screen.
        Const.schange = 1;
        checkSuitPicker(start(MoresuitsActivity.class, null), cam -> {
            cam.findViewById(R.id.moresuits).performClick();
            return next(cam, MoresuitsActivity.class);
        }, R.id.onrecycler_view1, a -> ((MoresuitsActivity) a).FileNameStrings2);
    }

    @Test
    public void suitFragmentGridPick() {
        Const.schange = 1;
        checkSuitPicker(start(SuitFragment.class, null), cam -> {
            cam.findViewById(R.id.suits).performClick();
            return next(cam, SuitFragment.class);
        }, R.id.onrecycler_view3,
                a -> ((MoreSuitsFragment) grid(a)).FileNameStrings2);
    }

    /** BgActivity's pick opens Backgrounds; from there BgFragment's pick (bgs 1) updates it. */
    @Test
    public void backgroundPicks() {
        // Gives CamActivity, and then Backgrounds, a suit to show; the suit is checked in
        // R.id.suit below.
        Const.Suit_view = decode(R.drawable.suit01);
        CamActivity cam = start(CamActivity.class, null);
        cam.findViewById(R.id.next).performClick();
        // Going on from CamActivity leaves bgs at 0, so the BgActivity pick opens a new
        // Backgrounds.
        assertEquals(0, Const.bgs);
        BgActivity picker = next(cam, BgActivity.class);
        int first = position(picker.FileNameStrings2, false, 0);
        tap(picker, R.id.onrecycler_view1, first);
        assertTrue(picker.isFinishing());
        Backgrounds backgrounds = next(picker, Backgrounds.class);
        assertPicture(picker.FileNameStrings2[first], shown(Backgrounds.mDagImage));
        assertPicture(R.drawable.suit01, shown(backgrounds.findViewById(R.id.suit)));

        backgrounds.findViewById(R.id.changebg).performClick();
        // changebg sets bgs to 1, so the BgFragment pick below changes the open Backgrounds and
        // starts nothing.
        assertEquals(1, Const.bgs);
        BgFragment tabs = next(backgrounds, BgFragment.class);
        FirstFragment grid = (FirstFragment) grid(tabs);
        int second = position(grid.FileNameStrings2, false, first + 1);
        tap(tabs, R.id.onrecycler_view3, second);
        assertTrue(tabs.isFinishing());
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertPicture(grid.FileNameStrings2[second], shown(Backgrounds.mDagImage));
    }

    @Test
    public void gatedPickIsAppliedOnlyAfterTheLoadingDialogsDelay() {
        BgActivity picker = start(BgActivity.class, null);
        // An id divisible by 5, so the tap shows the loading dialog first.
        int gated = position(picker.FileNameStrings2, true, 0);
        tap(picker, R.id.onrecycler_view1, gated);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // After 600 ms the dialog is still up and nothing is applied; after 200 ms more, 800 ms in
        // all, both have happened, so the delay falls between 600 and 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(Const.background_view);
        assertFalse(picker.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(loading.isShowing());
        assertPicture(picker.FileNameStrings2[gated], Const.background_view);
        next(picker, Backgrounds.class);
    }

    static Fragment grid(Activity host) {
        return host.getFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** A loaded ad that fails to show, as one that was already shown does. */
    static InterstitialAd adThatFailsToShow() {
        return new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                // Posting the failure to the main looper delivers it only when a test idles; it
                // calls the callback stored by setFullScreenContentCallback, so the app must set
                // one before calling show.
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
    }

    /** Gated picks on the tabbed grids: applied when the loaded ad fails to show, dropped when the screen is left. */
    @Test
    public void tabbedGridsGatedPicks() throws Exception {
        // schange 1 makes the SuitFragment pick open CamActivity; bgs stays 0 from
        // resetScreenState, so the BgFragment pick opens Backgrounds.
        Const.schange = 1;
        checkGatedPick(SuitFragment.class, g -> ((MoreSuitsFragment) g).FileNameStrings2, CamActivity.class,
                () -> Const.Suit_view);
        checkGatedPick(BgFragment.class, g -> ((FirstFragment) g).FileNameStrings2, Backgrounds.class,
                () -> Const.background_view);
    }

    private static void checkGatedPick(Class<? extends Activity> cls, Function<Fragment, int[]> ids,
                                       Class<?> opens, Supplier<Bitmap> picked) throws Exception {
        ActivityController<? extends Activity> left = Robolectric.buildActivity(cls).setup();
        idle();
        tap(left.get(), R.id.onrecycler_view3, position(ids.apply(grid(left.get())), true, 0));
        // The activity is destroyed before the gated delay runs out, and the checks below require
        // that it then starts nothing and stores no pick.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        // Relies on the field still being null from resetScreenState; the first call sets only
        // Suit_view, so the second call's background_view is still null here.
        assertNull(picked.get());

        Activity host = start(cls, null);
        // getDeclaredField searches only the fragment's own class, so the field has to be declared
        // there and not in a superclass.
        Field ad = grid(host).getClass().getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        // With this ad, show always reports a failure, and the checks below require the fragment
        // to apply the pick anyway.
        ad.set(grid(host), adThatFailsToShow());
        int[] drawables = ids.apply(grid(host));
        int gated = position(drawables, true, 0);
        tap(host, R.id.onrecycler_view3, gated);
        Dialog loading = ShadowDialog.getLatestDialog();
        // 1500 ms covers both the loading dialog and the posted failure callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(loading.isShowing());
        assertTrue(host.isFinishing());
        assertEquals(opens.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertPicture(drawables[gated], picked.get());
    }

    @Test
    public void framePickShowsOnBackgrounds() {
        Const.background_view = decode(R.drawable.a1);
        ActivityController<Backgrounds> controller = Robolectric.buildActivity(Backgrounds.class).setup();
        Backgrounds backgrounds = controller.get();
        backgrounds.findViewById(R.id.frames).performClick();
        FrFragment frames = next(backgrounds, FrFragment.class);
        tap(frames, R.id.onrecycler_view3, 2);
        assertTrue(frames.isFinishing());
        int frame = ((FramesFragment) grid(frames)).FileNameStrings2[2];
        assertPicture(frame, Const.frame);

        // Pausing and resuming Backgrounds, as returning to it does, is the step this test relies
        // on to show Const.frame in R.id.frame.
        controller.pause().resume();
        assertPicture(frame, shown(backgrounds.findViewById(R.id.frame)));
    }
}
