/*
 * Runs one of two jobs, chosen by which constructor was used. Kind 0 hands a key, value and
 * callback to the loader's K component. Kind 1 opens the named asset from the reader's context,
 * decodes it with g8_2.b and passes the result to the listener. It reports failure as b(0, 2) when
 * the name is null, the stream is null or opening throws IOException.
 */
package app.task;

import ab.e01;

import android.content.Context;

import app.task.i0_2;

import app.core.g8_2;
import app.core.v7_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class AssetTask implements Runnable {
    // Selects which of the two tasks run() performs.
    public final int kind;
    public final Object target;
    public final String key;
    public final String value;
    public final Object source;

    public AssetTask(i0_2 loader, String key, String value, e01 callback) {
        this.kind = 0;
        this.target = loader;
        this.key = key;
        this.value = value;
        this.source = callback;
    }

    /**
     * For kind 1, the roles are reversed: reader is stored in source and listener in target, and
     * value holds the asset name.
     */
    public AssetTask(g8_2 reader, String key, String value, v7_2 listener) {
        this.kind = 1;
        this.source = reader;
        this.key = key;
        this.value = value;
        this.target = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                i0_2 loader = (i0_2) this.target;
                final String key = this.key;
                final String value = this.value;
                final e01 callback = (e01) this.source;
                loader.K.a(key, value, callback);
                return;
            }
            default: {
                final g8_2 reader = (g8_2) this.source;
                final String name = this.value;
                final v7_2 listener = (v7_2) this.target;
                Objects.requireNonNull(reader);
                if (name == null) {
                    listener.b(0, 2);
                } else {
                    try {
                        // The context comes from reader.c.z through a cast, so a value there that
                        // is not a Context throws ClassCastException, which the IOException catch
                        // does not handle.
                        InputStream inputStream = ((Context) reader.c.z).getAssets().open(name);
                        if (inputStream != null) {
                            listener.c(g8_2.b(inputStream));
                        } else {
                            listener.b(0, 2);
                        }
                    } catch (IOException e) {
                        listener.b(0, 2);
                    }
                }
            }
        }
    }
}
