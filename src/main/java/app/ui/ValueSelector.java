/*
 * Stateless function that maps a SnapService to its service field. The shared INSTANCE can be
 * reused wherever such a selector is needed.
 */
package app.ui;

import app.model.SnapService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueSelector extends Lambda implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();

    public ValueSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SnapService it = (SnapService) o;
        return it.service;
    }
}
