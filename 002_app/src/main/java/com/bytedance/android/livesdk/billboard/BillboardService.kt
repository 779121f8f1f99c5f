/*
 * Keeps billboard state per scene and room as LiveData of BillboardData, a list of BillboardItem2
 * wrappers around HostBoard, and applies server pushes and local add, update and remove edits to
 * it. Mutations derive the key with buildKey, fetch or create the LiveData, edit a
 * BoardConverter.copy of the current value and publish it by assigning value. Local edits mark the
 * published data fromServer false, while applyHostBoards marks it true. addOrReplaceBoard caps
 * broadcast board counts with a confirm dialog that re-enters with force. The class also supplies
 * widgets and views and holds the broadcast view weakly.
 */
package com.bytedance.android.livesdk.billboard

import app.ui.BillboardConfig
import app.ui.BillboardData
import app.ui.BillboardDelegate
import app.ui.BillboardDialogs
import app.ui.BillboardItem2
import app.ui.BillboardScene
import app.ui.BillboardTouchListener
import app.ui.BillboardView2
import app.ui.BoardConverter
import app.ui.BoardFilter
import app.ui.BoardPage
import app.ui.BoardRequest
import app.ui.ConfigMap
import app.ui.DonationDelegate
import app.ui.FilterResult
import app.ui.HandlerUtils
import app.ui.PcsBoardFilter
import app.ui.PcsDelegate
import app.ui.ServiceLocator3
import app.ui.SizeChangeNotifier
import app.ui.ViewUtils
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.livesdk.billboard.audience.LiveAudienceBillboardWidget
import com.bytedance.android.livesdk.billboard.broadcast.BillboardMultiDeleteConfirmSheetFragment
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastBillboardWidget
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastPreviewBillboardWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.reflect.KClass
import webcast.data.host_board.DisplayPosition
import webcast.data.host_board.HostBoard
import webcast.data.host_board.MultiHostBoard

class BillboardService : IBillboardService {
    /**
     * Keyed by buildKey; entries are created lazily by getOrCreateLiveData and dropped by
     * clearBillboard.
     */
    val liveDataMap = HashMap<String, MutableLiveData<BillboardData>>()
    /**
     * 按 bizType 过滤服务端下发的板子.
     */
    val bizFilters = HashMap<String, BoardFilter>()

    /**
     * 按业务 key 注册的 delegate.
     */
    val delegates = HashMap<String, BillboardDelegate>()
    /**
     * Written only by createBillboardView for the BROADCAST scene; the weak reference does not
     * keep the view alive.
     */
    var viewRef: WeakReference<BillboardView2?>? = null

    /**
     * A bizType with no registered filter passes through applyHostBoards unfiltered.
     */
    init {
      delegates["pcs"] = PcsDelegate()
      delegates["donation"] = DonationDelegate()

      // 用于筛选 request 的 keys: bizType
      bizFilters["pcs"] = PcsBoardFilter()
    }

    companion object {
        @JvmStatic
        fun buildKey(scene: BillboardScene?, roomId: Long?): String {
            // BROADCAST ignores roomId, so every broadcast room shares one entry. AUDIENCE with
            // roomId 42 gives "AUDIENCE_42", and a null roomId gives "AUDIENCE_null". A null or
            // other scene gives "DEFAULT".
            return when (scene) {
                BillboardScene.BROADCAST -> scene.name // just broadcast
                BillboardScene.AUDIENCE, BillboardScene.PREVIEW_CARD -> "${scene.name}_${roomId}"
                else -> "DEFAULT"
            }
        }
    }

    override fun getAudienceBillboardWidgetClass(): Class<out LiveRecyclableWidget> {
        return LiveAudienceBillboardWidget::class.java
    }

    override fun getBroadcastBillboardView(): BillboardView2? {
        return viewRef?.get()
    }

    /**
     * Repeated calls return the same instance; a new one starts with a null value, which the
     * update methods treat as having nothing to update.
     */
    fun getOrCreateLiveData(key: String): MutableLiveData<BillboardData> {
        return liveDataMap.getOrPut(key) { MutableLiveData<BillboardData>(null) }
    }

    /**
     * 按 key 取 delegate, 比如 pcs.
     */
    override fun getBizDelegate(bizType: String): BillboardDelegate? {
      return delegates.get(bizType)
    }

    override fun createBroadcastBillboardWidget(notifier: SizeChangeNotifier?): LiveBroadcastBillboardWidget {
        val widget = LiveBroadcastBillboardWidget()
        // The widget is returned either way; a null notifier only means no touch listener is
        // attached.
        notifier?.addListener(BillboardTouchListener(widget))
        return widget
    }

    /**
     * 产出对应的 view
     */
    override fun createBillboardView(config: BillboardConfig): View? {
        // Any exception from resolving the context or building the view is swallowed and yields
        // null.
        val view = runCatching {
            val context = ViewUtils.resolveContext(config.context)
            BillboardView2(context, config)
        }.getOrNull()

        // The ref is replaced even when view is null, so getBroadcastBillboardView then returns
        // null.
        if (config.scene == BillboardScene.BROADCAST) {
            viewRef = WeakReference(view)
        }
        return view
    }

    override fun clearBillboard(scene: BillboardScene?, roomId: Long?, ) {
        val key = buildKey(scene, roomId)
        // Observers of the old instance receive null before it is removed; the next getter creates
        // a fresh LiveData that those observers are not attached to.
        liveDataMap[key]?.value = null
        liveDataMap.remove(key)
    }

    override fun getBillboardLiveData(scene: BillboardScene?, roomId: Long?, ): MutableLiveData<BillboardData> {
        return getOrCreateLiveData(buildKey(scene, roomId))
    }

    override fun updateRequestBoard(request: BoardRequest, scene: BillboardScene?, roomId: Long?, ): Boolean {
        val boardId = request.board.boardId
        val key = buildKey(scene, roomId)
        val liveData = getOrCreateLiveData(key)
        // Without existing data there is nothing to update, so the method returns false and
        // publishes nothing.
        val old = liveData.value ?: return false
        val new = BoardConverter.copy(old)
        // Only the first wrapper with a matching boardId is replaced.
        val index = new.hosts.indexOfFirst { it.wrapped.boardId == boardId }
        if (index == -1) {
            return false
        }
        val oldWrapper = ListProtector.get(new.hosts, index)
        val newWrapper = BillboardItem2(wrapped = BoardConverter.toHostBoard(request))
        // fromServer and lastPosition carry over from the old wrapper, but piece does not.
        newWrapper.fromServer = oldWrapper.fromServer
        newWrapper.lastPosition = oldWrapper.lastPosition
        newWrapper.converted = request
        ListProtector.set(new.hosts, index, newWrapper)
        // Marks the published snapshot as a local edit.
        new.fromServer = false
        liveData.value = new
        return true
    }

    fun applyHostBoards(
        hostBoard: MultiHostBoard,
        scene: BillboardScene?,
        room: Room
    ) {
        val key = buildKey(scene, room.id)
        val liveData = getOrCreateLiveData(key)
        val oldMultiHost = liveData.value
        // Builds a fresh list from the server boards, so server boards missing from the push
        // disappear unless they were added locally.
        val multiHost = run {
            val new = BillboardData(null)
            val wrappers = hostBoard.hostBoardList.map { BillboardItem2(wrapped = it, fromServer = true) }.toMutableList()
            new.hosts = wrappers.toMutableList()
            new.position = hostBoard.position
            // An explicit iterator lets DELETE_AND_HIDE remove the current entry while looping.
            val due = new.hosts.iterator()
            while (due.hasNext()) {
                val wrapper = due.next()
                val oldWrapper =
                    oldMultiHost?.hosts?.firstOrNull { it.wrapped.boardId == wrapper.wrapped.boardId }
                // Matching by boardId against the previous snapshot keeps piece, converted and
                // lastPosition across a server refresh.
                if (oldWrapper != null) {
                    wrapper.piece = oldWrapper.piece
                    wrapper.converted = oldWrapper.converted
                    wrapper.lastPosition = oldWrapper.lastPosition
                }
                val filter = bizFilters[wrapper.wrapped.bizType]
                // The action is null when no filter exists for the bizType, which falls through to
                // the empty null branch.
                val action = filter?.check(room, wrapper.wrapped)
                when (action) {
                    FilterResult.DELETE_AND_HIDE -> {
                        due.remove()
                        continue
                    }
                    FilterResult.IGNORE_AND_SHOW_PREVIOUS -> {
                        // Keeps the previous board's contents if one existed; otherwise the
                        // wrapper keeps the new board.
                        wrapper.wrapped = (oldWrapper ?: wrapper).wrapped
                        continue
                    }
                    FilterResult.ACCEPT_AND_SHOW -> {
                        continue
                    }
                    null -> {}
                }
            }
            // 保留本地添加且不在新列表中的板子
            oldMultiHost?.hosts
                ?.filter { !it.fromServer }
                ?.forEach { oldWrapper ->
                    if (new.hosts.none { oldWrapper.wrapped.boardId == it.wrapped.boardId }) {
                        // Only locally added boards whose id is absent from the new list are
                        // appended after the server boards. A local board with a server match
                        // gives way to the server version.
                        new.hosts.add(oldWrapper)
                    }
                }
            // Marks the snapshot as coming from the server, unlike every local mutation.
            new.fromServer = true
            new
        }
        liveData.value = multiHost
    }

    /**
     * 删除 板子
     */
    override fun removeBoard(boardId: String, scene: BillboardScene?, roomId: Long?, ): Boolean {
        val key = buildKey(scene, roomId)
        val liveData = getOrCreateLiveData(key)
        // Returns false without touching the LiveData when there is no data or no match.
        val old = liveData.value ?: return false
        val hosts = BoardConverter.copy(old)
        val iterator = hosts.hosts.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.wrapped.boardId == boardId) {
                iterator.remove()
                hosts.fromServer = false
                liveData.value = hosts
                return true // 确保仅删除一个项目
            }
        }
        return false
    }

    override fun updateHostBoard(board: HostBoard, scene: BillboardScene?, roomId: Long?, ): Boolean {
        val key = buildKey(scene, roomId)
        val liveData = getOrCreateLiveData(key)
        // Same flow as updateRequestBoard, but the new wrapper keeps neither converted nor piece
        // from the old one.
        val old = liveData.value ?: return false
        val new = BoardConverter.copy(old)
        val index = new.hosts.indexOfFirst { it.wrapped.boardId == board.boardId }
        if (index == -1) {
            return false
        }
        val oldWrapper = ListProtector.get(new.hosts, index)
        val newWrapper = BillboardItem2(wrapped = board)
        newWrapper.fromServer = oldWrapper.fromServer
        newWrapper.lastPosition = oldWrapper.lastPosition
        ListProtector.set(new.hosts, index, newWrapper)
        new.fromServer = false
        liveData.value = new
        return true
    }

    override fun setCurrentHostBoard(hostBoard: MultiHostBoard?, scene: BillboardScene?, room: Room?, ) {
        "BillboardService#setCurrentHostBoard: hostBoard=$hostBoard scene: $scene, roomId: ${room?.id}"
        // A null hostBoard or room is ignored silently.
        if (hostBoard == null) {
            return
        }
        if (room == null) {
            return
        }
        // On the first push for a key, the apply step is posted to the main looper; later pushes
        // apply on the calling thread.
        if (getOrCreateLiveData(buildKey(scene, room.id)).value == null) {
            // 首次下发时在主线程上再应用
            HandlerUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable { applyHostBoards(hostBoard, scene, room) })
            return
        }
        applyHostBoards(hostBoard, scene, room)
    }

    /**
     * 执行实际添加或者更新
     */
    fun addOrReplaceBoard(
        wrapper: BillboardItem2,
        scene: BillboardScene?,
        roomId: Long?,
        force: Boolean,
    ): String {
        val key = buildKey(scene, roomId)
        val liveData = getOrCreateLiveData(key)
        val old = liveData.value
        // This copy serves only the count check below; the copy that gets published is made again
        // further down.
        val new = if (old != null) BoardConverter.copy(old) else BillboardData(null)

        val topFragmentManager = ServiceLocator3.getService(IHostAction::class.java).topFragmentManager
        // The count limit applies only in the BROADCAST scene and only when a top fragment manager
        // is available.
        if (topFragmentManager != null && scene == BillboardScene.BROADCAST) {
            val boardId = wrapper.wrapped.boardId
            // 看看是否已经存在?
            val existing = boardId.isNotEmpty() &&
                new.hosts.any { it.wrapped.boardId == boardId }
            if (!existing) {
                val types = new.hosts.map { it.wrapped.bizType }
                val bizType = wrapper.wrapped.bizType
                val defaultMaxCount = LiveBoardMaxShowCountSettingSetting.defaultMaxCount
                val maxCount = LiveBoardMaxShowCountSettingSetting.getBizMaxCount(bizType)

                // 同 type
                val isSameType = types.count { it != bizType } == 0
                val show = if (isSameType) {
                    (types.size + 1) <= maxCount
                } else {
                    (types.size + 1) <= defaultMaxCount
                }
                if (!show) {
                    if (!force) {
                        val pageId = BillboardMultiDeleteConfirmSheetFragment._pnsPageId
                        // The dialog callback retries with force true. That retry runs the check
                        // again: force only suppresses a second dialog, and the board is added
                        // only if the count now fits.
                        BillboardDialogs.showDeleteConfirm(
                            topFragmentManager,
                            new,
                            wrapper
                        ) {
                            addOrReplaceBoard(wrapper, scene, roomId, true)
                        }
                    }
                    // When over the limit, nothing is published; the call returns the board's id,
                    // or an empty string if it has none.
                    return (wrapper.wrapped.boardId.takeIf { it.isNotEmpty() } ?: return "")
                }
            }
        }

        // Re-reads the current value so the published copy starts from the latest data.
        val oldMulti = liveData.value
        val newMulti = if (oldMulti != null) BoardConverter.copy(oldMulti) else BillboardData(null)

        // A board with an empty id gets a random UUID, written back into the wrapped board so
        // later lookups by id find it.
        val boardId =
            wrapper.wrapped.boardId.takeIf { it.isNotEmpty() } ?: run {
                UUID.randomUUID().toString().also {
                    wrapper.wrapped.boardId = it
                }
            }
        // The wrapper's lastPosition, if set, overwrites the position of the whole data set.
        wrapper.lastPosition?.let { newMulti.position = it }
        val newIndex = newMulti.hosts.indexOfFirst { it.wrapped.boardId == boardId }
        if (newIndex != -1) {
            // A replacement keeps the existing entry's fromServer flag, so applyHostBoards keeps
            // treating it the same way on the next push.
            wrapper.fromServer = ListProtector.get(newMulti.hosts, newIndex).fromServer
            ListProtector.set(newMulti.hosts, newIndex, wrapper)
        } else {
            newMulti.hosts.add(wrapper)
        }
        newMulti.fromServer = false
        liveData.value = newMulti
        return boardId
    }

    /**
     * 添加或更新一个 HostBoard
     */
    override fun addHostBoard(board: HostBoard, scene: BillboardScene?, roomId: Long?, position: DisplayPosition?, ): String {
        if (board.cellList.isEmpty()) {
            val configs: Map<String, Any> = ConfigMap.configs
        }

        // Adds with force false, so a broadcast board over the limit triggers the confirm dialog.
        return addOrReplaceBoard(
          BillboardItem2(wrapped = board, lastPosition = position,), scene, roomId, false
        )
    }

    override fun addBoardPiece(liveBoardPiece: BoardPage, scene: BillboardScene?, roomId: Long?, position: DisplayPosition?, ): String {

        // The boardId is fixed, so repeated calls replace the same entry instead of appending.
        // nonFoldable follows isReady, nonDeletable follows isDeletable, and boardInfo is left
        // null.
        val hostBoard = HostBoard().let {
            liveBoardPiece.getBoardId()
            it.boardId = "vertical_fixed"
            liveBoardPiece.getBizType()
            it.bizType = "viewer_wishes"
            liveBoardPiece.getSubBizType()
            it.subBizType = "single_live"
            it.nonFoldable = !liveBoardPiece.isReady()
            it.nonDeletable = !liveBoardPiece.isDeletable()
            it.nonClippable = true
            liveBoardPiece.getBoardInfo()
            it.boardInfo = null
            it

        }

        // The piece is stored on the wrapper, and applyHostBoards carries it across server pushes.
        return addOrReplaceBoard(BillboardItem2(wrapped = hostBoard, piece = liveBoardPiece, lastPosition = position), scene, roomId, false)
    }

    override fun addRequestBoard(request: BoardRequest, scene: BillboardScene?, roomId: Long?, position: DisplayPosition?, ): String {
        // The original request is kept as converted alongside the HostBoard built from it.
        return addOrReplaceBoard(
          BillboardItem2(
            wrapped = BoardConverter.toHostBoard(request),
            converted = request,
            lastPosition = position,
          ), scene, roomId, false
        )
    }

    override fun replaceBoard(boardId: String, board: HostBoard, scene: BillboardScene?, roomId: Long?, position: DisplayPosition?, ): String {
        val key = buildKey(scene, roomId)
        val liveData = getOrCreateLiveData(key)

        // Removes in place on the current value without copying or publishing. The following
        // addHostBoard copies this list and publishes the result.
        liveData.value?.let { data ->
            data.hosts.removeAll { it.wrapped.boardId == boardId }
        }

        return addHostBoard(board, scene, roomId, position)
    }

    override fun getPreviewBillboardWidgetClass(): KClass<*> {
        return LiveBroadcastPreviewBillboardWidget::class
    }
}
