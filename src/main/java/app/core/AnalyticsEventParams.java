/*
 * Holds the parameters of an analytics event and overrides the copy and text hooks of ParamsBase.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

import ia.ParamsBase;

/**
 * Parameters of an analytics event.
 */
public final class AnalyticsEventParams extends ParamsBase {

  @Override
  public final void copyFrom(ParamsBase original) {
    // The cast throws ClassCastException when original is any other ParamsBase subtype.
    AnalyticsEventParams that = (AnalyticsEventParams) original;
    TextUtils.isEmpty(null);
    TextUtils.isEmpty(null);
    TextUtils.isEmpty(null);
  }

  @Override
  public final String toString() {
    // The four keys are formatted by ParamsBase.toString(Map); HashMap keeps no key order, so the
    // order in the output is not fixed.
    HashMap<String, Object> fields = new HashMap<>();
    fields.put("variableName", null);
    fields.put("timeInMillis", 0L);
    fields.put("category", null);
    fields.put("label", null);
    return toString(fields);
  }
}
