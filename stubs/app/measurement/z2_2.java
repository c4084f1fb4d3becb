// Stand-in for the measurement API layer (zzik) under its R8 name app.measurement.z2_2
// (Firebase/GMS measurement internals, not served here): its scion (z_3) and its error listener (P).
package app.measurement;

public class z2_2 {
    public Object z_3;
    public Object P;
}
