// Stand-in for the measurement SDK's phenotype flag-supplier holder, under the name the copied code uses.
package hb;

import java.util.Collections;
import java.util.Map;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Service service = new Service();

    public Service getService() {
        return service;
    }

    public static final class Service {
        public Map<String, Object> resolve() {
            return Collections.emptyMap();
        }
    }
}
