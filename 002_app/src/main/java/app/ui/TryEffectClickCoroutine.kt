package app.ui

import X._03Sq
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Handles the click on a "Try effect" CTA button in a try effect card.
 *
 * Fetches the effect info, opens the effect camera,
 * and sends a feature status analytics event.
 *
 * @param activity The hosting activity.
 * @param targetConversationId The conversation ID for the effect camera.
 * @param targetChatType The chat type for the effect camera.
 */
suspend fun TryEffectCard.tryEffectOnClick(
    activity: Activity,
    targetConversationId: String,
    targetChatType: Int,
) {
    // This label must equal the one passed to endSection below. The camera opens even when the
    // load yields no Effect, and it then receives null as the effect.
    TraceLogger.beginSection("TryEffectCTAButtonType@3b61.onClickButton\$1")
    // Reuses the pending effect load if one was already started
    ((job ?: CoroutineLauncher.launchAsync(
        context.lifecycleScope,
        _03Sq.LIZJ,
        null
    ) { tryEffectFetch() }.also { job = it }).awaitResult() as Effect?).let { effectInfo ->
        IMMediaServiceInternalBridge.provider.initialize()?.launchEffectCamera(
            activity,
            targetConversationId,
            targetChatType,
            sessionInfo.singleChatFromUserId ?: "",
            sessionInfo.getSessionDisplayName(),
            effectInfo,
            member.createdAt.toLong(),
            "try_effect",
            null, null, false, null, null, null, null, null, null, null,
            false, true, true, true, QuoteMode.None,
        )
    }

    // The status is reported even if the camera was not launched. Only the first comma-separated
    // id is sent, so "12,34" reports "12". The same member.createdAt value is given to both the
    // camera and this report.
    IMMediaServiceInternalBridge.provider.initialize()?.reportFeatureStatus(
        sessionInfo,
        FeatureStatus.FEATURE_STATUS_SHOW,
        "try_effect",
        effectIds.split(',').let { ids -> if (ids.isEmpty()) null else ListProtector.get(ids, 0) as String? },
        null,
        member.createdAt.toLong(),
        null, null, null, null, false,
        AnalyticsParams.eventSender(),
    )
    TraceLogger.endSection("TryEffectCTAButtonType@3b61.onClickButton\$1")
}
