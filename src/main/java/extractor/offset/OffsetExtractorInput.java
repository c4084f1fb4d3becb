/*
 * Wraps an ExtractorInput so that the stream appears to start offset bytes into the wrapped one.
 * Position, peek position and length are reported as the wrapped values minus offset. A retry
 * position given in those shifted terms is turned back by adding offset, and every other call is
 * forwarded unchanged. For example, with offset 200 and the wrapped input at byte 1000,
 * getPosition returns 800, and setRetryPosition(50, e) asks the wrapped input to retry at 250.
 */
package extractor.offset;

import androidx.media3.extractor.ExtractorInput;

import hb.k5_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Only a(), f(), p() and the retry position are shifted by offset. Reads, peeks and skips pass
 * straight through, with lengths and buffer positions unchanged.
 */
public final class OffsetExtractorInput implements ExtractorInput {

    public final ExtractorInput input;
    public final long offset;

    public OffsetExtractorInput(ExtractorInput input, long offset) {
        this.input = input;
        // The wrapped input must already stand at or past offset, so the first position reported
        // is never negative; position 150 with offset 200 fails here.
        androidx.media3.common.util.Assertions.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long getLength() {
        // Length is shifted like the positions: 5000 wrapped bytes with offset 200 report 4800.
        return input.getLength() - offset;
    }

    /**
     * The offset parameter here, and in the other buffer methods, shadows the field: it is an
     * index into buffer, passed through as is, not a stream position.
     */
    @Override
    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, IOException {
        return input.readFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, IOException {
        return input.peekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return input.getPeekPosition() - offset;
    }

    @Override
    public void skipFully(int length) throws EOFException, InterruptedIOException, IOException {
        input.skipFully(length);
    }

    @Override
    public int skip(int length) throws EOFException, InterruptedIOException, IOException {
        return input.skip(length);
    }

    @Override
    public int peek(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, IOException {
        return input.peek(target, offset, length);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) throws EOFException, InterruptedIOException, IOException {
        input.advancePeekPosition(length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, IOException {
        return input.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, IOException {
        input.peekFully(target, offset, length);
    }

    @Override
    public long getPosition() {
        return input.getPosition() - offset;
    }

    @Override
    public int read(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, IOException {
        input.readFully(buffer, offset, length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return input.skipFully(length, allowEndOfInput);
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // Converts back to the wrapped input's coordinates, the inverse of getPosition, so a retry
        // lands on the same byte the caller meant.
        input.setRetryPosition(position + offset, e);
    }
}
