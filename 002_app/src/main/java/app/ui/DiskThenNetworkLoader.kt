/*
 * Looks for a bitmap for key in three places, in order: the in-memory LruCache, then a disk cache
 * file, then the network. Results reach callback through mainHandler, and only while cancelCheck
 * returns false. A disk file is used only when the URL stored in kevaRepo under
 * image_url_<fileName> equals key with its query and fragment removed. If the two differ, the file
 * and its stored URL are erased. For sizes other than FULL, the file is subsampled by a power of
 * two and then passed to compressByMaxSize.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import kotlin.math.max

/**
 * 加载磁盘缓存或者网络图片。
 */
suspend fun loadDiskThenNetwork(
    cancelCheck: () -> Boolean,
    cache: LruCache<String, Bitmap>,
    key: String,
    context: Context,
    diskKey: DiskKey,
    size: SpanSize,
    callback: (Bitmap?) -> Unit,
) {
    if (cancelCheck()) return

    // 当前地址已缓存
    cache[key]?.let { bitmap ->
        mainHandler.post {
            // Cancellation is checked again on the main thread because it can change between
            // posting and running.
            if (!cancelCheck()) {
                callback(bitmap)
            }
        }
        return
    }

    val diskFile = getDiskCacheFile(context, diskKey)
    // Inside run, return@run leaves the disk branch and falls through to the network load, while a
    // plain return ends the whole function.
    run {
        if (diskFile == null || !diskFile.exists()) {
            return@run
        }

        val cachedUrl = runCatching {
            // A failed read or an empty string becomes null, which never equals normalizedUrl, so
            // the file is discarded.
            kevaRepo.getString(String.format("image_url_%s", diskKey.fileName), "")
        }.getOrNull()?.takeIf { it.isNotEmpty() }

        val normalizedUrl = key.substringBefore('?').substringBefore('#')

        // 不同的网络地址，那本地的无用了
        if (cachedUrl != normalizedUrl) {
            // Failures while deleting are swallowed, and the network load still follows.
            runCatching {
                val fileToDelete = getDiskCacheFile(context, diskKey)
                fileToDelete?.delete()
                kevaRepo.erase(String.format("image_url_%s", diskKey.fileName))
            }
            return@run
        }

        // 解码
        val diskBitmap = if (size == SpanSize.FULL) {
            runCatching {
                BitmapFactory.decodeFile(diskFile.path)
            }.getOrNull()
        } else {
            val optionsBounds = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // If this bounds pass fails, biggerSide is not positive and sample stays 1.
            runCatching {
                BitmapFactory.decodeFile(diskFile.path, optionsBounds)
            }
            val optionsScaled = BitmapFactory.Options().apply {
                var sample = 1
                val biggerSide = max(optionsBounds.outWidth, optionsBounds.outHeight)
                val maxSizePx = size.maxSize
                if (biggerSide > 0 && maxSizePx > 0) {
                    // Worked example with biggerSide 1000 and maxSize 200: 1000/2 is at least 200,
                    // so sample becomes 2; 1000/4 is at least 200, so sample becomes 4; 1000/8 is
                    // 125, so the loop stops at 4.
                    while (biggerSide / (sample * 2) >= maxSizePx) {
                        sample *= 2
                    }
                }
                inSampleSize = sample
            }
            val rawBitmap = runCatching {
                BitmapFactory.decodeFile(diskFile.path, optionsScaled)
            }.getOrNull() ?: return@run

            compressByMaxSize(rawBitmap, size)
        }

        // A null result from a failed decode falls through to the network load.
        if (diskBitmap != null) {
            cache.put(key, diskBitmap)
            mainHandler.post {
                if (!cancelCheck()) {
                    callback(diskBitmap)
                }
            }
            return
        }
    }

    // Cancellation is checked again after the disk work, before the network request starts.
    if (cancelCheck()) return

    // 都没有，只能走网络
    ImageLoader.mutableCover(key).loadImage(
        LoadAttemptListenerImpl(context, key, diskKey, size, 0) { bitmap ->
            if (!cancelCheck()) {
                callback(bitmap)
            }
        }
    )
}
