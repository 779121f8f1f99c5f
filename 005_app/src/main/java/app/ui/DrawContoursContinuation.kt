/*
 * Turns entries, each a value, a normalized crop box and a cache key, into contour outlines and
 * hands the accepted ones to the highlighter. Extracted outlines are kept in the highlighter's
 * cache by key, and the source bitmap is loaded only when some key is missing from that cache.
 * Each outline is rasterized on a 4096 grid and then filtered three ways: by its area against its
 * box, by its overlap with the bounding box, and by its overlap with outlines already accepted.
 * Accepted outlines build up in lists that are flushed to fillContours, and UI clear or hide calls
 * are switched to the main dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Builds the contour regions of the entries on a 4096 x 4096 grid and passes the
 * accepted ones to [ContourHighlighter.fillContours].
 */
class DrawContoursContinuation(
    private val entries: ArrayList<Triple<Int, CropRect, String>>,
    private val contourStore: ContourHighlighter,
    private val boundingRect: CropRect,
    private val bitmapSource: DotSelectionInfo,
    private val forceRedraw: Boolean,
) {
    /**
     * Cancellation is checked on entry and again for each entry, and yield lets other coroutines
     * run between extractions.
     */
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        MethodTrace.begin("VisualSearchEntityHighlightLogic@65e8.drawContours${'$'}2")
        coroutineScope.ensureActive()
        // An empty entry list needs no bitmap and ends in hideContours.
        val needsBitmap = entries.any { !contourStore.cache.containsKey(it.third) }
        val sourceBitmap: Bitmap? = if (needsBitmap) {
            // Loads the bitmap at background priority, then restores the previous priority.
            val tid = Process.myTid()
            // If the current priority cannot be read, 0 is restored afterwards.
            val previousPriority = runCatching { Process.getThreadPriority(tid) }.getOrDefault(0)
            runCatching { Process.setThreadPriority(tid, 10) }
            try {
                contourStore.bitmapProvider.getBitmap(bitmapSource)
            } finally {
                runCatching { Process.setThreadPriority(tid, previousPriority) }
            }
        } else null

        // A bitmap that was needed but could not be loaded clears everything and draws nothing,
        // even for entries that were already cached.
        if (needsBitmap && sourceBitmap == null) {
            withContext(Dispatchers.Main) { contourStore.clearContours() }
            MethodTrace.end("VisualSearchEntityHighlightLogic@65e8.drawContours${'$'}2")
            return
        }

        val contours = ArrayList<ContourShape>()
        val contourLabels = ArrayList<Pair<Int, List<PointF>>>()
        val appliedRegions = ArrayList<Region>()
        val gridSize = 4096
        val clipRegion = Region(0, 0, gridSize, gridSize)
        // Box edges are fractions of the image. For example, left 0.1 and right 0.6 map to pixels
        // 409 and 2457.
        val left = boundingRect.left.coerceIn(0.0, 1.0)
        val top = boundingRect.top.coerceIn(0.0, 1.0)
        val right = boundingRect.right.coerceIn(0.0, 1.0)
        val bottom = boundingRect.bottom.coerceIn(0.0, 1.0)
        val rectWidth = right - left
        val rectHeight = bottom - top
        val leftPx = (left * gridSize).toInt()
        val topPx = (top * gridSize).toInt()
        val rightPx = (right * gridSize).toInt()
        val bottomPx = (bottom * gridSize).toInt()
        // A bounding box that covers nearly the whole image is not used as a limit.
        val occupiedRegion: Region? =
            if (!(rectWidth.coerceAtLeast(0.0) * rectHeight.coerceAtLeast(0.0) >= 0.85) && rightPx > leftPx && bottomPx > topPx) {
                Region(leftPx, topPx, rightPx, bottomPx)
            } else null
        // An outer area of 0 turns off the bounding-box test further down.
        val outerArea = if (occupiedRegion != null) ContourHighlighter.regionArea(occupiedRegion) else 0L
        // True while accepted outlines are waiting to be passed to fillContours.
        var occupiedArea = false
        val seenKeys = HashSet<String>()
        var useForce = forceRedraw
        for (entry in entries) {
            val (price, grids, rangeKey) = entry
            coroutineScope.ensureActive()
            yield()
            var cached = contourStore.cache[rangeKey]
            // Before a slow extraction, outlines accepted so far are flushed, but only when no
            // forced redraw was asked for.
            if (cached == null && occupiedArea && !useForce) {
                contourStore.fillContours(contours, contourLabels, seenKeys)
                useForce = false
                occupiedArea = false
            }
            if (cached == null) {
                val elementWidth = grids.right - grids.left
                val elementHeight = grids.bottom - grids.top
                // Box area in grid pixels. For example, width 0.25 and height 0.5 give 1024 x 2048
                // = 2,097,152.
                val expectedArea = (gridSize * elementHeight) * (gridSize * elementWidth)
                val computed = if (sourceBitmap != null) {
                    val tid = Process.myTid()
                    val previousPriority = runCatching { Process.getThreadPriority(tid) }.getOrDefault(0)
                    runCatching { Process.setThreadPriority(tid, 10) }
                    try {
                        ContourExtractor.extractContour(sourceBitmap, CropRect.from(grids))
                    } finally {
                        runCatching { Process.setThreadPriority(tid, previousPriority) }
                    }
                } else null
                val points = if (computed == null || computed.size < 2) {
                    null
                } else {
                    ArrayList<PointF>().apply {
                        for (pt in computed) {
                            // Converts crop-relative points to whole-image fractions. For example,
                            // left 0.2, width 0.25 and x 0.5 give 0.325.
                            add(PointF((grids.left + pt.x * elementWidth).toFloat(), (grids.top + pt.y * elementHeight).toFloat()))
                        }
                    }
                }
                // Failed or too-short results are cached with null points, so later calls skip
                // them without extracting again.
                cached = ContourEntry(points, expectedArea)
                contourStore.cache[rangeKey] = cached
            }
            val points = cached.points ?: continue
            val expectedArea = cached.area
            val bitmapPath = Path()
            var idx = 0
            for (pt in points) {
                val bx = pt.x * gridSize
                val by = pt.y * gridSize
                if (idx++ == 0) bitmapPath.moveTo(bx, by) else bitmapPath.lineTo(bx, by)
            }
            bitmapPath.close()
            // The path is rasterized and clipped to the 4096 grid.
            val contourRegion = Region().apply { setPath(bitmapPath, clipRegion) }
            val contourArea = ContourHighlighter.regionArea(contourRegion)
            if (contourArea <= 0L) continue
            // An outline covering under 30% of its box is dropped. For example, 500,000 /
            // 2,097,152 ≈ 0.24 fails this test.
            if (!(expectedArea > 0.0 && (contourArea.toDouble() / expectedArea) < 0.3)) {
                if (occupiedRegion != null && outerArea > 0L) {
                    val insideOuter = Region(contourRegion)
                    // An outline is dropped when its part inside the bounding box is more than 30%
                    // of that box's area.
                    if (insideOuter.op(occupiedRegion, Region.Op.INTERSECT) &&
                        (ContourHighlighter.regionArea(insideOuter).toDouble() / outerArea) > 0.3) continue
                }
                var maxOverlap = 0.0
                for (region in appliedRegions) {
                    val overlap = Region(contourRegion)
                    if (overlap.op(region, Region.Op.INTERSECT)) {
                        val ratio = ContourHighlighter.regionArea(overlap).toDouble() / contourArea
                        if (ratio > maxOverlap) maxOverlap = ratio
                    }
                }
                // Entries earlier in the list win, because a later outline is dropped when more
                // than 20% of its own area overlaps an accepted one.
                if (maxOverlap > 0.2) continue
                appliedRegions.add(contourRegion)
                contours.add(ContourShape(points))
                contourLabels.add(price to points)
                occupiedArea = true
            }
        }
        // If nothing was accepted in this run, the contours are hidden. Otherwise the last
        // unflushed batch is passed to fillContours.
        if (contours.isEmpty()) {
            withContext(Dispatchers.Main) { contourStore.hideContours() }
        } else if (occupiedArea) {
            contourStore.fillContours(contours, contourLabels, seenKeys)
        }
        MethodTrace.end("VisualSearchEntityHighlightLogic@65e8.drawContours${'$'}2")
    }
}
