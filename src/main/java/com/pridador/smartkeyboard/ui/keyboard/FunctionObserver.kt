/*
 * Wraps a lambda as a LiveData Observer that passes each value to it. Equality and hashing go
 * through the lambda, so two wrappers around the same lambda compare equal.
 */
package com.pridador.smartkeyboard.ui.keyboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
