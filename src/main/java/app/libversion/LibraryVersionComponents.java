/*
 * Builds component specs that register a LibraryVersionSource. create wraps a fixed name and
 * version in a ConstantFactory. createWithContext declares a Context dependency and defers the
 * version to an extractor that runs when the component is created.
 */
package app.libversion;

import android.content.Context;

import components.ComponentSpec;
import components.ConstantFactory;
import components.Dependency;

public class LibraryVersionComponents
{
    public static ComponentSpec<?> create(final String s, final String s2) {
        final ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionSource.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(new LibraryVersion(s, s2));
        return builder.build();
    }
    
    public static ComponentSpec<?> createWithContext(final String s, final VersionExtractor<Context> versionExtractor) {
        final ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionSource.class);
        builder.type = 1;
        // Declares Context so that the lookup in LibraryVersionComponent.create can resolve it.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(s, versionExtractor);
        return builder.build();
    }
    
    /**
     * Turns the given input, here a Context, into the version string.
     */
    public interface VersionExtractor<T>
    {
        String extract(final T p0);
    }
}
