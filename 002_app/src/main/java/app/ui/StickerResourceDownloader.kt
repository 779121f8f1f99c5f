/*
 * Produces a sticker image file for social sticker metadata. It reuses an existing file if
 * allowed, otherwise loads the remote image or falls back to a local icon. It can crop the image
 * to a circle and writes a PNG to the local path. Each failure returns a FAILED result with its
 * own status code: 4, 5, 6 or 7.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData
import java.io.BufferedOutputStream
import kotlin.coroutines.suspendCoroutine

/**
 * 下载贴纸资源（Url 下载或本地图标降级），并保存到本地路径。
 */
class StickerResourceDownloader : ISocialStickerResourceDownloader {
    override suspend fun download(data: SocialStickerResourceMetaData, userName: String?): StepResult {
        val downloadUrl = data.remoteUrl?.urlList
        val fallbackResId = data.fallbackResId
        val localPath = data.localPath

        if (downloadUrl.isNullOrEmpty() && fallbackResId == null) {
            // Status 4 means there is neither a URL list nor a fallback resource to work from.
            return StepResult(id = StepKey(""), status = StepStatus.FAILED, status_code = 4)
        }

        // 1. 文件已存在
        val isLocalFileValid = StickerResourceReuseSettings.reuseLevel.value >= 1 &&
            !localPath.isNullOrEmpty() && FileUtils.exists(localPath)
        if (isLocalFileValid) {
            // Skipping requires a reuse level of at least 1 plus an existing file at the stored
            // path.
            return StepResult(id = StepKey(""), status = StepStatus.SUCCESS, skipped = true)
        }

        // 2. 确保路径可用
        val ensuredPath = if (localPath.isNullOrEmpty()) {
            if (userName.isNullOrEmpty()) {
                return StepResult(id = StepKey(""), status = StepStatus.FAILED, status_code = 7)
            }
            // The built path is written back into data, so later steps and reuse checks see it.
            ISocialStickerResourceDownloader.buildLocalPath(userName, data.id).also { data.localPath = it }
        } else {
            localPath
        }

        // 3. 下载（res:// 资源不走网络下载）
        var fetchedBitmap: Bitmap? = null
        val isRemoteRes = !downloadUrl.isNullOrEmpty() &&
            downloadUrl.firstOrNull()?.startsWith("res://") == true
        if (!isRemoteRes) {
            // The coroutine suspends until BitmapResultCallback resumes it with the loaded bitmap
            // or null.
            fetchedBitmap = suspendCoroutine<Bitmap?> { cont ->
                ImageLoader.load(ImageUrlList(downloadUrl)).subscribe(BitmapResultCallback(cont))
            }
        }

        // 4. 图标降级
        val resultBitmap = if (fetchedBitmap == null && fallbackResId != null) {
            val iconSize = DimenUtils.toIntPx(DpConverter.dpToPx(40))
            val iconBuilder = TuxIconBuilder()
            iconBuilder.width = iconSize
            iconBuilder.height = iconSize
            iconBuilder.iconRes = fallbackResId
            val drawable = iconBuilder.build(AppContextHolder.getContext())
            // Status 5 means the fallback icon could not be turned into a bitmap.
            DrawableBitmapUtil.toBitmap(drawable) ?: return StepResult(
                id = StepKey(""), status = StepStatus.FAILED, status_code = 5
            )
        } else {
            fetchedBitmap
        }

        // 5. 圆形裁切
        val processedBitmap = if (data.isCircle == true) {
            if (resultBitmap == null) {
                null
            } else {
                // The circle is drawn opaque first, then SRC_IN keeps the source pixels only
                // inside it. For a 120x80 bitmap, the circle is centred at (60,40) with radius 60.
                val outputBitmap = Bitmap.createBitmap(resultBitmap.width, resultBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)
                val paint = Paint().apply { isAntiAlias = true }
                val rect = Rect(0, 0, resultBitmap.width, resultBitmap.height)
                canvas.drawCircle(
                    (resultBitmap.width / 2).toFloat(),
                    (resultBitmap.height / 2).toFloat(),
                    (resultBitmap.width / 2).toFloat(),
                    paint
                )
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(resultBitmap, rect, rect, paint)
                outputBitmap
            }
        } else {
            resultBitmap
        }

        // 6. 保存文件（runCatching 容错：IO 异常仅标记失败，不抛异常）
        val isSaveSuccess = processedBitmap != null && kotlin.runCatching {
            val os = BufferedOutputStream(SafeFileOutputStream(ensuredPath))
            processedBitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
            os.flush()
            os.close()
        }.isSuccess

        if (!isSaveSuccess) {
            // Clearing the path after a failed save keeps a later reuse check from trusting a
            // missing or partial file.
            data.localPath = null
        }

        // 7. 清理 Bitmap
        resultBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        processedBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }

        return if (isSaveSuccess) {
            StepResult(id = StepKey(""), status = StepStatus.SUCCESS)
        } else {
            // Status 6 covers both a missing bitmap and a failed write.
            StepResult(id = StepKey(""), status = StepStatus.FAILED, status_code = 6)
        }
    }
}
