/*
 * Manages the photo template panel on the edit screen by building a template view adapter on
 * demand, adding a template scene into the host container, and reporting an entrance click event
 * built from the edit model whenever the panel is shown. The adapter is built from host and
 * diContainer either through a Lazy or through a cached field, depending on lazyMode. showPanel
 * needs a successful adapter init before it adds the scene, and delayHideScene later hides that
 * scene only when it carries a pending hide. Show and visibility changes go out through two
 * BackHandler2 instances returned by the observe methods.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PhotoTemplateComponent(
    override val diContainer: DiContainer,
    private val host: SceneHost,
    private val containerId: Int,
    private val legacyMode: Boolean
) : BaseEditPresenter(), ToolPanelHost, DiContainerOwner {

    companion object {
        private const val TAG = "PhotoTemplateComponent"
        private const val EVENT_CLICK_ENTRY = "click_photo_template_entrance"
    }

    /**
     * Returned by observeShowEvents, which exposes it to observers outside this component.
     */
    private val showEvent = BackHandler2<Unit>(null)
    /**
     * setPanelVisible posts each visibility change here, and observeVisibility exposes it.
     */
    private val visibilityEvent = BackHandler2<Boolean>(null)

    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApiWithCancel? by DiDelegates.injectOptional(
        diContainer,
        EditPreviewApiWithCancel::class.java,
        null
    )

    val templateState = PhotoTemplateState()

    /**
     * Created on first use; showPanel adds this same instance to the host only once.
     */
    private val scene: PhotoTemplateScene by lazy {
        PhotoTemplateScene()
    }

    // A negative mode creates the adapter through a lazy holder, otherwise it is cached on first access.
    var lazyMode: Int = LazyInitConfig.MODE
    private var adapterInstance: PhotoTemplateView? = null
    /**
     * lazyMode is read here once, at construction, so the Lazy exists only if lazyMode was already
     * negative when the component was built.
     */
    private var adapterLazy: Lazy<PhotoTemplateView>? = if (lazyMode < 0) {
        lazy {
            if (legacyMode) {
                PhotoTemplateNewView(host, diContainer)
            } else {
                PhotoTemplateLegacyView(host, diContainer)
            }
        }
    } else {
        null
    }

    val adapter: PhotoTemplateView
        get() {
            if (lazyMode < 0) {
                return adapterLazy!!.value
            }
            // Reading the field into a local keeps the null check and the returned value tied to
            // the same instance.
            var current = adapterInstance
            if (current == null) {
                current = if (legacyMode) {
                    PhotoTemplateNewView(host, diContainer)
                } else {
                    PhotoTemplateLegacyView(host, diContainer)
                }
                adapterInstance = current
            }
            return current
        }

    override val slotFactory: () -> SceneFactory = {
        SceneFactory()
    }

    override val panelFactory: () -> PanelFactory = {
        PanelFactory(this)
    }

    /**
     * Both observe methods return the component's own event holders, so every caller shares the
     * same stream.
     */
    override fun observeShowEvents(): CaptionUtterancesLiveData<Unit> {
        return showEvent
    }

    override fun observeVisibility(): CaptionUtterancesLiveData<Boolean> {
        return visibilityEvent
    }

    override fun onCreate() {
        super.onCreate()
        observeDraftChanges()
    }

    private fun observeDraftChanges() {
        // Draft changes are only watched in legacyMode; in any other mode the adapter is never
        // closed from here.
        if (!legacyMode) return
        // Without an optional preview API, or without draft change data, nothing is observed.
        editPreviewApi?.draftChanges?.let { data ->
            LiveDataUtils.observe(data, this, Observer {
                // Reading adapter here creates it if it does not exist yet, but close runs only on
                // an instance that reports it is initialised.
                if (adapter.isInit()) {
                    adapter.close()
                }
            })
        }
    }

    override fun showPanel(show: Boolean) {
        EditLogger.log(TAG, "showPhotoTemplatePanel $show")
        // A failed init shows a failure toast when an activity is present, then returns before the
        // scene is added or any event is sent.
        if (!adapter.init()) {
            EditLogger.warn(TAG, "showPhotoTemplatePanel aborted: adapter init failed")
            host.mActivity?.let {
                val toast = ToastBuilder(it)
                toast.setText(R.string.feedback_hint_failed)
                toast.show()
            }
            return
        }
        // This check keeps the scene from being added to the container twice on repeated calls.
        if (!host.isAdded(scene)) {
            host.add(containerId, scene, TAG)
        }
        scene.updatePanel(show, null)
        // The click event is only reported when the panel opens, not when it closes.
        if (show) {
            val model = editModel
            val eventParams = EventParams()
            PhotoTemplateTracker.addBaseParams(model, eventParams)
            // Each flag is written as 1 or 0; for example, a draft gives is_draft 1.
            eventParams.putInt(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            eventParams.putInt(
                if (!PicFrameUtils.isPicFrameMode(model) && !PicFrameUtils.isSinglePicEdit(model)) 0 else 1,
                "is_pic_frame_single_pic_edit"
            )
            // addBaseParams also writes pic_cnt and content_type; for pic frame or single picture
            // edits these later writes set 1 and multi_photo.
            if (PicFrameUtils.isPicFrameMode(model) || PicFrameUtils.isSinglePicEdit(model)) {
                eventParams.putInt(1, "pic_cnt")
                eventParams.putString("content_type", "multi_photo")
            }
            // live_pic_cnt is left out entirely when the count is zero or negative.
            val livePicCnt = model.creativeModel.imageEditModel.livePicCnt
            if (livePicCnt > 0) {
                eventParams.putInt(livePicCnt, "live_pic_cnt")
            }
            EditEventParams.appendCommon(model, eventParams)
            EditEventParams.appendMedia(model, eventParams)
            EditEventParams.appendEffects(model, eventParams)
            EditEventParams.appendExtras(model, eventParams)
            EditMobHelper.appendEventContext(model, eventParams, EVENT_CLICK_ENTRY)
            CreativeParamsHelper.appendCreativeInfo(model, eventParams)
            eventParams.putInt(
                if (model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0,
                "is_from_multi_photo_special_page"
            )
            // The event name doubles as the context key passed to appendEventContext above.
            EventReporter.report(EVENT_CLICK_ENTRY, eventParams.map)
        }
    }

    override fun setPanelVisible(visible: Boolean) {
        visibilityEvent.post(visible)
    }

    override fun delayHideScene() {
        if (scene.pendingHide && scene.isVisible && host.isAdded(scene)) {
            // The flag is cleared before hiding, so a second call does nothing until pendingHide
            // is set again.
            scene.pendingHide = false
            EditLogger.log(TAG, "PhotoTemplateComponent delayHideScene")
            host.hide(scene)
        }
    }

    override fun isSceneVisible(): Boolean {
        return scene.isVisible
    }

    override fun getApiComponent(): ToolPanelHost {
        return this
    }

}
