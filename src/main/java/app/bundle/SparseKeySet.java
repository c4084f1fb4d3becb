package app.bundle;

import android.util.SparseBooleanArray;

import androidx.media3.common.util.Assertions;

import androidx.media3.common.util.Util;

/** Sparse {@code boolean} array for efficiently storing whether keys are {@code true} or not. */
public final class SparseKeySet {

  /** A builder for {@link SparseKeySet} instances. */
  public static final class Builder {
    public final SparseBooleanArray keys = new SparseBooleanArray();
    public boolean built;

    /**
     * Adds a {@code key}.
     *
     * @return This builder, for convenience.
     */
    public Builder add(int key) {
      // Adding after build would change the array the built set already holds, so it is refused.
      Assertions.checkState(!built);
      // Adding a key twice keeps one entry. Ascending keys append at the end; other keys fall back
      // to a sorted insert.
      keys.append(key, true);
      return this;
    }

    /** Builds a {@link SparseKeySet} from the {@link #add added} keys. */
    public SparseKeySet build() {
      Assertions.checkState(!built);
      built = true;
      // The set keeps this same array without copying it. That is why the builder locks itself
      // here.
      return new SparseKeySet(keys);
    }
  }

  public final SparseBooleanArray keys;

  public SparseKeySet(SparseBooleanArray keys) {
    this.keys = keys;
  }

  /** Returns whether the set contains the provided key. */
  public boolean containsKey(int key) {
    // Absent keys read as false.
    return keys.get(key);
  }

  /** Returns the key at the given index. */
  public int keyAt(int index) {
    Assertions.checkIndex(index, 0, size());
    return keys.keyAt(index);
  }

  /** Returns the number of keys in the set. */
  public int size() {
    return keys.size();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SparseKeySet)) {
      return false;
    }
    SparseKeySet that = (SparseKeySet) obj;
    if (Util.SDK_INT >= 24) {
      // From SDK 24 the arrays are compared directly; below it key by key.
      return keys.equals(that.keys);
    }
    if (size() != that.size()) {
      return false;
    }
    for (int index = 0; index < size(); index++) {
      // Only keys are compared, in sorted order; stored values are not looked at.
      if (keyAt(index) != that.keyAt(index)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (Util.SDK_INT >= 24) {
      // From SDK 24 the array's own hash is used; below it one is built from the keys.
      return keys.hashCode();
    }
    int hashCode = size();
    for (int index = 0; index < size(); index++) {
      // Example: for keys {2, 5} the hash starts at 2, becomes 31*2+2 = 64, then 31*64+5 = 1989.
      hashCode = 31 * hashCode + keyAt(index);
    }
    return hashCode;
  }
}
