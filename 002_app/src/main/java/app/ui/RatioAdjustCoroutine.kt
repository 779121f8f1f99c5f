/*
 * Provides one suspend function that reads and changes views and their layout params, so callers
 * run it in a coroutine on the thread that owns those views; when layout has not happened yet, it
 * resumes from a view tree listener.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem
import kotlin.coroutines.suspendCoroutine

// Waits until the content view has a size, then sets the target view's width from the content height and the given ratio.
suspend fun processRatio(assem: SearchCardVideoPlayerAssem, ratioNumerator: Int, ratioDenominator: Int) {
    TraceLogger.begin("SearchCardVideoPlayerAssem@2296.processRatio\$1")
    
    val contentView = assem.contentView
    var measuredWidth = 0
    var measuredHeight = 0
    // The current size is used only when both sides are already nonzero; a view with zero width or
    // zero height waits for the listener instead.
    if (contentView.width != 0 && contentView.height != 0) {
        measuredWidth = contentView.width
        measuredHeight = contentView.height
    } else {
        // Suspends until ViewLayoutListener resumes the continuation with a width and height pair.
        val layoutResult = suspendCoroutine<Pair<Int, Int>> { continuation ->
            val viewTreeObserver = contentView.viewTreeObserver
            val listener = ViewLayoutListener(contentView, continuation, 7)
            ViewUtils.addViewTreeListener(viewTreeObserver, listener)
        }
        measuredWidth = layoutResult.first
        measuredHeight = layoutResult.second
    }
    
    // For example, a ratio of 16 over 9 with a content height of 900 gives a width of 1600; toInt
    // truncates, so 3 over 4 with a height of 101 gives 75.
    val ratio = ratioNumerator.toFloat() / ratioDenominator
    
    val view = assem.targetView
    val layoutParams = view.layoutParams
    layoutParams.width = (measuredHeight * ratio).toInt()
    ViewUtils.setLayoutParams(view, layoutParams)
    
    TraceLogger.end("SearchCardVideoPlayerAssem@2296.processRatio\$1")
}
