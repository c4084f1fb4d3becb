package http.cache;

import vj.b0_2;
import vj.g0_2;

/**
 * Pairs a request with a response and tells which responses may be cached.
 */
public final class CacheStrategy {
    public final b0_2 a;
    public final g0_2 b;

    public CacheStrategy(b0_2 request, g0_2 response) {
        this.a = request;
        this.b = response;
    }

    /** Returns true if [response] can be stored to later serve another request. */
    public static final boolean isCacheable(
            g0_2 response, b0_2 request) {
        // Response codes that can be cached as they are.
        switch (response.C) {
            // Codes in this group are cacheable by status alone, subject to the final check below.
            case 200: // OK
            case 203: // Non-Authoritative Information
            case 204: // No Content
            case 300: // Multiple Choices
            case 301: // Moved Permanently
            case 308: // Permanent Redirect
            case 404: // Not Found
            case 405: // Method Not Allowed
            case 410: // Gone
            case 414: // Request-URI Too Long
            case 501: // Not Implemented
                break;
            // 302 and 307 qualify only with an Expires header, a c other than -1, or f or e set on
            // response.a().
            case 302: // Found
            case 307: // Temporary Redirect
                // These codes can only be cached if the server explicitly includes info about caching.
                if (g0_2.d(response, "Expires", null, 2) != null || response.a().c != -1 || response.a().f ||
                        response.a().e) {
                    break;
                } else {
                    return false;
                }
            // For example 206 or 500 fall here and are never cached.
            default:
                // All other codes cannot be cached.
                return false;
        }
        // Even an allowed code is rejected when b is set on either the response's or the request's
        // a().
        return !response.a().b && !request.a().b;
    }
}
