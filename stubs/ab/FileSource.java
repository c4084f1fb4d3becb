// Stand-in for a file supplier of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.FileSource by the copied code).
package ab;

import java.io.File;

public interface FileSource {
    File getFile();
}
