/*
 * A SocketAdapter for Conscrypt sockets. It uses the Conscrypt static API to enable session
 * tickets, set the ALPN protocols and read back the negotiated protocol.
 */
package app.ssl.platform

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol

internal class ConscryptSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

  override fun isSdkSupported(): Boolean {
    return ConscryptPlatform.isSupported
  }

  /**
   * This returns null for non-Conscrypt sockets instead of calling Conscrypt on them.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? =
    if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Non-Conscrypt sockets are left unchanged, so the call is a no-op for them.
    if (isSupported(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(
        socket,
        Platform.alpnProtocolNames(protocols).toTypedArray<String>()
      )
    }
  }

  companion object {
    /**
     * The factory requires both that the Conscrypt platform is available and that the socket
     * belongs to Conscrypt. create builds a new stateless adapter whatever socket it is given.
     */
    val FACTORY = object : DeferredSocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
