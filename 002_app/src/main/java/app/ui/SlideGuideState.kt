/*
 * Manages the edit-page hint that invites a slide gesture: it places the hint, shows it, hides it
 * and records that it was seen. onCreate must run first, since it adds the gesture item, reads the
 * entry config and enabled setting, publishes slideGuideApi in the ApiRegistry and subscribes to
 * preview and adapter events. setEditing measures the free space under the preview, or above the
 * sticker layer, then adds a SlideGuideView to the container and logs a show event; hideOverlay
 * later cancels and hides that view. The guide views and ProgressBarHolder are built on first use,
 * through lazy delegates or manual caches as lazyMode selects.
 */
package app.ui

import Y.ObjectLambda
import Y.ObserverLambda
import Y.RunnableLambda
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

/**
 * 滑动切换提示状态管理
 */
class SlideGuideState(
    override val diContainer: DiContainer, val host: ContainerProxy
) : BaseComponent(), EditPageHost, DiContainerOwner {

    // Negative values read the guide views and holder from lazy delegates instead of the manual caches
    var lazyMode: Int = LazyExperiment.mode

    /**
     * Manual cache for getGuideViews; once set, even to an empty list, the lookup is not repeated.
     */
    var cachedGuideViews: List<View>? = null

    /**
     * Manual cache for getSlideGuideHolder, filled on the first call when lazyMode is not
     * negative.
     */
    var cachedSlideGuideHolder: ProgressBarHolder? = null

    var editorProConfig: EditorProConfig? = null

    /**
     * Most recently added hint view; every setEditing call that passes its checks replaces it, and
     * hideOverlay acts only on this one.
     */
    var guideView: SlideGuideView? = null

    /**
     * Set when a hint view is added, read through isOverlayShown, and cleared by showOverlay.
     */
    var isSlideGuideShow = false

    /**
     * Together with slideAnimationActive this drives isSliding, which is true while either flag is
     * set.
     */
    var slideGestureActive = false

    var slideAnimationActive = false

    /**
     * In-memory guard so markSlideGuideShown reaches GuideStore at most once per instance.
     */
    var hasMarkedGuideShown = false

    var isSlideConsumed = false

    var isSlideGuideEnabled = false

    override val apiComponent: EditPageHost = this

    override val unitEvent = BooleanPairSubject<Unit>()

    private val gestureService: IGestureService by DiProvider.inject(
        diContainer, IGestureService::class.java, null
    )

    val gestureComponent: EditGestureApi by DiProvider.inject(
        diContainer, EditGestureApi::class.java, null
    )

    val editPreviewApi: TiktokEditPreviewApi by DiProvider.inject(
        diContainer, TiktokEditPreviewApi::class.java, null
    )

    val editorProApi: EditorProApi by DiProvider.inject(diContainer, EditorProApi::class.java, null)

    private val editorProStickerEngineApi: EditorProStickerEngineApi? by DiProvider.injectOptional(
        diContainer, EditorProStickerEngineApi::class.java, null
    )

    val recommendEffectApi: RecommendEffectApi? by DiProvider.injectOptional(
        diContainer, RecommendEffectApi::class.java, null
    )

    val templatePreProcessApi: TemplatePreProcessApi? by DiProvider.injectOptional(
        diContainer, TemplatePreProcessApi::class.java, null
    )

    val slideGuideApi: SlideGuideApi by lazy(LazyThreadSafetyMode.NONE) {
        SlideGuideApi(this)
    }

    val model: VideoPublishEditModel by DiProvider.inject(
        diContainer, VideoPublishEditModel::class.java, null
    )

    private val editAdapterApi: EditAdapterApi by DiProvider.inject(
        diContainer, EditAdapterApi::class.java, null
    )

    val videoEditScene: VideoEditContainerScene? by DiProvider.injectOptional(
        diContainer,
        VideoEditContainerScene::class.java,
        null
    )

    val editFilterApi: EditFilterApi by DiProvider.inject(diContainer, EditFilterApi::class.java, null)

    private val mixEditingMaterialApi: MixEditingApi? by DiProvider.injectOptional(
        diContainer, MixEditingApi::class.java, null
    )

    private val video2ImageApi: Video2ImageSwitchWithoutMixEditingApi? by DiProvider.injectOptional(
        diContainer,
        Video2ImageSwitchWithoutMixEditingApi::class.java,
        null
    )

    /**
     * Delayed work goes through this main-looper handler so onDestroy can drop whatever is still
     * pending with one call.
     */
    private val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Created only when lazyMode is negative at construction; getGuideViews unwraps it with !!
     * under the same check, so the two must agree.
     */
    var viewsLazy: Lazy<List<View>>? = if (lazyMode < 0) lazy {
        ViewListLookup.findViews(host) ?: emptyList()
    } else null

    var slideGuideLazy: Lazy<ProgressBarHolder>? = if (lazyMode < 0) lazy {
        buildSlideGuide()
    } else null

    val slideGestureListener = SlideGestureListener(this)

    /**
     * Added to gestureService in onCreate so that slideGestureListener receives gestures.
     */
    private val gestureInteractItem = GestureInteractItem(0, slideGestureListener)

    val guideTracker: GuideTracker by lazy {
        GuideTracker(this)
    }

    override val container: ViewGroup?
        get() = host.findViewById(R.id.mzf) as ViewGroup?

    override val isSliding: Boolean
        get() = slideGestureActive || slideAnimationActive

    override fun onCreate() {
        super.onCreate()
        gestureService.addInteractItem(gestureInteractItem)
        editorProConfig = editorProApi.getEntryConfig()
        isSlideGuideEnabled = SlideGuideSettings.enabled.value
        // The factory returns the lazily built slideGuideApi, so every lookup through the registry
        // gets the same instance.
        diContainer.resolve(ApiRegistry::class.java, null).register(SlideGuideApi::class.java) {
            slideGuideApi
        }
        editPreviewApi.previewStateEvent().observe(this, ObserverLambda(this, 274))
        editPreviewApi.previewLayoutEvent().observe(this, ObserverLambda(this, 275))
        editAdapterApi.adapterEvent().subscribe(this, ObjectLambda(this, 301))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every callback and message, including the runnable from
        // createSlideGuideView if its 5000 ms have not passed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun getGuideViews(): List<View> {
        if (lazyMode < 0) {
            return viewsLazy!!.value
        }
        var list = cachedGuideViews
        if (list == null) {
            // A null lookup result is stored as an empty list, so a missing view set is not
            // searched for again.
            list = ViewListLookup.findViews(host) ?: emptyList()
            cachedGuideViews = list
        }
        return list
    }

    fun getSlideGuideHolder(): ProgressBarHolder {
        if (lazyMode < 0) {
            return slideGuideLazy!!.value
        }
        var holder = cachedSlideGuideHolder
        if (holder == null) {
            // Same construction as buildSlideGuide, used on the non-lazy path.
            holder = ProgressBarHolder(SlideEvent.SLIDE_IN, editPreviewApi)
            holder.callback = SlideAnimationCallback(this)
            cachedSlideGuideHolder = holder
        }
        return holder
    }

    private fun buildSlideGuide(): ProgressBarHolder {
        val tiktokEditPreviewApi = editPreviewApi
        val holder = ProgressBarHolder(SlideEvent.SLIDE_IN, tiktokEditPreviewApi)
        holder.callback = SlideAnimationCallback(this)
        return holder
    }

    fun isAdvancedEdit(): Boolean {
        return model.editorProModel.isAdvancedEdit()
    }

    override fun hideOverlay() {
        // Does nothing when no hint was added; the view stays in the container and
        // isSlideGuideShow is not cleared here.
        guideView?.let { view ->
            view.animator.cancel()
            val previousVisibility = view.visibility
            view.visibility = View.GONE
            // Reports the old and new visibility after the change, as createSlideGuideView does
            // when showing.
            VisibilityHooks.onVisibilityChanged(previousVisibility, View.GONE, view)
        }
    }

    override fun showOverlay() {
        isSlideGuideShow = false
    }

    override val isOverlayShown: Boolean
        get() = isSlideGuideShow

    override fun setEditing(editing: Boolean) {
        // With editor pro active the hint is placed only for editing = true; otherwise both values
        // proceed.
        if (editorProApi.isEditorProActive() && !editing) {
            return
        }
        val container = container ?: return

        val previewLayoutParams =
            editPreviewApi.previewLayoutParams()
        // Starts from the space under the preview plus 28 dp.
        var slideGuideBottomMargin = calculateSlideGuideBottomMargin(previewLayoutParams, container)

        // Example: container 2000 px and preview 1700 px high with a 300 px top margin leave 0 px,
        // so the value is dp(28), below dp(48), and becomes dp(60).
        if (slideGuideBottomMargin < SlotLookup.dp(48)) {
            slideGuideBottomMargin = SlotLookup.dp(60)
        }

        // Place the hint above the sticker layer when that layer is present
        val stickerSceneApi = host.getEditStickerScene()
        val reusabilityCompat = stickerSceneApi?.let {
            ContainerUnwrapper.diContainerOf(it)
        }
        val editLayerSceneApi = reusabilityCompat?.resolveOrNull(
            null,
            EditLayerSceneApi::class.java
        ) as EditLayerSceneApi?

        if (editLayerSceneApi != null) {
            val stickerLayerParams = editLayerSceneApi.getLayerLayoutParams()
            // When the layer reports params, its top edge measured from the bottom plus 24 dp
            // replaces the earlier value, the 60 dp fallback included; bottomMargin 100 and height
            // 400 give 500 + dp(24).
            stickerLayerParams?.let {
                val stickerBottomMargin = it.bottomMargin + it.height
                slideGuideBottomMargin = SlotLookup.dp(24) + stickerBottomMargin
            }
        }

        createSlideGuideView(container, slideGuideBottomMargin)

        trackSlideGuideShow()
    }

    private fun calculateSlideGuideBottomMargin(
        previewLayoutParams: ViewGroup.MarginLayoutParams,
        container: ViewGroup
    ): Int {
        val previewHeight = previewLayoutParams.height
        val previewTopMargin = previewLayoutParams.topMargin
        return (container.height - previewHeight - previewTopMargin) + SlotLookup.dp(28)
    }

    private fun createSlideGuideView(container: ViewGroup, bottomMargin: Int) {
        val slideGuideView = SlideGuideView(host.requireSceneContext())
        // MATCH_PARENT width, WRAP_CONTENT height, and gravity 80 (Gravity.BOTTOM) so bottomMargin
        // counts from the container's bottom edge.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        layoutParams.gravity = 80
        layoutParams.bottomMargin = bottomMargin
        ViewUtils2.prepareView(slideGuideView)
        slideGuideView.layoutParams = layoutParams
        // Each call adds a new view; earlier hint views are not removed here.
        container.addView(slideGuideView)

        val previousVisibility = slideGuideView.visibility
        slideGuideView.visibility = View.VISIBLE
        VisibilityHooks.onVisibilityChanged(previousVisibility, View.VISIBLE, slideGuideView)

        ViewUtils.startAnimator(slideGuideView.animator)

        guideView = slideGuideView

        isSlideGuideShow = true

        // The runnable is handed this call's view and container rather than reading guideView
        // later, so a later setEditing does not change its target.
        ViewUtils.postDelayed(
            5000L,
            mainHandler,
            RunnableLambda(slideGuideView, container, this, 11)
        )
    }

    private fun trackSlideGuideShow() {
        val model = model
        val eventParams = EventMapBuilder().apply {
            put("shoot_way", model.mShootWay)
            put("content_source", EditModelUtils.contentSource(model))
            put("content_type", EditModelUtils.contentType(model))
            put("creation_id", model.creationId)
        }
        // Logged once per setEditing call that reaches this point, with shoot way, content source,
        // content type and creation id from the model.
        EventLogger.logEvent("show_slide_enter_ep_hint", eventParams.map)
    }

    fun markSlideGuideShown() {
        if (hasMarkedGuideShown) {
            return
        }
        // The persistent key is written only if not already set; the flag below then skips both
        // steps on later calls.
        if (!GuideStore.isShown("has_show_slide_guide_v2")) {
            GuideStore.markShown("has_show_slide_guide_v2")
        }
        hasMarkedGuideShown = true
    }

    fun resetEditState() {
        val mixEditingApi = mixEditingMaterialApi
        // Both optional APIs may be unresolved; each step is skipped when its API is null.
        mixEditingApi?.setVisible(false)

        val video2Image = video2ImageApi
        if (video2Image != null) {
            video2Image.setPlaying(false)
        }
        System.currentTimeMillis()
        ContainerProxy.notifyEditorState(this.host, false, false, true, false, false, false, true, null, 312)
        System.currentTimeMillis()
    }
}
