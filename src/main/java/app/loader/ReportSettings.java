package app.loader;

import java.util.Map;

/** What AppLog may collect, and the headers it adds. */
public interface ReportSettings {

    boolean isImeiEnabled();

    boolean isMacEnabled();

    boolean isIccIdEnabled();

    boolean isSerialNumberEnabled();

    boolean isGaidEnabled();

    boolean isOperatorInfoEnabled();

    boolean isAutoTrackEnabled();

    boolean isDeferredALinkEnabled();

    /**
     * May return null, as DefaultSettings does, meaning no extra headers.
     */
    Map<String, Object> getHeaderInfo();
}
