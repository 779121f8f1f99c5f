/*
 * Finishes adding a picked image as a sticker. It reports the addition, adds the sticker through
 * the fragment, stores the result on the view model, notifies the active editor if one exists, and
 * then lets the fragment handle the result.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerViewModel

internal suspend fun handleSelectImageContinuation(
    fragment: TTCreatorStickerFragment,
    path: String,
    duration: Long,
    media: EditMedia
) {
    TraceLogger.enter("TTCreatorStickerFragment@eb94.handleSelectImage\$1\$1")
    fragment.reportStickerAdded(duration, path, media.isCutout)
    // The same result object feeds both the view model and the fragment's result handler below.
    val addImageResult = fragment.addImageSticker(path, media.isCutout)
    (fragment.getViewModel() as CreatorStickerViewModel).setStickerResult(addImageResult)
    ActiveEditorHolder.get()?.notifyChanged(false, true)
    (fragment as CreatorStickerFragment).handleStickerResult(addImageResult)
    TraceLogger.exit("TTCreatorStickerFragment@eb94.handleSelectImage\$1\$1")
}
