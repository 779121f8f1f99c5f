/*
 * Loads the cached action bar buttons for the current session and records whether any exist. It
 * notifies listeners the first time a form card button appears, then pushes the cached list into
 * state before awaiting fetchLatest.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM
import kotlin.jvm.internal.AwS555S0100000_21_I1

private suspend fun BusinessChatActionBarVM.getCacheDataAndFetchLatest() {
    TraceLogger.begin("BusinessChatActionBarVM@a852.getCacheDataAndFetchLatest$1")
    val buttons = try {
        currentSessionInfo()?.let { chatRoomContext ->
            chatRoomContext.conversationId?.let { ImRuntimeBridge.queryString(it, "business_chat_action_bar_btn_conf_cache") }
        }?.let { parsed ->
            JsonUtils.fromJson(parsed, ActionBarButtonListType().type) as List<ActionBarButtonConfBusiness>?
        }
    } catch (e: Exception) {
        cacheStatus().hasCache = false
        "parse business chat action bar cache error: $e"
        null
    }

    // This overwrites the flag set in the catch, so a null list, an empty list or a parse failure
    // all leave hasCache false.
    cacheStatus().hasCache = !buttons.isNullOrEmpty()

    val hasFormCard = buttons?.any { it.businessBtnId == "ad:form_card" } ?: false
    // Once formCardSubmitted is true, later calls that still see "ad:form_card" skip the dispatch.
    if (hasFormCard && !formCardSubmitted) {
        formCardSubmitted = true
        EventNotifier.dispatch("chat_room_form_card_submitted", this)
    }

    // State is set from the cache, which may be null, before the fresh fetch is awaited.
    setState(AwS555S0100000_21_I1(buttons, 733))

    fetchLatest()
    TraceLogger.end("BusinessChatActionBarVM@a852.getCacheDataAndFetchLatest$1")
}
