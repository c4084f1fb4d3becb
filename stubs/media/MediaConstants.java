// Stand-in for the class-initialisation marker the copied media3 settings code reads
// (media.MediaConstants.INIT_MARKER); the value itself is never used.
package media;

public final class MediaConstants {
    public static final int INIT_MARKER = 0;

    private MediaConstants() {
    }
}
