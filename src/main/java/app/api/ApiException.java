/*
 * Exception that carries a Status. Its message is the status code, then ": ", then the status
 * message, or nothing when that message is null.
 */
package app.api;

import com.google.android.gms.common.api.Status;

// play services wrapper for status
public class ApiException extends Exception {

    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
