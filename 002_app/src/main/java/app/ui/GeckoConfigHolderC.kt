package app.ui

import com.tiktok.geckox.ng.model.Config
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object GeckoConfigHolderC {
    @JvmField
    val geckoConfig =
        Config(ConfigDefault.INSTANCE)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(346))
}
