/*
 * A single listener with no arguments, so one implementation can serve any of the snackbar's
 * events.
 */
package callbacks;

/**
 * Called by CustomSnackbar when it is shown, closed or dismissed.
 */
public interface SnackbarCallback {
    void onTriggered();
}
