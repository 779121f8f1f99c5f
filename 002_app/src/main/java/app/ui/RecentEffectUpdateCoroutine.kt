/*
 * Passes the chosen effect to editExitApi.updateRecentEffect inside a trace section, so the caller
 * resumes only after that call returns.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

internal suspend inline fun RecentEffectUpdateCoroutine(
    model: StickerEffectViewModel,
    effect: LiveEffect
) {
    TraceLogger.beginSection("StickerEffectViewModel@d809.updateRecentEffect\$1")
    model.editExitApi.updateRecentEffect(effect)
    TraceLogger.endSection("StickerEffectViewModel@d809.updateRecentEffect\$1")
}
