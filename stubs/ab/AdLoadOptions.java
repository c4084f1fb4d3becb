// Stand-in for the ads SDK's mediation adapter creator handle (Google Mobile Ads internals, not
// served here; renamed ab.AdLoadOptions by the copied code): only passed along.
package ab;

public class AdLoadOptions {
}
