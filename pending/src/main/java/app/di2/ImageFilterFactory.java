package app.di2;

/**
 * Definition for the image filter bean; it takes no container dependencies and gets null as its
 * only argument.
 */
public final class ImageFilterFactory extends cj.j_2 implements bj.p {
    public static final ImageFilterFactory instance = new ImageFilterFactory();

    public ImageFilterFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 factory = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        gl.a_2 apiModule = ApiModules.apiModule;
        return new mg.c_2(null);
    }
}
