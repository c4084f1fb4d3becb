// Stands in for OkHttp's okhttp3.internal.platform.android.SocketAdapter, in the form the copied
// adapters in app/ssl/platform implement (isSupported/isSdkSupported/getSelectedProtocol/configureProtocols).
package app.ssl.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
  fun isSupported(socket: SSLSocket): Boolean

  fun isSdkSupported(): Boolean

  fun getSelectedProtocol(socket: SSLSocket): String?

  fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
