/*
 * Builds a sticker bar, adds it to its scene host and keeps it shown or hidden as recording,
 * effect, slide-panel, sticker-panel and other state changes. Every observed event calls
 * updateStickerBarVisibility, which reads the current value of each source and either hides the
 * bar container or attaches the sticker panel views and shows it. Attaching moves the chooser view
 * and the panel content view out of the sticker panel's own hierarchy into the bar container, and
 * runs once a panel API is found. Factories for RecordModeState, and StickerPanelState when a
 * setting allows it, are registered in the container's ComponentRegistry.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

class StickerBarScene(
    private val sceneId: Int,
    private val sceneManager: SceneHost,
    private val diContainer: DiContainer
) : BaseComponent(), StickerBarApi, DiContainerOwner {

    companion object {
        const val FLAG_LIMIT = 8
    }

    // A negative mode builds the sticker bar lazily.
    var lazyInitMode = StickerBarLazyInit.mode
    /**
     * Created only when the mode read at construction is negative; otherwise null, and
     * getStickerBar builds and caches stickerBar instead.
     */
    private var lazyStickerBar: Lazy<StickerBar>? = if (lazyInitMode < 0) {
        lazy { StickerBar(sceneManager) }
    } else null
    private var stickerBar: StickerBar? = null
    /**
     * Becomes true once a sticker panel API has been found, so attachStickerViews moves the panel
     * views at most once.
     */
    private var isLoadLazy = false
    /**
     * Stays null until the registry runs the RecordModeState factory from
     * registerRecordComponents; until then the single-mode check in updateStickerBarVisibility
     * reads false.
     */
    var recordState: RecordModeState? = null
        private set

    override fun getDiContainer() = diContainer

    /**
     * Each injected component may be null, and every use below is null-safe, so a missing
     * component makes its visibility check false or skips its observer.
     */
    val recordApiComponent by DiProvider.inject(getDiContainer(), RecordControlApi::class.java, null)
    val stickerComponent by DiProvider.inject(getDiContainer(), StickerApiComponent::class.java, null)
    private val slideComponent by DiProvider.inject(getDiContainer(), SlideApi::class.java, null)
    val splitShootApiComponent by DiProvider.inject(getDiContainer(), SplitShootApi::class.java, null)
    private val shortVideoContext by DiProvider.inject(getDiContainer(), ShortVideoContext::class.java, null)
    private val svcApi by DiProvider.inject(getDiContainer(), SvcPanelApi::class.java, null)

    private var stickerSettingObserver = Observer<Boolean> {
        updateStickerBarVisibility()
    }
    private val barVisibilityMediatorLiveData = MediatorLiveData<Boolean>()
    private val barVisibilityObserver = Observer<Boolean> {
        updateStickerBarVisibility()
    }

    override fun onCreate() {
        super.onCreate()
        // The bar goes into the host under sceneId before any observer is registered, so
        // visibility updates always find a bar to show or hide.
        sceneManager.add(sceneId, getStickerBar(), "RecordStickerBarScene")
        observeRecordingState()
        observeEffectEvents()
        observeSlideState()
        observeEffectPanelEvents()
        observePanelRefresh()

        registerRecordComponents()
        registerStickerComponents()
        observeLayoutEvents()

        observeSvcEvents()

        // observeAigcPhoto checks the same experiment again, so the call is harmless if this check
        // is removed.
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            observeAigcPhoto()
        }

        observeStickerEvents()
    }

    private fun observeAigcPhoto() {
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            // This event attaches the panel views without changing the bar's visibility.
            stickerComponent?.aigcPhotoEvent()?.observe(this) {
                attachStickerViews()
            }
        }
    }

    private fun observeStickerEvents() {
        stickerComponent?.panelPreloadEvent()?.observe(this) {
            // Any value other than false triggers the attach.
            if (it == false) return@observe
            attachStickerViews()
        }
    }

    private fun observeSvcEvents() {
        svcApi?.panelShownEvent()?.observe(this) {
            updateStickerBarVisibility()
        }
    }

    override fun getApiComponent() = this

    /**
     * Returns the same bar instance on every call: with a negative mode from the lazy holder,
     * otherwise from stickerBar, creating it on first use.
     */
    fun getStickerBar(): StickerBar {
        if (lazyInitMode < 0) {
            return lazyStickerBar!!.value
        }
        return stickerBar ?: StickerBar(sceneManager).also {
            stickerBar = it
        }
    }

    private fun observeEffectPanelEvents() {
        stickerComponent?.effectPanelEvent()?.observe(this) {
            updateStickerBarVisibility()
        }
    }

    private fun observeLayoutEvents() {
        stickerComponent?.let { component ->
            component.layoutEvent().observe(this) {
                updateStickerBarVisibility()
            }
        }
    }

    private fun observePanelRefresh() {
        stickerComponent?.panelRefreshEvent()?.observe(this) {
            updateStickerBarVisibility()
        }
    }

    private fun observeSlideState() {
        slideComponent?.slidePanelVisible()?.observe(this) {
            updateStickerBarVisibility()
        }
    }

    private fun observeEffectEvents() {
        stickerComponent?.currentEffectEvent()?.observe(this) {
            updateStickerBarVisibility()
        }
    }

    private fun observeRecordingState() {
        recordApiComponent?.isRecording()?.observe(this) {
            updateStickerBarVisibility()
        }
        recordApiComponent?.recordStateEvent()?.observeAtState(this, Lifecycle.State.CREATED) {
            updateStickerBarVisibility()
        }
    }

    /**
     * Hidden wins over shown. For example, not recording and no blocking mode, with the slide
     * panel visible and no supported effect: the last clause is false because the slide panel is
     * shown, so the views are attached and the bar becomes visible. If none of effect, two-effect
     * or slide panel is active, the bar is hidden.
     */
    fun updateStickerBarVisibility() {
        val isRecording = recordApiComponent?.isRecording()?.currentValue() == true
        val isSlidePanelShow = slideComponent?.slidePanelVisible()?.currentValue() == true
        val effect = stickerComponent?.currentEffectEvent()?.currentValue()?.effect
        val isInEffectMode = effect != null && EffectFilter.isSupported(effect)
        val isInTwoEffectMode = stickerComponent?.effectPanelEvent()?.currentValue() == true
        val isSingleMode = recordState?.singleMode()?.currentValue() == true
        val isShootStoryMode = shortVideoContext?.creativeModel?.recordEffectModel?.isStoryRecording == true
        val isPeopleVideoShow = svcApi?.panelShownEvent()?.currentValue() == true
        val isGreenScreen = shortVideoContext?.greenScreenKitConfig?.hideImagePicker == true
        // Only an exact shootMode of 26 hides the bar here.
        val isCompilePickerShow = shortVideoContext?.shootMode == 26
        if (isRecording || isSingleMode || isPeopleVideoShow
            || isShootStoryMode || isGreenScreen
            || isCompilePickerShow || (!isInEffectMode && !isInTwoEffectMode && !isSlidePanelShow)) {
            // Hiding leaves any attached panel views in the container.
            getStickerBar().containerView?.let { setLayoutVisibility(View.GONE, it) }
            return
        }
        // Attaching first means the bar already holds the panel views the first time it becomes
        // visible.
        attachStickerViews()
        getStickerBar().containerView?.let { setLayoutVisibility(View.VISIBLE, it) }
    }

    private fun attachStickerViews() {
        if (isLoadLazy) {
            return
        }

        stickerComponent?.stickerPanelApi()?.let { stickerPanelApi ->
            isLoadLazy = true
            stickerPanelApi.prepare()
            getStickerBar().also { sticker ->
                sticker.stickerPanel = stickerPanelApi
                // The chooser is found inside the frame with the given id in the panel root, and
                // the frame's children are removed before the move, because a view that still has
                // a parent cannot be added to another ViewGroup.
                stickerPanelApi.panelRootView()?.findViewById<FrameLayout>(R.id.x9h)?.also {
                    it.findViewById<View>(R.id.x9g)?.also { choseView ->
                        removeAllChildren(it)
                        sticker.containerView?.addView(
                            choseView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        // The tip view comes from inside the moved chooser and is hidden right
                        // after it is found.
                        sticker.stickerTipView = choseView.findViewById(R.id.n4q)
                        if (ChangeImagePickerUIExperiment.isEnabled()) {
                            // Only under the experiment does the chooser get top padding derived
                            // from 8 dp.
                            choseView.setPadding(0, toPixelSize(dpToPx(8)), 0, 0)
                        }
                        sticker.stickerTipView?.let { tipView -> setViewVisibility(View.GONE, tipView) }
                    }
                }
                stickerPanelApi.panelContentView()?.also { stickerPanelView ->
                    (stickerPanelView.parent as? ViewGroup)?.also {
                        detachChildren(it)
                    }
                    sticker.panelView = stickerPanelView
                    sticker.containerView?.addView(stickerPanelView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }
            }
        }
    }

    private fun registerRecordComponents() {
        // The factory runs when the registry creates the state; it publishes the instance to
        // recordState and re-evaluates visibility whenever single mode changes.
        getDiContainer().resolve(ComponentRegistry::class.java, null).register(RecordModeState::class.java) {
            val state = RecordModeStateImpl(splitShootApiComponent)
            recordState = state
            state.singleMode().observe(this) {
                updateStickerBarVisibility()
            }
            state
        }
    }

    private fun registerStickerComponents() {
        // With the setting off, no StickerPanelState factory is registered at all.
        if (!StickerPanelSetting.isEnabled()) {
            return
        }
        getDiContainer().resolve(ComponentRegistry::class.java, null).register(StickerPanelState::class.java) {
            StickerPanelStateImpl(this)
        }
    }
}
