// Stands in for org.bouncycastle.jsse.BCSSLParameters (BouncyCastle JSSE is not served here).
package org.bouncycastle.jsse;

public class BCSSLParameters {
  private String[] applicationProtocols = new String[0];

  public String[] getApplicationProtocols() {
    return applicationProtocols.clone();
  }

  public void setApplicationProtocols(String[] applicationProtocols) {
    // Entries are not checked here; BouncyCastle rejects null or empty protocol names.
    this.applicationProtocols = applicationProtocols.clone();
  }
}
