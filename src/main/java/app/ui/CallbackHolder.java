/*
 * Three optional one-argument callbacks; CoroutineErrorHandler reads onError.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public Function1 onStart;
    public Function1 onError;
    public Function1 onFinish;
}
