/*
 * Rebuilds StarRating values from a Bundle. It checks the stored type tag, then picks the unset or
 * the rated constructor by the stored rating. The same class also supplies the empty extractor
 * list for the NO_EXTRACTORS role, and its feature callback does nothing beyond reading
 * Config.INSTANCE.
 */
package app.bundle;

import android.os.Bundle;

import config.Config;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import com.google.common.base.Preconditions;

/** Creates star ratings from bundles and provides an empty extractor list. */
public final class StarRatingCreator
    implements Bundleable.Creator, ExtractorsFactory, com.facebook.internal.FeatureManager.Callback {

  public static final StarRatingCreator STAR_RATING = new StarRatingCreator();
  public static final StarRatingCreator NO_EXTRACTORS = new StarRatingCreator();
  public static final StarRatingCreator FEATURE_CALLBACK = new StarRatingCreator();

  /**
   * A star-rating bundle must hold this tag under field 0; a bundle with another value there, or
   * none, fails the check in fromBundle.
   */
  private static final int TYPE = 2;

  private static final int FIELD_RATING_TYPE = 0;
  private static final int FIELD_MAX_STARS = 1;
  private static final int FIELD_STAR_RATING = 2;

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    Preconditions.checkArgument(
        bundle.getInt(StarRating.keyForField(FIELD_RATING_TYPE), -1) == TYPE);
    // A missing max-star key defaults to 5, and a stored value of 0 or less makes the StarRating
    // constructor throw.
    int maxStars = bundle.getInt(StarRating.keyForField(FIELD_MAX_STARS), 5);
    float starRating =
        bundle.getFloat(StarRating.keyForField(FIELD_STAR_RATING), StarRating.UNSET_STAR_RATING);

    // A stored -1, or no rating key, selects the unset constructor. Any other value must lie in
    // [0, maxStars], so 6.0 with 5 stars, or -2, throws IllegalArgumentException.
    return starRating == StarRating.UNSET_STAR_RATING ? new StarRating(maxStars)
        : new StarRating(maxStars, starRating);
  }

  @Override
  public Extractor[] createExtractors() {
    // Delegates to the shared EMPTY factory, so this instance adds no extractors of its own.
    return ExtractorsFactory.EMPTY.createExtractors();
  }

  @Override
  public void onCompleted(boolean enabled) {
    Config config = Config.INSTANCE;
  }
}
