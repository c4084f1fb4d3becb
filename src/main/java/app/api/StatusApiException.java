/*
 * ApiException subtype that adds nothing and passes the Status straight up.
 */
package app.api;

import com.google.android.gms.common.api.Status;

// ApiException wrapper for Status
public class StatusApiException extends ApiException {
    public StatusApiException(Status status) {
        super(status);
    }
}
