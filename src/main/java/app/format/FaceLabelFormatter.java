/*
 * Turns each Pair element into its two parts joined by a colon, so (3, 1) becomes "3:1". A
 * non-Pair element throws ClassCastException.
 */
package app.format;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Formats one (faceId, model index) pair of the enhance save event as "faceId:model".
 */
public final class FaceLabelFormatter {
    public static final Function1<Object, CharSequence> transform = value -> {
        Pair<?, ?> pair = (Pair<?, ?>) value;
        return pair.getFirst() + ":" + pair.getSecond();
    };

    private FaceLabelFormatter() {
    }
}
