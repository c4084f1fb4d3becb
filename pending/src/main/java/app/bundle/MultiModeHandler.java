/*
 * Gathers several unrelated roles behind one class, and most of them ignore mode. fromBundle
 * rebuilds a Format field by field, deviceType classifies the device from its system features,
 * getDelegates supplies a stream extractor and isValid negates a Boolean. onCompleted installs the
 * crash handler and, when crash shielding is on, uploads stored instrument reports in one Graph
 * API batch. apply alone depends on mode: mode 3 joins cursor blobs and every other mode
 * serializes a report to UTF-8 JSON bytes. ZERO through SIX are shared instances for modes 0 to 6.
 */
package app.bundle;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback and factory; {@link #apply} depends on {@link #mode}.
 */
public final class MultiModeHandler implements Bundleable.Creator, extractor.Initializer, com.facebook.internal.FeatureManager.Callback, persistence.EventStore.Callback, app.libversion.LibraryVersionComponents.VersionExtractor, transport.Filter, functions.Supplier {

    /**
     * Only apply reads this: 3 selects the blob join and any other value selects the report
     * serializer.
     */
    public final int mode;
    public static final MultiModeHandler ZERO;
    public static final MultiModeHandler ONE;
    public static final MultiModeHandler TWO;
    public static final MultiModeHandler THREE;
    public static final MultiModeHandler FOUR;
    public static final MultiModeHandler FIVE;
    public static final MultiModeHandler SIX;

    static {
        ZERO = new MultiModeHandler(0);
        ONE = new MultiModeHandler(1);
        TWO = new MultiModeHandler(2);
        THREE = new MultiModeHandler(3);
        FOUR = new MultiModeHandler(4);
        FIVE = new MultiModeHandler(5);
        SIX = new MultiModeHandler(6);
    }

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isValid(Object obj) {
        // Passes when the Boolean is false: false yields true and true yields false; a null or
        // non-Boolean argument throws.
        return !(Boolean)obj;
    }

    @Override
    public String deviceType(Object object) {
        Context context = (Context) object;
        // Checks run in a fixed order, so a device reporting both television and watch features is
        // classed as tv; embedded is checked only from API 26 on, and when nothing matches an
        // empty string is returned.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public extractor.Extractor[] getDelegates() {
        // Builds a new one-element array on every call, so callers never share it.
        return new extractor.Extractor[]{new formats.StreamExtractor(0)};
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            crash.CrashHandler.Companion handlers = crash.CrashHandler.Companion;
            // Locking on the companion makes the report send and the installed check one step, so
            // two completions at the same time cannot both install a handler.
            synchronized (handlers) {
                com.facebook.FacebookSdk sdkInstance = com.facebook.FacebookSdk.INSTANCE;
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    // Pending exception reports are sent only when automatic app-event logging is
                    // enabled.
                    handlers.sendExceptionReports();
                }
                // The handler is installed once: a later call finds the stored instance and leaves
                // the default handler as it is.
                if (crash.CrashHandler.instance != null) {
                    // Already installed.
                    crash.CrashHandler.Companion current = crash.CrashHandler.Companion;
                    String tag = crash.CrashHandler.TAG;
                } else {
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The new handler wraps the previous default and is stored in the static
                    // instance as it is set, so the earlier handler is kept to be chained.
                    Thread.setDefaultUncaughtExceptionHandler(crash.CrashHandler.instance = new crash.CrashHandler(defaultHandler,
                            null));
                }
            }
            com.facebook.internal.FeatureManager feature = com.facebook.internal.FeatureManager.INSTANCE;
            // Everything in this block, including the report upload, runs only when the
            // crash-shield feature is enabled.
            if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.CrashShield)) {
                analysis.ExceptionAnalysis.enabled = true;
                // The upload also needs automatic logging on and data processing not restricted;
                // otherwise the flags below are still set but no report is sent.
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                    File reportDir = instrument.InstrumentFiles.getReportDir();
                    File[] files;
                    // A missing report directory and a failed listing both fall back to an empty
                    // array, so the loop runs zero times.
                    if (reportDir == null) {
                        files = new File[0];
                    } else {
                        files = reportDir.listFiles(reports.ReportFilters.SHIELD_FILTER);
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList<com.facebook.GraphRequest> requests = new ArrayList<>();
                    int length = files.length;
                    int i = 0;
                    while (i < length) {
                        File reportFile = files[i];
                        i++;
                        reports.InstrumentReport report = reports.InstrumentReport.Builder.load(reportFile);
                        // Reports that fail validation are skipped and produce no request.
                        if (report.isValid()) {
                            JSONObject object = new JSONObject();
                            // If building the JSON fails, the catch drops only this report and the
                            // loop goes on with the next file.
                            try {
                                object.put("crash_shield", report.toString());
                                com.facebook.GraphRequest.Companion companion = com.facebook.GraphRequest.Companion;
                                Object[] args = new Object[1];
                                com.facebook.FacebookSdk appSdk = com.facebook.FacebookSdk.INSTANCE;
                                args[0] = com.facebook.FacebookSdk.getApplicationId();
                                // The graph path is the application id plus /instruments, so id
                                // 123 gives 123/instruments; each request carries the report text
                                // under crash_shield and a callback bound to that report.
                                String graphPath = String.format("%s/instruments", Arrays.copyOf(args, 1));
                                requests.add(companion.newPostRequest(null, graphPath, object, new reports.ReportUploadCallback(report)));
                            } catch (JSONException ignored) {}
                        }
                    }
                    // All requests go out together as one asynchronous batch, and nothing is sent
                    // when no valid report was found.
                    if (!requests.isEmpty()) {
                        com.facebook.GraphRequestBatch batch = new com.facebook.GraphRequestBatch(requests);
                        com.facebook.GraphRequest.Companion.executeBatchAsync(batch);
                    }
                }
                crashshield.CrashUtils crashUtils = crashshield.CrashUtils.INSTANCE;
                // Set after the upload attempt whether or not any report was sent.
                crashshield.CrashUtils.enabled = true;
            }
            com.facebook.internal.FeatureManager feature2 = com.facebook.internal.FeatureManager.INSTANCE;
            com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.ThreadCheck);
        }
    }


    @Override
    public Bundleable fromBundle(Bundle fallback) {
        Format.Builder builder = new Format.Builder();
        if (fallback != null) {
            ClassLoader classLoader = util.BundleableUtil.class.getClassLoader();
            int sdkInt = androidx.media3.common.util.Util.SDK_INT;
            fallback.setClassLoader(classLoader);
        }
        // Each scalar field falls back to the matching value in Format.DEFAULT when its key is
        // absent, so a sparse bundle still builds a complete Format.
        builder.id = Format.defaultIfNull(fallback.getString(Format.keyForField(0)), Format.DEFAULT.id);
        builder.label = Format.defaultIfNull(fallback.getString(Format.keyForField(1)), Format.DEFAULT.label);
        builder.language = Format.defaultIfNull(fallback.getString(Format.keyForField(2)), Format.DEFAULT.language);
        builder.selectionFlags = fallback.getInt(Format.keyForField(3), Format.DEFAULT.selectionFlags);
        builder.roleFlags = fallback.getInt(Format.keyForField(4), Format.DEFAULT.roleFlags);
        builder.averageBitrate = fallback.getInt(Format.keyForField(5), Format.DEFAULT.averageBitrate);
        builder.peakBitrate = fallback.getInt(Format.keyForField(6), Format.DEFAULT.peakBitrate);
        builder.codecs = Format.defaultIfNull(fallback.getString(Format.keyForField(7)), Format.DEFAULT.codecs);
        builder.metadata = Format.defaultIfNull((Metadata) fallback.getParcelable(Format.keyForField(8)), Format.DEFAULT.metadata);
        builder.containerMimeType = Format.defaultIfNull(fallback.getString(Format.keyForField(9)), Format.DEFAULT.containerMimeType);
        builder.sampleMimeType = Format.defaultIfNull(fallback.getString(Format.keyForField(10)), Format.DEFAULT.sampleMimeType);
        builder.maxInputSize = fallback.getInt(Format.keyForField(11), Format.DEFAULT.maxInputSize);
        ArrayList arrayList = new ArrayList();
        // Initialization data sits under consecutive indices and is read until the first missing
        // one, so entries 0, 1 and 3 yield only 0 and 1.
        for (int i = 0; ; i++) {
            byte[] byteArray = fallback.getByteArray(Format.keyForInitializationData(i));
            if (byteArray == null) {
                break;
            }
            arrayList.add(byteArray);
        }
        builder.initializationData = arrayList;
        // Unlike the fields above, the DRM data and the projection data have no default and stay
        // null when absent.
        builder.drmInitData = (DrmInitData) fallback.getParcelable(Format.keyForField(13));
        builder.subsampleOffsetUs = fallback.getLong(Format.keyForField(14), Format.DEFAULT.subsampleOffsetUs);
        builder.width = fallback.getInt(Format.keyForField(15), Format.DEFAULT.width);
        builder.height = fallback.getInt(Format.keyForField(16), Format.DEFAULT.height);
        builder.frameRate = fallback.getFloat(Format.keyForField(17), Format.DEFAULT.frameRate);
        builder.rotationDegrees = fallback.getInt(Format.keyForField(18), Format.DEFAULT.rotationDegrees);
        builder.pixelWidthHeightRatio = fallback.getFloat(Format.keyForField(19), Format.DEFAULT.pixelWidthHeightRatio);
        builder.projectionData = fallback.getByteArray(Format.keyForField(20));
        builder.stereoMode = fallback.getInt(Format.keyForField(21), Format.DEFAULT.stereoMode);
        Bundle bundle = fallback.getBundle(Format.keyForField(22));
        // Color info is set only when its nested bundle exists; inside that bundle each missing
        // integer reads as -1.
        if (bundle != null) {
            int noValue = ColorInfo.NO_VALUE;
            builder.colorInfo = new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getInt(ColorInfo.keyForField(1), -1), bundle.getInt(ColorInfo.keyForField(2), -1), bundle.getByteArray(ColorInfo.keyForField(3)));
        }
        builder.channelCount = fallback.getInt(Format.keyForField(23), Format.DEFAULT.channelCount);
        builder.sampleRate = fallback.getInt(Format.keyForField(24), Format.DEFAULT.sampleRate);
        builder.pcmEncoding = fallback.getInt(Format.keyForField(25), Format.DEFAULT.pcmEncoding);
        builder.encoderDelay = fallback.getInt(Format.keyForField(26), Format.DEFAULT.encoderDelay);
        builder.encoderPadding = fallback.getInt(Format.keyForField(27), Format.DEFAULT.encoderPadding);
        builder.accessibilityChannel = fallback.getInt(Format.keyForField(28), Format.DEFAULT.accessibilityChannel);
        builder.cryptoType = fallback.getInt(Format.keyForField(29), Format.DEFAULT.cryptoType);
        return builder.build();
    }

    @Override
    public Object apply(Object object) {
        // Mode 3 treats the argument as a cursor; every other mode treats it as a report.
        switch (mode) {
            case 3:
                {
                    // Joins the blobs of all rows, in order, into one array.
                    Cursor cursor = (Cursor) object;
                    com.google.android.datatransport.Encoding encoding = persistence.EventStore.ENCODING;
                    ArrayList list = new ArrayList<>();
                    int totalLength = 0;
                    // The first pass collects each row's blob from column 0 and sums their
                    // lengths; blobs of 3 and 5 bytes give a totalLength of 8.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] bytes = new byte[totalLength];
                    int offset = 0;
                    // The second pass copies the blobs back to back: the 3-byte blob fills offsets
                    // 0 to 2 and the 5-byte blob starts at offset 3. An empty cursor yields a
                    // zero-length array.
                    for (int i = 0; i < list.size(); i++) {
                        byte[] chunk = (byte[]) list.get(i);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return bytes;
                }
            default:
                {
                    reportmodel.Report serializer = (reportmodel.Report)object;
                    // The shared transform turns the report into JSON text, which is then encoded
                    // as UTF-8 bytes.
                    return reportsender.ReportSender.TRANSFORM.toJson(serializer).getBytes(Charset.forName("UTF-8"));
                }
        }
    }


}
