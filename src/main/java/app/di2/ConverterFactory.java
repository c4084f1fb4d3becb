/*
 * Wraps the Gson instance bound in the same Koin scope in Retrofit's Gson converter factory, so
 * request and response bodies are mapped with that shared configuration.
 */
package app.di2;

public final class ConverterFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final ConverterFactory instance = new ConverterFactory();

    public ConverterFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        // No qualifier and no parameters: Koin returns the unnamed Gson binding or throws if none
        // is registered.
        com.google.gson.Gson gSon = (com.google.gson.Gson) factory.get(cj.w_2.a(com.google.gson.Gson.class), null, null);
        org.koin.core.module.Module apiModule = NetworkModule.module;
        z.e_2.g(gSon, "gSon");
        return retrofit2.converter.gson.GsonConverterFactory.create(gSon);
    }
}
