package app.bundle;

import java.util.Arrays;

/** A rating which is either a heart or no heart. */
public final class HeartRating extends AbstractBundleable {

  /** Creates an unset rating. */
  public HeartRating() {
    // An unset rating keeps isHeart false, so all unset ratings are equal and hash alike.
    isRated = false;
    isHeart = false;
  }

  /** Creates a rated instance. */
  public HeartRating(boolean isHeart) {
    isRated = true;
    this.isHeart = isHeart;
  }

  public final boolean isRated;
  public final boolean isHeart;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof HeartRating)) {
      return false;
    }
    HeartRating other = (HeartRating) obj;
    return isHeart == other.isHeart && isRated == other.isRated;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {isRated, isHeart});
  }

  public static String keyForField(int field) {
    // The key is the field number in base 36, the same scheme the other ratings use.
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
