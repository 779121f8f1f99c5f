package app.ui

import com.ss.android.ugc.aweme.legoImp.task.pumbaa.settings.CacheConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object CacheConfigHolder {
    @JvmField
    val cacheConfig =
        CacheConfig(false, 100)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(241))
}
