/*
 * Chains launches. Each screen's activity is built and idled, and its window and any showing
 * dialog are printed and drawn. The intent that activity started becomes the next screen, so the
 * run stops at the first screen that starts nothing.
 */
package com.raltelix.chengxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test: plain `mvn test` skips it): `mvn test -Dtest=AppLauncher`.
 * Starts the server stand-in, launches the manifest's MAIN/LAUNCHER activity, follows the screens
 * that the app opens by itself, prints each one (activity, dialog, texts in view) and saves a PNG of
 * it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StubServerRule.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // This is null when the manifest has no launcher activity, and then the loop body never
        // runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most five screens are followed, so two screens that open each other cannot loop
        // forever.
        for (int screen = 1; screen <= 5 && intent != null; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, so the views are laid out and sized
            // before they are drawn.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the paused main looper's clock by five seconds, so posted and delayed work
            // runs before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("=== screen " + screen + ": " + cls.getName());
            show(a.getWindow().getDecorView(), new File(dir, screen + "-" + cls.getSimpleName() + ".png"));
            // Only the most recent dialog is checked; earlier dialogs still showing are not
            // printed.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                System.out.println("=== dialog over it: " + d.getClass().getName());
                show(d.getWindow().getDecorView(), new File(dir, screen + "-" + d.getClass().getSimpleName() + ".png"));
            }
            // Takes the next intent this activity started, or null, which ends the loop.
            intent = shadowOf(a).getNextStartedActivity();
        }
    }

    static void show(View root, File png) throws Exception {
        dump(root, "  ");
        // A view that was never laid out has zero size, and createBitmap rejects zero dimensions,
        // so only its texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality value is ignored for PNG, which is lossless.
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
        }
    }

    static void dump(View v, String indent) {
        // A hidden or gone view skips its whole subtree, since the children of a view that is not
        // shown are not on screen either.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print at the same indent, so the output is a flat list in layout order
            // rather than a tree.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
