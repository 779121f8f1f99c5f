/*
 * Gathers priorities from ready inbox listeners, sends them sorted in one inbox-data request on
 * iOScope, and reports the outcome to every registered listener. Nothing is sent when no listener
 * is ready, and a thrown exception or null response ends the coroutine without notifying anyone.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.api.TikTokImApi
import com.ss.android.ugc.aweme.im.common.model.RecommendationRequestBody
import com.ss.android.ugc.aweme.im.common.model.TiktokV1ImInboxDataGetRequest
import com.ss.android.ugc.aweme.im.common.model.TiktokV1ImInboxDataGetResponse

import kotlinx.coroutines.launch

/**
 * Send request to update conversation properties.
 */
fun sendUpdateConversationPropertyRequest() = iOScope.launch {
    val priorities = arrayListOf<Int>()
    var request: RecommendationRequestBody? = null
    InboxListenerRegistry.listeners.forEach {
        // Listeners that are not ready add no priority here but are still notified after the
        // request.
        if (!it.isReadyToSendRequest()) return@forEach

        priorities.add(it.getPriority())
        if (it.getPriority() == ConversationPropertyType.CONVERSATION_PROPERTY_TYPES_RECOMMENDED_CHAT.value) {
            it.resetRequest()
            request = null
        }
    }

    if (priorities.isEmpty()) return@launch

    priorities.sort()

    val requestBody = TiktokV1ImInboxDataGetRequest(priorities, request)
    val result: TiktokV1ImInboxDataGetResponse = try {
        TikTokImApi.STRANGER_UNLIMIT_API.updateConversationProperties(requestBody)
    } catch (e: Exception) {
        "sendRequest: request error $e"
        null
    } ?: return@launch

    InboxListenerRegistry.listeners.forEach {
        // A status_code of 0 counts as success; any other value is reported as failure.
        if (result.status_code == 0) {
            it.notifySuccess(result)
        } else {
            it.notifyFailure()
        }
    }

}
