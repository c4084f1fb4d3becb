/*
 * Rebuilds a remapped Timeline from a Bundle. It turns the stored window and period bundle lists
 * into immutable lists and supplies an identity shuffle order when none is stored. It also maps a
 * Response to a Wrapper or an empty result by the ordinal of its header status, and it parses JSON
 * through JsonValues.parse. The two instances share no state.
 */
package app.bundle;

import android.os.Bundle;
import android.util.JsonReader;

import bundles.BundleLists;
import config.Config;
import enums.EnumOrdinals;
import functions.Converter;
import json.JsonValues;
import responses.Response;
import results.Results;
import wrappers.Wrapper;

import java.io.IOException;

/** Restores timelines from bundles, reads JSON values and wraps accepted responses. */
public final class TimelineCreator
    implements Bundleable.Creator, com.facebook.internal.e_2.a_2, JsonValues.Reader, Converter {

  public static final TimelineCreator TIMELINE_CREATOR = new TimelineCreator();
  public static final TimelineCreator FEATURE_CALLBACK = new TimelineCreator();

  private static final int FIELD_WINDOWS = 0;
  private static final int FIELD_PERIODS = 1;
  private static final int FIELD_SHUFFLED_INDICES = 2;

  @Override
  public Object apply(Object input) {
    Response response = (Response) input;
    // The enum ordinal decides the result: for example, ordinal 2 is wrapped and ordinal 4 gives
    // Results.empty().
    int statusCode = EnumOrdinals.ordinal(response.getHeader().getStatus());
    // Only the first four statuses are wrapped; everything else yields an empty result.
    return statusCode != 0 && statusCode != 1 && statusCode != 2 && statusCode != 3
        ? Results.empty()
        : new Wrapper<>(response);
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    Bundleable.Creator windowCreator = Timeline.Window.CREATOR;
    int index = 0;
    com.google.common.collect.ImmutableList windows =
        Timeline.fromBundleList(
            windowCreator, BundleLists.getList(bundle, Timeline.keyForField(FIELD_WINDOWS)));
    int periodIndexUnset = Timeline.Period.INDEX_UNSET;
    com.google.common.collect.ImmutableList periods =
        Timeline.fromBundleList(
            PeriodCreator.INSTANCE,
            BundleLists.getList(bundle, Timeline.keyForField(FIELD_PERIODS)));
    int[] shuffledIndices = bundle.getIntArray(Timeline.keyForField(FIELD_SHUFFLED_INDICES));
    // When no shuffle order is stored, the identity order is used; three windows give [0, 1, 2].
    if (shuffledIndices == null) {
      // The window count is read from field B after casting the list to f0_2, so a windows list of
      // any other class throws ClassCastException.
      int windowCount = ((com.google.common.collect.f0_2) windows).B;
      shuffledIndices = new int[windowCount];
      for (; index < windowCount; index++) {
        shuffledIndices[index] = index;
      }
    }
    return new Timeline.Remapped(windows, periods, shuffledIndices);
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    return JsonValues.parse(jsonReader);
  }

  @Override
  public void d(boolean enabled) {
    Config config = Config.INSTANCE;
  }
}
