/*
 * Acts as the creator for ThumbRating bundles and also implements several unrelated callbacks; it
 * keeps no state, so every constant instance behaves alike. When the enable callback gets true and
 * two config checks pass, it collects error-report files from the instrument report directory. It
 * keeps the files that have both a message and a timestamp, sorts them, and sends at most 1000 as
 * a JSON array with a callback that holds the whole kept list. The other methods return a single
 * container extractor, the installer package name, and a fixed mapper result.
 */
package app.bundle;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;

import config.Config;
import container.ContainerExtractor;
import encoding.Constants;
import errorreport.ErrorReportCallback;
import errorreport.ErrorReportData;
import errorreport.ErrorReportFilter;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import com.facebook.internal.instrument.InstrumentUtility;
import kotlin.jvm.internal.Intrinsics;
import sorting.ErrorReportComparator;
import tasks.Input;
import tasks.Mapper;
import com.google.common.base.Preconditions;
import app.libversion.LibraryVersionComponents;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * Creates thumb ratings, provides an extractor, sends stored error reports and looks up the
 * installer package name.
 */
public final class CrashReportSender
    implements Bundleable.Creator, ExtractorsFactory, com.facebook.internal.e_2.a_2,
        LibraryVersionComponents.VersionExtractor, Mapper {

  public static final CrashReportSender THUMB_RATING_CREATOR = new CrashReportSender();
  public static final CrashReportSender SENDER_INSTANCE = new CrashReportSender();
  public static final CrashReportSender INSTALLER_INSTANCE = new CrashReportSender();
  public static final CrashReportSender CRASH_INSTANCE = new CrashReportSender();
  public static final CrashReportSender DEVICE_INSTANCE = new CrashReportSender();
  public static final CrashReportSender SESSION_INSTANCE = new CrashReportSender();

  /**
   * A thumb-rating bundle must store this tag under field 0, and fromBundle rejects anything else.
   */
  private static final int TYPE = 0;

  private static final int FIELD_RATING_TYPE = 0;
  private static final int FIELD_IS_RATED = 1;
  private static final int FIELD_IS_THUMBS_UP = 2;

  @Override
  public void d(boolean enabled) {
    // Nothing is sent when enabled is false, when Config.isEnabled() returns false, or when the
    // second check returns true.
    if (enabled) {
      Config config = Config.INSTANCE;
      if (Config.isEnabled() && !com.facebook.internal.x_2.u()) {
        File reportDir = InstrumentUtility.getInstrumentReportDir();
        File[] files;
        // A null report directory becomes an empty array, so the method still runs to the end and
        // sends an empty JSON array.
        if (reportDir == null) {
          files = new File[0];
        } else {
          // The filter decides which file names count as reports. The check after it throws if
          // listFiles returns null, which it does when the path is not a readable directory.
          files = reportDir.listFiles(ErrorReportFilter.INSTANCE);
          Intrinsics.checkNotNullExpressionValue(files,
              "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
        }
        ArrayList list = new ArrayList<>();
        for (File file : files) {
          ErrorReportData report = new ErrorReportData(file);
          // Only reports with both values present are sent.
          if (report.errorMessage != null && report.timestamp != null) {
            list.add(report);
          }
        }
        ErrorReportComparator comparator = ErrorReportComparator.INSTANCE;
        // Sorting is skipped for zero or one entries, because their order cannot change.
        if (list.size() > 1) {
          Collections.sort(list, comparator);
        }
        JSONArray array = new JSONArray();
        // Only the first 1000 sorted reports go into the array, but ErrorReportCallback receives
        // the whole list. For example, with 1500 kept reports, 1000 are sent and the callback
        // still holds 1500.
        for (int i = 0; i < list.size() && i < 1000; i++) {
          array.put(list.get(i));
        }
        InstrumentUtility.sendReports("error_reports", array, new ErrorReportCallback(list));
      }
    }
  }

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new ContainerExtractor(0)};
  }

  @Override
  public String getInstallerName(Object input) {
    Context context = (Context) input;
    // getInstallerPackageName returns null when no installer is recorded. In that case the result
    // is the empty string; otherwise the name is passed through FirebaseCommonRegistrar.a.
    String installer =
        context.getPackageManager().getInstallerPackageName(context.getPackageName());
    return installer != null ? FirebaseCommonRegistrar.a(installer) : "";
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // A missing type key reads as -1, never 0, so a bundle without the tag fails with
    // IllegalArgumentException.
    Preconditions.checkArgument(
        bundle.getInt(ThumbRating.keyForField(FIELD_RATING_TYPE), -1) == TYPE);
    // An unrated bundle gives the unset ThumbRating, and a rated bundle without the thumbs-up key
    // is read as thumbs down.
    return bundle.getBoolean(ThumbRating.keyForField(FIELD_IS_RATED), /* defaultValue= */ false)
        ? new ThumbRating(
            bundle.getBoolean(
                ThumbRating.keyForField(FIELD_IS_THUMBS_UP), /* defaultValue= */ false))
        : new ThumbRating();
  }

  @Override
  public Object handleError(Input task) {
    Object constant = Constants.DEFAULT;
    // Every call returns the boxed Integer 403 without reading the task.
    return 403;
  }
}
