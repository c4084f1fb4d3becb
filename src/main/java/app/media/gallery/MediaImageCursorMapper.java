/*
 * Turns the current row of an images cursor into a Media value of bucket name, content URI and
 * date added, returning null instead of throwing when the row cannot be read.
 */
package app.media.gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import java.util.Objects;

import app.model.Media;

import z.Intrinsics;

public final class MediaImageCursorMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so the single instance can be shared.
     */
    public static final MediaImageCursorMapper INSTANCE = new MediaImageCursorMapper();

    public MediaImageCursorMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Object bucketName;
        Cursor cursor = (Cursor) obj;
        Intrinsics.g(cursor, "it");
        Media media = null;
        try {
            Long id;
            // A null bucket_display_name becomes the empty string.
            if (cursor.isNull(cursor.getColumnIndex("bucket_display_name"))) {
                bucketName = null;
            } else {
                bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
            }
            String str = (String) bucketName;
            if (str == null) {
                str = "";
            }
            if (cursor.isNull(cursor.getColumnIndex("_id"))) {
                id = null;
            } else {
                id = Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
            }
            // A null _id throws here and is handled by the catch below, so that row yields null.
            Objects.requireNonNull(id);
            long longValue = id.longValue();
            // Appends the id as the last path segment of the external images URI; id 42, for
            // example, gives that URI followed by /42.
            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, longValue);
            Intrinsics.f(withAppendedId, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
            // date_added falls back to 0 when null.
            media = new Media(str, withAppendedId, (cursor.isNull(cursor.getColumnIndex("date_added")) ? null : Long.valueOf(cursor.getLong(cursor.getColumnIndex("date_added")))) != null ? cursor.getLong(cursor.getColumnIndex("date_added")) : 0);
        } catch (Exception e) {
            Timber.Forest logChannel = Timber.Forest;
            logChannel.tag("LogService");
            logChannel.e(e, "Unable to getImage from cursor");
        }
        return media;
    }
}
