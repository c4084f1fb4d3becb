/*
 * Koin definition that null-checks its two arguments, then builds a SubscriptionRepository from
 * the Context, RemoteConfigRepository and ApiService beans of the calling scope.
 */
package app.di2;

import android.content.Context;

import apiclient.ApiService;

import app.billing.subscription.RemoteConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRepositoryDefinition extends Lambda implements Function2 {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        // The parameters holder is only checked and never read, so any parameters passed at
        // resolution are ignored.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Context is resolved before the constructor call, then RemoteConfigRepository and
        // ApiService as arguments. RemoteConfigRepository is the type that SingletonDefinitionY
        // returns as a shared instance.
        return new SubscriptionRepository(
                context,
                (RemoteConfigRepository) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, null),
                (ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionRepositoryDefinition() {
        super(2);
    }
}
