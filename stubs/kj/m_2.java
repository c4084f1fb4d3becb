// Stand-in for kotlin.text.StringsKt under its R8 name kj.m_2: Z(...) is split$default(...), the
// split call with default arguments (bit 2 of the mask: ignoreCase false, bit 4: limit 0). It
// hands on to StringsKt.split.
package kj;

import java.util.List;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    // StringsKt.split$default(CharSequence, String[], boolean, int, int, Object)
    public static List Z(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    // StringsKt.contains$default(CharSequence, CharSequence, boolean, int, Object): bit 2 of the
    // mask means ignoreCase false.
    public static boolean G(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }
}
