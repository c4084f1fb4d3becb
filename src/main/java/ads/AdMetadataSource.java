/*
 * Binder interface exposing an adapter name and a version string.
 */
package ads;

import android.os.IInterface;

public interface AdMetadataSource extends IInterface {
	String getAdapterName();

	String getVersionString();
}
