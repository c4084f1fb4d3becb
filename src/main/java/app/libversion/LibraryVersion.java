/*
 * An immutable value that pairs a library name with its version, and the constructor throws
 * NullPointerException if either is null. Equality, the hash and the text form all depend on both
 * strings.
 */
package app.libversion;

import android.support.v4.media.StringBuilders;

import text.PathJoiner;

public final class LibraryVersion extends LibraryVersionSource
{
    public final String libraryName;
    public final String version;

    public LibraryVersion(final String libraryName, final String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds for any LibraryVersionSource with the same two strings read through its
        // getters, not only for this class.
        if (o instanceof LibraryVersionSource) {
            final LibraryVersionSource libraryVersionSource = (LibraryVersionSource)o;
            return this.libraryName.equals(libraryVersionSource.getLibraryName()) && this.version.equals(libraryVersionSource.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the name hash with 1000003 (the hex constant), multiplies by 1000003, then XORs in
        // the version hash.
        return (this.libraryName.hashCode() ^ 0xF4243) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with "LibraryVersion{libraryName=", followed by the name, ", version=",
        // the version and a closing brace.
        final StringBuilder sb = StringBuilders.create("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return PathJoiner.join(sb, this.version, "}");
    }
}
