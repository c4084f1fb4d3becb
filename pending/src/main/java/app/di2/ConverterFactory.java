package app.di2;

/**
 * Definition for the converter built on the Gson bean from the container.
 */
public final class ConverterFactory extends cj.j_2 implements bj.p {
    public static final ConverterFactory instance = new ConverterFactory();

    public ConverterFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 factory = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        // A factory lookup, so every converter gets its own Gson instance.
        ag.i gSon = (ag.i) factory.a(cj.w_2.a(ag.i.class), null, null);
        gl.a_2 apiModule = ApiModules.apiModule;
        z.e_2.g(gSon, "gSon");
        return new ol.a_2(gSon);
    }
}
