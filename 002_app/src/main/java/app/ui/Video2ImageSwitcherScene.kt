/*
 * Hosts a bottom-bar switcher view inside a parent scene and ties its visibility to editing
 * events. onCreate adds and shows the switcher, then bindListeners routes editor-state changes and
 * toolbar events into setPlaying(false), which hides it, while setPlaying(true) shows it again.
 * onResume, when the switcher config is enabled and the edit model allows switching to image,
 * posts a margin update that lifts the switcher above the screen's bottom offset.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.als.extensions.postDelayed
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import screen.ScreenMetricsHolder

class Video2ImageSwitcherScene(
    private val diContainer: DiContainer,
    private val sceneManager: ParentScene,
    private val containerId: Int,
) : BaseComponent(), DiContainerOwner, PlayerController {

    private var switcher: BottomBarView? = null
    /**
     * Set on the first margin pass; while the switcher config is enabled it makes later calls
     * return early, so the margin is applied once.
     */
    private var marginAdded = false

    // Negative mode means the switcher scene is created through a Lazy holder.
    private val lazyMode: Int = LazyInitConfig.mode
    private val switcherLazy: Lazy<BottomBarView>? =
        if (lazyMode < 0) lazy { BottomBarView(getDiContainer()) } else null

    private val editModel by DiDelegates.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val editorProApi by DiDelegates.injectOptional(getDiContainer(), EditorProApi::class.java, null)

    /**
     * Either path yields one instance per scene: the Lazy holder when lazyMode is negative,
     * otherwise the field filled on the first call.
     */
    fun getSwitcher(): BottomBarView {
        if (lazyMode < 0) return switcherLazy!!.value
        return switcher ?: BottomBarView(getDiContainer()).also { switcher = it }
    }


    override fun onCreate() {
        super.onCreate()
        sceneManager.add(containerId, getSwitcher(), "Video2ImageSwitcherWithoutMixEditingScene")
        sceneManager.show(getSwitcher())
        bindListeners()
    }

    private fun bindListeners() {
        editorProApi?.getEditorStateLive()?.observe(this) { text ->
            setPlaying(false)
        }

        // Toolbar observers are attached only when the event bus delivers an EditToolbarApi, which
        // is passed to observeViewModel.
        getDiContainer().get(EventBus::class.java, null)
            .subscribe(EditToolbarApi::class.java) { api ->
                observeViewModel(api)
            }
    }

    override fun setPlaying(playing: Boolean) {
        if (playing) {
            sceneManager.show(getSwitcher())
        } else {
            sceneManager.hide(getSwitcher())
        }
    }

    override fun onResume() {
        super.onResume()
        if (SwitcherConfig.of(getDiContainer()).enabled && EditModelUtils.canSwitchToImage(editModel)) {
            // The margin update waits 16 ms, about one frame at 60 Hz, before it runs.
            postDelayed(16L, Runnable { updateBottomMargin(0) })
        }
    }

    override fun updateBottomMargin(offset: Int) {
        if (SwitcherConfig.of(getDiContainer()).enabled && marginAdded) {
            return
        }
        marginAdded = true
        val metrics = ScreenMetricsHolder.metrics ?: return
        // Example: a bottom offset of 40 and an extra offset of 10 give a height of 50; with a
        // base margin of 20 the switcher's bottomMargin becomes 70.
        val height = metrics.getBottomOffset() + ScreenMetrics.getExtraOffset()
        val scene = getSwitcher()
        val view: View? = scene.container
        val params = view?.layoutParams
        if (params is SwitcherLayoutParams) {
            val lp = params as ViewGroup.MarginLayoutParams
            lp.bottomMargin = height + EditPanel.baseBottomMargin
            scene.container?.let {
                LayoutParamsHook.beforeSet(it)
                it.layoutParams = lp
            }
        }
        scene.container?.let { SwitcherViewHelper.refresh(it) }
    }

    fun observeViewModel(bd: EditToolbarApi) {
        bd.getVideoModeLive().observe(this) { isVideo ->
            if (isVideo) {
                setPlaying(false)
            }
        }
        bd.getSwitchEvent().observe(this) {
            setPlaying(false)
        }
    }

    override fun getApiComponent(): ApiComponent {
        asPlayerController()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    fun asPlayerController(): PlayerController = this
}
