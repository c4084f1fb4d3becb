// Stand-in for the measurement service connection (zzjy) under its R8 name app.measurement.v3_2
// (Firebase/GMS measurement internals, not served here): whether a connection attempt is pending (a) and its client (c).
package app.measurement;

public class v3_2 {
    public boolean a;
    public w3_2 c;
}
