package app.ui

import com.ss.android.ugc.aweme.effectcreator.experiments.AmePackageSizeFactorOrigConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object AmePackageSizeFactorHolder {
    @JvmField
    val amePackageSizeFactor =
        AmePackageSizeFactorOrigConfig(1.0, 0)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(192))
}
