// Stand-in for an ads SDK dependency-graph module under its R8 name ab.vf0 (Google Mobile Ads
// internals, not served here): the copied code only passes it to ab.uf0.
package ab;

public class vf0 {
}
