// Stand-in for the Tag Manager script runtime's number value, under the name the copied code uses.
package app.core;

public class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }
}
