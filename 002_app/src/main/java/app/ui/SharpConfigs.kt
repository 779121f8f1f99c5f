package app.ui

import com.bytedance.lighten.core.config.SharpConfig
import kotlin.jvm.internal.AFwS165S0000000_39_I1

object SharpConfigs {
    @JvmStatic
    val defaultSharpConfig: SharpConfig = SharpConfig(3, 4.0f,
        3.0f, 0.3f, true, 1200.0f, 1.0f)
    val configLazy = LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(227))
}
