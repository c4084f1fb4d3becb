/*
 * Copies a file's bytes into a caller-supplied output stream and closes that stream when done,
 * whether copying succeeds or fails.
 */
package app.media.gallery;

import android.content.Context;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import z.Intrinsics;

public final class FileStreamCopier {
    public final Context context;

    public FileStreamCopier(Context context) {
        Intrinsics.g(context, "context");
        this.context = context;
    }

    /**
     * Reads in 1024-byte chunks, writing only the count read each time, and stops when read
     * returns -1 at end of file (or 0). The output stream is closed here, so callers must not
     * write to it afterwards. A failure while copying closes the output, attaching any close error
     * as suppressed, and rethrows the original.
     */
    public final void copyFileToStream(OutputStream outputStream, File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(outputStream, th);
            }
        }
        CloseableKt.closeFinally(outputStream, null);
        fileInputStream.close();
    }
}
