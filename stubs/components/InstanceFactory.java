// Stand-in for firebase-common's ComponentFactory (com.google.firebase.components), under the name the copied code uses.
package components;

public interface InstanceFactory {
    Object create(ComponentLookup lookup);
}
