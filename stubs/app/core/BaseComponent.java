// Stand-in for GA v4's component base class (play-services-analytics-impl), under the name the copied code uses.
package app.core;

public abstract class BaseComponent {
    private final Services services;
    private boolean initialized;

    protected BaseComponent(Services services) {
        this.services = services;
    }

    public abstract void onInitialize();

    public final void initialize() {
        onInitialize();
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final Services getServices() {
        return services;
    }

    public final model.AppClient getAppClient() {
        return services.appClient;
    }

    public final ConfigStore getConfigStore() {
        return services.configStore;
    }
}
