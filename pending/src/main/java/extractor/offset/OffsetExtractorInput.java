package extractor.offset;

import d2.p;

import hb.k5_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

import o1.m_2;
import o1.o_2;
import o1.t_2;
import o1.w_2;

/**
 * Only a(), f() and p() are shifted by offset. Reads, peeks and skips pass straight through, with
 * lengths and buffer positions unchanged.
 */
public final class OffsetExtractorInput implements p {

    public final p input;
    public final long offset;

    public OffsetExtractorInput(p input, long offset) {
        this.input = input;
        // This comparison runs before offset is stored, against the wrapped input's p() at
        // construction time.
        k5_2.m(input.p() >= offset);
        this.offset = offset;
    }

    @Override
    public long a() {
        // The value is reported relative to offset. For example, 1000 from the wrapped input with
        // offset 200 gives 800.
        return input.a() - offset;
    }

    @Override
    public boolean b(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        // The parameter named offset shadows the field, so this is the buffer index and is passed
        // on unadjusted.
        return input.b(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean e(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        return input.e(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long f() {
        return input.f() - offset;
    }

    @Override
    public void g(int length) throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        input.g(length);
    }

    @Override
    public int h(int length) throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        return input.h(length);
    }

    @Override
    public int i(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        return input.i(target, offset, length);
    }

    @Override
    public void k() {
        input.k();
    }

    @Override
    public void l(int length) throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        input.l(length);
    }

    @Override
    public boolean m(int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        return input.m(length, allowEndOfInput);
    }

    @Override
    public void o(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        input.o(target, offset, length);
    }

    @Override
    public long p() {
        // This is non-negative at construction, because of the check in the constructor.
        return input.p() - offset;
    }

    @Override
    public int read(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        return input.read(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, m_2.b_2, t_2.a_2, o_2, o1.c_2.a_2, o1.a_2.a_3, w_2.a_2 {
        input.readFully(buffer, offset, length);
    }
}
