/*
 * Adds a hint scene to the host and logs a show event, but only when the edit model holds a canvas
 * video whose forward canvas style is 1, 2 or 3. The scene's hint view is made visible, and the
 * scene's hideHintRunnable is posted on it with a 1500 ms delay. The hint scene is built once,
 * either through a Lazy or a cached nullable field, depending on lazyModeFlag.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class ResharingStoryHintScene(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost,
    private val sceneIndex: Int
) : BaseComponent(), DiContainerOwner, ApiComponentHost {

    companion object

    private var hintScene: DiContainerScene? = null

    // A negative value selects lazy creation of the hint scene
    private var lazyModeFlag: Int = LazyInitConfig.VALUE

    override val apiComponent: ApiComponentHost = this

    /**
     * This is evaluated at construction, after lazyModeFlag is set, so the two declarations must
     * keep this order.
     */
    private val hintSceneLazy: Lazy<DiContainerScene>? =
        if (lazyModeFlag < 0) lazy { DiContainerScene(diContainer) } else null

    private val editModel: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)

    private fun getHintScene(): DiContainerScene {
        if (lazyModeFlag < 0) {
            return hintSceneLazy!!.value
        }
        var scene = hintScene
        if (scene == null) {
            scene = DiContainerScene(diContainer)
            hintScene = scene
        }
        return scene
    }

    override fun onCreate() {
        super.onCreate()
        if (isEligibleForHint(editModel)) {
            sceneHost.add(sceneIndex, getHintScene(), "AddToStoryHintScene")
            val scene = getHintScene()
            val view: TuxTextView? = scene.hintView
            if (view != null) {
                // Show the hint and schedule it to be hidden again
                ViewHelper.setVisibility(view, 0)
                // Dropping any pending copy first keeps only one delayed run queued per view.
                HandlerHook.viewRemoveCallbacks(view, scene.hideHintRunnable)
                HandlerHook.viewPostDelay(view, scene.hideHintRunnable, 1500L)
            }
            logHintShown()
        }
    }

    private fun isEligibleForHint(model: VideoPublishEditModel): Boolean {
        val canvasVideoData = model.canvasVideoData
        if (canvasVideoData == null || !CanvasVideoUtils.isCanvasVideo(canvasVideoData)) return false
        // A null anywhere in this chain, or a style such as 0 or 4, falls to else and yields
        // false.
        return when (model.canvasVideoData?.extra?.forwardCanvasExtra?.canvasStyle) {
            1, 2, 3 -> true
            else -> false
        }
    }

    private fun logHintShown() {
        val rp = EventParams()
        rp.appendParam("creation_id", editModel.creationId)
        rp.appendInt(1, "resharing_story_style")
        EventTracker.logEvent("resharing_story_style_change_hint_show", rp.params)
    }
}
