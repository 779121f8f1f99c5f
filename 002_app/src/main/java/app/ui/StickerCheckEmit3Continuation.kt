/*
 * Emits 3 on RoomStickerSetter.eventChannel; the sibling functions emit 2 and 4.
 */
package app.ui

/**
 * 检查贴纸状态续体 (requestCheckApi$1$1)
 */
internal suspend fun stickerCheck3Continuation(): Unit = run {
    RoomStickerSetter.eventChannel.emit(Integer.valueOf(3))
}
