// Stand-in for GA v4's XML config holder (play-services-analytics-impl), as app.core.AppInfoProvider
// uses it: optional app name and version overrides, read after ensureInitialized().
package app.core;

public class ConfigStore {
    public String appNameOverride;
    public String appVersionOverride;
    private boolean initialized;

    public void ensureInitialized() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
