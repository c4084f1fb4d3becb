// Stands in for OkHttp's okhttp3.internal.platform.android.DeferredSocketAdapter: picks an adapter
// from a factory the first time a supported socket is seen, then hands every call on to it.
package app.ssl.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DeferredSocketAdapter(private val socketAdapterFactory: Factory) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  override fun isSupported(socket: SSLSocket): Boolean = socketAdapterFactory.isSupported(socket)

  override fun isSdkSupported(): Boolean = true

  override fun getSelectedProtocol(socket: SSLSocket): String? =
    getDelegate(socket)?.getSelectedProtocol(socket)

  override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    getDelegate(socket)?.configureProtocols(socket, hostname, protocols)
  }

  @Synchronized
  private fun getDelegate(socket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.isSupported(socket)) {
      delegate = socketAdapterFactory.create(socket)
    }
    return delegate
  }

  interface Factory {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
