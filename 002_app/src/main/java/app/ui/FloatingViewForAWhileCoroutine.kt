/*
 * Shows a floating hint view holding a screenshot image over the current activity, keeps it up for
 * five seconds, then animates it away. run reuses or creates the owner's floating view, attaches
 * it to the decor view, places it above the anchor view and loads the image from the tag path. It
 * then suspends through the show animation, a 5000 ms delay and the hide animation, with trace
 * begin and end around the whole run.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

class FloatingViewForAWhileCoroutine(private val owner: TakoScreenShotListener, private val screenShotTag: String) {
    suspend fun run(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoScreenShotListener@a371.showFloatingViewForAWhile\$1\$1")


        // With no activity, or a decor view that is not a ViewGroup, the trace is closed and
        // nothing is shown.
        val decorView = owner.currentActivity()?.window?.decorView as? ViewGroup
        if (decorView == null) {
            TraceLogger.end("TakoScreenShotListener@a371.showFloatingViewForAWhile\$1\$1")
            return
        }


        val screenshotPath = screenShotTag
        val context = decorView.context
        // The view is stored on the owner, so later screenshots reuse the same instance.
        var floatingView = owner.floatingView
        if (floatingView == null) {
            floatingView = PhotoHintView(context)
            owner.floatingView = floatingView
        }

        val toolbarAnchor = owner.anchorView

        // Any failure while attaching, placing or loading the image is swallowed, and the
        // animations below still run.
        kotlin.runCatching {
            floatingView.attachTo(decorView)
            floatingView.stateListener = { }
            floatingView.container = decorView

            // Bottom margin that lines the view up with the anchor's bottom edge
            val height = decorView.height
            val location = IntArray(2)
            toolbarAnchor?.getLocationInWindow(location)
            // Example: decor height 2000, anchor top 1800, anchor height 100 gives 2000 - 1900 +
            // 2dp. With no anchor, location stays [0, 0], so the margin is height - 36dp + 2dp.
            val bottomMargin = height - (location[1] + (toolbarAnchor?.height ?: PixelUtils.round(36.dp))) +
                PixelUtils.round(2.dp)
            floatingView.rootLayout?.applyMargins(bottom = bottomMargin)

            floatingView.findViewById<SmartImageView>(R.id.mhf)?.let {
                val request = ImageLoader.load(ImageSource(screenshotPath))
                request.into(it)
                request.callerId("tako_screen_shot")
                request.display()
            }
        }

        // Turns the animation callback into a suspension point; if the callback never fires, run
        // stays suspended here.
        suspendCoroutine<Unit> { cont ->
            floatingView.stateListener?.invoke(1)
            floatingView.animateFloating(false) { cont.resume(Unit) }
        }
        delay(5000L)
        suspendCoroutine<Unit> { cont ->
            floatingView.animateFloating(true) { cont.resume(Unit) }
        }



        TraceLogger.end("TakoScreenShotListener@a371.showFloatingViewForAWhile\$1\$1")
    }
}
