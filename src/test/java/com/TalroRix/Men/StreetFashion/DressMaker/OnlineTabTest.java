/*
 * Checks the online tab of the background and suit pickers against a local HTTP server started
 * before each test. startBackend makes the server answer the wallpaper list with two image URLs on
 * itself, serves the PNG bytes of drawables a3 and a4 at those URLs, and points the app at the
 * server through SharedPref. Each test opens the tab, polls the main looper until the grid holds
 * both posts, taps a cell, then waits for the picked bitmap to reach a Const field.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import static com.TalroRix.Men.StreetFashion.DressMaker.PickerTest.assertPicture;
import static com.TalroRix.Men.StreetFashion.DressMaker.PickerTest.next;
import static com.TalroRix.Men.StreetFashion.DressMaker.PickerTest.start;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idle;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idleUntil;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TalroRix.Men.StreetFashion.DressMaker.BGFrames.Backgrounds;
import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.SharedPref;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineTabTest {
    /**
     * A fresh server for each test; its base URL ends in "/" and is used both in the JSON image
     * links and as the app's stored base URL.
     */
    private TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new TestBackend();
        Context app = RuntimeEnvironment.getApplication();
        // The posts' image fields are absolute URLs on this same server, so post 0 resolves to
        // /p1.png and post 1 to /p2.png.
        backend.reply("/api/get_wallpapers", "{\"status\":\"ok\",\"posts\":[{\"image\":\"" + backend.base
                + "p1.png\"},{\"image\":\"" + backend.base + "p2.png\"}]}");
        servePicture(app, "/p1.png", R.drawable.a3);
        servePicture(app, "/p2.png", R.drawable.a4);
        new SharedPref(app).setBaseUrl(backend.base);
        // Const fields are static, and the tests wait for Suit_view or background_view to become
        // non-null, so a bitmap left by an earlier test would end those waits at once.
        Const.bgs = 0;
        Const.schange = 0;
        Const.Suit_view = null;
        Const.background_view = null;
    }

    /**
     * Stores the whole raw drawable under its path, so the server returns the exact PNG bytes that
     * assertPicture later decodes for comparison.
     */
    private void servePicture(Context app, String path, int drawable) throws Exception {
        try (InputStream png = app.getResources().openRawResource(drawable)) {
            backend.replies.put(path, png.readAllBytes());
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static RecyclerView openOnlineTab(Activity picker) {
        picker.findViewById(R.id.online).performClick();
        idle();
        // Fails here if the click did not reveal the tabbed pager, before any grid lookup.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.view_pager).getVisibility());
        return picker.findViewById(R.id.onrecycler_view3);
    }

    /**
     * Zero while no adapter is set, so polling before the list reply is handled never dereferences
     * null.
     */
    private static int count(RecyclerView grid) {
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    @Test
    public void backgroundTabListsTheServersPicturesAndAppliesATap() throws Exception {
        BgActivity picker = start(BgActivity.class, null);
        RecyclerView grid = openOnlineTab(picker);
        idleUntil(() -> count(grid) == 2);
        // The server records each request as its path, a space and the URL-decoded body, so these
        // checks read the form fields the app posted.
        String request = backend.requests.get(0);
        assertTrue(request, request.startsWith("/api/get_wallpapers "));
        assertTrue(request, request.contains("order=ORDER BY RAND()"));
        assertTrue(request, request.contains("filter=g.image_extension != 'image/gif'"));

        // Position 1 is the second post, /p2.png, which is served from a4.
        tap(picker, R.id.onrecycler_view3, 1);
        idleUntil(() -> Const.background_view != null);
        assertPicture(R.drawable.a4, Const.background_view);
        assertTrue(picker.isFinishing());
        next(picker, Backgrounds.class);
    }

    @Test
    public void suitTabAppliesATapAsTheSuit() throws Exception {
        // With schange 1 the pick opens CamActivity, which next checks below.
        Const.schange = 1;
        SuitActivity picker = start(SuitActivity.class, null);
        RecyclerView grid = openOnlineTab(picker);
        idleUntil(() -> count(grid) == 2);
        // Position 0 is /p1.png, which is served from a3.
        tap(picker, R.id.onrecycler_view3, 0);
        idleUntil(() -> Const.Suit_view != null);
        assertPicture(R.drawable.a3, Const.Suit_view);
        next(picker, CamActivity.class);
    }

    @Test
    public void withNoBaseUrlTheTabStaysEmpty() throws Exception {
        new SharedPref(RuntimeEnvironment.getApplication()).setBaseUrl("");
        RecyclerView grid = openOnlineTab(start(BgActivity.class, null));
        // Gives a request, if one were sent, time to reach the server, since idle alone runs only
        // the main looper.
        Thread.sleep(200);
        idle();
        assertNull(grid.getAdapter());
        assertTrue(backend.requests.isEmpty());
    }
}
