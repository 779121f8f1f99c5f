/*
 * Sends analytics events for matched-friends follow prompts and cards. The nested Service class
 * forwards every interface call to the singleton object, so both behave the same. Most methods
 * build a string map of fixed enter_from and enter_method values plus the caller's data and send
 * it through the shared AnalyticsParams.eventSender. trackAction and trackDetailAction use the
 * sender passed in instead, and trackCardAction builds its event with CardEventBuilder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.matchedfriends.analytics

import app.ui.AnalyticsParams
import app.ui.CardActionType
import app.ui.CardEventBuilder
import app.ui.CardShowType
import app.ui.EventParamsMap
import app.ui.EventSender
import app.ui.MapUtils
import com.ss.android.ugc.aweme.im.service.service.IMatchedFriendsAnalytics
import com.ss.android.ugc.aweme.profile.model.User

object MatchedFriendsAnalytics : IMatchedFriendsAnalytics {

    /**
     * Holds no state of its own; each override returns whatever the singleton's method returns.
     */
    class Service : IMatchedFriendsAnalytics {
        val analytics: MatchedFriendsAnalytics = MatchedFriendsAnalytics

        override fun trackMatchToggle(enabled: Boolean) = analytics.trackMatchToggle(enabled)
        override fun trackFollowPopupShow(userId: String) = analytics.trackFollowPopupShow(userId)
        override fun trackCardAction(user: User, action: String) = analytics.trackCardAction(user, action)
        override fun trackFollowPopupClick(askAgain: Int, userId: String, action: String) = analytics.trackFollowPopupClick(askAgain, userId, action)
        override fun trackAction(toUserId: String, followType: String, recType: String?, eventSender: EventSender) = analytics.trackAction(toUserId, followType, recType, eventSender)
        override fun trackDetailAction(toUserId: String, followType: String, recType: String?, actionType: String, toUserType: String?, eventSender: EventSender) = analytics.trackDetailAction(toUserId, followType, recType, actionType, toUserType, eventSender)
    }

    override fun trackMatchToggle(enabled: Boolean) {
        AnalyticsParams.eventSender.sendEvent(
            "follow",
            MapUtils.toMap(
                pairs = arrayOf(
                    "enter_from" to "notification_page",
                    "enter_method" to "guide_dm",
                    "follow_type" to if (enabled) "single" else "",
                ),
            ),
        )
    }

    override fun trackFollowPopupShow(userId: String) {
        AnalyticsParams.eventSender.sendEvent(
            "show_follow_send_popup",
            MapUtils.toMap(
                pairs = arrayOf(
                    "enter_from" to "notification_page",
                    "from_user_id" to (AnalyticsParams.accountService.getCurUserId() ?: ""),
                    "to_user_id" to userId,
                ),
            ),
        )
    }

    override fun trackCardAction(user: User, action: String) {
        // Searches CardActionType for the entry whose type equals action. An unknown action sends
        // nothing, and break stops after the first match, so at most one event is sent.
        for (item in CardActionType.values()) {
            if (item.type != action) continue
            val event = CardEventBuilder(0)
            event.setEnterFrom("notification_page")
            event.setEnterMethod("guide_dm")
            event.showType = CardShowType.CARD
            event.prepare()
            event.actionType = item
            event.setUser(user)
            event.setRequestId(user.requestId)
            event.setPage("inbox_first_page")
            event.send()
            break
        }
    }

    override fun trackFollowPopupClick(askAgain: Int, userId: String, action: String) {
        AnalyticsParams.eventSender.sendEvent(
            "click_follow_send_popup",
            MapUtils.toMap(
                pairs = arrayOf(
                    "enter_from" to "notification_page",
                    "from_user_id" to (AnalyticsParams.accountService.getCurUserId() ?: ""),
                    "to_user_id" to userId,
                    "ask_again" to askAgain.toString(),
                    "action" to action,
                ),
            ),
        )
    }

    override fun trackAction(toUserId: String, followType: String, recType: String?, eventSender: EventSender) {
        val params = EventParamsMap<String, String>()
        params.put("enter_from", "chat")
        params.put("to_user_id", toUserId)
        params.put("follow_type", followType)
        // A null recType is sent as an empty string, so every event carries the key.
        params.put("rec_type", recType ?: "")
        eventSender.sendEvent("show_follow_pop_up", params)
    }

    override fun trackDetailAction(
        toUserId: String,
        followType: String,
        recType: String?,
        actionType: String,
        toUserType: String?,
        eventSender: EventSender,
    ) {
        val params = EventParamsMap<String, String>()
        params.put("enter_from", "chat")
        params.put("to_user_id", toUserId)
        params.put("follow_type", followType)
        params.put("rec_type", recType ?: "")
        params.put("action_type", actionType)
        // A null toUserType is likewise sent as an empty string, so the close event has the same
        // keys as the show event plus action_type and to_user_type.
        params.put("to_user_type", toUserType ?: "")
        eventSender.sendEvent("close_follow_pop_up", params)
    }
}
