/*
 * Applies the results of earlier work on the UI side. Kinds 0 and 1 install freshly built halo or
 * glow bitmaps into their view if the request is still current, kind 2 makes a view visible, and
 * kinds 3 and 4 scroll a horizontal RecyclerView so that one item sits in its middle. The
 * constructors store untyped payloads in first, second and third, and each kind casts them back to
 * the types it expects, so the creator must fill them in the order the chosen kind reads them. run
 * dispatches on kind to a companion wrapper that brackets the work in a trace section and rethrows
 * only exceptions that ExceptionFilter does not mark suppressible. Kind 3 can create a kind 4 task
 * for a second centering pass.
 */
package Y

import X.CustomDataPlaceholderSpan
import X.ExceptionFilter
import X.GlowBitmapSpec
import X.HaloBitmapSpec
import X.HangoutPanelBottomHaloView
import X.HangoutPanelEdgeGlowView
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewPoster
import X.ViewUtils
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

/**
 * Runnable shared by several posted tasks; [kind] selects the one that [run] performs.
 */
open class ARunnableS0S0301000_14_I1 : Runnable {

    /**
     * Fixed at construction and read only by run. 0 applies halo bitmaps, 1 applies a glow bitmap,
     * 2 shows an image, 3 centers an item and 4 centers it after a scroll; any other value makes
     * run do nothing.
     */
    @JvmField
    val kind: Int

    /**
     * For kinds 0 and 1 this is the request id checked against buildRequestId. Kind 2 appends it
     * to the built text, and kinds 3 and 4 treat it as the adapter position to center.
     */
    @JvmField
    var number: Int

    /**
     * Holds the target view for kinds 0 and 1 and the span for kind 2, where it is cast but not
     * otherwise used. Kind 4 keeps the RecyclerView here, and kind 3 does not read it. second
     * holds the spec, text or LinearLayoutManager, and third holds the bitmaps, the view to show
     * or the RecyclerView.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    constructor(number: Int, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.number = number
        this.first = first
        this.second = second
        this.third = third
    }

    // flags is accepted but not stored
    constructor(span: CustomDataPlaceholderSpan?, number: Int, text: CharSequence?, flags: Int, view: View?, kind: Int) {
        // This constructor serves kind 2: the span goes into first, the text into second and the
        // view into third, which is the layout runShowImage reads.
        this.kind = kind
        this.first = span
        this.number = number
        this.second = text
        this.third = view
    }

    /**
     * A halo build result is accepted only if number still equals the view's buildRequestId and
     * the view's pendingSpec equals the spec in second. The view's current width, height and
     * radius must also all match that spec; for example, a build made for a 300-wide view is
     * dropped if the view is now 320 wide. On a match the view's old bitmaps are recycled and the
     * array in third replaces them. A result that does not match recycles its own bitmaps instead.
     */
    fun applyHaloBitmaps() {
        val requestId = number
        val view = first as HangoutPanelBottomHaloView
        val requestMatches: Boolean
        if (requestId == view.buildRequestId && view.pendingSpec == (second as HaloBitmapSpec?)
            && (first as HangoutPanelBottomHaloView).width == (second as HaloBitmapSpec).width
        ) {
            val height = (first as HangoutPanelBottomHaloView).height
            val spec = second as HaloBitmapSpec
            requestMatches = height == spec.height && (first as HangoutPanelBottomHaloView).radius == spec.radius
        } else {
            requestMatches = false
        }
        if (requestMatches) {
            val haloView = first as HangoutPanelBottomHaloView
            // Clearing pendingSpec ends the request. A null array means the build produced
            // nothing, so currentSpec is cleared and the old bitmaps stay installed.
            haloView.pendingSpec = null
            if ((third as Array<Bitmap?>?) == null) {
                haloView.currentSpec = null
                return
            }
            val oldBitmaps = haloView.haloBitmaps
            for (bitmap in oldBitmaps) {
                if (bitmap != null) {
                    // Recycling releases the pixel memory of each replaced layer right away
                    // instead of waiting for the garbage collector.
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                }
            }
            haloView.haloBitmaps = arrayOfNulls(HangoutPanelBottomHaloView.LAYERS.size)
            val readyView = first as HangoutPanelBottomHaloView
            readyView.haloBitmaps = third as Array<Bitmap?>
            readyView.currentSpec = second as HaloBitmapSpec?
            readyView.invalidate()
            // The ready callback is gated by the view's hasHaloBitmap check, whereas the glow path
            // invokes its callback after every accepted bitmap.
            if ((first as HangoutPanelBottomHaloView).hasHaloBitmap) {
                val onHaloBitmapReady = (first as HangoutPanelBottomHaloView).onHaloBitmapReady
                onHaloBitmapReady?.invoke()
            }
        } else {
            // Stale result: drop the new bitmaps
            val bitmaps = third as Array<Bitmap?>?
            if (bitmaps != null) {
                for (bitmap in bitmaps) {
                    if (bitmap != null) {
                        bitmap.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                    }
                }
            }
            // The id and pending spec can still match when only the size or radius check failed;
            // the pending request is then cleared.
            val currentId = number
            val haloView = first as HangoutPanelBottomHaloView
            if (currentId == haloView.buildRequestId && haloView.pendingSpec == (second as HaloBitmapSpec?)) {
                (first as HangoutPanelBottomHaloView).pendingSpec = null
                return
            }
        }
    }

    /**
     * Uses the same acceptance test as applyHaloBitmaps, but for a single Bitmap in third and a
     * GlowBitmapSpec in second.
     */
    fun applyGlowBitmap() {
        val requestId = number
        val view = first as HangoutPanelEdgeGlowView
        val requestMatches: Boolean
        if (requestId == view.buildRequestId && view.pendingSpec == (second as GlowBitmapSpec?)
            && (first as HangoutPanelEdgeGlowView).width == (second as GlowBitmapSpec).width
        ) {
            val height = (first as HangoutPanelEdgeGlowView).height
            val spec = second as GlowBitmapSpec
            requestMatches = height == spec.height && (first as HangoutPanelEdgeGlowView).radius == spec.radius
        } else {
            requestMatches = false
        }
        if (requestMatches) {
            val glowView = first as HangoutPanelEdgeGlowView
            glowView.pendingSpec = null
            // A null bitmap clears currentSpec and leaves the previous glowBitmap in place.
            if ((third as Bitmap?) == null) {
                glowView.currentSpec = null
                return
            }
            val oldBitmap = glowView.glowBitmap
            if (oldBitmap != null) {
                oldBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(oldBitmap)
            }
            val readyView = first as HangoutPanelEdgeGlowView
            readyView.glowBitmap = third as Bitmap?
            readyView.currentSpec = second as GlowBitmapSpec?
            readyView.invalidate()
            val onGlowBitmapReady = (first as HangoutPanelEdgeGlowView).onGlowBitmapReady
            onGlowBitmapReady?.invoke()
        } else {
            // Stale result: drop the new bitmap
            val bitmap = third as Bitmap?
            if (bitmap != null) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            val currentId = number
            val glowView = first as HangoutPanelEdgeGlowView
            if (currentId == glowView.buildRequestId && glowView.pendingSpec == (second as GlowBitmapSpec?)) {
                (first as HangoutPanelEdgeGlowView).pendingSpec = null
                return
            }
        }
    }

    /**
     * Scrolls horizontally by the distance from the item's center to the RecyclerView's center.
     * With left 100, right 300 and width 1080 it scrolls by 200 - 540 = -340, which shifts the
     * content right until the item is centered. If the item has no view, it first jumps to the
     * item at offset 0 and then hands a kind 4 task to ViewPoster.doOnPreDraw to repeat the
     * centering.
     */
    fun centerItem() {
        val view = (second as LinearLayoutManager).findViewByPosition(number)
        if (view != null) {
            (third as RecyclerView)
                .scrollBy((view.left + view.right) / 2 - (third as RecyclerView).width / 2, 0)
            return
        }
        (second as LinearLayoutManager).scrollToPositionWithOffset(number, 0)
        val recyclerView = third as RecyclerView
        val layoutManager = second as LinearLayoutManager
        // The new task puts the RecyclerView in first and third and the layout manager in second,
        // matching what kind 4 reads. Kind 4 does not reschedule itself, so there is at most one
        // extra attempt.
        ViewPoster.doOnPreDraw(recyclerView, ARunnableS0S0301000_14_I1(number, recyclerView, layoutManager, recyclerView, 4))
    }

    override fun run() {
        when (kind) {
            0 -> {
                runHaloBitmapBuild(this)
                return
            }
            1 -> {
                runGlowBitmapBuild(this)
                return
            }
            2 -> {
                runShowImage(this)
                return
            }
            3 -> {
                runCenterItem(this)
                return
            }
            4 -> {
                runCenterItemAfterScroll(this)
                return
            }
            else -> return
        }
    }

    /**
     * Puts the kind in front of Object's default form, for example 3_ followed by the class name
     * and hash, so tasks of different kinds can be told apart.
     */
    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    companion object {

        /**
         * A suppressible exception is swallowed and the trace section still ends; any other
         * exception is rethrown. The four wrappers below follow the same pattern.
         */
        @JvmStatic
        fun runHaloBitmapBuild(task: ARunnableS0S0301000_14_I1) {
            TraceLogger.beginSection("HangoutPanelBottomHaloView@eea0.requestBitmapBuild\$2\$1")
            try {
                task.applyHaloBitmaps()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("HangoutPanelBottomHaloView@eea0.requestBitmapBuild\$2\$1")
        }

        @JvmStatic
        fun runGlowBitmapBuild(task: ARunnableS0S0301000_14_I1) {
            TraceLogger.beginSection("HangoutPanelEdgeGlowView@1f14.requestBitmapBuild\$1\$1")
            try {
                task.applyGlowBitmap()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("HangoutPanelEdgeGlowView@1f14.requestBitmapBuild\$1\$1")
        }

        @JvmStatic
        fun runShowImage(task: ARunnableS0S0301000_14_I1) {
            TraceLogger.beginSection("CustomDataPlaceholderSpan@9740.draw\$2")
            try {
                task.first as CustomDataPlaceholderSpan
                // The text is built on a builder from StringBuilderUtils.obtain and handed back
                // through release. The 0 passed to setVisibility is the value of View.VISIBLE.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("post show image marginTop ").append(task.number))
                ViewUtils.setVisibility(0, task.third as View)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CustomDataPlaceholderSpan@9740.draw\$2")
        }

        @JvmStatic
        fun runCenterItem(task: ARunnableS0S0301000_14_I1) {
            TraceLogger.beginSection("LsChipsAdapter@5d8e.centerWithoutAnimation\$\$inlined\$doOnPreDraw\$1")
            try {
                task.centerItem()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LsChipsAdapter@5d8e.centerWithoutAnimation\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runCenterItemAfterScroll(task: ARunnableS0S0301000_14_I1) {
            TraceLogger.beginSection("LsChipsAdapter@5d8e.centerWithoutAnimation\$lambda\$4\$\$inlined\$doOnPreDraw\$1")
            try {
                // Repeats the centering arithmetic of centerItem after the jump to the position;
                // if the view is still not found, nothing happens.
                val view = (task.second as LinearLayoutManager).findViewByPosition(task.number)
                if (view != null) {
                    (task.third as RecyclerView)
                        .scrollBy((view.left + view.right) / 2 - (task.third as RecyclerView).width / 2, 0)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LsChipsAdapter@5d8e.centerWithoutAnimation\$lambda\$4\$\$inlined\$doOnPreDraw\$1")
        }
    }
}
