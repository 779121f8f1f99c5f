/*
 * Writes the bitmap as a PNG at quality 100 into FilePathHelper.directory under a time-based name,
 * then emits its path paired with the duration provider's value on coverEvents, or null when no
 * file exists.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel

suspend fun generateCoverSaveJob(bitmap: Bitmap, viewModel: AMECoverEditViewModel) {
    TraceLogger.begin("AMECoverEditViewModel@c5c4.generateCover\$2")
    val file = LocalFile(
        FilePathHelper.directory,
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("cover_")
                .append(System.currentTimeMillis())
                .append(".png")
        )
    )
    BitmapSaver.save(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.PNG, 100)
    // Success is judged by the file existing afterwards, not by a result from BitmapSaver.save.
    if (file.exists()) {
        Logger41.i("AMECoverEditViewModel", "generateCover success")
        viewModel.coverEvents.emit(
            kotlin.Pair(
                file.getAbsolutePath(),
                viewModel.durationProvider.get()
            )
        )
    } else {
        viewModel.coverEvents.emit(null)
    }
    TraceLogger.end("AMECoverEditViewModel@c5c4.generateCover\$2")
}
