// Stands in for org.bouncycastle.jsse.BCSSLSocket (BouncyCastle JSSE is not served here): the
// members the copied OkHttp adapter calls.
package org.bouncycastle.jsse;

public interface BCSSLSocket {
  String getApplicationProtocol();

  BCSSLParameters getParameters();

  void setParameters(BCSSLParameters parameters);
}
