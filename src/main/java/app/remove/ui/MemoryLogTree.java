/*
 * Timber tree that formats each log call into one string and appends it to a static list shared by
 * all instances; nothing here removes entries.
 */
package app.remove.ui;

import timber.log.Timber;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

// Keeps every log line in memory.
public final class MemoryLogTree extends Timber.Tree {
   public static final MemoryLogTree instance = new MemoryLogTree();
   public static final LinkedList<String> buffer = new LinkedList<>();

   @Override
   public void log(int priority, String tag, String message, Throwable error) {
      Intrinsics.checkNotNullParameter(message, "message");
      LinkedList<String> lines = buffer;
      // With priority 4, tag Net, message ok and no error, the line reads "[4] - [Net] - ok - ". A
      // null tag is written as null, and a throwable without a message adds nothing.
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      builder.append(priority);
      builder.append("] - [");
      builder.append(tag);
      builder.append("] - ");
      builder.append(message);
      builder.append(" - ");
      String errorMessage;
      if (error != null) {
         errorMessage = error.getMessage();
      } else {
         errorMessage = null;
      }

      String suffix = errorMessage;
      if (errorMessage == null) {
         suffix = "";
      }

      builder.append(suffix);
      // Lines are appended under the list's own monitor, so readers must synchronize on buffer
      // too.
      synchronized (lines) {
         lines.add(builder.toString());
      }
   }
}
