package app.ui

import com.ss.android.ugc.aweme.setting.performance.ToolsBaseInfoConfig

import java.util.Random

import kotlin.jvm.internal.AFwS166S0000000_40_I1

object ToolsSamplingFlag {
    @JvmField val defaultConfig = ToolsBaseInfoConfig(false, 5000L, 2000L, 50L)

    @JvmField val configLazy: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(595))

    // Random bucket in [0, 100) compared against the sampling rate
    @JvmField val sampleBucket = Random().nextInt(100)

    @JvmStatic
    val isSampled: Boolean
        get() {
            val config = configLazy.value as ToolsBaseInfoConfig
            return config.enable && sampleBucket <= config.samplingRate
        }
}
