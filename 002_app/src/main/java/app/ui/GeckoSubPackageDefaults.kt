package app.ui

import com.bytedance.geckox.settings.model.SubPackageConfig
import kotlin.jvm.internal.AFwS155S0000000_30_I1

object GeckoSubPackageDefaults {
    val defaultConfig = SubPackageConfig(false, true, MapUtils2.defaultMap())
    val setting: Any? by LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1643))
}
