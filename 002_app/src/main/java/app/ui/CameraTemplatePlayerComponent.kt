/*
 * Runs the camera-side template preview. onTemplateSelected shows the component, takes the camera,
 * computes a music clip window for the selected slot, and pushes clip items and surface layout
 * into the state. It also hides the bottom UI. The base class gets its panel, state and callbacks
 * from factory lambdas, and the callbacks route hide, stop, bottom-UI and selection events back
 * into this component. Hiding undoes showing: it clears playing, dismisses the loading dialog,
 * releases the camera hold, restores the bottom UI and resets keepOpen. A selection with slot
 * paths launches SlotSelectionBlock on a cloned model in a background scope.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.TikTokRecordControlComponent
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uikit.BaseUiComponent

class CameraTemplatePlayerComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer
) : BaseUiComponent<AddClipMode, SceneFragment, TemplatePlayerState, CameraTemplateCallbacks>(host),
    AddClipMode,
    ApiComponent,
    DiContainerOwner {

    // 小于 0 时 Panel 走 lazy 创建，否则复用缓存
    private var panelCacheMode: Int = FeatureFlags.panelCacheMode

    // ── 依赖 ──
    private val splitShootApiComponent: SplitShootApiComponent? by DiProvider.provideOptional(diContainer, SplitShootApiComponent::class.java, null)
    /**
     * Optional dependencies: every use goes through a safe call, so a missing binding just skips
     * that step.
     */
    private val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by DiProvider.provideOptional(diContainer, ReuseSurfaceApiComponent::class.java, null)
    private val lighteningControlProgressApiComponent: LighteningControlProgressApiComponent? by DiProvider.provideOptional(diContainer, LighteningControlProgressApiComponent::class.java, null)
    private val barApiComponent: DockBarApiComponent? by DiProvider.provideOptional(diContainer, DockBarApiComponent::class.java, null)
    val slotBottomApi: IVideoTemplateSlotBottomApi? by DiProvider.provideOptional(diContainer, IVideoTemplateSlotBottomApi::class.java, null)
    private val recordControlApi: RecordControlApi? by DiProvider.provideOptional(diContainer, RecordControlApi::class.java, null)
    /**
     * Resolved eagerly at construction rather than through a delegate, because the panel and
     * computeMusicClipRange both read it.
     */
    private val shortVideoContext: ShortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)

    /**
     * Filled by ensureSlotApi once the adapter binding is ready; stays null until then.
     */
    private var contentApi: NleEditorAdapter? = null

    val controlComponent: TikTokRecordControlComponent? by DiProvider.provideOptional(diContainer, TikTokRecordControlComponent::class.java, null)

    /**
     * Scope on IoDispatcher's dispatcher that applySlotSelection uses to launch
     * SlotSelectionBlock.
     */
    private val scope: CoroutineScope = CoroutineScope(IoDispatcher.dispatcher)

    private val vtFlowApi: VideoTemplateFlowApi by DiProvider.provide(diContainer, VideoTemplateFlowApi::class.java, null)
    private var loadingDialog: CreativeLoadingDialog? = null
    private val cameraApiComponent: CameraApiComponent by DiProvider.provide(diContainer, CameraApiComponent::class.java, null)
    // ── 状态 ──
    private var lastSelectTime = 0L
    /**
     * Null means no selection is active. It is set by onTemplateSelected and cleared in
     * hideScreenWithBottomUI, and isKeepOpen reads null as false.
     */
    private var keepOpen: Boolean? = null

    // ── Panel 延迟创建 ──
    private var cachedPanel: SceneFragment? = null

    /**
     * Non-null only in lazy mode; the lazy creates a single SceneFragment on the first getPanel
     * call and returns it afterwards.
     */
    private var panelLazy: Lazy<SceneFragment>? = run {
        if (panelCacheMode < 0) lazy {
            SceneFragment(shortVideoContext)
        } else {
            null
        }
    }
    /**
     * Delegates to getPanel, so in both cache modes the base class receives the same panel
     * instance on repeated calls.
     */
    private val panelFactory: () -> SceneFragment = {
        getPanel()
    }

    private val stateFactory: () -> TemplatePlayerState = {
        TemplatePlayerState()
    }
    /**
     * Bound references route panel events back here: onHide hides, onStop resets the recorder and
     * hides, onBottomUiChanged toggles the surface, and onSelect applies the slot selection.
     */
    private val callbacksFactory: () -> CameraTemplateCallbacks = {
        CameraTemplateCallbacks(
            onHide = ::hideComponent,
            onStop = ::resetRecordState,
            onBottomUiChanged = ::setSurfaceVisible,
            onSelect = ::applySlotSelection,
        )
    }

    override fun isKeepOpen(): Boolean = keepOpen ?: false
    override fun isComponentShowing() = isShowing()

    /**
     * If the adapter is bound, this registers a ready callback that stores it. If contentApi is
     * still null afterwards, because there is no binding or the callback has not fired, it
     * requests a prefetch instead.
     */
    private fun ensureSlotApi() {
        if (contentApi == null && diContainer.hasBinding(NleEditorAdapter::class.java)) {
            diContainer.whenReadyOrThrowInternal(NleEditorAdapter::class.java) { contentApi = it }
        }
        if (contentApi == null) {
            diContainer.prefetch(NleEditorAdapter::class.java)
        }
    }

    private fun hideLoadingDialog() {
        // Sets the slot bottom loading state to true even while dismissing the dialog. The dialog
        // is only dismissed if it is currently showing.
        slotBottomApi?.setLoadingState(true)
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // Creates the dialog once, with no progress bar and no back-button cancel, and reuses it
        // afterwards. show is only called when the dialog is not already showing.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFactory.createLoadingDialog(
                    ActivityResolver.getContext(this@CameraTemplatePlayerComponent), 1022,
                    CreativeLoadingDialogBuilder().apply {
                        showProgress(false)
                        backCanCancel(false)
                    }
                )
            }
            loadingDialog?.show()
        }
    }

    fun getLoadingDialog(): CreativeLoadingDialog? = loadingDialog

    /**
     * A dialog set here replaces the cached one, and hideLoadingDialog and showLoadingDialog then
     * act on it.
     */
    fun setLoadingDialog(dialog: CreativeLoadingDialog?) {
        loadingDialog = dialog
    }

    fun setSurfaceVisible(visible: Boolean) {
        // Does nothing when no reusable surface exists. Hiding uses GONE, so the surface also
        // drops out of layout.
        val surface = reuseSurfaceApiComponent?.getSurfaceView() ?: return
        if (!visible) ViewUtils.setViewVisibility(surface, View.GONE)
        else ViewUtils.setViewVisibility(surface, View.VISIBLE)
    }

    private fun hideScreenWithBottomUI(needHideCaptureButton: Boolean) {
        // Clears playing before the base hide. It then dismisses the dialog, releases the camera
        // hold that show took under the same key, restores the bottom UI, reports the flow state
        // as true and resets keepOpen.
        setState { copy(playing = false) }
        super.hide()

        hideLoadingDialog()

        Logger.info(LogTags.RECORD, "CameraNLEPlayerForTemplateComponent hideScreenWithBottomUI")
        cameraApiComponent.cameraOccupyManager().release(
            CameraOccupiedKey.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            RecordControlEnum.openReason(RecordCameoOpenAction.OPEN_CAMERA_CLOSE_UGC_PREVIEW, null),
            false)

        setBottomUiVisible(true)
        vtFlowApi.updateState(true, null)

        keepOpen = null
    }

    fun hideComponent() {
        // Routes through the overridden hide, so the loading dialog and the camera hold are
        // handled the same way as a direct hide.
        hide()
    }

    // ── 工具 ──

    fun resetRecordState() {
        // Resets the recorder and the slot state before hiding, so the bottom UI comes back in a
        // clean state.
        recordControlApi?.resetRecorder(true, false, true)
        slotBottomApi?.resetSlotState()
        hideScreenWithBottomUI(false)
    }

    /**
     * Returns the music window in milliseconds for one video slot, or null when the slot does not
     * sit inside the music slot. Example: video 2.0–5.0 s with duration 3.0, music slot 1.0–6.0 s
     * with clipStart 0.5 gives start (2.0−1.0+0.5)×1000 = 1500 and end 1500+3000 = 4500.
     */
    private fun computeMusicClipRange(
        videoSlot: VideoTemplateSlot?,
        musicSlot: VideoTemplateSlot?,
    ): Pair<Int, Int>? {
        if (videoSlot == null) return null
        val template = shortVideoContext.creativeModel?.ugcTemplateData
        val musicClipStart: Int
        val musicClipEnd: Int
        val musicSlotStartTime: Double
        val musicSlotEndTime: Double
        val musicClipStartTime: Double
        if (!UgcTemplateMusicHelper.isSpecialShoot(template, shortVideoContext.shootWay)) {
            // Without a music slot, the video slot's own window is used. For example, 2.0–5.0 s
            // becomes (2000, 5000).
            if (musicSlot == null) {
                return Pair(
                    (videoSlot.getSlotStartSeconds() * 1000.0).toInt(),
                    (videoSlot.slotEndTTime * 1000.0).toInt()
                )
            }
            musicSlotStartTime = musicSlot.getSlotStartSeconds().toDouble()
            musicSlotEndTime = musicSlot.slotEndTTime.toDouble()
            musicClipStartTime = musicSlot.clipStart.toDouble()
        } else {
            // In the special shoot case, the music counts as starting at 0 and ending with the
            // video slot. It is offset by the template music start, which is given in
            // milliseconds, so 3000 becomes 3.0 s.
            musicSlotStartTime = 0.0
            val musicStart =
                shortVideoContext.creativeModel?.ugcTemplateData?.awemeMusicInfo?.musicStart?.toDouble() ?: 0.0
            musicClipStartTime = musicStart / 1000
            musicSlotEndTime = videoSlot.slotEndTTime.toDouble()
        }
        Logger.debug(
            LogTags.RECORD,
            "getMusicClipTime: videoSlotStartTime = ${videoSlot.getSlotStartSeconds()}, " +
                    "videoSlotEndTime = ${videoSlot.slotEndTTime}, " +
                    "musicSlotStartTime = $musicSlotStartTime, " +
                    "musicSlotEndTime = $musicSlotEndTime, " +
                    "musicClipStart = $musicClipStartTime"
        )
        val startDiff =
            Math.abs(videoSlot.getSlotStartSeconds() - musicSlotStartTime)
        val endDiff =
            Math.abs(videoSlot.slotEndTTime - musicSlotEndTime)
        // Tolerance that lets float endpoints count as equal, so a slot that ends exactly where
        // the music ends is still accepted.
        val epsilon = 0.00001f

        // Accepts the slot when it lies within the music slot, with either endpoint allowed to
        // match within epsilon.
        if (videoSlot.getSlotStartSeconds() >= musicSlotStartTime
            && videoSlot.slotEndTTime <= musicSlotEndTime
            || videoSlot.getSlotStartSeconds() >= musicSlotStartTime
            && endDiff <= epsilon.toDouble()
            || startDiff <= epsilon && (videoSlot.slotEndTTime <= musicSlotEndTime || endDiff <= epsilon)
        ) {
            musicClipStart =
                ((videoSlot.getSlotStartSeconds() - musicSlotStartTime + musicClipStartTime) * 1000.0).toInt()
            // The end comes from the slot duration, not from slotEndTTime.
            musicClipEnd =
                (musicClipStart + videoSlot.duration * 1000.0).toInt()
        } else {
            // Null tells onTemplateSelected to leave the previous music start and end unchanged.
            return null
        }
        return Pair(musicClipStart, musicClipEnd)
    }

    fun applySlotSelection(items: List<AddClipItem>?, nleModel: NLEModel?) {
        // An empty or null selection only hides the component; no dialog is shown.
        if (items.isNullOrEmpty()) {
            hide()
            return
        }

        showLoadingDialog()
        // Only items with a non-empty slotPath are treated as clips. If none qualify, the first
        // item is read as a notice instead.
        val clipItems = items.filter { it.slotPath?.isNotEmpty() == true }
        if (clipItems.isNotEmpty()) {
            ensureSlotApi()
            // The launched block receives the model returned by deepClone(true), not the caller's
            // nleModel. If the cast yields null, nothing is launched.
            NLEModel.dynamicCast(nleModel?.deepClone(true))?.let { model ->
                scope.launch(block = SlotSelectionBlock(this, model, null))
            }
        } else {
            val error = items.firstOrNull() ?: return
            // The first item's mediaPath serves as the notice text. When it is empty, the
            // component hides without showing a notice.
            val msg = error.mediaPath ?: ""
            if (msg.isEmpty()) {
                hide()
                return
            }
            slotBottomApi?.showSlotNotice(java.lang.Boolean.TRUE == error.selected, msg)

            hide()
        }
    }

    fun getPanel(): SceneFragment {
        if (panelCacheMode < 0) {
            // Lazy mode: panelLazy is non-null here only because the mode was negative at
            // construction.
            return panelLazy!!.value
        }
        return cachedPanel ?: SceneFragment(shortVideoContext).also { cachedPanel = it }
    }

    override fun getPanelFactory(): () -> SceneFragment = panelFactory

    override fun getStateFactory(): () -> TemplatePlayerState = stateFactory

    override fun getCallbacksFactory(): () -> CameraTemplateCallbacks = callbacksFactory

    override fun show() {
        super.show()
        Logger.info(LogTags.RECORD, "CameraNLEPlayerForTemplateComponent show")
        // Takes the camera under the key that hideScreenWithBottomUI later releases, so every show
        // needs a matching hide.
        cameraApiComponent.cameraOccupyManager().occupy(
            CameraOccupiedKey.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            RecordControlEnum.closeReason(
                RecordCameoAction.CLOSE_CAMERA_UGC_PREVIEW_OPEN,
                PageVisibility.PAGE_INVISIBLE)
        )
    }

    override fun hide() {
        hideLoadingDialog()
        hideScreenWithBottomUI(true)
    }

    override fun hideIfShowing() {
        // Lets the root component hide the player on exit without triggering a hide when it is not
        // visible.
        if (isShowing()) hide()
    }

    // ── Lifecycle ──
    override fun onResume() {
        Logger.info(LogTags.RECORD, "CameraNLEPlayerForTemplateComponent onResume")
        // Clears paused before the base resume runs.
        setState { copy(paused = false) }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Sets paused in the state, mirroring onResume.
        setState { copy(paused = true) }
        Logger.info(LogTags.RECORD, "CameraNLEPlayerForTemplateComponent onPause")
        super.onPause()
    }

    // ── AddClipMode callbacks ──

    override fun onTemplateSelected(items: List<AddClipItem>, keepOpen: Boolean) {
        // keepOpen is stored and show runs before the debounce check, so a call that gets skipped
        // still shows the component.
        this@CameraTemplatePlayerComponent.keepOpen = keepOpen
        show()

        // Debounce: ignore repeated calls within 500ms
        val now = System.currentTimeMillis()
        // lastSelectTime also advances on a skip. Calls at 1000, 1300 and 1900 ms: 1300 is skipped
        // (300 < 500), and 1900 runs because 1900−1300 = 600.
        if (now - lastSelectTime < 500L) {
            lastSelectTime = now
            return
        }
        // Paired with updateState(true, null) in hideScreenWithBottomUI.
        vtFlowApi.updateState(false, java.lang.Boolean.TRUE)
        lastSelectTime = now

        // 1. 更新音乐裁剪时间
        val selectedIdx = slotBottomApi?.getSelectedIndex() ?: -1
        // −1 covers a missing slot API, and getOrNull guards an index beyond the template slots.
        if (selectedIdx >= 0) {
            val musicSlot =
                shortVideoContext.creativeModel.templateData?.cameraSlotModel?.clipProcessMusicItem
            val templateSlot =
                shortVideoContext.creativeModel.templateData?.cameraSlotModel?.templateSlots?.getOrNull(selectedIdx)
            if (templateSlot != null) {
                // Writes the millisecond window into the camera model. A null result keeps the old
                // values.
                computeMusicClipRange(templateSlot, musicSlot)?.let { (start, end) ->
                    shortVideoContext.cameraComponentModel.mMusicStart = start
                    shortVideoContext.cameraComponentModel.musicEndTime = end
                }
            }
        }

        // 2. 缓存媒体类型
        if (items.size == 1) {
            // The media type is cached only for a single-item selection.
            ServiceLocator.get().mediaCacheService()
                .updateMediaTypeCache(items.firstOrNull()?.mediaPath)
        }

        // 3. 更新播放状态
        setState { copy(keepOpen = keepOpen) }
        setState { copy(clipItems = items) }

        // 4. 隐藏底部 UI，并同步播放 Surface 的布局参数
        setBottomUiVisible(false)
        // Only FrameLayout params are copied into the state; other layout param types are ignored.
        reuseSurfaceApiComponent?.getSurfaceView()?.let { playerSurface ->
            playerSurface.layoutParams?.let { lp ->
                if (lp is FrameLayout.LayoutParams) {
                    setState { copy(surfaceLayoutParams = lp) }
                }
            }
        }
    }

    override fun onTemplateStop() {
        // Only flags the state as stopped; it neither hides the component nor releases the camera.
        setState { copy(stopped = true) }
    }

    private fun setBottomUiVisible(isVisible: Boolean) {
        // The split preview, the timeline and the dock bar toggle together. They are turned off
        // while a template plays and back on when it hides.
        splitShootApiComponent?.setPreviewVisible(isVisible)

        lighteningControlProgressApiComponent?.setTimelineVisible(isVisible)

        // Docker bar
        barApiComponent?.showDockBar(isVisible)
    }

}
