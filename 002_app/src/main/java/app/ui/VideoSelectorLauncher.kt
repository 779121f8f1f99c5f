/*
 * Opens the video selector dialog with a default config and callbacks that do nothing on selection
 * or opacity change. It keys the dialog's scene by the current load-flow session id when one is
 * present.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class VideoSelectorLauncher(
    val context: Context,
    val messageAbility: IMessageAbility,
    val takoAbility: ITakoContextAbility?,
    val scene: String?
) {
    fun showVideoSelector(manager: FragmentManager) {
        VideoSelectorDialog.show(
            fragmentManager = manager,
            context = context,
            config = SelectorConfig(),
            onSelected = { _, _ -> },
            onOpacityChanged = { _ -> },
            sceneKey = takoAbility?.getLoadFlow()?.currentValue()?.sessionId.takeIf {
                // A null or blank session id gives a null sceneKey. Otherwise an id such as abc
                // becomes csi_video_selector_abc.
                !it.isNullOrBlank()
            }?.let { "csi_video_selector_$it" }
        )
    }
}
