package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspends for as long as the observed flow keeps emitting, so cancel the calling job to stop
 * updates.
 */
suspend fun StickersRepoImpl.getMutableSetStickerFlowJob(id: Long, setStickerFlow: MutableStateFlow<LoadResult<List<SetSticker>>>) {
    val capturedId = id

    val setStickers = database.setStickerDao().observeSet(capturedId)
    // Forwards every database update into the given state flow
    setStickers.collect(SetStickerCollector(setStickerFlow))
}
