/*
 * Koin definition that builds the FileStreamCopier singleton, registered by AppModuleDefinition,
 * from the calling scope's application. RemoteDataSourceDefinition later passes that singleton to
 * AnimeRepository.
 */
package app.di2;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import app.media.gallery.FileStreamCopier;

public final class PreferencesDefinition extends Lambda implements Function2 {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new FileStreamCopier(KoinAndroidExt.requireApplication(single));
    }

    public PreferencesDefinition() {
        super(2);
    }
}
