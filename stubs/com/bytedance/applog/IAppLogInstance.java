// Stand-in for ByteDance AppLog (com.bytedance.applog), an analytics service that is not rebuilt here.
// An AppLog instance, handed on to the ad conversion SDK.
package com.bytedance.applog;

public interface IAppLogInstance {
}
