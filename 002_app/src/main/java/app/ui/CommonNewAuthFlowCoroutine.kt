/*
 * Runs the common authorization flow in this scope and forwards each emitted Boolean to the
 * caller's callback until the flow completes.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.commonNewAuthFlow(
    context: Context,
    authHandler: AuthHandler,
    authState: AuthStateHolder,
    noinline callback: (Boolean) -> Unit
) {
    FlowFactory.create(context, CommonExtension(this, authHandler, authState))!!
        .provide()!!
        .collect { result ->
            callback(result)
        }
}
