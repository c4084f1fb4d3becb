package app.bundle;

import java.util.Arrays;

/** A rating which only has "thumb up" and "thumb down" options. */
public final class ThumbRating extends AbstractBundleable {

  public static final Bundleable.Creator<ThumbRating> CREATOR =
      CrashReportSender.THUMB_RATING_CREATOR;

  /** Creates an unset rating. */
  public ThumbRating() {
    // An unset rating always stores isThumbsUp as false. That makes all unset instances equal and
    // gives them the same hash.
    isRated = false;
    isThumbsUp = false;
  }

  /** Creates a rated instance. */
  public ThumbRating(boolean isThumbsUp) {
    isRated = true;
    this.isThumbsUp = isThumbsUp;
  }

  public final boolean isRated;
  public final boolean isThumbsUp;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ThumbRating)) {
      return false;
    }
    ThumbRating other = (ThumbRating) obj;
    return isThumbsUp == other.isThumbsUp && isRated == other.isRated;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {isRated, isThumbsUp});
  }

  public static String keyForField(int field) {
    // This uses the same base-36 key scheme as the other ratings.
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
