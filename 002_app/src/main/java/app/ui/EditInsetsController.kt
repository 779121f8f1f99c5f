/*
 * Passes inset changes from the preview controller calls to the edit corner and toolbar view
 * models of the given scene. Each view model comes either from a lazy or from one
 * ViewModelProviderHelper lookup that is then cached in a field. A visible top inset uses the
 * status bar height of the scene's activity, and a visible bottom inset uses the DmConfig value.
 * Either one becomes 0 when hidden, while setInsets forwards raw offsets to the toolbar.
 */
package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import screen.DmConfig

import kotlin.jvm.internal.AwS526S0100000_23_I1

class EditInsetsController(private val scene: Scene) : PreviewController4 {
    // A negative mode resolves the view models through lazies; otherwise they are fetched once and cached.
    private val mode = FeatureFlags52.MODE

    /**
     * Caches used only when mode is non-negative; each is filled on the first getter call.
     */
    private var cornerViewModel: FTCEditCornerViewModel? = null
    private var toolbarViewModel: FTCEditToolbarViewModel? = null

    /**
     * Null when mode is non-negative, so only the negative-mode branch of a getter reads these
     * lazies.
     */
    private val lazyToolbarViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1368))
    } else {
        null
    }

    private val lazyCornerViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1367))
    } else {
        null
    }

    private val lazyStateViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1366))
    } else {
        null
    }

    fun getToolbarViewModel(): FTCEditToolbarViewModel {
        if (mode < 0) {
            return lazyToolbarViewModel?.value as FTCEditToolbarViewModel
        }
        // The first call looks the view model up from the scene and stores it, and later calls
        // return the stored instance.
        return toolbarViewModel ?: ViewModelProviderHelper.of(scene)
            .get(FTCEditToolbarViewModel::class.java)
            .also {
                toolbarViewModel = it
            }
    }

    fun getCornerViewModel(): FTCEditCornerViewModel {
        if (mode < 0) {
            return lazyStateViewModel?.value as FTCEditCornerViewModel
        }
        return cornerViewModel ?: ViewModelProviderHelper.of(scene)
            .get(FTCEditCornerViewModel::class.java)
            .also {
                cornerViewModel = it
            }
    }

    /**
     * For example, isVisible false sends 0, while true sends the status bar height in pixels.
     */
    override fun setTopInset(isVisible: Boolean) {
        getCornerViewModel().updateTopInset(
            if (isVisible) {
                ScreenUtils.getStatusBarHeight(scene.requireActivity())
            } else {
                0
            }
        )
    }

    override fun setBottomInset(isVisible: Boolean) {
        // The config value is read even when the panel is hidden and 0 is sent.
        val bottomInset = DmConfig.INSTANCE.getBottomInset()
        getCornerViewModel().updateBottomInset(if (!isVisible) 0 else bottomInset)
    }

    override fun setInsets(top: Int, bottom: Int) {
        getToolbarViewModel().setTopOffset(top)
        getToolbarViewModel().setBottomOffset(bottom)
    }
}
