// Stands in for kotlinx.coroutines.internal.Symbol (internal in the library): a named marker
// object compared by identity.
package concurrent;

public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
