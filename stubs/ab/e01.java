// Stand-in for the ads SDK's signal-delivery callback, under its R8 name ab.e01.
package ab;

public interface e01 {
}
