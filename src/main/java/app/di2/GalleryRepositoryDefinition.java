/*
 * Koin definition that builds the ImageRepository singleton, registered by AppModuleDefinition,
 * from the calling scope's application alone. The parameters argument is ignored.
 */
package app.di2;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import images.ImageRepository;

public final class GalleryRepositoryDefinition extends Lambda implements Function2 {
    public static final GalleryRepositoryDefinition INSTANCE = new GalleryRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new ImageRepository(KoinAndroidExt.requireApplication(single));
    }

    public GalleryRepositoryDefinition() {
        super(2);
    }
}
