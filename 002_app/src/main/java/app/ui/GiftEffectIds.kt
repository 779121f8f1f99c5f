/*
 * Picks which effect id to play for a gift, from either a gift message or a FlowRequest. With the
 * effect-layer setting on, the first asset of the attached effect wins over the gift's primary
 * effect; otherwise a color variant's effect id is looked up by the color id. Every path falls
 * back to 0 when there is nothing to resolve.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import online.lihon.tiktok.R

// Resolves the gift effect identifier, switching between the effect-layer lookup and
// the legacy color-to-effect mapping depending on LiveGiftEffectLayerEnabledSetting.
object GiftEffectIds {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun getEffectId(message: GiftMessage?): Long {
        if (message == null) return 0L
        // Messages accepted by shouldUseEffectLayer skip the asset lookup and go straight to the
        // primary effect id.
        if (LiveGiftEffectLayerEnabledSetting.isEnabled()) {
            if (GiftEffectHelper.shouldUseEffectLayer(message)) {
                return message.mGift?.primaryEffectId ?: 0L
            }
            val model = message.giftEffect?.assets?.let { CollectionHelper.getOrNull(0, it) as AssetsModel? }
            if (model != null) {
                return model.id
            }
            return message.mGift?.primaryEffectId ?: 0L
        }
        val gift = message.mGift
        val colorId = message.colorId
        if (colorId == null) {
            return gift?.primaryEffectId ?: 0L
        }
        if (gift != null) {
            val colorInfos = gift.colorInfos
            if (colorInfos != null) {
                // The first match with a non-null colorEffectId wins: color 5 over infos (3→30),
                // (5→null), (5→50) returns 50; with no usable match the primary id is used.
                for (info in colorInfos) {
                    if (colorId == info.colorId) {
                        val colorEffectId = info.colorEffectId
                        if (colorEffectId != null) {
                            return colorEffectId
                        }
                    }
                }
            }
            return gift.primaryEffectId
        }
        return 0L
    }

    @JvmStatic
    fun getGiftEffectId(item: FlowRequest?): Long {
        if (item == null) return 0L
        if (LiveGiftEffectLayerEnabledSetting.isEnabled()) {
            GiftEffectHelper.resolveEffectId(item.getGiftId())
            val model = item.getBundle()?.getEffect()?.assets?.let { CollectionHelper.getOrNull(0, it) as AssetsModel? }
            if (model != null) {
                return model.id
            }
            return GiftEffectResolver.getPrimaryEffectId(item)
        }
        // Unlike getEffectId, a color id with no color wrapper yields 0 rather than the primary
        // id, and the primary id is computed up front whichever branch returns.
        val colorWrapper = item.getColorWrapper()
        val colorId = item.getBundle()?.getColorId()
        val primaryEffectId = GiftEffectResolver.getPrimaryEffectId(item)
        if (colorId != null) {
            if (colorWrapper != null) {
                val colorInfos = colorWrapper.getColorInfos()
                if (colorInfos != null) {
                    for (info in colorInfos) {
                        if (colorId == info.colorId) {
                            val colorEffectId = info.colorEffectId
                            if (colorEffectId != null) {
                                return colorEffectId
                            }
                        }
                    }
                }
                return primaryEffectId
            }
            return 0L
        }
        return primaryEffectId
    }

    @JvmStatic
    fun getThemedValue(attr: Int, context: Context): Int? {
        return ThemeResolver.resolveAttribute(attr, ContextThemeWrapper(context, R.style.z6))
    }
}
