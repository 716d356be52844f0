/*
 * Robolectric tests that run Moreapps and FrFragment against a local TestBackend, whose base
 * address replaces Moreapps.url before each test. Each test queues a reply for /apps and starts
 * the screen. It then uses idleUntil to wait until Volley's background reply has reached the main
 * looper, before checking the adapter count, the request, taps and visibility. backend.requests
 * holds one string per request, beginning with its path, and the tests search these strings. The
 * cases covered are a normal list with a refresh, no network, a malformed entry cutting the list
 * short, and the More Apps tab inside FrFragment.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idle;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new TestBackend();
        // The field is static, so it must be set before any screen is built; SecondFragment reads
        // the same field.
        Moreapps.url = backend.base + "apps";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Every app points its icon at the same backend path, so icon loads also reach the backend;
     * url is the page a tap should open.
     */
    private String app(String name) {
        return "{\"name\":\"" + name + "\",\"image\":\"" + backend.base + "icon.png\",\"url\":\"https://example.org/"
                + name + "\"}";
    }

    private static int count(RecyclerView grid) {
        // Stays 0 until the reply arrives and an adapter is set, which is the condition idleUntil
        // waits for.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    @Test
    public void moreappsShowsTheAppsTheServiceReturns() throws Exception {
        backend.reply("/apps", "{\"app_images\":[" + app("Frames") + "," + app("Stickers") + "]}");
        Moreapps screen = Robolectric.buildActivity(Moreapps.class).setup().get();
        assertEquals("More Apps", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> count(grid) == 2);
        // The request string doubles as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(backend.requests.get(0), backend.requests.get(0).contains(" subcat_id=32"));
        assertEquals(View.GONE, screen.findViewById(R.id.tutorial).getVisibility());

        // Taps the second cell, at index 1.
        TestBackend.tap(screen, R.id.recycler_view, 1);
        TextView name = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals("Stickers", name.getText().toString());
        // Robolectric records the started intent instead of launching a browser.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/Stickers", open.getDataString());

        screen.findViewById(R.id.refresh).performClick();
        // Waits for a second /apps request, then sleeps and idles so its reply can be applied; the
        // count must still be 2, so a refresh does not add the apps twice.
        idleUntil(() -> backend.requests.stream().filter(r -> r.startsWith("/apps")).count() == 2);
        Thread.sleep(200);
        idle();
        assertEquals(2, count(grid));
    }

    @Test
    public void withoutNetworkTheTutorialShowsAndReloadSaysSo() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network makes the screen treat the device as offline from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Moreapps screen = Robolectric.buildActivity(Moreapps.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tutorial).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        screen.findViewById(R.id.reload).performClick();
        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMalformedEntryEndsTheList() throws Exception {
        // The middle entry has no image or url, so parsing stops there; only Frames is kept and
        // Stickers is never read.
        backend.reply("/apps", "{\"app_images\":[" + app("Frames") + ",{\"name\":\"Broken\"}," + app("Stickers") + "]}");
        Moreapps screen = Robolectric.buildActivity(Moreapps.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> count(grid) > 0);
        Thread.sleep(200);
        idle();
        // The sleep and second idle give any later update time to land, so the count of 1 is final
        // rather than an early reading.
        assertEquals(1, count(grid));
    }

    /** A tab button swaps the fragment and the title; the More Apps tab shows the service's list. */
    @Test
    public void moreAppsTabShowsTheListAndTabsSwap() throws Exception {
        backend.reply("/apps", "{\"app_images\":[" + app("Frames") + "," + app("Stickers") + "]}");
        FrFragment screen = Robolectric.buildActivity(FrFragment.class).setup().get();
        TextView title = screen.findViewById(R.id.txtTitle);
        // Opening the More Apps tab creates SecondFragment, which sends its own /apps request.
        screen.findViewById(R.id.secondFragment).performClick();
        idle();
        assertEquals("More Apps", title.getText().toString());
        assertTrue(PickerTest.grid(screen) instanceof SecondFragment);
        RecyclerView grid = screen.findViewById(R.id.onrecycler_view3);
        // This grid is found by fragment_first's id, not by Moreapps' recycler_view.
        idleUntil(() -> count(grid) == 2);

        // Switching back replaces the fragment and sets the title to Frames.
        screen.findViewById(R.id.firstFragment).performClick();
        idle();
        assertEquals("Frames", title.getText().toString());
        assertTrue(PickerTest.grid(screen) instanceof FramesFragment);
    }
}
