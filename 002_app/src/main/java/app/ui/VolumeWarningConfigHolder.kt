package app.ui

import com.ss.android.ugc.gamora.editor.volume.SystemVolumeWarningToastConfig
import kotlin.jvm.internal.AFwS161S0000000_36_I1

object VolumeWarningConfigHolder {
    val defaultConfig = SystemVolumeWarningToastConfig(false, 20, 80)
    val config = LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(251))
}
