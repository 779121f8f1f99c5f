/*
 * A Runnable that reports the first display of a product header image. dispatchIndex 0 treats
 * owner as a CoverLoader and reports to page.headerImageTracker. Index 1 treats owner as an
 * ImageStatsReporter and reports to page.seaHeaderImageTracker. Any other index does nothing. The
 * image, the isPrefectImage flag and the timestamp now are captured at construction and read when
 * run() executes. Each run surrounds the report with trace sections and hands any throwable to
 * ExceptionFilter.
 */
package Y

import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import app.ui.CoverLoader
import shared.ExceptionFilter
import shared.HeaderImageShowEvent
import app.ui.ImageStatsReporter
import Y.ListUtil
import shared.TraceLogger

open class ARunnableS0S0210100_34_I1(
    owner: Any?,
    isPrefectImage: Boolean,
    image: Any?,
    now: Long,
    dispatchIndex: Int
) : Runnable {
    @JvmField
    val dispatchIndex: Int = dispatchIndex

    @JvmField
    var owner: Any? = owner

    @JvmField
    var isPrefectImage: Boolean = isPrefectImage

    @JvmField
    var image: Any? = image

    @JvmField
    var now: Long = now

    /**
     * Builds a HeaderImageShowEvent from the loader's state and the captured fields. For example,
     * now = 1500 and startTime = 1000 give sinceStart = 500.
     */
    fun `reportFirstShow$0`() {
        val imageLogger = this.owner as CoverLoader
        val isPrefectImage = this.isPrefectImage
        val image = this.image as Image?
        val urls = image?.urls
        // Only the first URL of the image is compared; a null image or URL list leaves url null.
        val url: String? = if (urls != null) ListUtil.firstOrNull(urls) else null
        val now = this.now
        val sinceStart = now - (this.owner as CoverLoader).startTime
        var samePath = false
        // Only the path parts of the two URIs are compared. Any exception while parsing leaves
        // samePath false.
        try {
            samePath = UriProtector.parse(url).path == UriProtector.parse(HeaderDisplayImageOpt.displayImageUrl).path
        } catch (e: Exception) {
            // an unparsable url counts as a different image
        }
        val tracker = imageLogger.page.headerImageTracker
        // Without a tracker nothing is reported, and showState is left unchanged.
        if (tracker != null) {
            val fromCache = imageLogger.fromCache
            val width = imageLogger.width
            val height = imageLogger.height
            val isPreload = imageLogger.isPreload
            val isPlaceholder = imageLogger.isPlaceholder
            // showState is set to 1 before it is read, so every event from here reports 1.
            tracker.showState = 1
            // When now is zero, the current elapsedRealtime is used instead. For example,
            // enterTime = 200 and now = 950 give a duration of 750.
            val duration = if (now == 0L) SystemClock.elapsedRealtime() - tracker.enterTime else now - tracker.enterTime
            val showState = tracker.showState
            HeaderImageShowEvent(width, height, showState, duration, sinceStart, fromCache, isPrefectImage, isPreload, isPlaceholder, samePath)
                .report(tracker.trackParams)
        }
    }

    /**
     * Mirrors reportFirstShow$0 but reads an ImageStatsReporter and its seaHeaderImageTracker.
     */
    fun `reportFirstShow$1`() {
        val imageLogger = this.owner as ImageStatsReporter
        val isPrefectImage = this.isPrefectImage
        val image = this.image as Image?
        val urls = image?.urls
        val url: String? = if (urls != null) ListUtil.firstOrNull(urls) else null
        val now = this.now
        val sinceStart = now - (this.owner as ImageStatsReporter).startTime
        var samePath = false
        try {
            samePath = UriProtector.parse(url).path == UriProtector.parse(HeaderDisplayImageOpt.displayImageUrl).path
        } catch (e: Exception) {
            // an unparsable url counts as a different image
        }
        val tracker = imageLogger.page.seaHeaderImageTracker
        if (tracker != null) {
            val fromCache = imageLogger.fromCache
            val width = imageLogger.width
            val height = imageLogger.height
            val isPreload = imageLogger.isPreload
            val isPlaceholder = imageLogger.isPlaceholder
            tracker.showState = 1
            val duration = if (now == 0L) SystemClock.elapsedRealtime() - tracker.enterTime else now - tracker.enterTime
            val showState = tracker.showState
            HeaderImageShowEvent(width, height, showState, duration, sinceStart, fromCache, isPrefectImage, isPreload, isPlaceholder, samePath)
                .report(tracker.trackParams)
        }
    }

    final override fun run() {
        when (dispatchIndex) {
            0 -> `run$0`(this)
            1 -> `run$1`(this)
            else -> return
        }
    }

    /**
     * Prefixes the dispatch index, for example "1_" followed by the default string, so the two
     * kinds of task can be told apart in logs.
     */
    override fun toString(): String {
        return "${dispatchIndex}_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun `run$0`(runnable: ARunnableS0S0210100_34_I1) {
            // The section label names the job being traced, so it shows up in performance traces.
            TraceLogger.beginSection("HeaderImageLogger@6339.onFirstHeaderImageShow\$pendingJob\$1")
            try {
                runnable.`reportFirstShow$0`()
            } catch (th: Throwable) {
                // A throwable is swallowed only when ExceptionFilter handles it; otherwise it is
                // rethrown to the caller.
                if (!ExceptionFilter.tryHandle(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("HeaderImageLogger@6339.onFirstHeaderImageShow\$pendingJob\$1")
        }

        @JvmStatic
        fun `run$1`(runnable: ARunnableS0S0210100_34_I1) {
            TraceLogger.beginSection("SeaHeaderImageLogger@abb3.onFirstHeaderImageShow\$pendingJob\$1")
            try {
                runnable.`reportFirstShow$1`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.tryHandle(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("SeaHeaderImageLogger@abb3.onFirstHeaderImageShow\$pendingJob\$1")
        }
    }
}
