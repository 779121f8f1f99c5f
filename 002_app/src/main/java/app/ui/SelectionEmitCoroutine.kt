/*
 * Builds an EditClipsOrderEvent from the selection index, current tab position and media model,
 * then emits it on the presenter's eventChannel, with trace begin and end markers around the
 * suspending emit.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

private suspend fun selectionEmit(
    presenter: AlbumBottomSelectionListComponent,
    selectionIndex: Int,
    currentTabPosition: Int,
    mediaModel: TikTokMediaModel,
) {
    TraceLogger.begin("AlbumBottomSelectionListComponent@160f.sceneActions$1$1$1")
    presenter.eventChannel.emit(
        EditClipsOrderEvent(
            selectionIndex = selectionIndex,
            tabPosition = currentTabPosition,
            mediaModel = mediaModel,
        )
    )
    TraceLogger.end("AlbumBottomSelectionListComponent@160f.sceneActions$1$1$1")
}
