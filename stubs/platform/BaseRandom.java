// Stands in for kotlin.random.AbstractPlatformRandom (internal in the stdlib) under the name
// random/ThreadLocalRandomProvider extends: a kotlin Random whose bits come from getRandom().
package platform;

import java.util.Random;

/**
 * Other draws fall back to kotlin Random's defaults; the stdlib class sends them to getRandom()
 * too.
 */
public abstract class BaseRandom extends kotlin.random.Random {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
