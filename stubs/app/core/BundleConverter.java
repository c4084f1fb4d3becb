// Stand-in for the Tag Manager runtime's value-map to Bundle converter, under the name the copied code uses.
package app.core;

import android.os.Bundle;

import java.util.Map;

public final class BundleConverter {
    private BundleConverter() {
    }

    public static Bundle toBundle(Map<String, Value> properties) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Value> e : properties.entrySet()) {
            Value v = e.getValue();
            if (v instanceof NumberValue) {
                bundle.putDouble(e.getKey(), ((NumberValue) v).value);
            } else if (v instanceof MacroReference) {
                bundle.putString(e.getKey(), ((MacroReference) v).text);
            } else if (v instanceof ObjectValue) {
                bundle.putBundle(e.getKey(), toBundle(((ObjectValue) v).properties));
            } else if (v != null && v != ValueConstants.UNDEFINED && v != ValueConstants.none) {
                bundle.putString(e.getKey(), ValueUtils.toStringValue(v));
            }
        }
        return bundle;
    }
}
