package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.slideslip.config.SlideSlipBottomStickerConfig
import kotlin.jvm.internal.AFwS141S0000000_20_I1

object BottomStickerConfigs {

    @JvmField
    val configLazy: LazyValue<*> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(855))

    @JvmField
    val defaultConfig: SlideSlipBottomStickerConfig = SlideSlipBottomStickerConfig(
        false,
        50,
        false,
        150,
        20,
        false,
        false,
        false,
        0,
        false
    )

    @JvmStatic
    fun isEnhancedTabOne(): Boolean {
        val config = getConfig()
        return config.enhancedBottomTabView == 1
    }

    @JvmStatic
    fun isEnhancedTabTwo(): Boolean {
        val config = getConfig()
        return config.enhancedBottomTabView == 2
    }

    @JvmStatic
    fun getConfig(): SlideSlipBottomStickerConfig {
        val cfg = configLazy.value
        return cfg as SlideSlipBottomStickerConfig
    }

    @JvmStatic
    fun isRecordAboveWhenEmpty(): Boolean {
        val config = getConfig()
        return config.recordAboveWhenEmpty
    }

    @JvmStatic
    fun isReverseEffectUpload(): Boolean {
        val config = getConfig()
        return config.reverseEffectUpload
    }

    @JvmStatic
    fun isFixedEntranceOnly(): Boolean {
        val config = getConfig()
        if (!config.fixedEffectEntrance) {
            return false
        }
        val reverse = getConfig().reverseEffectUpload
        return !reverse
    }
}
