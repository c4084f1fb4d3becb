// Stand-in for com.google.firebase.perf.logging.AndroidLogger under its R8 name of.a_2 (Firebase
// Performance is not served here); of.Logger is the same logger under its readable name.
package of;

public final class a_2 {
}
