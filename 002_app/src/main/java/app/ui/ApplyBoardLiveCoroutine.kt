/*
 * Sends a request that applies one board to a live room and logs how it went. Each board item
 * becomes one apply item in the same order. The caller runs it as a suspend lambda taking a
 * CoroutineScope.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.network.LiveBoardApi
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel
import com.bytedance.android.livesdk.model.Board

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import webcast.api.smb.SMBBoardLiveApplyItem
import webcast.api.smb.SMBBoardLiveApplyReq

/**
 * 应用大屏的内部实现：持有 ViewModel 的锁发送 applyBoardLive 请求，并记录结果日志。
 */
class ApplyBoardLiveCoroutine internal constructor(
    private val viewModel: BoardsDisplayViewModel,
    private val roomId: Long,
    private val board: Board,
    private val action: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model's mutex is held for building, sending and logging, so a second apply on
        // the same view model waits until this one returns or throws.
        viewModel.findLastLaunchedRoomCover.withLock {
            val request = SMBBoardLiveApplyReq()
            request.roomId = roomId
            request.boardId = board.id
            request.action = action

            // Each board item is passed to BoardItemTracker.track, in list order, before any
            // request item is built.
            for (item in board.boardItemList) {
                BoardItemTracker.track(item)
            }

            // Copies the id and both position fields as they are; either position may be null, and
            // the log line counts each kind.
            request.itemList.addAll(board.boardItemList.map { item2 ->
                val liveitem = SMBBoardLiveApplyItem()
                liveitem.itemId = item2.id
                liveitem.position = item2.position
                liveitem.canvasPosition = item2.canvasPosition
                liveitem
            })

            LiveLogger.info("pcs_audience_decoration", "[BoardTrace] anchor#applyBoardLiveInternal SENDING roomId=$roomId boardId=${board.id} action=$action itemCount=${request.itemList.size} itemsWithCanvasPos=${request.itemList.count { it.canvasPosition != null }} itemsWithLegacyPos=${request.itemList.count { it.position != null }}")
            try {
                val apiEndpoint: LiveBoardApi = viewModel.clearLegacyCache
                val response = apiEndpoint.applyBoardLive(request)
                // Success needs a zero status code and non-null data, so a zero code with null
                // data is logged as FAILED with statusCode=0.
                if (response.statusCode == 0 && response.data != null) {
                    LiveLogger.info("pcs_audience_decoration", "[BoardTrace] anchor#applyBoardLiveInternal SUCCESS boardId=${board.id} action=$action")
                } else {
                    LiveLogger.info("pcs_audience_decoration", "[BoardTrace] anchor#applyBoardLiveInternal FAILED statusCode=${response.statusCode} boardId=${board.id} action=$action")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e2: Exception) {
                LiveLogger.info("pcs_audience_decoration", "[BoardTrace] anchor#applyBoardLiveInternal ERROR boardId=${board.id} action=$action msg=${e2.message}")
            }
        }
    }
}
