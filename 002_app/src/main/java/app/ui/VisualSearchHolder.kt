package app.ui

import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VisualSearchConfigScene
import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VisualSearchFallbackConfig
import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VisualSearchServerSceneConfig
import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VisualSearchTakoConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object VisualSearchHolder {
    @JvmField
    val visualSearchTakoConfig = VisualSearchTakoConfig(
        false,
        VisualSearchConfigScene(
            VisualSearchFallbackConfig(
                false,
                0
            ),
            VisualSearchServerSceneConfig(
                0,
                false
            )
        ),
        VisualSearchConfigScene(
            VisualSearchFallbackConfig(
                false,
                0
            ),
            VisualSearchServerSceneConfig(
                0,
                false
            )
        )
    )

    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(231))
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(230))
}
