package app.media.gallery;

import android.database.Cursor;

import bj.Action;

import kotlin.jvm.internal.Lambda;

/**
 * Yields otherCursor once per row that cursor advances over.
 */
public final class MediaCursorSequence extends Lambda implements Action {
    public final Cursor cursor;
    public final Cursor otherCursor;

    public MediaCursorSequence(Cursor cursor, Cursor cursor2) {
        super(0);
        this.cursor = cursor;
        this.otherCursor = cursor2;
    }

    @Override
    public Object computeNext() {
        if (this.cursor.moveToNext()) {
            return this.otherCursor;
        }
        // Returning null ends the sequence once cursor has no more rows.
        return null;
    }
}
