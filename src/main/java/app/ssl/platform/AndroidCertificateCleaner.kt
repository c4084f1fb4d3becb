/*
 * Cleans a server certificate chain for OkHttp. It delegates to Android's
 * X509TrustManagerExtensions.checkServerTrusted, which returns the verified chain. Certificate
 * failures are rethrown as SSLPeerUnverifiedException.
 */
package app.ssl.platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateCleaner(
  private val trustManager: X509TrustManager,
  private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  /**
   * Equality and hashCode both depend on the identity of the trust manager, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean = other is AndroidCertificateCleaner &&
      other.trustManager === this.trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)

  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    // This generic cast is unchecked, and elements are only type-checked when they are copied into
    // the array.
    chain as List<X509Certificate>

    try {
      return trustManagerExtensions.checkServerTrusted(
        chain.toTypedArray<X509Certificate>(),
        "RSA",
        hostname
      )
    } catch (ce: CertificateException) {
      // The wrapping matches the declared @Throws type, and initCause keeps the original failure.
      val sslPeerUnverifiedException = SSLPeerUnverifiedException(
        ce.message
      )
      sslPeerUnverifiedException.initCause(ce)
      throw sslPeerUnverifiedException
    }
  }
}
