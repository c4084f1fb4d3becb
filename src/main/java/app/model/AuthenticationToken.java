/*
 * Immutable pair of a token string and its expiredAt number, compared and hashed on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationToken {
    public final String token;
    public final long expiredAt;

    /**
     * expiredAt is stored as given; no check or unit conversion happens here.
     */
    public AuthenticationToken(String token, long expiredAt) {
        this.token = token;
        this.expiredAt = expiredAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticationToken)) {
            return false;
        }
        AuthenticationToken other = (AuthenticationToken) o;
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        return expiredAt == other.expiredAt;
    }

    @Override
    public int hashCode() {
        // token is hashed without a null guard, so hashing needs a non-null token although equals
        // accepts null.
        int result = token.hashCode() * 31;
        return Long.hashCode(expiredAt) + result;
    }

    @Override
    public String toString() {
        return "AuthenticationToken(token=" + token + ", expiredAt=" + expiredAt + ')';
    }
}
