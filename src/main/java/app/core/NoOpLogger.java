/*
 * Log sink that discards every message and error while reporting log level 2.
 */
package app.core;

import analytics.LogSink;

public final class NoOpLogger implements LogSink {
	@Override
	public final void log(String string) {
	}

	@Override
	public final int getLogLevel() {
		return 2;
	}

	@Override
	public final void logError(String string) {
	}
}
