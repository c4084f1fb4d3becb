/*
 * Koin definition that builds the BillingRepository singleton from the Android application of the
 * calling scope. It ignores its parameters argument, and AppModuleDefinition registers it.
 */
package app.di2;

import data.BillingRepository;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ApiRepositoryDefinition extends Lambda implements Function2 {
    public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new BillingRepository(KoinAndroidExt.requireApplication(single));
    }

    public ApiRepositoryDefinition() {
        super(2);
    }
}
