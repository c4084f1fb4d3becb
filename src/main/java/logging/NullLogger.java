/*
 * A logger whose write discards every message, so nothing it accepts produces output.
 */
package logging;

import z.Intrinsics;

public final class NullLogger extends Logger2 {
    public NullLogger() {
        super(EventWriter.NONE);
    }

    @Override
    public void write(EventWriter level, String msg) {
        Intrinsics.g(level, "level");
        Intrinsics.g(msg, "msg");
    }
}
