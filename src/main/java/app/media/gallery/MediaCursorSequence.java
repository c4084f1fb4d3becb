/*
 * Each call to invoke advances cursor by one row and returns otherCursor while a row exists, or
 * null once cursor is exhausted, so repeated calls step through the rows until null.
 */
package app.media.gallery;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MediaCursorSequence extends Lambda implements Function0 {
    public final Cursor cursor;
    public final Cursor otherCursor;

    public MediaCursorSequence(Cursor cursor, Cursor cursor2) {
        super(0);
        this.cursor = cursor;
        this.otherCursor = cursor2;
    }

    @Override
    public Object invoke() {
        if (this.cursor.moveToNext()) {
            return this.otherCursor;
        }
        return null;
    }
}
