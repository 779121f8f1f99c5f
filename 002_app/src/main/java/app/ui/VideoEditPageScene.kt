/*
 * Backs the video edit page as a component that resolves its collaborator APIs from a DI container
 * and decides whether leaving the page is blocked. Blocking is recomputed from the loader's edit
 * state on each onEnter and written through setLeaveBlocked. Observers registered in onCreate
 * mirror the state API's pending flag, which hasPendingLeaveGuard then reports. Edit views and the
 * async tasks view model are cached either through Kotlin lazies or through nullable fields,
 * depending on lazyMode read once at construction. It also logs the enter event when returning to
 * video edit and shows the slide-up guide at most once.
 */
package app.ui

import android.view.View
import android.view.ViewConfiguration
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider

class VideoEditPageScene(
    container: DiContainer,
    sceneHost: ParentScene,
    presenter: MaskParams,
) : BaseComponent2(container), TransitionApi, DiContainerOwner {

    // Negative values resolve the cached members through Kotlin lazies, otherwise on first access.
    private var lazyMode: Int = LazyStrategy.mode

    /**
     * Every DI lookup in this class goes through this container, including the delegated
     * properties and the view-model registry calls.
     */
    override val diContainer: DiContainer = container

    private val sceneHost: ParentScene = sceneHost
    private val presenter: MaskParams = presenter

    val asyncTasksManagerApi: CaptionPanelApi? by diInstanceOrNull(diContainer, CaptionPanelApi::class.java, null)
    val editPreviewApi: EditPreviewApi by diInstance(diContainer, EditPreviewApi::class.java, null)
    val previewPanelApi: PreviewPanelApi2 by diInstance(diContainer, PreviewPanelApi2::class.java, null)
    val editorProApi: EditorProApi by diInstance(diContainer, EditorProApi::class.java, null)
    val videoEditScene: VideoEditContainerScene? by diInstanceOrNull(diContainer, VideoEditContainerScene::class.java, null)
    val editorProStickerEngineApi: StickerPanelView3? by diInstanceOrNull(diContainer, StickerPanelView3::class.java, null)
    /**
     * The nullable collaborators are only used through ?. or ?: return, so when one is absent the
     * work that depends on it is skipped.
     */
    private val epStateApi: EpStateApi? by diInstanceOrNull(diContainer, EpStateApi::class.java, null)
    private val epLegacyApi: EpInitLegacyApi? by diInstanceOrNull(diContainer, EpInitLegacyApi::class.java, null)
    private val epLoaderApi: EpLoaderApi? by diInstanceOrNull(diContainer, EpLoaderApi::class.java, null)
    private val editToolbarApi: EditToolbarView? by diInstanceOrNull(diContainer, EditToolbarView::class.java, null)

    /**
     * These two caches are used only when lazyMode is not negative and are filled on the first
     * getter call.
     */
    private var cachedViews: List<View>? = null
    private var asyncTasksViewModel: AsyncTasksPanelViewModel? = null
    private var panelListener: EditPanelListener? = null
    /**
     * Set by setLeaveBlocked, which refreshLeaveGuard also calls, and read by isLeaveBlocked.
     */
    private var leaveBlocked = false
    /**
     * Mirrors the state API's leave-blocked live data; hasPendingLeaveGuard ORs it with
     * leaveGuardPending.
     */
    private var pendingGuardFlag = false
    private var leaveGuardPending = false
    private var needsLeaveGuardRefresh = false
    /**
     * Set only when the guide is actually marked shown, so showSlideUpGuide does nothing further
     * for this instance.
     */
    private var slideUpGuideShown = false

    /**
     * Non-null exactly when lazyMode is negative; nothing in this class reassigns lazyMode, which
     * is what makes the !! in the getters hold.
     */
    private val lazyViews: Lazy<List<View>>? = if (lazyMode < 0) lazy {
        // A parent that is not an EditRootScene yields an empty list, and that empty list is what
        // gets cached.
        val parentScene: Scene? = sceneHost.parentScene
        (parentScene as? EditRootScene)?.getEditViews() ?: emptyList()
    } else null

    private val lazyAsyncTasksViewModel: Lazy<AsyncTasksPanelViewModel>? = if (lazyMode < 0) lazy {
        ViewModelRegistry.obtain(diContainer, AsyncTasksPanelViewModel::class.java)
    } else null

    /**
     * Created on first access; setEditPanelCallback forces creation.
     */
    val editPanelController: EditPanelController by lazy { EditPanelController(this) }

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    /**
     * Reads density-scaled touch slop and fling velocity limits, so the host must provide a scene
     * context during construction.
     */
    init {
        val configuration = ViewConfiguration.get(sceneHost.requireSceneContext())
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * Declared after the init block so the slop and velocity values are already assigned when
     * GestureHandler receives this.
     */
    private val gestureHandler = GestureHandler(this)

    fun asSceneApi(): TransitionApi = this

    override fun onEnter() {
        needsLeaveGuardRefresh = false
        refreshLeaveGuard()
    }

    override fun isLeaveBlocked(): Boolean {
        return leaveBlocked
    }

    override fun getApiComponent(): ApiComponent {
        asSceneApi()
        return this
    }

    /**
     * Each early return (no loader, no live data, no value) leaves leaveBlocked unchanged.
     */
    private fun refreshLeaveGuard() {
        val stateApi = epLoaderApi ?: return
        val ld = stateApi.editStateData() ?: return
        val data = ld.value ?: return
        val editModel = data.params.editModel
        val isRootAdjust = "enter_from_edit_root_adjust_clips" == data.params.enterFrom
        val blocked = isRootAdjust ||
                EditModelChecker2.isEditMediaOperateEnable(editModel) ||
                PublishParamsFactory.blocksLeave(editModel) ||
                AutoPickHelper2.isAutoPick(editModel) ||
                // Editor pro entered from edit types 0 and 1 may hold the user while an AIGC task needs it
                (editModel != null &&
                        (editModel.editorProModel.fromEditType == 0 || editModel.editorProModel.fromEditType == 1) &&
                        editModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.needBlockLeaveEditorPro)
        // With CanvasFlag on, a blocked page stays blocked only in advanced edit, read from
        // data.model rather than data.params; for example, blocked true with isAdvancedEdit false
        // gives false.
        val guarded = if (CanvasFlag.enabled && blocked) data.model.model.editorProModel.isAdvancedEdit() else blocked
        // Effect multi-track mode always clears the block, whatever was computed above.
        setLeaveBlocked(if (!data.params.effectMultiTrackMode) guarded else false)
    }

    /**
     * Reads the provider's current model on every call and may return null.
     */
    fun getEditModel(): VideoPublishEditModel? {
        return EditModelProvider.current().editModel
    }

    fun getAsyncTasksPanelViewModel(): AsyncTasksPanelViewModel {
        if (lazyMode < 0) {
            return lazyAsyncTasksViewModel!!.value
        }
        return asyncTasksViewModel ?: ViewModelRegistry.obtain(diContainer, AsyncTasksPanelViewModel::class.java)
            .also { this.asyncTasksViewModel = it }
    }

    override fun setEditPanelCallback(mw: EditPanelCallback) {
        editPanelController.editPanelCallback = mw
    }

    override fun setLeaveBlocked(z: Boolean) {
        leaveBlocked = z
    }

    override fun setPanelListener(mn: EditPanelListener?) {
        panelListener = mn
    }

    /**
     * Because the result is cached, a parent scene that changes later is not picked up.
     */
    fun getEditViews(): List<View> {
        if (lazyMode < 0) {
            return lazyViews!!.value
        }
        return cachedViews ?: run {
            val parentScene: Scene? = sceneHost.parentScene
            (parentScene as? EditRootScene)?.getEditViews() ?: emptyList<View>()
        }.also { cachedViews = it }
    }

    override fun hasPendingLeaveGuard(): Boolean {
        return pendingGuardFlag || leaveGuardPending
    }

    fun onReturnToVideoEdit() {
        editToolbarApi?.let {
            it.updateItemVisibility(21, true)
            it.refresh()
        }
        // A null model compares unequal to 0, so it is logged as "shoot".
        val creationType = if (getEditModel()?.origin == 0) "upload" else "shoot"
        val shootWay = getEditModel()?.mShootWay
        val creationId = getEditModel()?.creationId
        val isFromMultiPhotoContent =
            getEditModel()?.creativeModel?.photoModeEnterEditingStage?.isFromMultiPhotoContent ?: false
        val isFromMultiPhotoSpecialPage =
            getEditModel()?.creativeModel?.photoModeEnterEditingStage?.isFromMultiPhotoSpecialPage ?: false
        val draftModel = getEditModel()
        EditEventLogger.logEnterEditPage(
            creationType,
            "video_edit_page",
            shootWay,
            creationId,
            isFromMultiPhotoContent = isFromMultiPhotoContent,
            isFromMultiPhotoSpecialPage = isFromMultiPhotoSpecialPage,
            isDraft = if (draftModel != null) draftModel.creativeModel.draftInfoModel.isDraft else false,
        )
    }

    fun showSlideUpGuide() {
        // The checks run in order: a setting value of 1 disables the guide, then a restricted
        // origin, then an earlier showing in this instance.
        if (SettingsManager2.getInstance().getInt(31744, 0, "creative_tool_offline_editor_guidance_sticker", true) == 1) {
            return
        }

        val editModel = getEditModel()
        if (editModel != null && EditOriginHelper.isRestrictedOrigin(editModel, false)) {
            return
        }

        if (this.slideUpGuideShown) {
            return
        }

        val editModel2 = getEditModel()
        // Only editor pro entered from the album qualifies; the stored preference keeps the guide
        // from repeating across sessions.
        if (editModel2 != null && editModel2.editorProModel?.fromEditorProEntranceInAlbum == true) {
            val hasShown = EditorProPrefs.isFlagShown("show_slide_up_guide_key")
            val navigator: EditNavigator2? = diContainer.getOrNull(null, EditNavigator2::class.java)
            if (!hasShown) {
                // The preference is marked even when no navigator is registered.
                navigator?.setEditing(true)
                EditorProPrefs.markFlagShown("show_slide_up_guide_key")
                slideUpGuideShown = true
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Both observers are bound to this component's lifecycle; a null value maps to false.
        epStateApi?.leaveBlockedData()?.observe(this) { pending ->
            pendingGuardFlag = pending == true
        }

        // onEnter clears this mark before recomputing the guard.
        epStateApi?.leaveEvent()?.observe(this) {
            needsLeaveGuardRefresh = true
        }
    }

    companion object
}
