/*
 * Pairs a non-negative offset with a non-negative length, rejects negative values in the
 * constructor, and compares instances by both values.
 */
package app.handlers;

import androidx.media3.common.util.Assertions;

/** An immutable pair of non-negative values. */
public final class ByteRange {

  public static final ByteRange ZERO = new ByteRange(0L, 0L);

  static {
    new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
    new ByteRange(Long.MAX_VALUE, 0L);
    new ByteRange(0L, Long.MAX_VALUE);
  }

  public final long offset;

  public final long length;

  public ByteRange(long offset, long length) {
    Assertions.checkArgument(offset >= 0L);
    Assertions.checkArgument(length >= 0L);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ByteRange that = (ByteRange) o;
    return offset == that.offset && length == that.length;
  }

  @Override
  public int hashCode() {
    // Each long is cast to its low 32 bits before hashing, so ranges that differ only in high bits
    // share a hash, while equals still compares the full values.
    int result = (int) offset;
    result = 31 * result + (int) length;
    return result;
  }

}
