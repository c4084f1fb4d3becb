// Stand-in for androidx.media3.common.Bundleable (removed from media3 1.4.1, which is served
// here), under the name the app's copies use: an object that a Creator rebuilds from a Bundle.
package app.bundle;

import android.os.Bundle;

public interface Bundleable {

  /** Rebuilds an instance from a Bundle. */
  interface Creator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
  }
}
