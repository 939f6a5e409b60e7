package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import intrinsics.Intrinsics;

import random.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullValue("current()", current);
        return current;
    }

    @Override
    public final int nextInt2(int from, int until) {
        // from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
        // unless from < until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
