// Stand-in for the GMS measurement install-referrer service connection (play-services-measurement,
// zzhb), as app.measurement.InstallReferrerTask uses it: the owning checker and the package name.
package app.measurement;

public class ReferrerConnection {
    public final PlayStoreVersionChecker owner;
    public final String packageName;

    public ReferrerConnection(PlayStoreVersionChecker owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }
}
