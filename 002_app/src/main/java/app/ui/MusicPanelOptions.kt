package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class MusicPanelOptions(
    val host: MemeAudioApi,
    val requestParamProvider: () -> IMusicRequestParam,
    val activity: HostActivity,
    val callbacks: PanelCallbacks4,
    val onSelect: SelectListener2,
    val onDismiss: DismissListener6,
    val logger: MusicLogger,
    val tracker: PanelTracker4,
    fragment: Fragment
) {
    val tabNames: List<String>? = null
    val limit: Int? = null
    val showHeader: Boolean = false
    val allowMultiSelect: Boolean = false
    var autoPlay: Boolean = true
    val showCover: Boolean = false
    val hideTabs: Boolean = false
    val allowDuplicates: Boolean = false
    val keepOpen: Boolean = false
    val pageSize: Int = 8
    val isLocal: Boolean = false
    val canShowProvider: () -> Boolean = AFwS160S0000000_35_I1.`get$arr$`(586) as () -> Boolean
    val preloadedMusic: List<MusicModel>? = null
    val shouldInterceptProvider: () -> Boolean = AFwS160S0000000_35_I1.`get$arr$`(585) as () -> Boolean
    val lifecycleOwner: LifecycleOwner = fragment
}
