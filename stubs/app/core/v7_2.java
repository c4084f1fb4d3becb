// Stand-in for an ads SDK asset-load listener (data or an error code), under its R8 name app.core.v7_2.
package app.core;

public interface v7_2 {
    void b(int reason, int code);

    void c(byte[] data);
}
