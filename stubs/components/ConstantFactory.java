// Stand-in for firebase-common's constant-value component factory (Component.of), under the name the copied code uses.
package components;

public final class ConstantFactory implements InstanceFactory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return value;
    }
}
