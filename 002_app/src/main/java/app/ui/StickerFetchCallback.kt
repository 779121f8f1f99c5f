/*
 * Bridges an EffectManager fetch-by-ids callback to a suspended coroutine expecting a LiveEffect
 * or null. A matching effect is converted, checked to be a broadcast sticker allowed here, cached
 * and queued for download. Effects with sub-effects are resumed later by resolveChildEffects in a
 * lifecycle-scoped job; every other outcome resumes directly, with null for each rejection or
 * failure.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiGuestShowStickerOnLowScoreDeviceSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class StickerFetchCallback(
    private val effectId: String,
    private val effectRef: Ref.ObjectRef<Effect>,
    private val continuation: Continuation<LiveEffect?>,
    private val effectManager: EffectManager,
    private val lifecycleOwner: LifecycleOwner,
    private val resourceId: String
) : IFetchEffectListByIdsListener {
    override fun onFail(exceptionResult: ExceptionResult?) {
        continuation.resume(null)
    }

    override fun onSuccess(listResponse: EffectListResponse) {
        // Only the first entry whose resource_id equals effectId is used.
        val effect: Effect? = listResponse.data.firstOrNull { effectId == it.resource_id }
        effect?.let {
            // Stored before the checks, so the caller's Ref holds the raw Effect even when null is
            // resumed.
            effectRef.element = it
            val liveEffect: LiveEffect? = EffectConverter.toLiveEffect(it)
            if (!ComposerConfigs.isBroadcastSticker(liveEffect) || liveEffect == null) {
                continuation.resume(null)
            } else if (LiveMultiGuestShowStickerOnLowScoreDeviceSetting.canShowBroadCastStickers() || liveEffect.rawEffect?.panel == ChannelKeys.broadcastPanel) {
                // Reached when the device setting allows broadcast stickers or the raw effect
                // belongs to the broadcast panel.
                LiveEffectCache.effects.put(effectId, liveEffect)

                effectRef.element?.let { element ->
                    effectManager.downloadEffectList(listOf(element), null)
                }

                if (EffectUtils.hasSubEffects(liveEffect)) {
                    val childIds: List<String>? = liveEffect.getChildIds()
                    if (childIds != null) {
                        // This branch leaves resuming to resolveChildEffects; resuming here too
                        // would resume the continuation twice, which throws.
                        lifecycleOwner.lifecycleScope.work("effect_multi_guest_sticker") {
                            resolveChildEffects(
                                continuation = continuation,
                                childEffect = liveEffect,
                                childIds = childIds,
                                creatorRoomId = resourceId
                            )
                        }
                    } else {
                        // An effect with sub-effects but no child id list resolves to null.
                        continuation.resume(null)
                    }
                } else {
                    continuation.resume(liveEffect)
                }
            } else {
                continuation.resume(null)
            }
        } ?: continuation.resume(null)
    }
}
