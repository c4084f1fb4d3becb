// Stand-in for the rewarded listener binder interface (Google Mobile Ads internals, not served here; renamed ab.RewardedListener by the copied
// code): only named as a type by the copied ad binder interface.
package ab;

public interface RewardedListener {
}
