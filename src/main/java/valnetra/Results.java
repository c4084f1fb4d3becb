/*
 * Provides small helpers: wrapping a throwable in a kotlin Result failure, storing a saved-state
 * owner as a view tag, and creating empty Cells. The constructors ignore their arguments, so
 * instances differ only by identity, which ValneTraBase relies on.
 */
package valnetra;

import android.view.View;

import checks.NullChecks;

import convert.Cell;
import convert.Converter;
import convert.ConverterFactory;

import app.core.Supplier;

import loading.LazyLoader;

import kotlin.Result;

import androidx.savedstate.SavedStateRegistryOwner;

import ixvelio.app.remove.R;

public class Results implements Converter, Supplier {
    public static LazyLoader lazyLoader;
    public static final Results DEFAULT = new Results();
    public static final Results ERROR = new Results();

    public Results() {}

    public static final Object createFailure(Throwable exception) {
        NullChecks.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void setViewTreeSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        NullChecks.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Throws the wrapped exception if the given value is a failure.
     */
    public static final void throwOnFailure(Object result) {
        // A Failure's exception is thrown inside the try, caught, then rethrown through rethrow,
        // so checked exceptions escape without a throws clause; any other value, including null,
        // returns normally.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object createEmpty() {
        return new Cell<>();
    }

    public Results(String name, long id) {}

    public Results(ConverterFactory factory) {}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // declared RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
