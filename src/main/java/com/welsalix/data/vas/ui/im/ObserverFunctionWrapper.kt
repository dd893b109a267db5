/*
 * Adapts a lambda into a LiveData Observer whose equality and hash follow that lambda, so two
 * wrappers of one function match.
 */
package com.welsalix.data.vas.ui.im

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            /**
             * Any FunctionAdapter observer with an equal delegate matches.
             */
            getFunctionDelegate() == other.functionDelegate
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
