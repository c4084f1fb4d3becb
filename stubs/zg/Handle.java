// Stand-in for an R8-named provider interface zg.Handle that the copied ads code implements (Google
// Mobile Ads internals, not served here): it declares nothing the copied code calls.
package zg;

public interface Handle {
}
