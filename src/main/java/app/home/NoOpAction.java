/*
 * Action that does nothing and returns Unit, shared through one instance where a callback is
 * required.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object run() {
        return Unit.INSTANCE;
    }
}
