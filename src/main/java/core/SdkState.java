package core;

/** Holds the status that the report server gave in its last answer. */
public class SdkState {

    private static volatile StatusInfo status;

    public static StatusInfo getStatus() {
        return status;
    }

    public static void setStatus(StatusInfo info) {
        status = info;
    }
}
