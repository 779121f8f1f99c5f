package app.ui

import com.ss.android.ugc.aweme.sticker.ab.EffectDownloadNoNetworkOptConfig
import kotlin.jvm.internal.AFwS141S0000000_20_I1

object EffectDownloadConfigHolder {

    val noNetworkOptConfig = EffectDownloadNoNetworkOptConfig(false)

    val lazyConfig = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(748))
}
