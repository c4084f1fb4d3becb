// Stands in for ConstraintLayout's R.styleable under the name view/attrs/CustomAttribute reads:
// the CustomAttribute attribute set (attributeName, customBoolean, ... methodName).
package res;

public final class Styleable {
    private Styleable() {
    }

    public static final int[] CustomAttribute = androidx.constraintlayout.widget.R.styleable.CustomAttribute;
}
