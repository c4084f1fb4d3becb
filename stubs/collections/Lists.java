// Stand-in for the Kotlin list cast helper the copied code calls (renamed collections.Lists): it
// hands back the object as a List, failing with ClassCastException when it is not one.
package collections;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List asList(Object obj) {
        return (List) obj;
    }
}
