/*
 * Computes a GIF card's display size from the media's width, height and format. The first pass
 * scales the longer side to GIF_BASE_SIZE. For webp or empty formats that result is replaced by a
 * fixed-width size whose height is capped.
 */
package app.ui

import android.util.Size
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardReusedUISlot
import java.util.Locale

object GifCardSizeCalculator {

    @JvmStatic
    fun calculateGifSize(width: Int?, height: Int?, gifFormat: String?): Size {
        var calculatedWidth = 0
        var calculatedHeight = 0
        val inputHeight = height ?: -1
        val inputWidth = width ?: -1

        // Null dimensions became -1, so null, zero or negative input gives 0x0 here.
        if (inputHeight <= 0 || inputWidth <= 0) {
            calculatedWidth = 0
            calculatedHeight = 0
        } else if (inputHeight > inputWidth) {
            calculatedHeight = GifCardReusedUISlot.GIF_BASE_SIZE
            // For example, 200x400 gives height GIF_BASE_SIZE and width half of it, and integer
            // division truncates.
            calculatedWidth = GifCardReusedUISlot.GIF_BASE_SIZE * inputWidth / inputHeight
        } else {
            calculatedWidth = GifCardReusedUISlot.GIF_BASE_SIZE
            calculatedHeight = GifCardReusedUISlot.GIF_BASE_SIZE * inputHeight / inputWidth
        }

        // && binds tighter than ||, so null or empty formats take this branch too, and the webp
        // test ignores case.
        if (StringEmptyChecker.isNullOrEmpty(gifFormat) || gifFormat != null && gifFormat.toLowerCase(Locale.getDefault()) == "webp") {
            val maxWidth = GifCardReusedUISlot.WIDTH_ALL_GIF.value
            calculatedWidth = maxWidth
            // If both dimensions are null, this is -1 * maxWidth / -1, which gives a square of
            // maxWidth.
            calculatedHeight = if (inputHeight != 0 && inputWidth != 0) {
                inputHeight * maxWidth / inputWidth
            } else {
                maxWidth
            }

            val maxSize = GifCardReusedUISlot.MAX_INITIAL_GIF_SIZE.value
            if (calculatedHeight > maxSize) {
                // For example, a height of twice maxSize halves the width, which keeps the aspect
                // ratio.
                calculatedWidth = (maxWidth * (maxSize.toFloat() / calculatedHeight)).toInt()
                calculatedHeight = maxSize
            }
        }

        return Size(calculatedWidth, calculatedHeight)
    }
}
