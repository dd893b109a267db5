/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * adapters around the same function therefore compare equal.
 */
package com.welsalix.data.vas.ui.im

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    override fun hashCode() = function.hashCode()

    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter)
        this.getFunctionDelegate() == other.getFunctionDelegate() else false
}
