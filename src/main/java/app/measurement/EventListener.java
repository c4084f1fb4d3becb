/*
 * Callback contract that receives one event: its origin, name, parameter Bundle and timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
