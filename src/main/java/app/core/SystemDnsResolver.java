/*
 * Resolves host names through the platform resolver for OkHttp's Dns interface. As a Supplier and
 * Producer, its getSettings returns what the ServiceLocator's service resolves. Two shared
 * instances are exposed, and the class itself holds no state.
 */
package app.core;

import hb.ServiceLocator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.measurement.Dispatcher;
import app.measurement.Dispatchers;
import app.measurement.Producer;
import kotlin.collections.ArraysKt;
import okhttp3.Dns;

/**
 * DNS Resolver implementation.
 */
public final class SystemDnsResolver implements Supplier, Producer, Dns {
  public static final SystemDnsResolver INSTANCE = new SystemDnsResolver();
  public static final SystemDnsResolver ALT_INSTANCE = new SystemDnsResolver();

  @Override
  public List lookup(String hostname) {
    try {
      InetAddress[] addresses;
      try {
        // getAllByName can throw NullPointerException on some platforms. It is wrapped in
        // UnknownHostException with the NPE as its cause, so callers handle only one failure type.
        addresses = InetAddress.getAllByName(hostname);
      } catch (NullPointerException e) {
        UnknownHostException unknownHostException =
            new UnknownHostException(
                "Broken system behaviour for dns lookup of "
                    + hostname);
        unknownHostException.initCause(e);
        throw unknownHostException;
      }
      return ArraysKt.toList(addresses);
    } catch (UnknownHostException e) {
      // Rethrown unchecked, since the overridden method declares no checked exceptions.
      throw sneakyThrow(e);
    }
  }

  @Override
  public Object getSettings() {
    Dispatcher dispatcher = Dispatchers.DEFAULT;
    return ServiceLocator.INSTANCE.getService().resolve();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
