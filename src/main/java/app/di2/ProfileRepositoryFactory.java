/*
 * Koin definition that returns a new TimeoutInterceptor each time it runs, with no dependencies
 * taken from the scope and no use of call parameters.
 */
package app.di2;

public final class ProfileRepositoryFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    /**
     * One shared instance suffices because the class holds no per-call state.
     */
    public static final ProfileRepositoryFactory instance = new ProfileRepositoryFactory();

    public ProfileRepositoryFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        org.koin.core.module.Module appModule = AppModules.appModule;
        return new apiclient.TimeoutInterceptor();
    }
}
