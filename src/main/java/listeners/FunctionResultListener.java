/*
 * Bridges the fragment result API to a Kotlin function by reading one string from each result
 * bundle and passing it on.
 */
package listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

/**
 * A fragment result listener that hands one value of the result bundle to a function. Kind 4 is
 * the colour picker: the value is the hex colour under "bundle_color" (without '#'); a result
 * without it is ignored.
 */
public final class FunctionResultListener implements FragmentResultListener {
    public static final int KIND_COLOR_PICKER = 4;

    private final Function1<String, ?> action;
    private final int kind;

    public FunctionResultListener(@NonNull Function1<String, ?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // Any other kind reads the value stored under the request key itself. Example: kind 4 with
        // a bundle holding bundle_color "FF0000" invokes action with "FF0000".
        String key = kind == KIND_COLOR_PICKER ? "bundle_color" : requestKey;
        String value = result.getString(key);
        if (value != null) {
            action.invoke(value);
        }
    }
}
