/*
 * Coroutine context element that forwards uncaught coroutine exceptions to the onError slot of a
 * shared CallbackHolder. The field is read at the moment each exception is handled, so a callback
 * assigned after construction still takes effect.
 */
package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CallbackHolder callbacks;

    /**
     * The key identifies this element inside the coroutine context. The holder is shared with
     * whoever sets the callbacks.
     */
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, CallbackHolder callbacks) {
        super(key);
        this.callbacks = callbacks;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception is handed to onError; nothing happens when that is unset.
        Function1 onError = callbacks.onError;
        if (onError != null) {
            onError.invoke(exception);
        }
    }
}
