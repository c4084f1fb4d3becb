/*
 * Checked exception, extending Throwable directly, that carries only a required message; @Keep
 * stops shrinking from removing or renaming it.
 */
package ixvelio.app.remove.error;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class GoogleBillingException extends Throwable {
    public GoogleBillingException(@NonNull String message) {
        super(message);
    }
}
