/*
 * Checked exception, since it extends Throwable directly, that carries only a required message;
 * @Keep stops code shrinking from removing or renaming it.
 */
package ixvelio.app.remove.error;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class AcknowledgeFailedException extends Throwable {
    public AcknowledgeFailedException(@NonNull String message) {
        super(message);
    }
}
