/*
 * A one-method listener interface whose implementers react to an ad being displayed.
 */
package listener;

/**
 * Told by AppOpenShowCallback when the app open ad it was passed with appears on screen.
 */
public interface AdCloseCallback {
    void onAdOpened();
}
