package core;

/** Whether the report SDK's status screen is open. */
public class ActivityState {

    /**
     * Volatile, so a change made on one thread is seen by reads on other threads.
     */
    public static volatile boolean inForeground;
}
