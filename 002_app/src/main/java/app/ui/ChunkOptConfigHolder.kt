package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreInnerVideoChunkOptConfig
import kotlin.jvm.internal.AFwS159S0000000_34_I1

//视频加载的优化设置
object ChunkOptConfigHolder {
    @JvmField val config = ExploreInnerVideoChunkOptConfig(false)
    @JvmField val lazyConfig = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(499))
}
