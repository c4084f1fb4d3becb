// Stand-in for androidx.media3.common.Player under its R8 name l1.q0_2: only the nested listener
// d_2 (Player.Listener) is used; Q = onPlaybackStateChanged, a no-op by default as in media3.
package l1;

public final class q0_2 {
    private q0_2() {
    }

    public interface d_2 {
        default void Q(int playbackState) {
        }

        /** The listener callback R8-named r, handed an l1.n1_2 value; a no-op by default. */
        default void r(n1_2 value) {
        }
    }
}
