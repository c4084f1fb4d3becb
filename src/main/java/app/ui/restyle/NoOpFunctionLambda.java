/*
 * A zero-argument Kotlin function that does nothing and returns Unit, shared through one static
 * instance.
 */
package app.ui.restyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpFunctionLambda extends Lambda implements Function0 {
    public NoOpFunctionLambda() {
        super(0);
    }
    
    public static final NoOpFunctionLambda instance = new NoOpFunctionLambda();
    
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
