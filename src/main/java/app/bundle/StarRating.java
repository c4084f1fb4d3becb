package app.bundle;

import java.util.Arrays;

import com.google.common.base.Preconditions;

/** A rating with an integer number of stars. */
public final class StarRating extends AbstractBundleable {

  /**
   * Indicates that the rating from the user is unset.
   */
  static final float UNSET_STAR_RATING = -1f;

  public static final Bundleable.Creator<StarRating> CREATOR = StarRatingCreator.STAR_RATING;

  public final int maxStars;
  public final float starRating;

  /**
   * Creates an unset instance with the given number of stars.
   *
   * @param maxStars The maximum number of stars allowed. Must be larger than 0.
   */
  public StarRating(int maxStars) {
    Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    this.maxStars = maxStars;
    this.starRating = UNSET_STAR_RATING;
  }

  /**
   * Creates a rated instance with the given number of stars and user rating.
   *
   * @param maxStars The maximum number of stars allowed. Must be larger than 0.
   * @param starRating The user's rating. The rating must be in the range [0, maxStars].
   */
  public StarRating(int maxStars, float starRating) {
    Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    // The range is inclusive and allows fractions. With maxStars 5, the values 0, 3.5 and 5 pass
    // and 5.1 fails. NaN fails both comparisons, so it never gets stored.
    Preconditions.checkArgument(
        starRating >= 0 && starRating <= maxStars, "starRating is out of range [0, maxStars]");
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) obj;
    // The floats are compared with ==. Two unset ratings (-1) with the same maxStars are therefore
    // equal.
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    // Boxing both fields keeps the hash consistent with equals.
    return Arrays.hashCode(new Object[] {maxStars, starRating});
  }

  public static String keyForField(int field) {
    // The key is the field number in base 36. For example, field 2 gives "2" and field 36 would
    // give "10".
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
