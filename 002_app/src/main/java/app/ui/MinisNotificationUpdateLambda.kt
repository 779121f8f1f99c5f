/*
 * Sends the chosen status for the page's client key to the subscription API. It then runs an apply
 * block with the response and callback through CoroutineLauncher on the IO dispatcher, all between
 * matching trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.api.MinisNotificationSubscribeApi
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.page.MinisNotificationSettingFragment

class MinisNotificationUpdateLambda(val fragment: MinisNotificationSettingFragment, val status: Int, val callback: Accessory) {
  suspend fun run() {
    TraceLogger.begin("MinisNotificationSettingFragment@e13.initView${"$"}1${"$"}2${"$"}1${"$"}1")
    val response: BaseResponse? = try {
      val clientKey = fragment.getPageArguments().schemaParserData.clientKey
      // Without a client key the trace is closed here, and neither the API nor the callback is
      // reached.
      if (clientKey == null) {
        TraceLogger.end("MinisNotificationSettingFragment@e13.initView${"$"}1${"$"}2${"$"}1${"$"}1")
        return
      }
      MinisNotificationSubscribeApi.instance.updateInboxSubscription(clientKey, status) as BaseResponse?
    } catch (e: Exception) {
      null
    }
    val mainDispatcher = Dispatchers2.mainDispatcher
    val dispatcher = IoDispatcher.dispatcher
    val applyBlock = MinisNotificationApplyLambda(response, callback)
    CoroutineLauncher.withContext(dispatcher) { applyBlock.run() }
    TraceLogger.end("MinisNotificationSettingFragment@e13.initView${"$"}1${"$"}2${"$"}1${"$"}1")
  }
}
