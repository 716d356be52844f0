/*
 * Checks the Splash launcher screen: its progress bar, the config dialog it shows at start, the
 * single hand-off to Promational, and the settings request. idleUntil and idle run the main
 * looper, which otherwise holds posted progress steps and network replies. The last test reaches
 * the private requestAPI method by reflection and answers it from a TestBackend server.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idle;
import static com.TalroRix.Men.StreetFashion.DressMaker.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.SharedPref;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherActivityStartsAndShowsItsProgressBar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must resolve to Splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        ProgressBar bar = splash.findViewById(R.id.pBar);
        assertTrue(bar.isShown());
        // The bar moves only when posted steps run, so this polls the main looper until the first
        // one lands.
        idleUntil(() -> bar.getProgress() > 0);
    }

    @Test
    public void barOpensPromationalAndTheConfigCheckRefuses() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The config check's dialog is already showing right after setup.
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());
        String message = ((TextView) check.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("invalid access key or applicationId"));
        // The refused check leaves the stored base URL empty.
        assertEquals("", new SharedPref(splash).getBaseUrl());

        ProgressBar bar = splash.findViewById(R.id.pBar);
        // peek leaves the intent queued, so getNextStartedActivity below can still read it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(100, bar.getProgress());
        assertEquals(Promational.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Each step posts its own value, so a main thread that runs them late still opens Promational, once. */
    @Test
    public void aLateMainThreadStillOpensPromationalOnce() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Field progress = Splash.class.getDeclaredField("progress");
        progress.setAccessible(true);
        // Reads the private progress counter without idling, so every posted step piles up on the
        // main looper; the loop ends once the counter passes 100.
        while (progress.getInt(splash) <= 100) {
            Thread.sleep(50);
        }
        // Running all the queued steps at once must start Promational exactly once; the second
        // getNextStartedActivity returning null shows there was no repeat.
        idle();
        assertEquals(Promational.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void okOnTheConfigDialogClosesTheSplashAndOpensNothing() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        // Six seconds of idling give any pending progress step the chance to start Promational,
        // and the check below requires that none does.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Behind the check, which can't be passed: the settings request itself, by reflection. */
    @Test
    public void settingsAreStoredOnlyFromAnOkReply() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            // The settings are expected in the private "setting" preferences file.
            SharedPreferences prefs = splash.getSharedPreferences("setting", Context.MODE_PRIVATE);
            Method requestAPI = Splash.class.getDeclaredMethod("requestAPI", String.class);
            requestAPI.setAccessible(true);

            // A "failed" reply carries the same settings, so only the status decides whether they
            // are stored.
            backend.reply("/api/get_settings", "{\"status\":\"failed\",\"settings\":"
                    + "{\"privacy_policy\":\"http://p/\",\"more_apps_url\":\"http://m/\"}}");
            requestAPI.invoke(splash, backend.base);
            // The server records the request only after writing the reply; the sleep and idle then
            // let the app handle that reply before the check.
            idleUntil(() -> backend.requests.size() == 1);
            Thread.sleep(300);
            idle();
            assertFalse(prefs.contains("privacy_policy"));

            backend.reply("/api/get_settings", "{\"status\":\"ok\",\"settings\":"
                    + "{\"privacy_policy\":\"http://p/\",\"more_apps_url\":\"http://m/\"}}");
            requestAPI.invoke(splash, backend.base);
            // Polls until more_apps_url appears, then checks that both stored values match the
            // reply.
            idleUntil(() -> prefs.contains("more_apps_url"));
            assertEquals("http://p/", prefs.getString("privacy_policy", null));
            assertEquals("http://m/", prefs.getString("more_apps_url", null));
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            backend.stop();
        }
    }
}
