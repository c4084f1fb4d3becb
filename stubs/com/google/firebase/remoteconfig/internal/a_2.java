// Stand-in for Firebase Remote Config's internal ConfigFetchHandler under its R8 name a_2: only the
// nested FetchResponse (a_3) is passed along by the copied code.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
    }
}
