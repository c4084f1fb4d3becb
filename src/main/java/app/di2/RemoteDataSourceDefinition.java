/*
 * Koin definition that builds the AnimeRepository singleton from the application, the ApiService
 * registered by NetworkModuleDefinition and the FileStreamCopier registered by
 * AppModuleDefinition.
 */
package app.di2;

import app.billing.subscription.AnimeRepository;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import apiclient.ApiService;

import org.koin.core.scope.Scope;

import app.media.gallery.FileStreamCopier;

public final class RemoteDataSourceDefinition extends Lambda implements Function2 {
    public static final RemoteDataSourceDefinition INSTANCE = new RemoteDataSourceDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        // Java evaluates arguments left to right, so the application is read first; if ApiService
        // cannot be resolved, FileStreamCopier is never requested.
        return new AnimeRepository(KoinAndroidExt.requireApplication(single), (ApiService) single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (FileStreamCopier) single.get(Reflection.getOrCreateKotlinClass(FileStreamCopier.class), null, null));
    }

    public RemoteDataSourceDefinition() {
        super(2);
    }
}
