// Stand-in for firebase-common's Dependency (com.google.firebase.components), under the name the copied code uses.
package components;

public final class Dependency {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public Dependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
