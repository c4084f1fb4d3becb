package app.di2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Builds the Gson instance for the API module with default settings and no custom type adapters.
 */
public final class GsonFactory extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(factory, "$this$factory");
        z.e_2.g(parametersHolder, "it");
        org.koin.core.module.Module apiModule = NetworkModule.module;
        cg.h_2 excluder = cg.h_2.A;
        ag.w_2 longSerializationPolicy = ag.w_2.DEFAULT;
        ag.b_2 fieldNamingPolicy = ag.b_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<ag.b0_2> factories = new ArrayList<>();
        ArrayList<ag.b0_2> hierarchyFactories = new ArrayList<>();
        ag.x_2 objectToNumberStrategy = ag.x_2.DOUBLE;
        ag.x_2 numberToNumberStrategy = ag.x_2.LAZILY_PARSED_NUMBER;
        // Capacity leaves room for three more factories beyond the user lists; with both lists
        // empty it is 3.
        ArrayList<ag.b0_2> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        // User factories are reversed so the last one added is consulted first; hierarchy
        // factories follow, also reversed.
        Collections.reverse(allFactories);
        ArrayList<ag.b0_2> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = gg.d_2.a;
        // The boolean flags and the two 2 values are positional; each must stay in the
        // constructor's order.
        return new ag.i(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
    }
}
