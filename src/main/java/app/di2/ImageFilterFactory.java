/*
 * Gives Retrofit a call adapter factory from the Kotlin coroutines adapter library, letting
 * service methods return Deferred results.
 */
package app.di2;

public final class ImageFilterFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final ImageFilterFactory instance = new ImageFilterFactory();

    public ImageFilterFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        org.koin.core.module.Module apiModule = NetworkModule.module;
        // Nothing is resolved from the scope; a fresh adapter factory is created on every
        // resolution.
        return com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create();
    }
}
