/*
 * Unchecked exception that holds the missing Feature. Its message is built on each call as
 * "Missing " plus the feature's string form, or "null".
 */
package app.api;

// Thrown when a required feature is not available
public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.Feature feature;

    public MissingFeatureException(com.google.android.gms.common.Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
