/*
 * Builds one fixed streak widget config and derives its default top, offset and size from it,
 * using the same built-in values whenever a part of the config is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetDefaultOffsetConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetDefaultSubConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetSizeConfig

object DMStreakWidgetConfigHolder {
    val defaultSize: DMStreakWidgetSizeConfig

    val defaultTop: Int

    val defaultOffset: DMStreakWidgetDefaultOffsetConfig
    val config: DMStreakWidgetConfig = DMStreakWidgetConfig(
        DMStreakWidgetDefaultSubConfig(80),
        DMStreakWidgetDefaultOffsetConfig(12, 4, -8, -8), DMStreakWidgetSizeConfig(
            100,
            100
        )
    )
    val configLazy: LazyValue<DMStreakWidgetConfig> = LazyFactory.create { config }

    /**
     * This block must stay below config and configLazy, which are initialized in declaration
     * order. With the shown config no fallback is taken, so defaultTop is 80 and defaultSize is
     * 100 by 100.
     */
    init {
        var it = configLazy.value
        defaultTop = (it.defaultSubConfig ?: DMStreakWidgetDefaultSubConfig(80)).top

        it = configLazy.value
        defaultOffset = it.offsetConfig ?: DMStreakWidgetDefaultOffsetConfig(12, 4, -8, -8)

        it = configLazy.value
        defaultSize = it.sizeConfig ?: DMStreakWidgetSizeConfig(100, 100)
    }
}
