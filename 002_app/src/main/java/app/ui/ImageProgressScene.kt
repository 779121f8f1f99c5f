/*
 * Places an ImageProgressView child scene in the parent container and shows or hides a progress
 * view inside it. The child comes from a lazy holder when the init mode flag is negative;
 * otherwise it is built on the first getScene call and cached. onCreate adds it and applies
 * visibility. showScene re-adds it if needed, shows it and reapplies visibility, while hideScene
 * only hides it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressViewModel
import online.lihon.tiktok.R

class ImageProgressScene(
    override val diContainer: DiContainer,
    parentScene: BaseScreenAdaptScene,
    private val containerId: Int,
    private val sceneConfig: InterceptTouchView,
    private val sceneMode: Int = 0,
    displayRatio: Boolean = false,
    private val isTransparent: Boolean = false,
    private val isOverlay: Boolean = false,
    private val isFullScreen: Boolean = false,
    private val isInteractive: Boolean = false,
    private val isDismissible: Boolean = true,
    private val visibilityCheck: () -> Boolean = { false }
) : BaseImageScene<ImageProgressViewModel>(), ImageProgressApi {

    override val parentScene: SceneHost = parentScene

    private var scene: ImageProgressView? = null

    // A negative mode serves the scene through a lazy holder instead of the plain cache
    private val initMode = FeatureFlags52.imageProgressInitMode

    // With a non-negative mode this stays null, and getScene caches the view in scene instead.
    private val lazyScene = if (initMode < 0) {
        LazyFactory.createLazy
        { ImageProgressView(
            diContainer,
            sceneConfig,
            sceneMode,
            isTransparent,
            isOverlay,
            isFullScreen,
            isInteractive,
            isDismissible)
        }
    } else {
        null
    }

    fun getScene(): ImageProgressView {
        // When the lazy holder exists, its value always wins and scene is never set. Otherwise the
        // first call constructs the view and later calls reuse it.
        return lazyScene?.value ?: scene ?: ImageProgressView(
            diContainer,
            sceneConfig,
            sceneMode,
            isTransparent,
            isOverlay,
            isFullScreen,
            isInteractive,
            isDismissible).also {
            this.scene = it
        }
    }

    override fun getViewModelProvider(): () -> ImageProgressViewModel {
        return { lazySharedViewModel() }
    }

    override fun onCreate() {
        super.onCreate()
        parentScene.add(containerId, getScene(), "ImageProgressScene")
        updateProgressVisibility()
    }

    fun updateProgressVisibility() {
        // A true check hides the view with id gf9 and a false one shows it; the default check
        // returns false. Each branch reads the old visibility first, so the animator gets both
        // states.
        if (visibilityCheck()) {
            (getScene().mView as? ViewGroup)?.findViewById<View>(R.id.gf9)?.let {
                val previousVisibility = it.visibility
                it.visibility = View.GONE
                VisibilityAnimator.animateVisibility(previousVisibility, View.GONE, it)
            }
        } else {
            (getScene().mView as? ViewGroup)?.findViewById<View>(R.id.gf9)?.let {
                val previousVisibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.animateVisibility(previousVisibility, View.VISIBLE, it)
            }
        }
    }

    override fun hideScene() {
        parentScene.hide(getScene())
    }

    override fun showScene() {
        // Prevents adding the child twice, for example after onCreate has already added it.
        if (!parentScene.isAdded(getScene())) {
            parentScene.add(containerId, getScene(), "ImageProgressScene")
        }
        parentScene.show(getScene())
        updateProgressVisibility()
    }
}
