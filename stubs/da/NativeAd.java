// Stand-in for the R8-renamed library type da.NativeAd whose nested Listener interface the merged
// callback app.handlers.FileDeleteCallback implements; which library interface it was can't be
// told from the copied code, and nothing calls through it, so Listener has no members.
package da;

public final class NativeAd {
    private NativeAd() {
    }

    public interface Listener {
    }
}
