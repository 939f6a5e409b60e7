// Stand-in for AndroidX core's activity recreator internals (package-private, so Java cannot reach
// them): the reflected ActivityThread members that recreating an activity before API 28 needs,
// looked up once; a member that is missing stays null.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Class<?> activityThread = findClass("android.app.ActivityThread");
    /** Activity.mMainThread: the ActivityThread that owns the activity. */
    public static final Field ownerField = findField("mMainThread");
    /** Activity.mToken: the activity's record in its ActivityThread. */
    public static final Field recordField = findField("mToken");
    public static final Method performStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        try {
            Method method = activityThread.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated. If it is paused after it was destroyed without having
     * been started again, the old record is stopped explicitly so it does not stay paused.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object record;
        private Activity activity;
        private final int activityHash;
        private boolean started;
        private boolean destroyed;
        private boolean stopPosted;

        public LifecycleCallbacks(Activity activity) {
            this.activity = activity;
            this.activityHash = activity.hashCode();
        }

        @Override
        public void onActivityStarted(Activity started) {
            if (started == this.activity) {
                this.started = true;
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == this.activity) {
                this.activity = null;
                this.destroyed = true;
            }
        }

        @Override
        public void onActivityPaused(Activity paused) {
            if (destroyed && !started && !stopPosted && record != null && paused.hashCode() == activityHash) {
                try {
                    final Object token = recordField.get(paused);
                    if (token != record) {
                        return;
                    }
                    final Object owner = ownerField.get(paused);
                    stopPosted = true;
                    mainHandler.postAtFrontOfQueue(() -> {
                        // Every failure of the stop call is swallowed here, unlike AndroidX's
                        // ActivityRecreator, which rethrows a plain RuntimeException whose message
                        // starts with "Unable to stop" and only logs the rest.
                        try {
                            if (performStopMethod != null) {
                                performStopMethod.invoke(owner, token, false, "AppCompat recreation");
                            } else {
                                performStopLegacyMethod.invoke(owner, token, false);
                            }
                        } catch (Throwable ignored) {
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
