// Stand-in for hb.k5_2, a class name under which R8 merged helpers of several libraries (each
// member hands on to the library method named in its comment; members are added as callers need
// them). app.api.Api (a copy of the Play services Api class) only uses it as the marker parameter
// type of NoOptions' synthetic constructor, which needs no member.
package hb;

public final class k5_2 {
    private k5_2() {
    }
}
