/*
 * Queries the inbox subscription status for key. It passes the result, or null if the query
 * throws, together with resultCallback to an apply block run through CoroutineLauncher on the IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.main.functions.notification.api.MinisInboxSubscriptionStatusResponse
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.api.MinisNotificationSubscribeApi

class MinisSubscriptionStatusLambda(val key: String, val resultCallback: SwitchAccessory) {
  suspend fun run() {
    TraceLogger.begin("MinisNotificationSettingFragment@e13.refreshSubscriptionStatus${"$"}1")
    val response: MinisInboxSubscriptionStatusResponse? = try {
      MinisNotificationSubscribeApi.instance.queryInboxSubscriptionStatus(key) as MinisInboxSubscriptionStatusResponse?
    } catch (e: Exception) {
      null
    }
    val mainDispatcher = Dispatchers2.mainDispatcher
    val dispatcher = IoDispatcher.dispatcher
    val applyBlock = MinisSubscriptionApplyLambda(resultCallback, response)
    CoroutineLauncher.withContext(dispatcher) { applyBlock.run() }
    TraceLogger.end("MinisNotificationSettingFragment@e13.refreshSubscriptionStatus${"$"}1")
  }
}
