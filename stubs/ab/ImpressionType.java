// Stand-in for com.iab.omid.library.ImpressionType (Open Measurement SDK, renamed
// ab.ImpressionType by the copied code): the criterion for an impression.
package ab;

/**
 * toString gives the constant name here; the library's enum gives a camel-case name such as
 * beginToRender.
 */
public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT,
    UNSPECIFIED,
    LOADED,
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE,
    AUDIBLE,
    OTHER
}
