// Stand-in for the measurement SDK's component holder giving access to the service object, under the name the copied code uses.
package app.measurement;

public class ServiceContainer {
    public final AnalyticsService analytics;

    public ServiceContainer(AnalyticsService analytics) {
        this.analytics = analytics;
    }
}
