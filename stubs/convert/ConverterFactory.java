// Stand-in for the factory type that one valnetra.Results constructor accepts (R8 name
// convert.ConverterFactory); no members are used.
package convert;

public interface ConverterFactory {
}
