/*
 * Turns one serialized record into an EntryList that holds a single CachedEntry. A reader over the
 * buffer's backing array, bounded by its limit, reads two strings and then two longs, in that
 * order. Whatever bytes are left become the payload.
 */
package app.entry;

import app.base.BillingClientHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import app.bundle.EntryList;

import app.dialog.DialogClickListener;

public final class EntryDecoder extends BillingClientHolder {
    @Override // app.base.BillingClientHolder
    public EntryList decode(app.input.InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        CachedEntry cachedEntry;
        EntryList.Entry[] entries = new EntryList.Entry[1];
        DialogClickListener dialogClickListener = new DialogClickListener(byteBuffer.array(), byteBuffer.limit());
        String key = dialogClickListener.readString();
        // A null key or value makes decoding fail with NullPointerException, not produce a partial
        // entry.
        Objects.requireNonNull(key);
        String value = dialogClickListener.readString();
        Objects.requireNonNull(value);
        // The first long read is taken as the timestamp and the second as the sequence, so
        // swapping these reads would swap the two fields.
        long timestamp = dialogClickListener.readLong();
        long sequence = dialogClickListener.readLong();
        byte[] data = dialogClickListener.data;
        int end = dialogClickListener.limit;
        int start = dialogClickListener.position;
        // The rest of the buffer, from the current position up to the limit, is the payload.
        byte[] payload = Arrays.copyOfRange(data, start, end);
        cachedEntry = new CachedEntry(key, value, timestamp, sequence, payload);
        entries[0] = cachedEntry;
        return new EntryList(entries);
    }
}
