package app.ui

import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class EffectTypeFeatureInstaller(
    @JvmField val effects: List<EditFeature>
) : FeatureInstaller {
    override fun install(
        itemRegistry: ItemRegistry,
        enabled: ShortVideoContext,
        effects: SceneHost
    ) {
        this.effects.forEach { effect: EditFeature ->
            when (effect) {
                EditFeature.REVERSE -> itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1258))
                EditFeature.SPEED -> itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1259))
                EditFeature.BEAUTY -> itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1260))
                EditFeature.M_BEAUTY -> {
                    itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(628))
                }
                EditFeature.MICROPHONE -> {
                    itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(631))
                }
                EditFeature.COUNT_DOWN -> {
                    itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(630))
                }
                EditFeature.FLASH -> {
                    itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(632))
                }
                EditFeature.VOICE_CHANGE -> itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1257))
                EditFeature.DUET_LAYOUT_SWITCH -> {
                    itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(633))
                }
                EditFeature.FILTER -> {
                    if (!LegacyFlag.enabled) {
                        itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(629))
                    }
                }
                else -> throw RuntimeException("it shouldn't display in record page")
            }
        }
    }
}
