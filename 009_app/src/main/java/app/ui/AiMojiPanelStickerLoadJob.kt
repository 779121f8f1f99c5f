/*
 * Selects the avatar for the given id and, only when a stream comes back, collects it into a load
 * sink.
 */
package app.ui

internal suspend fun aiMojiPanelStickerLoadJob(
    psRefresh: AvatarDuoEntrance,
    aiMojiStickerRespAwemeId: String,
    stickerLoadResult: (StickerLoadResult) -> Unit
) {
    psRefresh.selectAvatar(aiMojiStickerRespAwemeId)
        ?.collect(AiMojiStickerLoadSink(psRefresh, stickerLoadResult))
}
