// Stand-in for ByteDance's ad conversion SDK (BDConvert), an analytics service that is not rebuilt
// here. Written from the report SDK: its start is recorded in the log.
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.IAppLogInstance;

public final class BDConvert {

    /** Read by the report SDK to see that BDConvert is there. */
    public static final int a = 1;

    private static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {}

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IAppLogInstance appLog) {
        Log.i("BDConvert", "init with " + appLog);
    }
}
