package app.di2;

/**
 * Definition for the timeout interceptor; it needs nothing from the container and builds a new
 * instance each time.
 */
public final class ProfileRepositoryFactory extends cj.j_2 implements bj.p {
    public static final ProfileRepositoryFactory instance = new ProfileRepositoryFactory();

    public ProfileRepositoryFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 factory = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        gl.a_2 appModule = AppModules.appModule;
        return new apiclient.TimeoutInterceptor();
    }
}
