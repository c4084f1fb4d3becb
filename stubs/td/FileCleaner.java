// Stand-in for Firebase Crashlytics' SessionReportingCoordinator under the copied code's name
// td.FileCleaner (Crashlytics is not served here): the report-send continuation only checks its
// owner is there, so no members.
package td;

public class FileCleaner {
}
