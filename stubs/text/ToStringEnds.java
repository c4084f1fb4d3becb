// Stand-in for the R8-outlined data-class toString ending (com.airbnb.epoxy.u_2.b in the build):
// appends the last value and the closing character, and returns the built string.
package text;

public final class ToStringEnds {
    private ToStringEnds() {
    }

    public static String b(StringBuilder builder, String last, char end) {
        builder.append(last);
        builder.append(end);
        return builder.toString();
    }
}
