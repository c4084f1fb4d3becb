/*
 * Script-callable function that fires a tracking pixel. It takes a URL, an optional list of
 * objects whose properties become query parameters, and an optional success expression. It builds
 * the final URL and passes it to the sender. Every argument is checked with Checks before any work
 * is done, and the result is always UNDEFINED.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

import ra.Checks;

/**
 * Sends an image to collect tracking data.
 */
public final class SendPixelFunction extends Function {
  public final PixelSender sender;

  public SendPixelFunction(PixelSender sender) {
    this.sender = sender;
  }

  @Override
  public final Value evaluate(EvaluationContext ctx, Value... args) {
    // At least the URL argument is required.
    Checks.check(args.length > 0);
    Value urlValue = args[0];
    Checks.check(!(urlValue instanceof ValueConstants));
    // Arguments that are absent default to UNDEFINED, so a single argument means no extra
    // parameters and no callback.
    Value paramsListValue =
        args.length > 1 ? args[1] : ValueConstants.UNDEFINED;
    Checks.check(paramsListValue instanceof ListValue
        || paramsListValue == ValueConstants.UNDEFINED);
    Value onSuccess =
        args.length > 2 ? args[2] : ValueConstants.UNDEFINED;
    Checks.check(
        onSuccess == ValueConstants.UNDEFINED
            || !(onSuccess instanceof ValueConstants));

    String url = ValueUtils.toStringValue(urlValue);

    Uri uri = Uri.parse(url);
    // buildUpon keeps any query already in the URL, so new parameters are appended after it.
    Uri.Builder uriBuilder = uri.buildUpon();

    if (paramsListValue != ValueConstants.UNDEFINED) {
      ListValue paramsList = (ListValue) paramsListValue;
      for (Value item : paramsList.items) {
        Checks.check(item instanceof ObjectValue);
        ObjectValue obj = (ObjectValue) item;
        for (Map.Entry<String, Value> param : obj.properties.entrySet()) {
          String key = param.getKey();
          String value =
              ValueUtils.toStringValue(Evaluator.resolve(ctx, param.getValue()));
          uriBuilder.appendQueryParameter(key, value);
        }
      }
    }

    url = uriBuilder.build().toString();
    // Both branches cast sender to DefaultPixelSender, which throws for any other PixelSender.
    if (onSuccess == ValueConstants.UNDEFINED) {
      ((DefaultPixelSender) sender).sendPixel(url, null, null, null, null);
      String logUrl = "SendPixel: url = " + url;
    } else {
      // The success argument is passed to sendPixel as a string in the third position.
      String onSuccessExpr = ValueUtils.toStringValue(onSuccess);
      ((DefaultPixelSender) sender).sendPixel(
          url, null, onSuccessExpr, null, null);
    }
    return ValueConstants.UNDEFINED;
  }
}
