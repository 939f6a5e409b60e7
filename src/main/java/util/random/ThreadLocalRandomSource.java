/*
 * Kotlin random source backed by the calling thread's ThreadLocalRandom. getImpl returns that
 * generator, and nextInt delegates to it with until exclusive.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import intrinsics.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullValue("current()", current);
        return current;
    }

    @Override
    public final int nextInt(int from, int until) {
        // ThreadLocalRandom throws IllegalArgumentException when from is not less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
