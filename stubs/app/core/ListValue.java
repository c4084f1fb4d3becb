// Stand-in for the Tag Manager script runtime's list value, under the name the copied code uses.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ListValue extends Value {
    public final List<Value> items = new ArrayList<>();
}
