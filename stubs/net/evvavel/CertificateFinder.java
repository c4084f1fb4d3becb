// Stands in for OkHttp's okhttp3.internal.tls.TrustRootIndex under the name net/evvavel/IssuerCertificateFinder
// implements: finds the trusted CA certificate that signed a certificate, or null.
package net.evvavel;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findIssuer(X509Certificate cert);
}
