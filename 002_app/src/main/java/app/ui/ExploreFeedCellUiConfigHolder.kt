package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreFeedCellUiOptConfig
import kotlin.jvm.internal.AFwS149S0000000_26_I1

val exploreFeedCellUiDefaultConfig: ExploreFeedCellUiOptConfig = ExploreFeedCellUiOptConfig(false, false)

val exploreFeedCellUiConfig = LazyFactory.createLazy(
    LazyMode.NONE,
    AFwS149S0000000_26_I1.`get$arr$`(895)
)
