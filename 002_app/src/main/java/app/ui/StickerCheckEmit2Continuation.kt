/*
 * Emits 2 on RoomStickerSetter.eventChannel; the sibling functions emit 3 and 4.
 */
package app.ui

/**
 * 贴纸组件创建时的事件续体 (onCreate$3$1)
 */
internal suspend fun stickerCheck2Continuation(): Unit = run {
    RoomStickerSetter.eventChannel.emit(Integer.valueOf(2))
}
