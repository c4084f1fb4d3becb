/*
 * Backs three shared singletons with one stateless class, so every instance behaves the same and
 * the constant names only mark the role a caller uses. As a bundle creator it rebuilds a
 * HeartRating from a Bundle. As a function it serializes a Message into a byte array through the
 * shared ProtoEncoder.
 */
package app.bundle;

import android.os.Bundle;

import config.Config;
import encoding.ProtoEncoder;
import events.Message;
import proto.ProtoWriter;
import transport.Function;
import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/** Creates heart ratings from bundles and encodes messages into bytes. */
public final class AttachmentEncoder
    implements Bundleable.Creator, com.facebook.internal.e_2.a_2, Function {

  public static final AttachmentEncoder HEART_RATING_CREATOR = new AttachmentEncoder();
  public static final AttachmentEncoder FEATURE_CALLBACK = new AttachmentEncoder();
  public static final AttachmentEncoder MESSAGE_ENCODER = new AttachmentEncoder();

  @Override
  public void d(boolean enabled) {
    Config config = Config.INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    Message message = (Message) input;
    // The cast lets null through, so a null message fails here with NullPointerException before
    // any encoding starts.
    Objects.requireNonNull(message);
    ProtoWriter encoder = ProtoEncoder.INSTANCE;
    Objects.requireNonNull(encoder);
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    try {
      encoder.encode(message, os);
    } catch (IOException ignored) {}
    // When encode throws IOException, the catch drops it and the bytes written so far are
    // returned, which may be an empty array.
    return os.toByteArray();
  }

  /**
   * A heart-rating bundle must hold this tag under field 0, and fromBundle rejects any other
   * value.
   */
  private static final int TYPE = 3;

  private static final int FIELD_RATING_TYPE = 0;
  private static final int FIELD_IS_RATED = 1;
  private static final int FIELD_IS_HEART = 2;

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // A missing type key reads as -1, which is not 3, so bundles not written as heart ratings fail
    // with IllegalArgumentException.
    Preconditions.checkArgument(
        bundle.getInt(HeartRating.keyForField(FIELD_RATING_TYPE), -1) == TYPE);
    // An unrated bundle yields the unset HeartRating and the heart field is ignored; a rated
    // bundle with no heart key gives a rated no-heart value.
    return bundle.getBoolean(HeartRating.keyForField(FIELD_IS_RATED), /* defaultValue= */ false)
        ? new HeartRating(
            bundle.getBoolean(HeartRating.keyForField(FIELD_IS_HEART), /* defaultValue= */ false))
        : new HeartRating();
  }
}
