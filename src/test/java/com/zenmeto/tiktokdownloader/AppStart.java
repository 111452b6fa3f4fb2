/*
 * Runs the app from its launcher entry under Robolectric with native graphics, so views really
 * draw. It then reports the first screen as a list of texts and as a 1080 by 1920 PNG. A temporary
 * media folder is served by MediaApiServer for the whole run and is stopped in finally, even when
 * launching fails. The main looper only advances when the test lets it, so delayed work runs
 * during idleFor and not before.
 */
package com.zenmeto.tiktokdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeto.tiktokdownloader.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import mediaapi.MediaApiServer;

/**
 * The README's start: launches the manifest's launcher (SplashActivity) with the real App and the
 * stand-ins of stubs/, prints what the first screen shows and saves it as target/start-screen.png.
 * Its name keeps it out of the normal test run; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        // One 4096-byte file of zeros gives the media API something to serve. The test itself
        // never reads its content.
        Files.write(new File(media, "7000000000000000001.mp4").toPath(), new byte[4096]);
        MediaApiServer server = TestSupport.startMediaApi(media);
        System.out.println("media API stand-in: " + server.getVideoApiUrl());
        try {
            // setup() takes the activity through create, start and resume, launched with the same
            // action and category as the system launcher uses.
            Activity activity = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // lets the intro's animations and the typed title run their course
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // The decor view is the window's root, so the printout and the picture include
            // everything the activity put on screen.
            View root = activity.getWindow().getDecorView();
            System.out.println("first screen: " + activity.getClass().getSimpleName());
            print(root);
            // Measured and laid out at a fixed 1080 by 1920 before drawing, so the picture has
            // that size whatever size the test window has.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Written under the working directory's target folder, which must already exist or
            // FileOutputStream throws.
            File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first in child order and prints every non-empty text. A view that is
     * not VISIBLE is skipped along with all its children, so hidden text never appears.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
