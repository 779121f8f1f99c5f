/*
 * Emits 4 on RoomStickerSetter.eventChannel; the sibling functions emit 2 and 3.
 */
package app.ui

/**
 * 检查贴纸状态续体 (requestCheckApi$2$2)
 */
internal suspend fun stickerCheck4Continuation(): Unit = run {
    RoomStickerSetter.eventChannel.emit(Integer.valueOf(4))
}
