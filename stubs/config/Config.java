// Stand-in for config.Config, the name under which the app's copies of Facebook SDK internals
// reach com.facebook.FacebookSdk (served: facebook-core 16.3.0); hands on to the real class.
package config;

import com.facebook.FacebookSdk;

public final class Config {
    public static final Config INSTANCE = new Config();

    private Config() {
    }

    // com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()
    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
