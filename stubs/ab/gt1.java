// Stand-in for the ads SDK's function interface (zzfuf: apply one value, return another), under its R8 name ab.gt1.
package ab;

public interface gt1 {
    Object apply(Object object);
}
