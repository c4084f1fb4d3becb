// Stand-in for the GA v4 logger interface (play-services-analytics), under the name the copied code uses.
package analytics;

public interface LogSink {
    void log(String message);

    int getLogLevel();

    void logError(String message);
}
