/*
 * Updates a sticker variant through the store service, passing the mode value as the gif id and
 * the sticker id as the emotion id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal suspend fun aiSelfStickerAnimationActionJob(isDeleteStrangerMode: Int, stickerId: Long) {
    IMStickerApi.instance().imStickerStoreService.updateStickerVariant(
        gifId = isDeleteStrangerMode,
        emotionId = stickerId,
        gifType = 2,
        executor = null
    )
}
