/*
 * Trims uniform background margins from a bitmap and shows the result in a CropImageView. After a
 * cache lookup and a four-corner test, four scans walk inward from the top, bottom, left and right
 * edges. Each scan samples a sparse set of pixels in three zones along a line and stops at the
 * first line that holds a non-background sample. The four limits then decide whether to crop.
 * Every outcome, cropped or not, is stored in croppedCache under the same key, and only
 * setImageBitmap runs on the main thread.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of CropImageView.setCroppedBitmap: when at least three corners are background,
// trims background rows and columns from the edges, caches the result by the source bitmap's
// hash and shows it on the main thread.
suspend fun cropBitmapCoroutine(cropImageView: CropImageView, originalBitmap: Bitmap) {
    // Opens a trace section that the matching end call closes only after the image has been set,
    // so the span includes the main-thread hop.
    TraceLogger.begin("CropImageView@f351.setCroppedBitmap${'$'}1")
    var output = originalBitmap
    val width = output.width
    val height = output.height
    // The key comes from the source bitmap, not the result, so every branch below stores under it
    // and a later call with the same source skips all scanning.
    val cacheHash = output.hashCode()

    // Check cache first
    val cachedResult = cropImageView.croppedCache[cacheHash]
    if (cachedResult != null) {
        output = cachedResult
    } else {
        // If fewer than three of these corners are background for CropImageView.isBackground, the
        // image is taken to have no uniform margin and is cached unchanged.
        val cornerPixels = listOf(
            output.getPixel(0, 0),
            output.getPixel(width - 1, 0),
            output.getPixel(0, height - 1),
            output.getPixel(width - 1, height - 1)
        )
        val bgCount = cornerPixels.count { CropImageView.isBackground(it) }
        if (bgCount < 3) {
            cropImageView.croppedCache[cacheHash] = output
        } else {
            // Columns split at a quarter and three quarters of the width, and rows split the same
            // way. Top and bottom scans meet at scanTop, left and right scans at scanRight. For
            // width 100 the column zones are 0–24, 25–74 and 75–99.
            val scanTop = height / 2
            val leftZoneEnd = width / 4
            val rightZoneStart = width * 3 / 4
            val topZoneEnd = height / 4
            val scanBottom = height * 3 / 4
            val scanRight = width / 2
            // Edge zones get about five samples and the center about ten. max(1, …) keeps steps
            // positive on small images. Width 100 gives step 5 everywhere, sampling x = 0..20,
            // 25..70 and 75..95.
            val leftStep = Math.max(1, leftZoneEnd / 5)
            val centerStep = Math.max(1, (rightZoneStart - leftZoneEnd) / 10)
            val rightStep = Math.max(1, (width - rightZoneStart) / 5)

            // First row from the top that holds a non-background sample, else 0
            var y = 0
            while (true) {
                // Reaching the middle row without content means nothing is trimmed at the top: the
                // limit falls back to 0, not to the middle.
                if (y >= scanTop) {
                    y = 0
                    break
                }
                // Each zone is a hand-walked stepped range that advances while samples are
                // background. leftRunning starts false for an empty range (leftZoneEnd is 0 when
                // width < 4). It stays true only if the walk stopped on content, because reaching
                // the last element clears it.
                val leftRange = (0 until leftZoneEnd).step(leftStep)
                var x: Int = leftRange.first
                val lx = leftRange.last
                val lxs = leftRange.step
                var leftRunning = if (lxs > 0) x <= lx else lxs < 0 && lx <= x
                while (leftRunning && CropImageView.isBackground(output.getPixel(x, y))) {
                    // Comparing with the progression's last element rather than the exclusive
                    // bound ends exactly on the final sample; (0 until 25).step(5) ends at 20.
                    if (x == lx) {
                        leftRunning = false
                    } else {
                        x += lxs
                    }
                }
                // Content in any zone fixes y at this row, and the remaining zones are not
                // sampled.
                if (leftRunning) {
                    break
                }
                val centerRange = (leftZoneEnd until rightZoneStart).step(centerStep)
                var cx: Int = centerRange.first
                val clx = centerRange.last
                val cxs = centerRange.step
                var centerRunning = if (cxs > 0) cx <= clx else cxs < 0 && clx <= cx
                while (centerRunning && CropImageView.isBackground(output.getPixel(cx, y))) {
                    if (cx == clx) {
                        centerRunning = false
                    } else {
                        cx += cxs
                    }
                }
                if (centerRunning) {
                    break
                }
                val rightRange = (rightZoneStart until width).step(rightStep)
                var rx: Int = rightRange.first
                val rlx = rightRange.last
                val rxs = rightRange.step
                var rightRunning = if (rxs > 0) rx <= rlx else rxs < 0 && rlx <= rx
                while (rightRunning && CropImageView.isBackground(output.getPixel(rx, y))) {
                    if (rx == rlx) {
                        rightRunning = false
                    } else {
                        rx += rxs
                    }
                }
                if (rightRunning) {
                    break
                }
                y++
            }
            val topCropLimit = y

            // First row from the bottom that holds a non-background sample, else the last row
            val bottomCropEnd = height - 1
            // Needed because running out of rows leaves hy at scanTop - 1; the fallback below
            // keeps every row instead.
            var bottomFound = false
            var hy = bottomCropEnd
            while (true) {
                // The bottom scan includes scanTop itself, so the middle row is checked only here.
                if (hy < scanTop) break
                val leftRange = (0 until leftZoneEnd).step(leftStep)
                var x: Int = leftRange.first
                val lx = leftRange.last
                val lxs = leftRange.step
                var leftRunning = if (lxs > 0) x <= lx else lxs < 0 && lx <= x
                while (leftRunning && CropImageView.isBackground(output.getPixel(x, hy))) {
                    if (x == lx) {
                        leftRunning = false
                    } else {
                        x += lxs
                    }
                }
                if (leftRunning) {
                    bottomFound = true
                    break
                }
                val centerRange = (leftZoneEnd until rightZoneStart).step(centerStep)
                var cx: Int = centerRange.first
                val clx = centerRange.last
                val cxs = centerRange.step
                var centerRunning = if (cxs > 0) cx <= clx else cxs < 0 && clx <= cx
                while (centerRunning && CropImageView.isBackground(output.getPixel(cx, hy))) {
                    if (cx == clx) {
                        centerRunning = false
                    } else {
                        cx += cxs
                    }
                }
                if (centerRunning) {
                    bottomFound = true
                    break
                }
                val rightRange = (rightZoneStart until width).step(rightStep)
                var rx: Int = rightRange.first
                val rlx = rightRange.last
                val rxs = rightRange.step
                var rightRunning = if (rxs > 0) rx <= rlx else rxs < 0 && rlx <= rx
                while (rightRunning && CropImageView.isBackground(output.getPixel(rx, hy))) {
                    if (rx == rlx) {
                        rightRunning = false
                    } else {
                        rx += rxs
                    }
                }
                if (rightRunning) {
                    bottomFound = true
                    break
                }
                hy--
            }
            if (!bottomFound) {
                hy = bottomCropEnd
            }
            val bottomCropLimit = hy

            // First column from the left that holds a non-background sample, else 0
            var lx2 = 0
            while (true) {
                if (lx2 >= scanRight) {
                    lx2 = 0
                    break
                }
                // Rows are sampled as top quarter, middle band and bottom quarter. Height 200
                // samples y = 0..40, 50..140 and 150..190, all in steps of 10.
                val topRange = (0 until topZoneEnd).step(Math.max(1, topZoneEnd / 5))
                var y2: Int = topRange.first
                val ty = topRange.last
                val tyd = topRange.step
                var topRunning = if (tyd > 0) y2 <= ty else tyd < 0 && ty <= y2
                while (topRunning && CropImageView.isBackground(output.getPixel(lx2, y2))) {
                    if (y2 == ty) {
                        topRunning = false
                    } else {
                        y2 += tyd
                    }
                }
                if (topRunning) {
                    break
                }
                val midRange = (topZoneEnd until scanBottom).step(Math.max(1, (scanBottom - topZoneEnd) / 10))
                var my: Int = midRange.first
                val ey = midRange.last
                val myd = midRange.step
                var midRunning = if (myd > 0) my <= ey else myd < 0 && ey <= my
                while (midRunning && CropImageView.isBackground(output.getPixel(lx2, my))) {
                    if (my == ey) {
                        midRunning = false
                    } else {
                        my += myd
                    }
                }
                if (midRunning) {
                    break
                }
                val botRange = (scanBottom until height).step(Math.max(1, (height - scanBottom) / 5))
                var by: Int = botRange.first
                val aby = botRange.last
                val byd = botRange.step
                var botRunning = if (byd > 0) by <= aby else byd < 0 && aby <= by
                while (botRunning && CropImageView.isBackground(output.getPixel(lx2, by))) {
                    if (by == aby) {
                        botRunning = false
                    } else {
                        by += byd
                    }
                }
                if (botRunning) {
                    break
                }
                lx2++
            }
            val leftCropLimit = lx2

            // First column from the right that holds a non-background sample, else the last column
            val rightCropEnd = width - 1
            // Like bottomFound, this keeps the full width when no column from the last down to
            // scanRight holds content.
            var rightFound = false
            var rx2 = rightCropEnd
            while (true) {
                if (rx2 < scanRight) break
                val topRange = (0 until topZoneEnd).step(Math.max(1, topZoneEnd / 5))
                var y2: Int = topRange.first
                val ty = topRange.last
                val tyd = topRange.step
                var topRunning = if (tyd > 0) y2 <= ty else tyd < 0 && ty <= y2
                while (topRunning && CropImageView.isBackground(output.getPixel(rx2, y2))) {
                    if (y2 == ty) {
                        topRunning = false
                    } else {
                        y2 += tyd
                    }
                }
                if (topRunning) {
                    rightFound = true
                    break
                }
                val midRange = (topZoneEnd until scanBottom).step(Math.max(1, (scanBottom - topZoneEnd) / 10))
                var my: Int = midRange.first
                val ey = midRange.last
                val myd = midRange.step
                var midRunning = if (myd > 0) my <= ey else myd < 0 && ey <= my
                while (midRunning && CropImageView.isBackground(output.getPixel(rx2, my))) {
                    if (my == ey) {
                        midRunning = false
                    } else {
                        my += myd
                    }
                }
                if (midRunning) {
                    rightFound = true
                    break
                }
                val botRange = (scanBottom until height).step(Math.max(1, (height - scanBottom) / 5))
                var by: Int = botRange.first
                val aby = botRange.last
                val byd = botRange.step
                var botRunning = if (byd > 0) by <= aby else byd < 0 && aby <= by
                while (botRunning && CropImageView.isBackground(output.getPixel(rx2, by))) {
                    if (by == aby) {
                        botRunning = false
                    } else {
                        by += byd
                    }
                }
                if (botRunning) {
                    rightFound = true
                    break
                }
                rx2--
            }
            if (!rightFound) {
                rx2 = rightCropEnd
            }
            val rightCropLimit = rx2

            // An axis qualifies only if the lines removed from both ends total at least 5% of that
            // size. Height 200 with limits 6 and 195 removes 6 + 4 = 10 rows, exactly 5%.
            val verticalTrim = bottomCropEnd - bottomCropLimit + topCropLimit >= height * 0.05 &&
                topCropLimit < bottomCropLimit
            val horizontalTrim = rightCropEnd - rightCropLimit + leftCropLimit >= width * 0.05 &&
                leftCropLimit < rightCropLimit
            if (!verticalTrim && !horizontalTrim) {
                // no change, cache original
                cropImageView.croppedCache[cacheHash] = output
            } else {
                // Once either axis qualifies, all four limits are applied. Sizes are inclusive:
                // left 10 and right 89 give width 80.
                val cropWidth = rightCropLimit - leftCropLimit + 1
                val cropHeight = bottomCropLimit - topCropLimit + 1
                // A crop under half the width or height is rejected; width 100 needs cropWidth of
                // at least 50.
                if (cropWidth < width * 0.5 || cropHeight < height * 0.5) {
                    // crop would drop too much, cache original
                    cropImageView.croppedCache[cacheHash] = output
                } else {
                    // valid crop
                    output = Bitmap.createBitmap(output, leftCropLimit, topCropLimit, cropWidth, cropHeight)
                    cropImageView.croppedCache[cacheHash] = output
                }
            }
        }
    }

    val result = output
    // Views must be touched on the main thread. The function suspends until the image is set,
    // while the scans above stay on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        cropImageView.setImageBitmap(result)
    }
    TraceLogger.end("CropImageView@f351.setCroppedBitmap${'$'}1")
}
