package app.loader;

/** The app's choices for the report SDK: whether AppLog is started, and what it may collect (null: the defaults). */
public class SdkSettings {

    private final boolean appLogEnabled;
    private final ReportSettings reportSettings;

    /**
     * reportSettings is kept as given, including null, and nothing is checked here.
     */
    public SdkSettings(boolean appLogEnabled, ReportSettings reportSettings) {
        this.appLogEnabled = appLogEnabled;
        this.reportSettings = reportSettings;
    }

    public boolean isAppLogEnabled() {
        return appLogEnabled;
    }

    public ReportSettings getReportSettings() {
        return reportSettings;
    }
}
