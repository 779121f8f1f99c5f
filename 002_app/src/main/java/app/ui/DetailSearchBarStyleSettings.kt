package app.ui

import com.ss.android.ugc.aweme.search.entry.core.config.DetailSearchBarStyleConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object DetailSearchBarStyleSettings {
    val defaultSetting = DetailSearchBarStyleConfig(0, 0, 0, 0)
    val setting: LazyValue<DetailSearchBarStyleConfig> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(646))
}
