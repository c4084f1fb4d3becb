/*
 * Koin definition that builds an AuthorizationAuthenticator around the AccessTokenProvider
 * resolved in the same scope, creating a new authenticator on each run.
 */
package app.di2;

public final class TokenRepositoryFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final TokenRepositoryFactory instance = new TokenRepositoryFactory();

    public TokenRepositoryFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        // Resolved without qualifier or parameters; Koin throws if no AccessTokenProvider is
        // bound, so that binding must be registered in a loaded module before this definition
        // runs.
        apiclient.AccessTokenProvider tokenRepository = (apiclient.AccessTokenProvider) factory.get(cj.w_2.a(apiclient.AccessTokenProvider.class), null, null);
        org.koin.core.module.Module appModule = AppModules.appModule;
        z.e_2.g(tokenRepository, "tokenRepository");
        return new apiclient.AuthorizationAuthenticator(tokenRepository);
    }
}
