/*
 * Deferred UI tasks that pick one of four behaviours by the type code, with p0, p1 and p2 holding
 * that behaviour's inputs as untyped slots. run() sends each type to a companion wrapper, which
 * opens a TraceLogger section and calls the matching member method. The wrapper rethrows a
 * throwable only when ExceptionFilter does not judge it ignorable. Three behaviours read a
 * measuring view's Layout after layout has run and choose between the full text and a fallback.
 * The fourth reports a view's shown-or-hidden state to a callback, once per change, through state
 * kept on a ValueHolder10.
 */
package Y

import app.ui.AddOnHorizontalHolder
import app.ui.AddOnSingleHolder
import app.ui.AddOnVerticalHolder
import app.ui.ExceptionFilter
import app.ui.SkuInfo2
import app.ui.TraceLogger
import app.ui.ValueHolder10
import android.view.View
import java.util.concurrent.CancellationException

class ARunnableS8S1200000_16_I1(
    var p0: Any?,
    var p1: Any?,
    var p2: String?,
    val type: Int
) : Runnable {
    /**
     * Prefixes the type code to the default identity string, so type 2 gives text such as "2_"
     * followed by the class name and hash.
     */
    override fun toString(): String = "" + type + "_" + super.toString()

    override fun run() {
        // Types 0 to 3 are handled; any other code makes run() do nothing.
        when (type) {
            0 -> runApplyEllipsisSku(this)
            1 -> runApplyEllipsisMarket(this)
            2 -> runApplyEllipsisVertical(this)
            3 -> runUpdateModuleVisibility(this)
        }
    }

    /**
     * p0 must be an AddOnHorizontalHolder and p1 a SkuInfo2; the casts sit outside the try, so a
     * wrong type reaches the companion wrapper's filter rather than the local catch. measureView
     * is only read and textView is only written: if the last line of measureView's Layout has
     * ellipsized characters, textView gets skuInfo.fallbackText, otherwise the p2 text. For
     * example, a last line with getEllipsisCount of 3 selects the fallback, and one with 0 keeps
     * p2.
     */
    fun applyEllipsisSku() {
        val itemView = p0 as AddOnHorizontalHolder
        val skuInfo = p1 as SkuInfo2
        val text = p2
        try {
            // A detached measuring view, or one not yet laid out (null layout), gives no
            // measurement, so textView is left as it is.
            if (itemView.measureView.parent == null) return
            val currentLayout = itemView.measureView.layout ?: return
            // With zero lines there is no last line to test, since lineCount - 1 would be -1, so
            // nothing is set.
            if (currentLayout.lineCount > 0) {
                val ellipsized = currentLayout.getEllipsisCount(currentLayout.lineCount - 1) > 0
                if (ellipsized) {
                    itemView.textView.text = skuInfo.fallbackText
                } else {
                    itemView.textView.text = text
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is passed on to the caller; every other throwable from the measurement
            // or the text update is dropped here.
            throw e
        } catch (e: Throwable) {
            // any other failure is ignored
        }
    }

    /**
     * Same check as applyEllipsisSku, but p0 must be an AddOnSingleHolder; it also exposes
     * measureView and textView, so the choice between fallbackText and p2 is made the same way.
     */
    fun applyEllipsisMarket() {
        val itemView = p0 as AddOnSingleHolder
        val skuInfo = p1 as SkuInfo2
        val text = p2
        try {
            if (itemView.measureView.parent == null) return
            val currentLayout = itemView.measureView.layout ?: return
            if (currentLayout.lineCount > 0) {
                val ellipsized = currentLayout.getEllipsisCount(currentLayout.lineCount - 1) > 0
                if (ellipsized) {
                    itemView.textView.text = skuInfo.fallbackText
                } else {
                    itemView.textView.text = text
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // any other failure is ignored
        }
    }

    /**
     * Same check again, with an AddOnVerticalHolder in p0.
     */
    fun applyEllipsisVertical() {
        val itemView = p0 as AddOnVerticalHolder
        val skuInfo = p1 as SkuInfo2
        val text = p2
        try {
            if (itemView.measureView.parent == null) return
            val currentLayout = itemView.measureView.layout ?: return
            if (currentLayout.lineCount > 0) {
                val ellipsized = currentLayout.getEllipsisCount(currentLayout.lineCount - 1) > 0
                if (ellipsized) {
                    itemView.textView.text = skuInfo.fallbackText
                } else {
                    itemView.textView.text = text
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // any other failure is ignored
        }
    }

    /**
     * Reports through monitor.callbackProvider whether the view in p1 counts as hidden for the
     * component key in p2, skipping keys that are no longer current and states already sent.
     */
    fun updateModuleVisibility() {
        val monitor = p0 as ValueHolder10
        val componentKey = p2
        // A key that no longer equals what textProvider currently returns is stale, so the task
        // ends without reporting.
        if (componentKey != monitor.textProvider.invoke()) return
        var isHide = true
        // An empty key or the literal "undefined" reports nothing; p1 is only cast to View inside
        // this branch.
        if (componentKey!!.length != 0 && componentKey != "undefined") {
            val view1 = p1 as View
            if (view1.parent == null) return
            val height = view1.height
            // For a key other than lastText, zero height reports nothing and only a positive
            // height reports shown; for the same key, height decides both ways. Example: with
            // lastText "a", key "a" at height 0 gives isHide true, while key "b" at height 0
            // returns early.
            if (monitor.lastText != componentKey) {
                if (height <= 0) return
                isHide = false
            } else if (height > 0) {
                isHide = false
            }
            val newAction = Pair(componentKey, isHide)
            // Pair equality compares both key and flag, so repeating ("a", true) does not call the
            // callback twice.
            if (monitor.lastState == newAction) return
            // lastState is only updated once a callback exists, so a state dropped for a missing
            // callback can still be sent on a later run.
            val callback = monitor.callbackProvider.invoke() ?: return
            monitor.lastState = newAction
            callback.onVisibilityChanged(componentKey, isHide)
        }
    }

    companion object {
        /**
         * Each wrapper brackets its member method with a TraceLogger section of one name;
         * endSection is reached when the method returns or its throwable is judged ignorable.
         */
        @JvmStatic
        fun runApplyEllipsisSku(task: ARunnableS8S1200000_16_I1) {
            TraceLogger.beginSection("USAddOnOrderHorizontalItemView@5640.bindSku\$4")
            try {
                task.applyEllipsisSku()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("USAddOnOrderHorizontalItemView@5640.bindSku\$4")
        }

        @JvmStatic
        fun runApplyEllipsisMarket(task: ARunnableS8S1200000_16_I1) {
            TraceLogger.beginSection("USAddOnOrderSingleItemView@3e21.bindProductMarketInfo\$1")
            try {
                task.applyEllipsisMarket()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("USAddOnOrderSingleItemView@3e21.bindProductMarketInfo\$1")
        }

        @JvmStatic
        fun runApplyEllipsisVertical(task: ARunnableS8S1200000_16_I1) {
            TraceLogger.beginSection("USAddOnOrderVerticalItemView@1ff1.bindSku\$3")
            try {
                task.applyEllipsisVertical()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("USAddOnOrderVerticalItemView@1ff1.bindSku\$3")
        }

        @JvmStatic
        fun runUpdateModuleVisibility(task: ARunnableS8S1200000_16_I1) {
            TraceLogger.beginSection("PdpLynxCardOnLayoutChangeListener@e034.updateModuleVisibility\$1")
            try {
                task.updateModuleVisibility()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("PdpLynxCardOnLayoutChangeListener@e034.updateModuleVisibility\$1")
        }
    }
}
