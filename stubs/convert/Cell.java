// Stand-in for the empty holder class valnetra.Results.createEmpty() returns (R8 name convert.Cell).
package convert;

public class Cell<T> {
    public Cell() {
    }
}
