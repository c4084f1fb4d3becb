/*
 * Produces a LibraryVersion with a fixed library name and a version computed on each create call
 * by applying the extractor to the Context the lookup supplies.
 */
package app.libversion;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory
{
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> versionExtractor;
    
    public LibraryVersionComponent(final String libraryName, final LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }
    
    @Override
    public final Object create(final ComponentLookup lookup) {
        // The lookup must hold a Context, which createWithContext declares as a dependency.
        return new LibraryVersion(this.libraryName, this.versionExtractor.extract((Context)lookup.get(Context.class)));
    }
}
