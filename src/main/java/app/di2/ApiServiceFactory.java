/*
 * Koin definition that builds a new Chucker HTTP inspection interceptor on the application context
 * each time m runs, with Koin passing the resolving scope and its parameter holder.
 */
package app.di2;

import ab.xe2;
import android.app.Application;

public final class ApiServiceFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        // The Application comes from xe2.e on the scope; the parameter holder is not read.
        Application context = xe2.e(factory);
        org.koin.core.module.Module appModule = AppModules.appModule;
        z.e_2.g(context, "context");
        return new com.chuckerteam.chucker.api.ChuckerInterceptor(context);
    }
}
