// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId under the copied code's name
// td.StoredReport (Crashlytics is not served here): a sent report and the file it was stored in.
package td;

import java.io.File;

public class StoredReport {
    private final Object report;
    private final File file;

    public StoredReport(Object report, File file) {
        this.report = report;
        this.file = file;
    }

    public Object getReport() {
        return report;
    }

    public File getFile() {
        return file;
    }
}
