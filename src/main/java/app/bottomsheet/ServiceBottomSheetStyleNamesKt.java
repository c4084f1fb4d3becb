/*
 * Maps an item-style number to its display name for logging; any value other than 1 or 2 gives the
 * four-letter text "null", never a null reference.
 */
package app.bottomsheet;

/**
 * Names of ServiceBottomSheetEpoxyModel's item styles (1 medium height, 2 small height) for
 * toString.
 */
public final class ServiceBottomSheetStyleNamesKt {
    private ServiceBottomSheetStyleNamesKt() {
    }

    public static String styleName(int style) {
        switch (style) {
            case 1:
                return "MEDIUM";
            case 2:
                return "SMALL";
            default:
                return "null";
        }
    }
}
