package app.ui

import com.ss.android.ugc.aweme.ecommerce.player.settings.ECLivePlayerLifecycleOptConfig
import kotlin.jvm.internal.AFwS150S0000000_27_I1

object TrendingPlayerSettings {

    val playerConfigLazy = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(596))

    val settingsLazy = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(598))

    val liveOptLazy = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(597))

    val defaultConfig: ECLivePlayerLifecycleOptConfig = ECLivePlayerLifecycleOptConfig(
        false, false, false, false, false, false, false, false, false, false, false, false, false
    )

    fun isLifecycleOptEnabled(): Boolean {
        return settingsModel().lifecycleOptEnabled
    }

    fun isLiveOptForced(): Boolean {
        return settingsModel().lifecycleOptForced
    }

    fun settingsModel(): LiveSettingsModel {
        return settingsLazy.value as LiveSettingsModel
    }
}
