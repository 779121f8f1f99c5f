package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImageMessageSamplingConfig
import kotlin.jvm.internal.AFwS154S0000000_29_I1

object ImageSamplingGate {
    val samplingConfig = ImageMessageSamplingConfig(MapUtils2.defaultMap(), false)
    val lazyConfig = lazy(AFwS154S0000000_29_I1.`get$arr$`(454))

    fun isEnabled(): Boolean = (lazyConfig.value as ImageMessageSamplingConfig).isEnabled()
}
