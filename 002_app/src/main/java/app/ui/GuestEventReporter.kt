/*
 * Builds string-keyed parameter maps for the guest countdown analytics events and passes them to
 * reportEvent, which creates an event by name, appends the parameters and sends it. The entrance
 * and end events start from buildCommonParams, which gathers room, layout, guest-count and channel
 * data from global state. The confirm event carries only its own fields. Boolean flags are written
 * as the strings "1" and "0".
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * 嘉宾连麦事件上报组件
 */
object GuestEventReporter {
    /**
     * Fallback guest count used when LiveEventTracker2 has no current holder, so guest_cnt is then
     * "0".
     */
    const val DEFAULT_INDEX = 0
    
    /**
     * 上报倒计时入口事件
     */
    fun reportCountdownEntrance(
        actionType: String,
        guestId: String,
        linkId: String,
        requestPage: String?
    ) {
        val eventData = buildCommonParams()
        eventData["action_type"] = actionType
        // The moderator flag is read from ResponseChecker at report time, unlike
        // reportCountdownEnd, which takes it as a parameter.
        eventData["is_multi_guest_moderator"] = if (ResponseChecker.isMultiGuestModerator()) "1" else "0"
        // Counts as in progress only when a countdown manager exists and its state is ONGOING; a
        // null manager gives "0".
        val isCountdownProgress = CountdownManagerHolder.getCountdownManager()?.getState() == CountdownState2.ONGOING
        eventData["is_during_countdown"] = if (isCountdownProgress) "1" else "0"
        eventData["link_id"] = linkId
        eventData["guest_id"] = guestId
        // When requestPage is null the request_page key is left out entirely rather than sent
        // empty.
        if (requestPage != null) {
            eventData["request_page"] = requestPage
        }
        reportEvent("livesdk_anchor_guest_countdown_entrance", eventData)
    }
    
    /**
     * 上报倒计时确认事件
     */
    fun reportCountdownConfirm(
        actionType: String,
        btnName: String
    ) {
        // Starts from an empty ordered map instead of buildCommonParams, so this event carries no
        // room, layout or channel fields.
        val eventData = LinkedHashMap<String, String>()
        eventData["action_type"] = actionType
        eventData["is_multi_guest_moderator"] = if (ResponseChecker.isMultiGuestModerator()) "1" else "0"
        eventData["toast_type"] = "end_countdown"
        eventData["btn_name"] = btnName
        reportEvent("livesdk_anchor_guest_countdown_confirm", eventData)
    }
    
    /**
     * 上报倒计时结束事件
     */
    fun reportCountdownEnd(
        duration: Long,
        countdownDuration: Long,
        customDuration: Boolean?,
        isExpandGuest: Boolean,
        countdownTarget: Long,
        endReason: String,
        currentTarget: Long,
        guestId: Long,
        linkId: String,
        isCountdownProgress: Boolean,
        isModerator: Boolean
    ) {
        val eventData = buildCommonParams()
        eventData["link_id"] = linkId
        eventData["guest_id"] = guestId.toString()
        eventData["duration"] = duration.toString()
        eventData["countdown_duration"] = countdownDuration.toString()
        // Tri-state mapping: true gives "1", false gives "0", and null gives an empty string.
        val isCustomed = if (customDuration == true) {
            "1"
        } else if (customDuration == false) {
            "0"
        } else {
            ""
        }
        // For moderators the custom-duration flag is always sent as an empty string, whatever
        // customDuration holds.
        eventData["is_customed_dur"] = if (isModerator) "" else isCustomed
        eventData["is_expand_guest"] = if (isExpandGuest) "1" else "0"
        eventData["countdown_target"] = countdownTarget.toString()
        eventData["end_reason"] = endReason
        eventData["current_target"] = currentTarget.toString()
        eventData["is_countdown_progress"] = if (isCountdownProgress) "1" else "0"
        // Uses the caller's isModerator rather than ResponseChecker, so it matches the
        // is_customed_dur decision above.
        eventData["is_multi_guest_moderator"] = if (isModerator) "1" else "0"
        reportEvent("livesdk_anchor_guest_countdown_end", eventData)
    }
    
    /**
     * 构建通用参数
     */
    fun buildCommonParams(): HashMap<String, String> {
        val eventData = HashMap<String, String>()
        // The room may be null; Kotlin's toString on a null receiver then writes the literal
        // "null" for anchor_id and room_id.
        val room = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
        eventData["anchor_id"] = room?.ownerUserId.toString()
        eventData["room_id"] = room?.id.toString()
        // The layout setting is parsed twice: the first part of the result feeds layout_setting
        // and the second feeds window_setting.
        eventData["layout_setting"] = LayoutSettingParser.parse(AudioSettings.getLayoutSetting()).first
        eventData["window_setting"] = LayoutSettingParser.parse(AudioSettings.getLayoutSetting()).second
        // For example, a holder with guestCount 3 gives "3", and no holder gives DEFAULT_INDEX,
        // which is "0".
        eventData["guest_cnt"] = (LiveEventTracker2.currentHolder?.guestCount ?: DEFAULT_INDEX).toString()
        // With no current channel this becomes the string "null", not an empty value.
        eventData["channel_id"] = ServiceLocator18.getInstance().getCurrentChannel()?.getChannelId().toString()
        return eventData
    }
    
    /**
     * 上报事件
     */
    fun reportEvent(eventName: String, eventData: Map<String, String>) {
        // The steps must run in this order: create the event, append the parameters, then report,
        // so every key is attached before sending.
        val event = EventFactory.create(eventName)
        event.appendParams(eventData)
        event.report()
    }
}
