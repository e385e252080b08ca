package app.loader;

import java.util.Map;

/** When the app gives no report settings: AppLog collects no device identifiers and adds no headers. */
public class DefaultSettings implements ReportSettings {

    /**
     * All eight switches return false, so nothing optional is collected unless a subclass
     * overrides them.
     */
    @Override
    public boolean isImeiEnabled() {
        return false;
    }

    @Override
    public boolean isMacEnabled() {
        return false;
    }

    @Override
    public boolean isIccIdEnabled() {
        return false;
    }

    @Override
    public boolean isSerialNumberEnabled() {
        return false;
    }

    @Override
    public boolean isGaidEnabled() {
        return false;
    }

    @Override
    public boolean isOperatorInfoEnabled() {
        return false;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        return false;
    }

    @Override
    public boolean isDeferredALinkEnabled() {
        return false;
    }

    @Override
    public Map<String, Object> getHeaderInfo() {
        // Null rather than an empty map, so callers must check before reading the headers.
        return null;
    }
}
