/*
 * A SocketAdapter for BouncyCastle JSSE sockets. It sets ALPN protocols through the socket's
 * parameters and reads back the negotiated protocol.
 */
package app.ssl.platform

import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol

internal class BouncyCastleSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun isSdkSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  /**
   * The cast throws ClassCastException if the socket is not a BCSSLSocket, and an empty protocol
   * maps to null.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? = when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
    null, "" -> null
    else -> protocol
  }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other type are left unconfigured, without an error.
    if (isSupported(socket)) {
      (socket as BCSSLSocket).parameters = socket.parameters.also { parameters ->
        parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
      }
    }
  }

  companion object {
    /**
     * The factory accepts a socket only when the BouncyCastle provider is available and the socket
     * is a BCSSLSocket. create ignores its argument because the adapter holds no state.
     */
    val FACTORY = object : DeferredSocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported && (sslSocket is BCSSLSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
