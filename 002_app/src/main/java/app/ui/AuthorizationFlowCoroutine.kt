/*
 * Builds an authorization flow from an extension bound to this scope and suspends until every
 * emitted value has gone to AuthorizationFlowEventLogger.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.authorizationNewAuthFlow(
    context: Context,
    flowManager: AuthFlowManager,
    flowKey: String,
    flowType: String
) {
    FlowFactory.create(context, AuthorizationFlowExtension(this, flowManager, flowKey, flowType))!!
        .provide()!!
        .collect(AuthorizationFlowEventLogger)
}
