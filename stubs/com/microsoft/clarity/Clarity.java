// Stand-in for Microsoft Clarity (com.microsoft.clarity, not served here), a session analytics service that is not rebuilt here.
// Written from ClarityHelper: initialize records the config in the log and opens a session, whose
// id getCurrentSessionId then gives, so the helper starts it only once.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class Clarity {

    private static String sessionId;

    private Clarity() {}

    public static synchronized boolean initialize(Context context, ClarityConfig config) {
        if (sessionId == null) sessionId = UUID.randomUUID().toString();
        Log.i("Clarity", "initialize " + config + " session=" + sessionId);
        return true;
    }

    public static synchronized String getCurrentSessionId() {
        return sessionId;
    }
}
