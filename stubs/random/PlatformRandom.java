// Stand-in for Kotlin's AbstractPlatformRandom under its minified member names: a kotlin Random
// whose values come from a java.util.Random.
package random;

import java.util.Random;

public abstract class PlatformRandom extends kotlin.random.Random {
    public abstract Random getRandom();

    public abstract int nextInt2(int from, int until);

    @Override
    public int nextBits(int bitCount) {
        return getRandom().nextInt() >>> (32 - bitCount) & -(bitCount) >> 31;
    }
}
