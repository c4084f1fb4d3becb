// Stand-in for an ads SDK callback interface under its R8 name u9.Callback (Google Mobile Ads
// internals, not served here): the copied code only implements it; it declares nothing.
package u9;

public interface Callback {
}
