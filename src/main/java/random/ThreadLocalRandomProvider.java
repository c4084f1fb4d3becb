/*
 * Returns the calling thread's ThreadLocalRandom as the generator, so each thread gets its own
 * instance without locking.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.BaseRandom;

import checks.NullChecks;

public final class ThreadLocalRandomProvider extends BaseRandom {
   @Override
   public Random getRandom() {
      ThreadLocalRandom current = ThreadLocalRandom.current();
      NullChecks.checkNotNullExpressionValue(current, "current()");
      return current;
   }
}
