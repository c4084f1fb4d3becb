/*
 * Koin definition that returns a Gson made from a plain GsonBuilder; its result has the type the
 * Gson converter definition in this package looks up.
 */
package app.di2;


public final class GsonFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        // Neither the scope nor the parameters feed into the result, so each run yields a new,
        // independent Gson.
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        org.koin.core.module.Module apiModule = NetworkModule.module;
        // A default GsonBuilder: no custom type adapters, HTML escaping on, nulls not serialized.
        return new com.google.gson.GsonBuilder().create();
    }
}
