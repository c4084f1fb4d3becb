/*
 * A stateless lookup from a tool code to a screen kind. The codes are not in kind order: restyle
 * (3) and anime (4) map to kinds 4 and 3.
 */
package app.util;

/**
 * Maps a home tool code to the kind of screen it opens: 1 remove_object -> 0 (picker),
 * 2 enhance_image -> 1 (enhance), 5 remove_background -> 2, 4 anime -> 3 (effect selection),
 * 3 restyle -> 4. Unknown codes give -1.
 */
public final class ActionKind {
    /**
     * The constructor is private, so kindOf is only called statically.
     */
    private ActionKind() {
    }

    public static int kindOf(int tool) {
        switch (tool) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 5:
                return 2;
            case 4:
                return 3;
            case 3:
                return 4;
            default:
                // Callers must handle -1, which is what codes such as 0 or 6 give.
                return -1;
        }
    }
}
