// Stand-in for the Assertions class of the ExoPlayer copy in the ads SDK, under its R8 name ab.p22
// (the ExoPlayer copy built into the ads SDK, not served here): i = checkState.
package ab;

public final class p22 {
    private p22() {
    }

    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
