/*
 * Shows the green screen tutorial at most once per helper, then shows the green screen tip on the
 * panel's tutorial icon. showTutorialIfNeeded suspends until the tutorial callback resumes it and
 * returns false on every path, and showTutorialOnIo runs the same call on the IO dispatcher.
 */
package app.ui

import android.content.Context
import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams
import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel
import com.bytedance.tux.icon.TuxIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StickerTutorialHelper(
    val panel: TTCreatorStickerEditPanel,
    val context: Context,
    val config: GreenScreenTutorialConfig,
    val params: PassThroughParams,
) : StickerTutorialController {

    var shown = false

    override suspend fun showTutorialIfNeeded(): Boolean {
        if (shown) return false
        val manager = ViewUtil.findFragmentManager(panel) ?: return false
        // Set only after a fragment manager is found, so a panel without one can try again later.
        shown = true
        val hv = TutorialRequest(context, manager, config, params, "automatic", true)
        // Suspends until TutorialCallback resumes cont; the tip below is shown only after that.
        suspendCancellableCoroutine { cont ->
            ResourceTracker.showTutorial(hv, TutorialCallback(cont))
        }
        val view: TuxIconView? = panel.panelHelper?.getIconView(TutorialType.GREENSCREEN_TUTORIAL)
        panel.showGreenScreenTip(config.version, context, view, true)
        return false
    }

    suspend fun showTutorialOnIo(): Boolean {
        return withContext(Dispatchers.IO) { showTutorialIfNeeded() }
    }
}
