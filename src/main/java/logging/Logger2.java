/*
 * A level-filtered logger: log forwards a message to the subclass's write only when the logger's
 * level compares at or below the message's level, and isEnabled applies that same test.
 */
package logging;

import z.Intrinsics;

public abstract class Logger2 {
   /**
    * Public and mutable; changing it changes which later calls reach write.
    */
   public EventWriter level;

   public abstract void write(EventWriter level, String msg);

   public Logger2(EventWriter level) {
      this.level = level;
   }

   public final void log(EventWriter level, String msg) {
      if (this.level.compareTo(level) <= 0) {
         this.write(level, msg);
      }
   }

   public final void info(String msg) {
      Intrinsics.g(msg, "msg");
      this.log(EventWriter.INFO, msg);
   }

   public final void debug(String msg) {
      Intrinsics.g(msg, "msg");
      this.log(EventWriter.DEBUG, msg);
   }

   public final boolean isEnabled(EventWriter level) {
      return this.level.compareTo(level) <= 0;
   }
}
