/*
 * Bundles a board item, its scale, drag and native-render flags, its log info and the callbacks a
 * board view reports through. Only onBoardItemRenderError and onParagraphClick may be null.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition

data class InitializationParams(
    val boardItem: BoardItem,
    val canAdjustScale: Boolean,
    val canDrag: Boolean,
    val nativeRender: Boolean,
    val onViewUpdated: ((BaseBoardView) -> Unit),
    val onClick: (() -> Unit),
    val onBoardItemRenderError: (() -> Unit)?,
    val onBoardItemRemoved: ((Long, BoardLogInfo) -> Unit),
    val onBoardItemMoved: ((Boolean, Long, BoardItemPosition, BoardLogInfo) -> Unit),
    val onScaleChanged: ((Float, Boolean, Long, BoardLogInfo) -> Unit),
    val onRotationChanged: ((Float, Boolean, Long, BoardLogInfo) -> Unit),
    val boardLogInfo: BoardLogInfo,
    val onViewPartialUpdate: (BaseBoardView) -> Unit,
    val onParagraphClick: ((Int) -> Unit)?,
)
