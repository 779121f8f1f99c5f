/*
 * Logs the preview effect's resource id, then hands that same id to the effect manager to apply,
 * wrapped in trace enter and exit calls.
 */
package app.ui

import com.bytedance.android.livesdk.model.PreviewEffect

suspend fun funnyEffectChangeSuspend(
        previewEffect: PreviewEffect,
        effectManager: MatchEffectManager
) {
    TraceLogger.enter("MatchPlaybookUpdateObserver@fe95.onFunnyEffectChange\$1")
    LiveLogger.info(
            "MatchPlaybookUpdateObserver",
            StringBuilderUtils.toText(
                    StringBuilderUtils.create()
                            .append("onFunnyEffectChange, Changing effect to resId: ")
                            .append(previewEffect.resourceId)
            )
    )
    val resourceId = previewEffect.resourceId
    // Nothing catches here, so if applyEffect throws, the exit trace is skipped.
    effectManager.applyEffect(resourceId)
    TraceLogger.exit("MatchPlaybookUpdateObserver@fe95.onFunnyEffectChange\$1")
}
