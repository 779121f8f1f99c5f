/*
 * Runs a traced two-pass handling of an album's images: first each image with a local path at its
 * index goes to processImageAlbumItem, then images with an existing live video are transcoded,
 * falling back to processImageAlbumItem on the video path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** C2PA 发布图集处理协程 */
internal suspend fun C2PAPublishAlbumCoroutine(
    images: List<SingleImageData>,
    localPaths: List<String>,
    saveDir: String,
    publishModel: VideoPublishEditModel,
) {
    TraceLogger.beginTrace("SaveLocalC2PAHelper@cdbd.ensureC2PAForPublishImageAlbum\$1")

    images.forEachIndexed { index, image ->
        val localPath = localPaths.getOrNull(index) ?: return@forEachIndexed
        ImageDataHelper.processImageAlbumItem(saveDir, publishModel, image, localPath, index)
    }

    // 实况照片的视频路径排在所有图片路径之后
    var videoIndex = 0
    images.forEachIndexed { index, image ->
        val livePhotoPath = image.synthesisData?.liveVideo?.path ?: return@forEachIndexed
        if (FileExistsChecker.isFileExists(livePhotoPath)) {
            // videoIndex advances only for images whose live video exists, so with 3 images the
            // first such image gets localPaths[3], the next localPaths[4].
            val videoPath = localPaths.getOrNull(images.size + videoIndex++) ?: return@forEachIndexed
            // The image's local path is preferred as container, falling back to the synthesis
            // path.
            val containerPath = localPaths.getOrNull(index) ?: image.synthesisData?.path ?: return@forEachIndexed
            StringBuilderUtils.log(StringBuilderUtils.create().append("live_photo index=").append(index).append(" video=").append(videoPath).append(" source=").append(containerPath))
            val result = AigcTranscoder.transcodeLivePhoto(containerPath, videoPath, null)
            if (!result) {
                ImageDataHelper.processImageAlbumItem(saveDir, publishModel, image, videoPath, index)
            } else {
                StringBuilderUtils.log(StringBuilderUtils.create().append("live_photo transcode ok video=").append(videoPath))
            }
        }
    }
    // The name matches beginTrace so the trace pair closes.
    TraceLogger.endTrace("SaveLocalC2PAHelper@cdbd.ensureC2PAForPublishImageAlbum\$1")
}
