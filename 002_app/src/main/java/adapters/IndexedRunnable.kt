/*
 * Defers an index-based view update to run later, with the update chosen by an integer kind.
 * index, holder and data are general slots whose meaning depends on kind. index holds a captured
 * width, an adapter position or a callback argument. holder holds a view, layout manager or
 * callback. data holds captured text, a RecyclerView or a model. Kinds 0 and 1 get their tracing
 * and ExceptionFilter handling inside run() itself, while kinds 2 to 4 do this in their own
 * handlers.
 */
package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AlphaTextView
import app.ui.ChatScrollHint
import app.ui.ExceptionFilter
import app.ui.KaraokeTextView
import app.ui.TextUtils5
import app.ui.TraceLogger
import app.ui.TransformationMethods
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserGuideItem
import kotlin.jvm.functions.Function2

/**
 * Runnable that performs one of several index-driven view updates, selected by [kind].
 */
open class IndexedRunnable(
    var index: Int, var holder: Any?, var data: Any?,
    val kind: Int
) : Runnable {
    final override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("RecordTeleprompterAlphaCompositedTextView@b15.onSizeChanged\$1")
                try {
                    restoreTextIfUnchanged()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) throw t
                }
                TraceLogger.end("RecordTeleprompterAlphaCompositedTextView@b15.onSizeChanged\$1")
            }
            1 -> {
                TraceLogger.begin("RecordTeleprompterKaraokeTextView@160d.onSizeChanged\$1")
                try {
                    restoreKaraokeTextIfUnchanged()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) throw t
                }
                TraceLogger.end("RecordTeleprompterKaraokeTextView@160d.onSizeChanged\$1")
            }
            2 -> scrollTargetIntoView()
            3 -> bindContentCallback()
            4 -> scrollToChatPosition()
        }
    }

    fun restoreTextIfUnchanged() {
        val view = holder as AlphaTextView
        val capturedWidth = index
        val capturedText = data as CharSequence
        // index holds the width captured when this was scheduled. If the view has since been
        // resized, or its transformation method is no longer the same TELEPROMPTER instance,
        // nothing is restored.
        if (view.width == capturedWidth && view.transformationMethod === TransformationMethods.TELEPROMPTER) {
            // The comparison uses plain strings. So text with equal characters but different spans
            // or CharSequence type still matches, and the captured object is set back on the view.
            if (view.text.toString() == capturedText.toString()) {
                view.text = capturedText
            }
        }
    }

    /**
     * Same width, method and text checks as restoreTextIfUnchanged, applied to a KaraokeTextView.
     */
    fun restoreKaraokeTextIfUnchanged() {
        val view = holder as KaraokeTextView
        val capturedWidth = index
        val capturedText = data as CharSequence
        if (view.width == capturedWidth && view.transformationMethod === TransformationMethods.TELEPROMPTER) {
            if (view.text.toString() == capturedText.toString()) {
                view.text = capturedText
            }
        }
    }

    fun scrollTargetIntoView() {
        TraceLogger.begin("AdjustablePaddingTargetFooter@bbd.validateInner\$3\$1")
        try {
            // A null layout manager means nothing scrolls. index is used as an adapter position
            // and only matters while it lies beyond the last completely visible item.
            val lm = holder as LinearLayoutManager?
            if (lm != null) {
                val targetHeight = index
                val rv = data as RecyclerView
                if (lm.findLastCompletelyVisibleItemPosition() < targetHeight) {
                    val targetView = lm.findViewByPosition(targetHeight)
                    if (targetView != null) {
                        // This is how far the target's decorated bottom extends past the padded
                        // visible area. For example, with a bottom of 1900, a height of 2000 and
                        // bottom padding of 200, scrollBy is 1900 - 1800 = 100. A value of 0 or
                        // less means the target already fits.
                        val scrollBy = lm.getDecoratedBottom(targetView) -
                            (rv.height - rv.getPaddingBottom())
                        if (scrollBy > 0) {
                            rv.smoothScrollBy(0, scrollBy)
                        }
                    } else {
                        // When the target position has no laid-out view, a fixed 100-pixel step is
                        // scrolled instead.
                        rv.smoothScrollBy(0, 100)
                    }
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("AdjustablePaddingTargetFooter@bbd.validateInner\$3\$1")
    }

    fun bindContentCallback() {
        TraceLogger.begin("TakoUserLandingItemView@612e.bindContent\$2")
        try {
            @Suppress("UNCHECKED_CAST")
            val callback = holder as Function2<Any?, Any?, Any?>
            val guideItem = data as TakoUserGuideItem
            // A null guide-item text becomes an empty string before normalizing. The callback
            // receives that string and index, and its return value is discarded.
            callback.invoke(TextUtils5.normalize(guideItem.text ?: ""), index)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("TakoUserLandingItemView@612e.bindContent\$2")
    }

    fun scrollToChatPosition() {
        TraceLogger.begin("TakoScrollToBottomIndicator@9c54.checkScrollState\$2")
        try {
            val rv = holder as RecyclerView
            // The scroll target is index minus offsetCount. For example, index 50 with offsetCount
            // 3 scrolls to position 47.
            rv.smoothScrollToPosition(index - (data as ChatScrollHint).offsetCount)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("TakoScrollToBottomIndicator@9c54.checkScrollState\$2")
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }
}
