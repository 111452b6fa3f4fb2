/*
 * Holds no state. idleUntil polls the main looper against a deadline, reset clears process-wide
 * singletons before a test, and startMediaApi starts a MediaApiServer on a folder, points App at
 * its video URL and returns the running server.
 */
package com.zenmeto.tiktokdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenmeto.tiktokdownloader.application.App;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.database.CacheDbHelper;
import app.database.CacheStore;
import butterknife.internal.DebouncingOnClickListener;
import mediaapi.MediaApiServer;

/**
 * Shared by the tests: the app's callbacks (Firestore, ads, downloads, Ion) are posted to the main
 * looper from real threads, so a test idles it until what it waits for has happened.
 */
public final class TestSupport {

    /**
     * No instances: only static helpers.
     */
    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after timeoutMs. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        // The deadline is fixed once, before the first idle.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idles before each check, so callbacks posted from other threads have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met at the last idle
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                // A short pause lets the background threads make progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Drops the process-wide database singletons (they would keep the previous test's files) and
     * turns ButterKnife's clicks back on: it re-enables them through a post that a test ending
     * right after a click leaves behind in the reset looper.
     */
    public static void reset() throws Exception {
        CacheStore.instance = null;
        CacheDbHelper.instance = null;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, so the target object is null.
        enabled.setBoolean(null, true);
    }

    /** Starts the media API stand-in on the folder and points the app's setting at it. */
    public static MediaApiServer startMediaApi(File folder) throws Exception {
        MediaApiServer server = new MediaApiServer(folder);
        server.start();
        // Set before any activity is built, so the app reads this server's URL.
        App.setMediaApiUrl(server.getVideoApiUrl());
        return server;
    }
}
