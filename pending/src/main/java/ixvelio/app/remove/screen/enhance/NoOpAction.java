package ixvelio.app.remove.screen.enhance;

import core.Unit;

import functions.Action;

import internal.Lambda;

/**
 * Shared callback that does nothing and returns Unit. Use INSTANCE rather than creating new
 * objects.
 */
public final class NoOpAction extends Lambda implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
