// Stand-in for the Umeng SDK (analytics start and push), a push/analytics service that is not rebuilt here.
// The app's handler for push messages; none arrive here.
package com.umeng.message;

public class UmengMessageHandler {
}
