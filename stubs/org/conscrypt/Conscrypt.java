// Stands in for org.conscrypt.Conscrypt (Conscrypt is not served here): no socket is a Conscrypt
// socket, so the adapter that asks leaves plain JDK sockets alone.
package org.conscrypt;

import javax.net.ssl.SSLSocket;

public final class Conscrypt {
  private Conscrypt() {}

  public static boolean isConscrypt(SSLSocket socket) {
    return false;
  }

  public static String getApplicationProtocol(SSLSocket socket) {
    return socket.getApplicationProtocol();
  }

  /**
   * Ignores its arguments; Conscrypt sets session-ticket use on its own sockets.
   */
  public static void setUseSessionTickets(SSLSocket socket, boolean useSessionTickets) {}

  public static void setApplicationProtocols(SSLSocket socket, String[] protocols) {
    javax.net.ssl.SSLParameters parameters = socket.getSSLParameters();
    parameters.setApplicationProtocols(protocols);
    socket.setSSLParameters(parameters);
  }
}
