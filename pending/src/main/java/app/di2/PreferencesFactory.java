package app.di2;

import ab.xe2;
import android.app.Application;

/**
 * Definition for the context interceptor, which needs the application context.
 */
public final class PreferencesFactory extends cj.j_2 implements bj.p {
    public static final PreferencesFactory instance = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 factory = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        Application context = xe2.e(factory);
        gl.a_2 appModule = AppModules.appModule;
        z.e_2.g(context, "context");
        // A new interceptor is created on every resolution; any state it holds is not shared.
        return new ContextInterceptor(context);
    }
}
