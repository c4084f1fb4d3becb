// Stand-in for kotlin.text.StringsKt under its R8 name kj.i: w(String, String, boolean) is
// equals(String, String, boolean), the string comparison with an ignoreCase flag.
package kj;

import kotlin.text.StringsKt;

public final class i {
    private i() {
    }

    // StringsKt.equals(String, String, boolean)
    public static boolean w(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
