package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.vc.VCOptConfig
import kotlin.jvm.internal.AFwS156S0000000_31_I1

object AudioEncodeConfig2 {
    @JvmField
    val DEFAULT_ENCODE_CONFIG: VCOptConfig = VCOptConfig(2, 44100, 128000)
    val configLazy: Lazy<VCOptConfig> = lazy(AFwS156S0000000_31_I1.`get$arr$`(42) as () -> VCOptConfig)


    @JvmStatic
    fun getConfig(): VCOptConfig {
        return configLazy.value
    }

    @JvmStatic
    fun isConfigValid(): kotlin.Boolean {
        return AudioEncodeConfig2.getConfig().sampleRate > 0 && AudioEncodeConfig2.getConfig().bitRate > 0 && AudioEncodeConfig2.getConfig().channels > 0
    }
}
