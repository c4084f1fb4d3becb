// Stand-in for a request of the ads SDK's network queue under its R8 name ab.m6_2 (Google Mobile Ads internals, not served here).
package ab;

public class m6_2 {
}
