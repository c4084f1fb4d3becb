/*
 * Koin definition that returns a new UserAgentInterceptor built on the application context;
 * nothing else is resolved and the parameter holder is not read.
 */
package app.di2;

import ab.xe2;
import android.app.Application;

public final class PreferencesFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final PreferencesFactory instance = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        // The context comes from xe2.e on the scope, the same way the Chucker interceptor
        // definition gets it.
        Application context = xe2.e(factory);
        org.koin.core.module.Module appModule = AppModules.appModule;
        z.e_2.g(context, "context");
        return new UserAgentInterceptor(context);
    }
}
