package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.abtest.AlbumSelectionRestoreConfig
import kotlin.jvm.internal.AFwS134S0000000_14_I1

object AlbumRestoreConfigHolder {
    private val configLazy = LazyValues.create(AFwS134S0000000_14_I1.`get$arr$`(557))

    val config: AlbumSelectionRestoreConfig
        get() = configLazy.value as AlbumSelectionRestoreConfig

    val DEFAULT_CONFIG = AlbumSelectionRestoreConfig(false, 1440, 1)
}
