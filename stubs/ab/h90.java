// Stand-in for an ads SDK executor handle under its R8 name ab.h90 (Google Mobile Ads internals, not served here): only read.
package ab;

public class h90 {
}
