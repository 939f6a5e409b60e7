/*
 * Checks that ConfigCache writes long, double, boolean and string values into the shared
 * preferences file of the Firebase app's context once that file has been loaded. The test forces
 * the load with one write and waits for the cache's executor. It then repeats the writes and reads
 * the file back directly.
 */
package app.dranetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import firebase.FirebaseAppInstance;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacheTest {
    @Test
    public void storesValuesOnceItsPreferencesAreLoaded() throws Exception {
        // the cache writes through the context of the Firebase app
        Context context = FirebaseAppInstance.initialize(RuntimeEnvironment.getApplication()).applicationContext;
        ConfigCache cache = new ConfigCache(Executors.newSingleThreadExecutor());
        // the first write starts loading the preferences on the cache's executor; wait for it
        cache.putLong2(new TraceEventCountForegroundConfig().A(), 300L);
        // The executor has one thread and runs tasks in the order they were submitted, so get() on
        // this empty task returns only after the loading task has ended.
        cache.executor.submit(() -> { }).get();

        cache.putLong2(new TraceEventCountForegroundConfig().A(), 300L);
        cache.putDouble(new TraceSamplingRateConfig().A(), 0.25);
        cache.putBoolean2("com.google.firebase.perf.SdkEnabled", true);
        cache.putString2("com.google.firebase.perf.LogSourceName", "FIREPERF");
        cache.putString2("com.google.firebase.perf.LogSourceName", null);

        SharedPreferences prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        assertEquals(300L, prefs.getLong("com.google.firebase.perf.TraceEventCountForeground", 0L));
        // The double is kept as its raw long bits, so it is read with getLong and converted back
        // before an exact comparison.
        assertEquals(0.25, Double.longBitsToDouble(prefs.getLong("com.google.firebase.perf.TraceSamplingRate", 0L)), 0.0);
        assertEquals(true, prefs.getBoolean("com.google.firebase.perf.SdkEnabled", false));
        assertFalse(prefs.contains("com.google.firebase.perf.LogSourceName"));
    }
}
