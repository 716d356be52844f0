package com.TalroRix.Men.StreetFashion.DressMaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.SharedPref;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric, its host here. It does the host's part only: it starts
 * the manifest's launcher activity, runs the main looper for some seconds, starts each activity
 * the app starts, saves a screenshot of the screen in front after each (target/start/) and prints
 * that activity's class. -Dbackend=http://127.0.0.1:PORT/ points the app at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String backend = System.getProperty("backend", "");
        if (!backend.isEmpty()) {
            Moreapps.url = backend + "service/webservice/get_appimages.php";
        }
        long seconds = Long.parseLong(System.getProperty("seconds", "7"));
        File out = new File("target/start");
        out.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; intent != null; step++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (!backend.isEmpty()) {
                new SharedPref(activity).setBaseUrl(backend);
            }
            long end = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shot(activity.getWindow().getDecorView(), new File(out, step + "-" + cls.getSimpleName() + ".png"));
            System.out.println(cls.getName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void shot(View v, File f) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
