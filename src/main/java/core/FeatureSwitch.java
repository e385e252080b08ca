package core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Steps of the SDK that can be switched off by name ("Class.method#call"); all are on at first. */
public class FeatureSwitch {

    /**
     * A concurrent set, so names switched off on one thread are seen by isEnabled on others.
     */
    public static final Set<String> switchedOff = new CopyOnWriteArraySet<>();

    /**
     * Names never switched off count as enabled.
     */
    public static boolean isEnabled(String name) {
        return !switchedOff.contains(name);
    }
}
