/*
 * Maps a service layout mode to a label for toString output: 1 gives "SMALL", 2 gives "MEDIUM",
 * and any other value, including 0, gives the text "null" rather than a null reference.
 */
package app.bottomsheet;

public final class ServiceStyleNamesKt {

    public static final String styleName(int style) {
        String name;
        switch (style) {
            case 1:
                name = "SMALL";
                break;
            case 2:
                name = "MEDIUM";
                break;
            default:
                name = "null";
        }

        return name;
    }
}
