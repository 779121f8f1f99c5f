/*
 * Takes a chat's stored mention records and opens the AI theater creation flow for a sender and a
 * partner uid. It splits the mentions by uid and updates the cameo state from the sender's first
 * match. It then builds EnterParams with a fresh creative key, a social model, and entrance info
 * chosen by isSender. The entrance info is stored under a new request id, and that same id is
 * passed to the launcher before an enter event is dispatched.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

internal suspend fun CreationLaunchCoroutine(
    dbMentions: List<MentionDataItem>?,
    senderUid: String,
    partnerUid: String,
    conversation: Conversation?,
    isSender: Boolean,
    activity: Activity
) {
    var allMentions = dbMentions
    TraceLogger.beginSection("AITheaterCreationRouteHandler@84e9.navigateToCreation\$1\$1\$1")
    // Both filters give null when dbMentions is null, and an empty list when no uid matches.
    val receiver = allMentions?.filter { it.uid == senderUid }
    val userA = allMentions?.filter { it.uid == partnerUid }
    // false only when the first sender mention exists and has no cameo id
    pluggableSpi(AITheaterProfileService::class.java)?.getCameoState()
        ?.update(receiver?.firstOrNull().let { it == null || it.cameoId != null })
    // A placeholder mention carrying only the uid replaces a list only when that list is null, so
    // an empty filter result is passed on empty. A null conversation or null short id makes
    // sessionId the text "null". When isSender is true, the sender source string and scene name
    // are used; otherwise the invite ones are used.
    val params = IAITheaterCreationLauncher.EnterParams(
        CreativeInfo(key = CreationIdGenerator.generate()),
        null,
        null,
        AIGCSocialModel(
            receiver ?: listOf(
                MentionDataItem(
                    null, null, senderUid, null, 0L, null, null, 1, false, null, null, null, false)),
            userA ?: listOf(
                MentionDataItem(
                    null, null, partnerUid, null, 0L, null, null, 1, false, null, null, null, false)),
            sessionId = conversation?.conversationShortId.toString()),
        AIGCEntranceInfo.create(
            AIGCEntranceParamsBuilder.build(
                if (isSender) "chat_action_bar_sender_ai_theater" else "chat_action_bar_invite_ai_theater",
                if (isSender) AIGC.AICreationSceneName.CHAT_ACTION_BAR_SENDER_AI_THEATER else AIGC.AICreationSceneName.CHAT_ACTION_BAR_INVITE_AI_THEATER,
                AIGC.RefPageName.Chat, false, null), pageContainerKey = "chat", enterMethod = partnerUid),
        null)
    var requestId = RequestIdGenerator.generate()
    params.entranceInfo?.let { sp ->
        pluggableSpi(AITheaterProfileService::class.java)
            ?.getEntranceInfoStore()?.put(requestId, sp)
    }
    // When the feature service or launcher is missing, the launch is skipped, but the event below
    // is still dispatched.
    IAITheaterFeatureService.get()?.getCreationLauncher()?.launch(
        params, activity, requestId, false, null)
    ActionDispatcher6.dispatch(
        CreationEventType.AI_THEATER_ENTER, CreationParamsBuilder.build(params), EnterCallback(params))
    TraceLogger.endSection("AITheaterCreationRouteHandler@84e9.navigateToCreation\$1\$1\$1")
}
