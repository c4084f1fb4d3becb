// Stand-in for the R8-merged factory interface that valnetra.Results implements under the name
// convert.Converter: only createEmpty(), which makes a new empty holder.
package convert;

public interface Converter {
    Object createEmpty();
}
