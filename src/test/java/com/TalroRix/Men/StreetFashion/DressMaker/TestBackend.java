package com.TalroRix.Men.StreetFashion.DressMaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A local web server for the tests, answering each path with fixed bytes, plus looper helpers. */
class TestBackend {
    final HttpServer server;
    final String base;
    final Map<String, byte[]> replies = new ConcurrentHashMap<>();
    final List<String> requests = new CopyOnWriteArrayList<>();

    TestBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = replies.get(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (reply != null) os.write(reply);
            }
            requests.add(ex.getRequestURI().getPath() + " " + URLDecoder.decode(body, StandardCharsets.UTF_8));
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void reply(String path, String json) {
        replies.put(path, json.getBytes(StandardCharsets.UTF_8));
    }

    void stop() {
        server.stop(0);
    }

    /** Volley and the timers deliver on the main looper, which runs only when a test idles it. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid cell at position, as a person would. */
    static void tap(Activity activity, int gridId, int position) {
        idle();
        RecyclerView grid = activity.findViewById(gridId);
        grid.scrollToPosition(position);
        grid.measure(grid.getWidth() | (1 << 30), grid.getHeight() | (1 << 30));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The first position from "from" whose drawable id is, or is not, divisible by 5 (the ad-gated picks). */
    static int position(int[] drawableIds, boolean gated, int from) {
        for (int i = from; ; i++) {
            if ((drawableIds[i] % 5 == 0) == gated) return i;
        }
    }
}
