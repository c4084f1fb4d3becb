// Stand-in for com.google.android.gms.internal.measurement.zzcf (the measurement result receiver
// binder) under its R8 name hb.w0_2 (Firebase/GMS measurement internals, not served here): only passed along.
package hb;

public class w0_2 {
}
