// Stand-in for firebase-common's platforminfo.LibraryVersion (abstract name/version pair), under the name the copied code uses.
package app.libversion;

public abstract class LibraryVersionSource {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
