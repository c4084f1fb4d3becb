package app.di2;

import java.io.File;

/**
 * Registers the networking beans of the application module, each as a factory under the root scope
 * with no qualifier.
 */
public final class AppModuleDefinition extends kotlin.jvm.internal.Lambda implements bj.l_2 {
    public static final AppModuleDefinition instance = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override // bj.l_2
    public Object b(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        z.e_2.g(module, "$this$module");
        // Every binding shares this scope qualifier and uses it in its registration key, so beans
        // resolve from the root scope.
        org.koin.core.qualifier.StringQualifier scopeQualifier = jl.a_2.f;
        HttpCacheDirDefinition httpCacheDirDefinition = HttpCacheDirDefinition.instance;
        // Factory kind means a new instance per lookup; shared state such as a cache or client is
        // not reused between lookups.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        kotlin.collections.EmptyList secondaryTypes = kotlin.collections.EmptyList.INSTANCE;
        // The key combines the bean type, a null qualifier and the scope; registering the same
        // type twice under it collides.
        org.koin.core.definition.BeanDefinition cacheDirBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(File.class), null, httpCacheDirDefinition, kind, secondaryTypes);
        // The final false is passed the same way for every binding in this module.
        y4.a_2.c(cacheDirBean, module, ab.w_2.a(cacheDirBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition cacheBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.Cache.class), null, HttpCacheDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(cacheBean, module, ab.w_2.a(cacheBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition loggingInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.logging.HttpLoggingInterceptor.class), null, LoggingInterceptorDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(loggingInterceptorBean, module, ab.w_2.a(loggingInterceptorBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition tokenProviderBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AccessTokenProvider.class), null, TokenRepositoryDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(tokenProviderBean, module, ab.w_2.a(tokenProviderBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition authHeaderInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AuthHeaderInterceptor.class), null, AuthRepositoryDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(authHeaderInterceptorBean, module, ab.w_2.a(authHeaderInterceptorBean.b, null, scopeQualifier), false);
        // The authenticator definition resolves the token provider bound just above.
        org.koin.core.definition.BeanDefinition authenticatorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AuthorizationAuthenticator.class), null, TokenRepositoryFactory.instance, kind, secondaryTypes);
        y4.a_2.c(authenticatorBean, module, ab.w_2.a(authenticatorBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition timeoutInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.TimeoutInterceptor.class), null, ProfileRepositoryFactory.instance, kind, secondaryTypes);
        y4.a_2.c(timeoutInterceptorBean, module, ab.w_2.a(timeoutInterceptorBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition apiServiceBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(a7.a_2.class), null, ApiServiceFactory.instance, kind, secondaryTypes);
        y4.a_2.c(apiServiceBean, module, ab.w_2.a(apiServiceBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition contextInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.Interceptor.class), null, PreferencesFactory.instance, kind, secondaryTypes);
        y4.a_2.c(contextInterceptorBean, module, ab.w_2.a(contextInterceptorBean.b, null, scopeQualifier), false);
        // The client definition may look up the interceptors and cache registered earlier; lookups
        // are lazy, so order here is not binding.
        org.koin.core.definition.BeanDefinition okHttpClientBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.OkHttpClient.class), null, OkHttpClientDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(okHttpClientBean, module, ab.w_2.a(okHttpClientBean.b, null, scopeQualifier), false);
        org.koin.core.definition.BeanDefinition clientBuilderBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(coil.ImageLoader.class), null, ClientBuilderDefinition.instance, kind, secondaryTypes);
        y4.a_2.c(clientBuilderBean, module, ab.w_2.a(clientBuilderBean.b, null, scopeQualifier), false);
        // Returns the unit value; the effect of this method is the registration on the module.
        return kotlin.Unit.INSTANCE;
    }
}
