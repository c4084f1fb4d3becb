// Stand-in for the Tag Manager script runtime's string/macro-reference value, under the name the copied code uses.
package app.core;

public class MacroReference extends Value {
    public final String name;
    public final String text;

    public MacroReference(String name) {
        this.name = name;
        this.text = name;
    }
}
