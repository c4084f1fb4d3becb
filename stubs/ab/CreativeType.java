// Stand-in for com.iab.omid.library.CreativeType (Open Measurement SDK, renamed ab.CreativeType by
// the copied code): the kind of ad creative.
package ab;

/**
 * toString gives the constant name here; the library's enum gives a camel-case name such as
 * htmlDisplay.
 */
public enum CreativeType {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
