/*
 * Handles the result of loading a background bitmap for one url, but only while the cell still
 * shows that url. A non-null bitmap starts a job on the main dispatcher in the cell's lifecycle
 * scope. A failure hides the mask and the frame.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.slash.cell.card.SlashMultipleImgCardCell

class CardBackgroundBitmapCallback(
    @JvmField val cell: SlashMultipleImgCardCell,
    @JvmField val url: String,
    @JvmField val imageView: SmartImageView,
) : BitmapLoadCallback2() {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // 只有当 bitmap 非空且 url 仍然匹配时，才进行实际处理
        if (bitmap != null && cell.currentBgUrl == url) {
            CoroutineLauncher.launchDefault(
                cell.lifecycleScope,
                CoroutineDispatchers.main,
                null,
                CardBackgroundColorJob(cell, bitmap, url, imageView, null),
                2,
            )
        }
    }

    override fun onFailed(e: Throwable?) {
        // A failure for a url the cell has since replaced is ignored, so it cannot hide a newer
        // background.
        if (cell.currentBgUrl != url) return

        cell.bgMask?.hide()
        cell.setFrameVisible(false)
    }
}
