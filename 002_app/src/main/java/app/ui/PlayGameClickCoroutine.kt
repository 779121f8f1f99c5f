/*
 * Runs the play-game click: it starts gameMembersFetchCoroutine as an async job on the card
 * owner's lifecycle scope, stores that job in the card's job field, and suspends until the job
 * yields a result. The result, cast to Effect, becomes the camera's preview effect and supplies
 * the effect and resource IDs for analytics, so both of those steps wait for the fetch. The whole
 * path runs inside one trace section, and the fetch opens its own section nested inside it.
 */
package app.ui

import X._03Sq
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Handles the click on the "Play game" CTA button in a game battle card.
 *
 * Loads the card's effect in the background, opens the effect camera
 * with it and sends the click analytics event.
 *
 * @param activity The hosting activity.
 */
suspend fun GameBattleCard.playGameClickCoroutine(activity: Activity) {
    TraceLogger.beginSection("PlayGameCTAButtonType@8207.onClickButton\$1")
    // Each click launches a new job and overwrites any earlier one in job, unlike
    // tryEffectOnClick, which reuses a pending job.
    job = CoroutineLauncher.launchAsync(
        owner.lifecycleScope,
        _03Sq.LIZJ,
        start = null,
    ) { gameMembersFetchCoroutine() }

    // This is null when the fetch returns null, and a result that is not an Effect makes the cast
    // throw.
    val effectResult = job?.awaitResult() as Effect?

    IMMediaServiceInternalBridge.provider.initialize()?.launchEffectCamera(
        activity,
        conversationId = sessionInfo.conversationId,
        chatType = sessionInfo.chatType,
        toUserId = sessionInfo.singleChatFromUserId?: "",
        toUserName = sessionInfo.getSessionDisplayName(),
        previewEffect = effectResult,
        livePullParams = null,
        imageFrom = "effect_game_card",
        link = null,
        effectIds = null,
        coverRes = true,
        materialId = null,
        tool = null,
        lyric = null,
        bState = null,
        effectPage = "effect_game_card",
        trackData = "game_center_effect",
        effectList = null,
        checkTraceCount = false,
        clearOldInitPreview = true,
        showLoading = true,
        switchCameraRatio = true,
        entrance = QuoteMode.None
    )

    // With a null effect, effect_id and resource_id are sent as the text "null". A chatType of 3
    // is reported as "group" and any other value as "private".
    AnalyticsParams.eventSender().sendEvent(
        "click_game_battle_entrance",
        MapUtils2.mapOfPairs(
            "conversation_id" to sessionInfo.conversationId,
            "chat_type" to if (sessionInfo.chatType == 3) "group" else "private",
            "effect_id" to effectResult?.effectId.toString(),
            "enter_from" to "chat",
            "enter_method" to "effect_game_card",
            "is_game_owner" to "1",
            "user_cnt" to "1",
            "users_played_cnt" to "1",
            "resource_id" to effectResult?.resourceId.toString(),
        )
    )
    TraceLogger.endSection("PlayGameCTAButtonType@8207.onClickButton\$1")
}
