/*
 * Maps a string to a new list built from the stored URIs. Each URI that the loader's t4 accepts is
 * passed with "nas" and the string to i0_2.A4 when the string is non-empty, and every other URI is
 * copied as is. The result keeps the input order and size.
 */
package app.task;

import ab.gt1;

import android.net.Uri;
import android.text.TextUtils;

import app.task.i0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NasUriListMapper implements gt1 {
    public final i0_2 owner;
    public final List uris;

    public NasUriListMapper(i0_2 loader, List list) {
        this.owner = loader;
        this.uris = list;
    }

    @Override
    public final Object apply(Object object) {
        i0_2 loader = this.owner;
        List list = this.uris;
        String value = (String)object;
        Objects.requireNonNull(loader);
        ArrayList arrayList = new ArrayList();
        for (Uri uri : (List<Uri>) list) {
            // With value "x" and URIs [u1 accepted, u2 not], the result is [A4(u1, "nas", "x"),
            // u2]. An empty or null value returns all URIs unchanged in a new list.
            if (loader.t4(uri) && !TextUtils.isEmpty(value)) {
                arrayList.add(i0_2.A4(uri, "nas", value));
                continue;
            }
            arrayList.add(uri);
        }
        return arrayList;
    }
}
