/*
 * Maps a string to the stored URI rewritten by i0_2.A4 with "nas" and that string, or to the URI
 * itself when the string is null or empty.
 */
package app.task;

import ab.gt1;

import android.net.Uri;
import android.text.TextUtils;

import app.task.i0_2;

public final class NasUriMapper implements gt1 {
    public final Uri uri;

    public NasUriMapper(i0_2 loader, Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object object) {
        Uri uri = this.uri;
        String string = (String)object;
        object = uri;
        if (!TextUtils.isEmpty(string)) {
            object = i0_2.A4(uri, "nas", string);
        }
        return object;
    }
}
