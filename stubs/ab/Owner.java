// Stand-in for com.iab.omid.library.Owner (Open Measurement SDK, renamed ab.Owner by the copied
// code): who owns the impression or media events.
package ab;

/**
 * toString gives the constant name here; the library's enum gives a lower-case name such as
 * native.
 */
public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
