/*
 * Makes the given effect the panel's current sticker when mustGetInBox is set and the first
 * current sticker differs from it. It records the effect in ref for the caller and pushes it to
 * the data channel when one is given.
 */
package app.ui

import com.bytedance.android.live.effect.StickerSelectChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.Ref

internal inline fun SetEffectCoroutine(
    model: StickerEffectViewModel,
    mustGetInBox: Boolean,
    effect: LiveEffect,
    ref: Ref.ObjectRef<LiveEffect>,
    dataChannel: DataChannel?
) {
    TraceLogger.beginSection("StickerEffectViewModel@d809.setEffect\$2")
    val sticker = EffectManager.getInstance().getCurrentStickers(model.editExitApi.getPanelKey())
    val f = ListUtils2.firstOrNull(sticker)
    // The comparison uses equals, and a null first sticker always differs from the non-null
    // effect, so in that case the effect is applied; with mustGetInBox false nothing changes.
    if (mustGetInBox && f != effect) {
        ref.element = effect
        Logger7.debug("StickerEffectViewModel", "replace current sticker: $effect")
        EffectManager.getInstance().setCurrentSticker(effect, model.editExitApi.getPanelKey())

        if (dataChannel != null) {
            dataChannel.updateValue(StickerSelectChannel::class.java, effect)
        }
    }
    TraceLogger.endSection("StickerEffectViewModel@d809.setEffect\$2")
}
