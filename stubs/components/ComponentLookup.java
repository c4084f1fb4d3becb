// Stand-in for firebase-common's ComponentContainer (com.google.firebase.components), under the name the copied code uses.
package components;

import java.util.Set;

public interface ComponentLookup {
    Object get(Class<?> type);

    Set getAll(Class<?> type);
}
