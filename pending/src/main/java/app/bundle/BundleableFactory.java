/*
 * Groups several unrelated strategies in one class and picks between them by an integer type fixed
 * at construction. The Bundle path rebuilds a MediaItem from a media id and four optional nested
 * bundles, and each absent bundle falls back to a shared default or empty value. createExtractors
 * returns a one-element array whose extractor depends on the type. The converter unwraps a
 * ValueHolder, and the transformer returns the result of Futures.immediate(null).
 */
package app.bundle;

import android.os.Bundle;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import functions.Converter;
import packets.PacketExtractor;
import payloads.Payload;
import stream.StreamExtractor;
import tasks.Futures;
import tasks.Input;
import tasks.Transformer;
import values.ValueHolder;

import java.util.Objects;

/** Creates media items and extractors, and maps payloads and values. */
public final class BundleableFactory
    implements Bundleable.Creator, ExtractorsFactory, Converter, Transformer {

  public static final BundleableFactory MEDIA_ITEM_CREATOR = new BundleableFactory(0);
  public static final BundleableFactory FLAGGED_EXTRACTORS = new BundleableFactory(1);
  public static final BundleableFactory DEFAULT_EXTRACTORS = new BundleableFactory(2);
  public static final BundleableFactory VALUE_CONVERTER = new BundleableFactory(3);
  public static final BundleableFactory PAYLOAD_TRANSFORMER = new BundleableFactory(4);

  /**
   * MediaItem.keyForField turns these indices into bundle keys, and a bundle written under other
   * indices will not be read back.
   */
  private static final int FIELD_MEDIA_ID = 0;
  private static final int FIELD_LIVE_CONFIGURATION = 1;
  private static final int FIELD_MEDIA_METADATA = 2;
  private static final int FIELD_CLIPPING_PROPERTIES = 3;
  private static final int FIELD_LOCAL_CONFIGURATION = 4;

  /** Selects which variant this instance is. */
  public final int type;

  /**
   * Only createExtractors reads the type, and only the value 1 changes its result; 0, 2, 3 and 4
   * all take the default branch.
   */
  public BundleableFactory(int type) {
    this.type = type;
  }

  @Override
  public Extractor[] createExtractors() {
    switch (type) {
      case 1:
        // Type 1, used by FLAGGED_EXTRACTORS, gets a StreamExtractor constructed with argument 0.
        return new Extractor[] {new StreamExtractor(0)};
      default:
        // Every other type, DEFAULT_EXTRACTORS with type 2 among them, gets a single
        // PacketExtractor, and each call makes a new array and extractor.
        return new Extractor[] {new PacketExtractor()};
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // With a default given, getString returns the empty string both when the key is absent and
    // when it maps to null.
    String mediaId = bundle.getString(MediaItem.keyForField(FIELD_MEDIA_ID), "");
    Objects.requireNonNull(mediaId);

    Bundle liveConfigurationBundle =
        bundle.getBundle(MediaItem.keyForField(FIELD_LIVE_CONFIGURATION));
    // Each nested section follows the same rule: an absent sub-bundle selects the shared DEFAULT
    // instance without parsing, so a bundle holding only an id still builds a complete MediaItem.
    MediaItem.LiveConfiguration liveConfiguration =
        liveConfigurationBundle == null
            ? MediaItem.LiveConfiguration.DEFAULT
            : MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);

    Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.keyForField(FIELD_MEDIA_METADATA));
    MediaMetadata mediaMetadata =
        mediaMetadataBundle == null
            ? MediaMetadata.DEFAULT
            : MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle);

    Bundle clippingPropertiesBundle =
        bundle.getBundle(MediaItem.keyForField(FIELD_CLIPPING_PROPERTIES));
    MediaItem.ClippingProperties clippingProperties =
        clippingPropertiesBundle == null
            ? MediaItem.ClippingProperties.DEFAULT
            : MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingPropertiesBundle);

    Bundle localConfigurationBundle =
        bundle.getBundle(MediaItem.keyForField(FIELD_LOCAL_CONFIGURATION));
    MediaItem.LocalConfiguration localConfiguration;
    // Without a local-configuration bundle the shared EMPTY instance is used. Otherwise a new
    // builder takes uri, query and extras from sub-keys 0 to 2, and each of these stays null when
    // its key is missing.
    if (localConfigurationBundle == null) {
      localConfiguration = MediaItem.LocalConfiguration.EMPTY;
    } else {
      MediaItem.LocalConfiguration empty = MediaItem.LocalConfiguration.EMPTY;
      MediaItem.LocalConfiguration.Builder builder = new MediaItem.LocalConfiguration.Builder();
      builder.uri =
          localConfigurationBundle.getParcelable(MediaItem.LocalConfiguration.keyForField(0));
      builder.query =
          localConfigurationBundle.getString(MediaItem.LocalConfiguration.keyForField(1));
      builder.extras =
          localConfigurationBundle.getBundle(MediaItem.LocalConfiguration.keyForField(2));
      localConfiguration = new MediaItem.LocalConfiguration(builder, null);
    }

    // The third constructor argument is always null here; the others are the values built above.
    return new MediaItem(
        mediaId,
        clippingProperties,
        null,
        liveConfiguration,
        mediaMetadata,
        localConfiguration);
  }

  @Override
  public Input transform(Object input) {
    Payload payload = (Payload) input;
    // The cast throws ClassCastException for a non-Payload input, but the payload's content is
    // never read.
    return Futures.immediate(null);
  }

  @Override
  public Object apply(Object input) {
    // A null input throws NullPointerException, and an input that is not a ValueHolder throws
    // ClassCastException.
    return ((ValueHolder) input).getValue();
  }
}
