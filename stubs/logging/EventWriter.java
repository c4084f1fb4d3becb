// Stands in for Koin's org.koin.core.logger.Level (Koin 3.1 era) under the name logging/Logger2
// uses: the log levels in order, NONE last.
package logging;

public enum EventWriter {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
