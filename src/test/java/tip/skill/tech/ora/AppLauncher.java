/*
 * Opens one activity of the app in Robolectric's Android runtime on a fixed 411 by 731 dp xhdpi
 * screen and saves what its window draws as a PNG. start picks the target, adds the parsed extras
 * and drives the activity through start-up. It then drains the main looper and draws the decor
 * view into a bitmap. Native graphics mode lets that drawing produce real pixels.
 */
package tip.skill.tech.ora;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app. Robolectric creates MainApplication from the manifest, then this
 * launches the MAIN/LAUNCHER activity (or -Dactivity=CLASS, with -Dextras=key=text,key=int:5)
 * and writes a PNG of its window. Surefire's default includes skip it; run it with
 *   mvn -q test -Dtest=AppLauncher [-Dactivity=...] [-Dextras=...] [-Dscreen=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", intent);
        } else {
            intent = new Intent().setClassName(context, name);
        }
        // Each pair splits at its first '=', so level=int:5,title=Hi gives the int 5 under level
        // and the string Hi under title. A pair with no '=' or an empty key is skipped, as is the
        // one empty string that the default splits into. Values cannot hold commas, and a
        // non-number after int: throws.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work posted during start-up so that it appears in the picture.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the window was laid out with no width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // The absolute form gives a bare name such as shot.png a parent directory, so
        // getParentFile is not null.
        File out = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // A false result from compress fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("started " + cls.getName() + ", screen written to " + out);
    }
}
