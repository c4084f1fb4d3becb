// Stand-in for hb.k5_2, a class name under which R8 merged helpers of several libraries (each
// member hands on to the library method named in its comment; members are added as callers need
// them). app.api.Api (a copy of the Play services Api class) only uses it as the marker parameter
// type of NoOptions' synthetic constructor, which needs no member.
package hb;

public final class k5_2 {
    private k5_2() {
    }

    // dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz)
    public static <T> void q0(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    // com.google.common.base.Preconditions.checkNotNull(reference, errorMessage)
    public static <T> T x(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // koin-android (Koin 3.1 era) Scope.getViewModel(qualifier, state, owner, clazz, parameters):
    // the view model of clazz from the owner's store, created through Koin's scope when missing.
    public static <T extends androidx.lifecycle.ViewModel> T R(org.koin.core.scope.Scope scope,
            org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0<?> state,
            kotlin.jvm.functions.Function0<?> owner, kotlin.reflect.KClass<T> clazz,
            kotlin.jvm.functions.Function0<? extends org.koin.core.parameter.ParametersHolder> parameters) {
        // The state argument is ignored here, so no saved-state defaults reach the view model,
        // unlike Koin, which applies them.
        wk.a_2 viewModelOwner = (wk.a_2) owner.invoke();
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(clazz, viewModelOwner.store, null,
                androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, qualifier, scope, parameters);
    }
}
