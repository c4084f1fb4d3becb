// Stand-in for kotlin.text.StringsKt under the name text.StringsKt: split$default(...) is the split
// call with default arguments (bit 2 of the mask: ignoreCase false, bit 4: limit 0), which Java
// cannot call on the real class. It hands on to StringsKt.split.
package text;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    // kotlin.text.StringsKt.split$default(CharSequence, String[], boolean, int, int, Object)
    public static List split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
