/*
 * Waits for a photo preprocessing task to finish, then records its result in one of two shared
 * concurrent maps. If no temp output exists, or renaming it onto the target path fails, the media
 * is mapped to that target path. If the rename succeeds, a new MediaModel pointing at the target
 * path is stored under the old file path.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal suspend fun PhotoPreprocessWaitContinuation(
    it: PreProcessTask,
    pathByMedia: ConcurrentHashMap<MediaModel, String>,
    mediaByPath: ConcurrentHashMap<String, MediaModel>,
    sizeCache: ClickCallback3,
): Unit {
    val task = it
    // A null job skips the wait and the temp-file check runs at once.
    task.preprocessJob?.join()
    val path = task.path
    val tmpPath = PhotoPreprocessPaths.tempPath(path, true)
    val tmpFile = File(tmpPath)
    if (!tmpFile.exists()) {
        pathByMedia[task.media] = path
    } else if (tmpFile.renameTo(File(path))) {
        val media = task.media
        val key = media.getFilePath()
        val newMedia = MediaModel(media.id)
        newMedia.setFilePath(path)
        newMedia.aigcInfo = media.aigcInfo
        val fileCachePath: String = media.getFilePath()
        // Rotation degrees are cached per source path
        val rotation: Int = if (sizeCache.rotationCache.get(fileCachePath) != null) {
            (requireNotNull(sizeCache.rotationCache.get(fileCachePath)) as Number).toInt()
        } else {
            val size: Int = BitmapUtils3.readRotation(fileCachePath)
            sizeCache.rotationCache[fileCachePath] = size
            size
        }
        // Rotations of 90 or 270 degrees swap width and height, so 1080x1920 becomes 1920x1080; 0
        // or 180 keep them.
        if (rotation % 180 == 90) {
            newMedia.width = media.height
            newMedia.height = media.width
        } else {
            newMedia.width = media.width
            newMedia.height = media.height
        }
        newMedia.slotId = media.slotId
        mediaByPath[key] = newMedia
    } else {
        // A failed rename falls back to the same mapping as a missing temp file.
        pathByMedia[task.media] = path
    }
}
