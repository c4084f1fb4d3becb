/*
 * Turns a tab number into its constant name for use in toString.
 */
package tabs;

/**
 * Names of the anime result screen's tabs as QuaroVikUiModel keeps them (1 the still image, 2 the
 * video; 0 unset), for toString.
 */
public final class AnimeResultTabNames {
    private AnimeResultTabNames() {
    }

    public static String nameOf(int tab) {
        switch (tab) {
            case 1:
                return "IMAGE_ONLY";
            case 2:
                return "VIDEO_EFFECT";
            default:
                // Returns the text "null", not a null reference, for 0 or any unknown number such
                // as 3.
                return "null";
        }
    }
}
