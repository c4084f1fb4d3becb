// Stand-in for the Tag Manager script runtime's value base type, under the name the copied code uses.
package app.core;

public abstract class Value {
}
