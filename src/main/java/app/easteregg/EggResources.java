/*
 * Holds state shared across the package: a cached thread pool for background work and the toy
 * drawable ids. The ids are laid out as (weight, value) pairs, like the CatDrawable tables.
 */
package app.easteregg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import intrinsics.Intrinsics;

import tip.skill.tech.ora.R;

public final class EggResources {
    public static final ExecutorService executor;
    public static final int[] toyDrawableIds;

    static {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        Intrinsics.checkNotNullValue("newCachedThreadPool(...)", newCachedThreadPool);
        executor = newCachedThreadPool;
        // Each toy has weight 1 followed by its drawable id, so the four toys are weighted
        // equally.
        toyDrawableIds = new int[]{1, R.drawable.android_r_ic_toy_mouse, 1, R.drawable.android_r_ic_toy_fish, 1, R.drawable.android_r_ic_toy_ball, 1, R.drawable.android_r_ic_toy_laser};
    }
}
