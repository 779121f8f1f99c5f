/*
 * Keeps a set of board overlays for one live session, keyed by board id. It captures each board's
 * view to an image file, sends the effect composer add, move, delete and animation messages, and
 * places or removes views by sending events over a DataChannel. Requests from BoardEffectDelegate
 * callers become tasks wrapped by ApiCall.wrap, which call back into prepareRender,
 * saveViewAsImage, cacheSlotKey and addViewToWindow. The renderer, config store and resource
 * manager are created on first use, either through lazy delegates or through nullable fields,
 * depending on renderFlag. All paths share the boards map, slotKeys, the job maps and BoardTrace
 * state; release tears them down and removes the instance from the companion registry.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.BoardAddEvent
import com.bytedance.android.live.BoardRemoveEvent
import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.board.data.Animation
import com.bytedance.android.live.effect.board.data.BoardAnimationMessage
import com.bytedance.android.live.effect.board.data.FadeParameters
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.api.PreviewCardCohostEvent
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsImageCompressSetting
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsImageOptSetting
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardEffectDisableAutoReleaseSetting
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardsRenderPerfOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * boardKey is the key under which this manager sits in the companion instances map; release
 * removes that entry.
 */
class LiveBoardManager(
    val boardKey: String
) : BoardEffectDelegate {

    /**
     * Read once at construction. A negative value selects the lazy-delegate path in init and in
     * every getter; any other value selects the nullable-field path, so one instance never mixes
     * the two.
     */
    val renderFlag: Int = LazyInitConfig.mode

    /**
     * Set by attachChannel and cleared by release. While it is null, addViewToWindow reports an
     * error instead of sending, and remove or visibility events are skipped without notice.
     */
    var dataChannel: DataChannel? = null
    /**
     * Fallback scope for observeEffectUpdates when no LifecycleOwner is given. It is created once
     * on IO with the board exception handler, reused on later calls, and cancelled in release.
     */
    var localScope: CoroutineScope? = null
    /**
     * Delayed release job that removeBoard launches when the last board goes. Apply, preview,
     * resource-check and add requests all cancel it first, so a pending release cannot run after
     * new work has started.
     */
    var effectJob: Job? = null

    /**
     * Non-null only when renderFlag is negative; otherwise the renderer field below holds the
     * instance.
     */
    val lazyRenderer: Lazy<BoardRenderer>?
    var renderer: BoardRenderer? = null
    val lazyConfigStore: Lazy<BoardConfigStore>?
    var configStore: BoardConfigStore? = null
    /**
     * Reset to false in release together with the other per-session flags.
     */
    var nativeRenderOn = false
    /**
     * While true, isEditable returns false. prepareRender copies it into each board's
     * config.clipToBounds.
     */
    var hasPausedEffects = false
    /**
     * prepareRender copies this value into each board's config.transparent after capturing the
     * image.
     */
    var effectsSuspended = false
    /**
     * A LinkedHashMap keeps insertion order, so getEffectList returns boards in the order
     * prepareRender first added them. Putting an existing id again keeps its original position.
     */
    val boards = LinkedHashMap<Long, BoardItemView>()
    /**
     * Holds one job per board id. openEffectEditor cancels the entry when the same board is added
     * again. removeBoard removes and cancels it only when the render perf setting is on, and
     * clearDebounceJobs empties the map.
     */
    val debounceJobs: HashMap<Long, Job> = HashMap()
    /**
     * removeBoard cancels a board's entry but leaves it in the map; clearSessionState cancels
     * every active job and then clears the map.
     */
    val partialUpdateJobs: HashMap<Long, Job> = HashMap()
    /**
     * Holds the last render key per board id, written by cacheSlotKey. prepareRender returns it,
     * and saveViewAsImage reads it to choose the next slot file name.
     */
    val slotKeys = HashMap<Long, String>()
    /**
     * Used only on the lazy path. Its initializer calls ensureInitialized on the action handler
     * before returning DefaultBoardApplyCallback, which mirrors the eager path in
     * getResourceManager.
     */
    val lazyResourceManager: Lazy<BoardApplyCallback?>?
    var resourceManager: BoardApplyCallback? = null

    /**
     * The three lazy vals are assigned only here, so both branches must assign all of them.
     */
    init {
        // A negative flag switches the renderer, resource manager and config store to lazy creation
        if (renderFlag < 0) {
            lazyRenderer = lazy {
                BoardRenderer(getConfigStore())
            }
            lazyResourceManager = lazy {
                ServiceLocator.get(IPcsService::class.java).actionHandler.ensureInitialized()
                DefaultBoardApplyCallback
            }
            lazyConfigStore = lazy {
                BoardConfigStore()
            }
        } else {
            lazyRenderer = null
            lazyResourceManager = null
            lazyConfigStore = null
        }
    }

    var flushPending : Boolean = false

    var enabled = true

    /**
     * Holds at most one refresh job. scheduleRefresh cancels the previous job before launching a
     * new one, and release cancels it and clears the field.
     */
    var refreshJob: Job? = null

    /**
     * Both paths build the renderer with getConfigStore(), so the renderer and this manager share
     * one store. With renderFlag -1 the lazy delegate builds it on first access; with 0 the field
     * is filled on the first call and returned on later ones.
     */
    fun getRenderer(): BoardRenderer {
        if (renderFlag < 0) {
            return lazyRenderer!!.value
        } else {
            val s = renderer
            if (s == null) {
                val newRenderer = BoardRenderer(getConfigStore())
                renderer = newRenderer
                return newRenderer
            }
            return s
        }
    }

    /**
     * Uses the same two-path pattern as getRenderer. release detaches the store's listener but
     * keeps the store.
     */
    fun getConfigStore(): BoardConfigStore {
        if (renderFlag < 0) {
            return lazyConfigStore!!.value
        } else {
            val s = configStore
            if (s == null) {
                val newConfigStore = BoardConfigStore()
                configStore = newConfigStore
                return newConfigStore
            }
            return s
        }
    }

    /**
     * The channel is stored before stopPreview runs, so the remove events for any existing boards
     * go out on the new channel. The four observers are all registered with this manager as owner,
     * which is why release can drop them with a single unregister(this).
     */
    override fun attachChannel(channel: DataChannel) {
        dataChannel = channel
        getRenderer().dataChannel = channel
        BoardTrace.setGlobalState(StateUpdating, null)
        stopPreview()

        dataChannel?.apply {
            register(
                PanelLayoutTypeChangeEvent::class.java,
                this@LiveBoardManager,
                PanelLayoutTypeObserver(this@LiveBoardManager)
            )
            register(
                MultiLiveRTCLayoutChannel::class.java,
                this@LiveBoardManager,
                MultiLiveLayoutObserver(this@LiveBoardManager)
            )
            register(
                LinkCrossRoomStateChangeEvent::class.java,
                this@LiveBoardManager,
                LinkCrossRoomStateObserver(this@LiveBoardManager)
            )
            register(
                PreviewCardCohostEvent::class.java,
                this@LiveBoardManager,
                PreviewCardCohostObserver(this@LiveBoardManager)
            )
        }
    }

    /**
     * The scope is chosen in this order: the owner's lifecycleScope, then an existing localScope,
     * then a new IO scope that is saved for reuse. A localScope is only created when no owner is
     * given. Whatever the scope, the task itself runs on Main with the same exception handler.
     */
    override fun observeEffectUpdates(owner: LifecycleOwner?, callback: (Int, LiveEffect?) -> Unit) {
        val handler = BoardExceptionHandler(CoroutineExceptionHandler.Key)
        val scope = owner?.lifecycleScope
            ?: localScope
            ?: CoroutineScope(Dispatchers.IO + handler).also { localScope = it }

        scope.launch(
            Dispatchers.Main + handler,
            block = EffectUpdatesTask(this, owner, callback, null)
        )
    }

    /**
     * Returns a snapshot copy, so callers can iterate over it while removeBoard changes the map.
     */
    override fun getEffectList(): List<BoardItemView> = boards.values.toList()

    /**
     * Like the preview and resource-check entry points, it cancels any pending delayed release and
     * notifies the resource manager before the task is wrapped.
     */
    override fun createEffectDialog(
        context: Context,
        effectRequest: EffectRequest
    ): GiftQueryObservable {
        // Dispose dependencies before a new apply
        effectJob?.cancel(CancellationException("cancel removeEffectJob due to applyEffect"))

        getResourceManager()?.onEffectApplying()
        val task = ApplyEffectTask(context, effectRequest, this)
        return ApiCall.wrap(task)
    }

    /**
     * Uses the same preparation as createEffectDialog but wraps a conflict-check task instead of
     * an apply task.
     */
    override fun createPreviewDialog(
        context: Context,
        effectRequest: EffectRequest
    ): GiftQueryObservable {
        effectJob?.cancel(CancellationException("cancel removeEffectJob due to checkBoardConflicts"))

        getResourceManager()?.onEffectApplying()
        val apiCall = ApiCall.wrap(ConflictCheckTask(context, effectRequest, this))
        return apiCall
    }

    /**
     * Suspends while the renderer checks resources for the request; the pending release is
     * cancelled and the resource manager notified first.
     */
    override suspend fun checkResources(
        context: Context,
        effectRequest: EffectRequest
    ): Boolean {
        effectJob?.cancel(CancellationException("cancel removeEffectJob due to boardEffectResourceCheck"))

        val rsm = getResourceManager()
        rsm?.onEffectApplying()
        return getRenderer().checkEffectResources(context, effectRequest)
    }

    /**
     * On both paths the first call runs ensureInitialized on the action handler; later calls
     * return the stored DefaultBoardApplyCallback without repeating it.
     */
    fun getResourceManager(): BoardApplyCallback? {
        if (renderFlag < 0) {
            return lazyResourceManager!!.value
        } else {
            var rsm = resourceManager
            if (rsm == null) {
                ServiceLocator.get(IPcsService::class.java).actionHandler.ensureInitialized()
                rsm = DefaultBoardApplyCallback
                resourceManager = rsm
            }
            return rsm
        }
    }

    override fun findBoardById(boardId: Long): BoardItemView? = boards[boardId]

    /**
     * keyId uses the same groupId + boardId expression as every BoardTrace call in this class, so
     * trace entries for one board line up. A second add for the same board id cancels the earlier
     * debounce job before the new task is wrapped.
     */
    override fun openEffectEditor(
        context: Context,
        boardItem: BoardItemView,
        boardShowOptions: BoardShowOptions?
    ): GiftQueryObservable {
        TraceLogger.log("addOrRefreshBoard start: ${boardItem.groupId}_${boardItem.boardId}")
        effectJob?.cancel(CancellationException("cancel removeEffectJob due to addOrRefreshBoard"))

        val keyId = boardItem.groupId + boardItem.boardId
        debounceJobs[boardItem.boardId]
            ?.cancel(CancellationException("cancel debounceJobMap due to addOrRefreshBoard $keyId again"))

        // The persistent flag sets BoardTrace.debugEnabled here; setBoardVisibility passes the
        // same flag to addViewToWindow as its native-render choice.
        val useNativeRender = boardItem.config.persistent
        // 重置Trace数据
        BoardTrace.boardJobs.getOrPut(boardItem.groupId + boardItem.boardId) {
            BoardJobHolder(boardItem, ConcurrentHashMap())
        }.apply {
            jobs.clear()
        }
        BoardTrace.debugEnabled = useNativeRender
        BoardTrace.setState(keyId, StateRequested, null)

        val task = BoardAddTask(
            this,
            boardItem,
            keyId,
            context,
            boardShowOptions
        )

        return ApiCall.wrap(task)
    }

    /**
     * Builds render params from the board's config and sends them as a BoardAddEvent. Both
     * branches share the layout fields; viewDensityScale is scale times density, for example 0.5 ×
     * 3 gives 1.5.
     */
    fun addViewToWindow(
        boardItem: BoardItemView,
        useNativeRender: Boolean
    ) {
        val view = boardItem.view
        if (view != null) {
            // The native branch is taken only when native render is requested and the device is
            // neither low-end nor downgraded. It passes position and touch listeners and leaves
            // the position, drag, scale, alpha and rotation callbacks null.
            val params = if (useNativeRender &&
                !ViewUtils.isLowEnd() &&
                !ViewUtils.isDowngraded()
            ) {
                BoardRenderParams(
                    boardId = boardItem.boardId,
                    renderType = boardItem.config.renderType,
                    view = view,
                    pivotX = boardItem.config.pivotX,
                    pivotY = boardItem.config.pivotY,
                    clipToBounds = boardItem.config.clipToBounds,
                    transparent = boardItem.config.transparent,
                    marginLeft = boardItem.config.marginLeft,
                    marginTop = boardItem.config.marginTop,
                    marginRight = boardItem.config.marginRight,
                    marginBottom = boardItem.config.marginBottom,
                    elevation = boardItem.config.elevation,
                    onMeasured = BoardPositionListener(boardItem),
                    onPositionChange = null,
                    onDragStatusChange = null,
                    onScaleChange = null,
                    onAlphaChange = null,
                    interactive = boardItem.config.interactive,
                    viewDensityScale = boardItem.config.scale * boardItem.config.density,
                    onRendererFrame = BoardTouchListener(boardItem),
                    dragEnabled = boardItem.config.dragEnabled,
                    persistent = boardItem.config.persistent,
                    onRotationChange = null,
                    onRotationStatusChange = null,
                    rotation = boardItem.config.rotation
                )
            } else {
                BoardRenderParams(
                    boardId = boardItem.boardId,
                    renderType = boardItem.config.renderType,
                    view = view,
                    pivotX = boardItem.config.pivotX,
                    pivotY = boardItem.config.pivotY,
                    clipToBounds = boardItem.config.clipToBounds,
                    transparent = boardItem.config.transparent,
                    marginLeft = boardItem.config.marginLeft,
                    marginTop = boardItem.config.marginTop,
                    marginRight = boardItem.config.marginRight,
                    marginBottom = boardItem.config.marginBottom,
                    elevation = boardItem.config.elevation,
                    onMeasured = BoardSizeListener(boardItem),
                    onPositionChange = BoardPositionChangeRef(boardItem),
                    onDragStatusChange = BoardDragStatusRef(boardItem),
                    onScaleChange = BoardScaleChangeRef(boardItem),
                    onAlphaChange = BoardAlphaListener(boardItem),
                    interactive = boardItem.config.interactive,
                    viewDensityScale = boardItem.config.scale * boardItem.config.density,
                    onRendererFrame = BoardFrameListener(boardItem),
                    dragEnabled = boardItem.config.dragEnabled,
                    persistent = boardItem.config.persistent,
                    onRotationChange = BoardRotationChangeRef(boardItem),
                    onRotationStatusChange = BoardRotationStatusRef(boardItem),
                    rotation = boardItem.config.rotation
                )
            }
            val channel = dataChannel
            if (channel != null) {
                channel.send(BoardAddEvent::class.java, params)
                return
            }
        }
        // Reached when either the view or the channel is null.
        ErrorReporter.report(
            -5012,
            "addViewToWindow getView() is null nativeRender=$useNativeRender boardId=${boardItem.boardId} bizType=${boardItem.config.bizType}"
        )
    }

    override fun removeBoard(boardId: Long, fromUser: Boolean) {
        // The cancelled job stays in partialUpdateJobs until clearSessionState clears the map.
        partialUpdateJobs[boardId]?.cancel(CancellationException("cancel partialUpdate due to removeBoard ${boardId}"))

        if (LivePcsBoardsRenderPerfOptSetting.enabled()) {
            debounceJobs.remove(boardId)
                ?.cancel(CancellationException("cancel render due to removeBoard ${boardId}"))
        }
        val item = findBoardById(boardId)
        item?.let {
            BoardTrace.setState(it.groupId + it.boardId, StateRemoved, null)
        }
        dataChannel?.send(BoardRemoveEvent::class.java,boardId)

        // When the id is unknown, item is null and the comparison is still true, so a delete
        // message is sent; only known persistent boards skip it.
        if (item?.config?.persistent != true) sendComposerMessage(JSONObject().apply {
            put("key","LiveBoard_Delete")
            put("boardID", boardId.toString())
        }.jsonToString())

        // The board leaves the map only after the remove event and delete message are sent. The
        // Closed state and the visibility callback follow, and they use the item looked up
        // earlier.
        boards.remove(boardId)

        item?.let {
            BoardTrace.setState(it.groupId + it.boardId, StateClosed, null)
            it.statusCallback?.onVisibilityChanged(fromUser)
        }
        slotKeys.remove(boardId)
        scheduleRefresh()
        // The release job runs in a fresh Main scope that is not tied to localScope, so it is
        // stopped only through the effectJob field, by a new request or by release.
        if (boards.isEmpty() && !LivePcsBoardEffectDisableAutoReleaseSetting.getValue()) {
            effectJob?.cancel(CancellationException("cancel removeEffectJob due to removeBoard"))

            effectJob = CoroutineScope(Dispatchers.Main).launch(block = RemoveBoardDelay(this, null))
        }
    }

    /**
     * Returns true only when no effects are paused and at least one board exists.
     */
    override fun isEditable(): Boolean = !hasPausedEffects && !getEffectList().isEmpty()

    /**
     * All boards are removed first, then session state is cleared with allow as shouldNotify. A
     * false argument therefore also posts a sync reset when board sync is enabled; pauseEffect
     * passes false and release passes true.
     */
    override fun setEditable(allow: Boolean) {
        stopPreview()
        clearSessionState(allow)
    }

    /**
     * Logs the start and wraps a partial update task for the given board.
     */
    override fun buildBoard(boardItem: BoardItemView): GiftQueryObservable {
        TraceLogger.log("partialUpdate start: ${boardItem.groupId}_${boardItem.boardId}")
        return ApiCall.wrap(BoardPartialUpdateTask(boardItem, this))
    }

    /**
     * Returns the saved image path and the previous render key, or null when the view has a zero
     * dimension. An empty path means the capture failed, but the board is registered in boards
     * either way.
     */
    suspend fun prepareRender(boardItem: BoardItemView) : Pair<String, String?>? {
        fun report() {
            BoardTrace.reportError(boardItem.groupId + boardItem.boardId, BoardErrorState(
                BoardError(-2005, "Invalid board dimensions")
            ))
        }

        // A null view passes this check because null == 0 is false; saveViewAsImage then returns
        // an empty path.
        if (boardItem.view?.width == 0 || boardItem.view?.height == 0) {
            report()
            return null
        }

        boards[boardItem.boardId] = boardItem

        BoardTrace.setState(boardItem.groupId + boardItem.boardId, StateLoading, null)

        // The key is read before the capture, so the pair carries the previous key;
        // saveViewAsImage reads the same entry to pick the next slot.
        val renderKey = slotKeys[boardItem.boardId]
        val imagePath = saveViewAsImage(boardItem)

        // The config flags are written after the capture, so they do not affect the image just
        // saved.
        boardItem.config.transparent = effectsSuspended
        boardItem.config.clipToBounds = hasPausedEffects

        return Pair(imagePath, renderKey)
    }

    /**
     * Null or empty keys are ignored. When the map grows larger than boards, it is cut back to
     * live ids; for example, 3 keys with 2 boards keeps only the keys whose board still exists.
     */
    fun cacheSlotKey(boardItem: BoardItemView, renderKey: String?) {
        if (renderKey.isNullOrEmpty()) return
        slotKeys[boardItem.boardId] = renderKey
        if (slotKeys.size > boards.size) slotKeys.keys.retainAll(boards.keys)
    }

    /**
     * Unknown ids do nothing. Showing re-sends the add event and hiding sends a remove event;
     * neither changes the boards map, slot keys or the composer.
     */
    override fun setBoardVisibility(
        boardId: Long,
        visible: Boolean
    ) {
        val item = boards[boardId] ?: return
        if (visible) addViewToWindow(item, item.config.persistent)
        else dataChannel?.send(BoardRemoveEvent::class.java, boardId)
    }

    /**
     * Fire-and-forget in a fresh Main scope; the returned job is not kept.
     */
    fun applyRenderSetting(enabled: Boolean) {
        CoroutineScope(Dispatchers.Main).launch(block = RenderSettingTask(this, enabled, null))
    }

    /**
     * Drops the registry entry first, then removes all boards through setEditable(true) without
     * the sync post.
     */
    override fun release() {
        TraceLogger.log("release")

        instances.remove(boardKey)
        setEditable(true)
        getConfigStore().listener = null

        // ReleaseTask runs in its own scope, so cancelling localScope just below does not stop it.
        CoroutineScope(Dispatchers.Main).launch(block = ReleaseTask(this, null)).invokeOnCompletion { }

        localScope?.cancel(CancellationException("cancel localScope due to release"))
        localScope = null

        getRenderer().dataChannel = null
        dataChannel?.unregister(this)
        dataChannel = null

        // Runs after dataChannel is set to null, so no sync payload can be posted from this call.
        clearSessionState(false)

        effectJob?.cancel(CancellationException("cancel removeEffectJob due to release"))
        effectJob = null
        refreshJob?.cancel()
        refreshJob = null

        flushPending = false
        nativeRenderOn = false
        hasPausedEffects = false
        effectsSuspended = false

        // Clears every resource trace, while clearSessionState removes only one resource id.
        BoardTrace.resourceTraces.clear()
        TraceLogger.log("[Trace][Resource] All resource sessions trace data are cleared.")

        BoardTrace.boardJobs.clear()
        TraceLogger.log("[Trace][Business] All sessions trace data are cleared.")

        // Clear session Tracing metrics
        BoardSessionState.endSession()

        BoardTrace.setGlobalState(
            StateReleased,
            null
        )
    }

    /**
     * 清理会话状态：取消渲染与局部更新任务、重置会话计时并清空 Trace 数据
     */
    fun clearSessionState(shouldNotify: Boolean) {
        // The renderer is reset before the job maps are emptied. Partial update jobs are cancelled
        // only when still active, and the map is cleared either way.
        getRenderer().reset()
        clearDebounceJobs()

        partialUpdateJobs.values.forEach { if (it.isActive) it.cancel(CancellationException("clear clearPartialUpdateJobMap")) }
        partialUpdateJobs.clear()
        BoardSessionState.sessionActive = false
        BoardSessionState.sessionStartMs = 0L

        // Only a false shouldNotify, with board sync enabled, posts a FalseBooleanState carrying a
        // new sync payload.
        if (ViewUtils.isBoardSyncEnabled() && !shouldNotify) {
            dataChannel?.post(FalseBooleanState::class.java, BoardSyncPayload.create())
        }

        // Clear sessionTrace
        BoardTrace.resourceTraceOn = false
        // Only this single resource id is removed here; release later clears all resource traces.
        BoardTrace.resourceTraces.remove("liveboards_2")
        TraceLogger.log("[Trace][Resource] Session ended for resourceId: ${"liveboards_2"}. Trace data cleared.")

        BoardTrace.boardJobs.clear()
        TraceLogger.log("[Trace][Business] All sessions trace data are cleared.")
    }

    /**
     * Only active jobs are cancelled, and the map is emptied in every case.
     */
    fun clearDebounceJobs() {
        debounceJobs.values.forEach { job ->
            if (job.isActive) {
                job.cancel(CancellationException("clear clearDebounceJobMap"))
            }
        }
        debounceJobs.clear()
    }

    /**
     * Returns the file path, or an empty string when the view is null, its measured size is not
     * positive, or saving fails.
     */
    suspend fun saveViewAsImage(boardItem: BoardItemView): String {
        val view = boardItem.view ?: return ""

        // 1. 确定截图倍率
        val settingScale = if (!LivePcsBoardsImageOptSetting.getValue()) {
            1f
        } else {
            LivePcsBoardsImageCompressSetting.getValue() / 100f
        }

        TraceLogger.log("View image capture scale:$settingScale")

        // The scale is 1 when the image opt setting is off; otherwise it is the compress setting
        // divided by 100, clamped to the range from 0.01 to 1. A setting of 50 gives 0.5, 0 gives
        // 0.01, and 150 gives 1.
        val captureScale = settingScale.coerceIn(0.01f, 1f)

        // 2. 获取视图尺寸并校验
        val width = view.getMeasuredWidth()
        val height = view.getMeasuredHeight()

        if (width <= 0 || height <= 0) {
            ErrorReporter.report(
                -5013,
                "saveViewToBitMap measured=(${width}x${height}) boardId=${boardItem.boardId} bizType=${boardItem.config.bizType}"
            )
            return ""
        }

        // The fit returns a draw matrix and the bounds of the view after rotation; the bitmap is
        // sized from these bounds, not from the measured size.
        val fitResult = BoardFitCalculator.fit(width, height, boardItem.config.rotation)
        val drawMatrix = fitResult.first
        val bounds = fitResult.second
        val rw = bounds.width()
        val rh = bounds.height()
        // Bitmap edges are capped at 1080 px
        val scalePly = minOf(1f, minOf(1080f / rw, 1080f / rh))
        // Example: bounds of 2160×1200 give a cap of min(0.5, 0.9) = 0.5. With a capture scale of
        // 0.8 the scale is 0.5, and the bitmap is 1080×600.
        val scale = minOf(captureScale, scalePly)
        // coerceAtLeast(1) keeps createBitmap from receiving zero when an edge times the scale is
        // below one pixel.
        val bitmapWidth = (rw * scale).toInt().coerceAtLeast(1)
        val bitmapHeight = (rh * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        // 3. 将视图绘制到 Bitmap
        val canvas = Canvas(bitmap)
        // The transforms are pre-concatenated, so a drawn point is first mapped by drawMatrix,
        // then shifted so the top-left corner of the bounds lands at the origin, then scaled.
        canvas.scale(scale, scale)
        canvas.translate(-bounds.left, -bounds.top)
        canvas.concat(drawMatrix)
        // A draw failure is only logged and reported; the bitmap, possibly blank or partly drawn,
        // is still saved, and its path is returned.
        try {
            ViewDrawer.checkDrawForCaptureView(view, canvas, findCert("bpea-live_board_capture", 1476435987))
        } catch (e: Exception) {
            TraceLogger.log("View image capture failed")
            ErrorReporter.report(
                -5006,
                "saveViewToBitMap.checkDrawForCaptureView threw boardId=${boardItem.boardId}: ${e.message}"
            )
        }

        // 4. 准备文件路径和名称
        val diskDir = FileDirProvider.subDir(hostApplication(view.context), "ttlive_board").path
        // With the perf setting off, each capture gets a new timestamped name. With it on, a board
        // alternates between two files: a last key ending in slot0.png gives slot1.png, and any
        // other or missing key gives slot0.png.
        val fileName = if (!LivePcsBoardsRenderPerfOptSetting.enabled()) {
            "board_${boardItem.groupId}_${boardItem.boardId}_${System.currentTimeMillis()}.png"
        } else {
            // Alternate between two slot files per board
            val slot = "board_${boardItem.groupId}_${boardItem.boardId}_slot"
            val lastKey = slotKeys[boardItem.boardId] ?: ""
            val nextIndex = if (lastKey.endsWith("${slot}0.png")) "1" else "0"
            "${slot}${nextIndex}.png"
        }

        // 5. 保存 Bitmap
        val captureStart = SystemClock.elapsedRealtime()
        val saveResult = BoardImageSaver.save(
            "effect_pcs_board_save",
            ImageSaveRequest(bitmap, diskDir, fileName, null)
        )
        AnalyticsEventSender.send(AnalyticsScope.EFFECT, "Render", "Capture", "boardId" to boardItem.boardId, "measured" to "${width}x${height}", "bounds" to "${rw.toInt()}x${rh.toInt()}", "scale" to scale, "settingScale" to captureScale, "capScale" to scalePly, "bitmap" to "${bitmapWidth}x${bitmapHeight}", "costMs" to SystemClock.elapsedRealtime() - captureStart)

        // 6. 释放资源并返回路径
        val result = if (diskDir.isNotEmpty() && saveResult) {
            recycleBitmap(bitmap)  // 释放内存
            "$diskDir${File.separator}$fileName"
        } else {
            TraceLogger.log("Save Image Failed")
            BoardTrace.setState(
                boardItem.groupId + boardItem.boardId, BoardErrorState(
                    BoardError(-1003,"key=$fileName")
                ),  null
            )
            recycleBitmap(bitmap)  // 释放内存
            ""
        }

        return result
    }

    /**
     * Does nothing unless board sync is enabled. With no boards, it cancels the refresh job and
     * resets session timing; otherwise it replaces the running refresh job with a new one.
     */
    fun scheduleRefresh() {
        if (!ViewUtils.isBoardSyncEnabled()) return
        if (boards.isEmpty()) {
            refreshJob?.cancel()
            BoardSessionState.sessionActive = false
            BoardSessionState.sessionStartMs = 0L
            return
        }
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Main).launch(block = BoardRefreshTask(this, null))
    }

    /**
     * Only a JSON object whose key is the string On_Start starts the renderer, on Main. Parse
     * errors, non-string keys and any other failure are swallowed.
     */
    override fun onMessage(msg: String) {
        try {
            val json = GsonHolder.gson.fromJson(msg, JsonObject::class.java)
            if (json.has("key") && json
                    .get("key")
                    .asString == "On_Start"
            ) {
                val boardRenderer = getRenderer()
                CoroutineScope(Dispatchers.Main).launch(block = StartRendererTask(true, boardRenderer, null))
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Removes all boards and clears session state with the sync post enabled.
     */
    override fun pauseEffect() {
        setEditable(false)
    }

    /**
     * If building or sending the move message throws, the exception goes to CrashReporter and
     * scheduleRefresh is skipped.
     */
    override fun setCurrentBoard(boardItem: BoardItemView) {
        try {
            sendComposerMessage(buildMoveJson(boardItem).jsonToString())
            scheduleRefresh()
        } catch (e: Exception) {
            CrashReporter.report(e)
        }
    }

    /**
     * The resource manager is told about the replacement only when boards existed. The loop runs
     * over a copy of the keys because removeBoard changes the map, and the last removal can start
     * the delayed release job.
     */
    override fun stopPreview() {
        if (this.boards.isNotEmpty()) {
            val rm = getResourceManager()
            rm?.onBoardsReplaced(BoardReplaceReason.USER_REPLACE_BOARD)
        }
        this.boards.keys.toList().forEach {
            removeBoard(it, false)
        }
        if (LivePcsBoardsRenderPerfOptSetting.enabled()) clearDebounceJobs()
        this.boards.clear()
        this.slotKeys.clear()
    }

    companion object {

        /**
         * release removes this manager's entry by its boardKey.
         */
        val instances = ConcurrentHashMap<String, LiveBoardManager>()

        /**
         * Does nothing when the options or their animation are null. FADE sends one message
         * holding two animations for the board: texture 0 goes from opacity 1 to 0 and texture 1
         * from 0 to 1, both using the option's duration or 0.3.
         */
        fun sendBoardAnimation(boardItem: BoardItemView, showOptions: BoardShowOptions?) {
            if (showOptions == null) return
            val animationType = showOptions.animation ?: return

            when (animationType) {
                BoardAnimation.FADE -> {
                    val message = BoardAnimationMessage("LiveBoard_Anim", ArrayList())
                    Animation(0L, "fade", FadeParameters(0, 1f, 1f, 0.3f, 1, 1, 1f)).apply {
                        boardID = boardItem.boardId
                        type = "fade"
                        parameters.also { fadeParam ->
                            fadeParam.subTextureIndex = 0
                            fadeParam.startOpacity = 1f
                            fadeParam.endOpacity = 0f
                            fadeParam.duration = showOptions.animation?.duration ?: 0.3f
                        }
                    }.let(message.animations::add)
                    Animation(0L, "fade", FadeParameters(0, 1f, 1f, 0.3f, 1, 1, 1f)).apply {
                        boardID = boardItem.boardId
                        type = "fade"
                        parameters.also { fadeParam ->
                            fadeParam.subTextureIndex = 1
                            fadeParam.startOpacity = 0f
                            fadeParam.endOpacity = 1f
                            fadeParam.duration = showOptions.animation?.duration ?: 0.3f
                        }
                    }.let(message.animations::add)
                    sendComposerMessage(GsonProtectorUtils.toJson(GsonProvider.getGson(), message))
                }

                // SLIDE also targets textures 0 and 1 with direction 1 and full opacity, using
                // expand -1 for texture 0 and 1 for texture 1. Every other animation type sends
                // nothing.
                BoardAnimation.SLIDE -> {
                    val message = BoardAnimationMessage("LiveBoard_Anim", ArrayList())
                    Animation(0L, "fade", FadeParameters(0, 1f, 1f, 0.3f, 1, 1, 1f)).apply {
                        boardID = boardItem.boardId
                        type = "slide"
                        parameters.also { slideParam ->
                            slideParam.subTextureIndex = 0
                            slideParam.expand = -1
                            slideParam.direction = 1
                            slideParam.duration = showOptions.animation?.duration ?: 0.3f
                        }
                        parameters.opacity = 1f
                    }.let(message.animations::add)
                    Animation(0L, "fade", FadeParameters(0, 1f, 1f, 0.3f, 1, 1, 1f)).apply {
                        boardID = boardItem.boardId
                        type = "slide"
                        parameters.also { slideParam ->
                            slideParam.subTextureIndex = 1
                            slideParam.expand = 1
                            slideParam.direction = 1
                            slideParam.duration = showOptions.animation?.duration ?: 0.3f
                        }
                        parameters.opacity = 1f
                    }.let(message.animations::add)
                    sendComposerMessage(GsonProtectorUtils.toJson(GsonProvider.getGson(), message))
                }

                else -> Unit
            }

        }

        /**
         * onBoardRefresh runs before posX and posY are read, so the message carries the position
         * after the refresh. The scale is always 1.0 on both axes, and the board id is sent as a
         * string.
         */
        @Throws(JSONException::class)
        fun buildMoveJson(
            boardItem: BoardItemView
        ): JSONObject {
            boardItem.onBoardRefresh()
            return JSONObject().apply {
                put("key", "LiveBoard_Move")
                put("boardID", "${boardItem.boardId}")
                put("boardPos", JSONObject().apply {
                    put("x", boardItem.config.posX)
                    put("y", boardItem.config.posY)
                })
                put("boardScale", JSONObject().apply {
                    put("x", 1.0)
                    put("y", 1.0)
                })
            }
        }

        /**
         * One-shot per ref: the first call sets committed even when the board is missing or not
         * persistent, so later calls with the same ref do nothing. Only persistent boards get the
         * delete message, which is the opposite of removeBoard, where persistent boards skip it.
         */
        fun dropStaleTexture(
            committed: Ref.BooleanRef,
            boardEngine: LiveBoardManager,
            boardId: Long,
            trigger: String
        ) {
            if (committed.element) return

            committed.element = true

            val boardItem = boardEngine.boards[boardId] ?: return

            if (boardItem.config?.persistent != true) return

            AnalyticsEventSender.send(
                AnalyticsScope.EFFECT,
                "Render",
                "DropStaleTexture",
                "boardId" to boardId,
                "trigger" to trigger
            )

            val json = JSONObject().apply {
                put("key", "LiveBoard_Delete")
                put("boardID", "$boardId")
            }
            sendComposerMessage(json.jsonToString())
        }

        /**
         * When the effect service or its composer manager is null, the message is dropped without
         * notice.
         */
        fun sendComposerMessage(message: String) {
            val composerManager = ServiceLocator.get(IEffectService::class.java)?.composerManagerB()
            composerManager?.sendEffectMsg(70, 4, 1, message)
        }
    }
}
