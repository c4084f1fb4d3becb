/*
 * Finds which of a fixed set of CA certificates signed a given certificate. The constructor groups
 * the CA certificates by subject name into an ordered map of sets. findIssuer looks up the peer's
 * issuer name in that map and tries each candidate's public key against the peer's signature.
 * Equality and hash code both come from that map alone.
 */
package net.evvavel;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertificateFinder implements CertificateFinder {
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof IssuerCertificateFinder && Intrinsics.areEqual(((IssuerCertificateFinder) other).issuerToCertificates, issuerToCertificates));
    }

    public IssuerCertificateFinder(X509Certificate... caCerts) {
        super();
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Keys keep the order in which subjects first appear. Each subject's LinkedHashSet drops
        // repeated equal certificates but keeps several distinct ones that share a subject, so one
        // lookup may yield more than one candidate.
        final Map duplicateIssuers = new LinkedHashMap();
        for (final X509Certificate caCert : caCerts) {
            final X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set set = (Set) duplicateIssuers.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                duplicateIssuers.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        issuerToCertificates = duplicateIssuers;
    }

    @Override
    public X509Certificate findIssuer(final X509Certificate peerCert) {

        Object result;

        final X500Principal issuerX500Principal = peerCert.getIssuerX500Principal();
        // A missing key means no CA with that subject was given, and the method returns null
        // without verifying anything.
        final Set<X509Certificate> set = issuerToCertificates.get(issuerX500Principal);


        if (set != null) {
            result = null;


            // The first CA certificate whose key verifies the peer's signature is its issuer.
            for (Object object : set) {
                X509Certificate caCert = (X509Certificate) object;
                boolean verified = false;
                // verify throws on a key mismatch or a bad signature. Any exception counts as not
                // verified and the loop moves to the next candidate, so null comes back only when
                // no candidate verifies.
                try {
                    peerCert.verify(caCert.getPublicKey());
                    verified = true;
                } catch (Exception e) {
                    verified = false;
                }
                if (verified) {
                    result = object;
                    break;
                }
            }
            result = (X509Certificate) result;

        } else {
            result = null;
        }

        return (X509Certificate) result;

    }

    @Override
    public int hashCode() {
        return issuerToCertificates.hashCode();
    }


    public final Map<X500Principal, Set<X509Certificate>> issuerToCertificates;
}
