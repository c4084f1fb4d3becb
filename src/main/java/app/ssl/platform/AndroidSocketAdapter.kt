/*
 * A SocketAdapter built on Android's SSLSockets API, available from SDK 29. It detects platform
 * sockets, enables session tickets, sets the ALPN protocol names and reads back the negotiated
 * protocol.
 */
package app.ssl.platform

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class AndroidSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean =
    SSLSockets.isSupportedSocket(socket)

  override fun isSdkSupported(): Boolean {
    return Companion.isSupported()
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? =
    when (val protocol = socket.applicationProtocol) {
      // An empty string means no protocol was negotiated, so it is reported as null.
      null, "" -> null
      else -> protocol
    }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(socket, true)
      // Changed parameters take effect only once they are set back on the socket.
      socket.sslParameters = socket.sslParameters.also {
        it.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
      }
    } catch (e: IllegalArgumentException) {
      // The SSLSockets calls throw IllegalArgumentException for a socket they cannot handle. It is
      // rethrown as an IOException.
      throw IOException("Android internal error", e)
    }
  }

  internal companion object {
    fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }
}
