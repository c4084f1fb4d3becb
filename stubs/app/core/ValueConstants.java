// Stand-in for the Tag Manager script runtime's constant values (undefined, none), under the name the copied code uses.
package app.core;

public final class ValueConstants extends Value {
    public static final ValueConstants UNDEFINED = new ValueConstants("undefined");
    public static final ValueConstants none = new ValueConstants("null");

    public final String name;

    private ValueConstants(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
