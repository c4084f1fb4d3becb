// Stands in for Koin's org.koin.core.parameter.ParametersHolder in the form the copied koin-android
// factories call it (Koin 3.1 era): new ParametersHolder(values, mask) is the Kotlin default-argument
// constructor (mask bit 1 = no list given, start empty) and values is the live list of parameters.
// It is a real Koin ParametersHolder, so Koin's own code reads the same values.
package parameter;

import java.util.ArrayList;
import java.util.List;

public class ParametersHolder extends org.koin.core.parameter.ParametersHolder {
    public final List<Object> values;

    public ParametersHolder(List<Object> values, int mask) {
        // A null list starts empty here; Koin's constructor throws on a null list.
        this((mask & 1) != 0 || values == null ? new ArrayList<>() : values);
    }

    private ParametersHolder(List<Object> values) {
        super(values, null);
        this.values = values;
    }
}
