// Stand-in for the media3 player type as the copied listener code names it (media.Player): only the
// nested listener interface, which the copied code passes along.
package media;

public interface Player {
    interface Listener {
    }
}
