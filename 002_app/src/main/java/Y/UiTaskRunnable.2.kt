/*
 * Runs one of six UI jobs picked by taskType: putting possibly truncated text into an
 * ExpandableTextLayout, reporting a bundle-deal click, handing a spec-list view's screen y to an
 * expose tracker, or moving a card view against a screen y bound and padding its scroll container.
 * run() dispatches to a wrapper that opens a trace section, calls the job and passes any throwable
 * to ExceptionFilter. The four loose fields are cast to a different type per job, so whoever
 * builds the task must fill them to match taskType, or the cast throws inside the wrapper.
 */
package Y

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import X.ClickGuard
import X.ExceptionFilter
import X.ExpandableTextLayout
import X.IndexOffsetHolder
import X.IntRef
import X.SkuColorPropView
import X.SkuPropListView
import X.SpecListLayout
import X.SpmParams
import X.TextEllipsizer
import X.TraceLogger
import X.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.AddCCICardFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.bundledeal.PdpBundleDealVH
import kotlin.jvm.internal.AwS13S0401000_16_I1

/**
 * target, gap, transform and text are shared slots whose meaning depends on taskType: gap goes to
 * TextEllipsizer for the text job, is an index for the bundle and spec-list jobs, and is a screen
 * y bound for the two card jobs.
 */
public class UiTaskRunnable(
    var target: Any?,
    var gap: Int,
    var transform: Any?,
    var text: Any?,
    val taskType: Int
) : Runnable {
    // Each task runs inside a trace section; throwables the filter accepts are swallowed.
    override fun run() {
        // A taskType outside 0 to 5 matches no branch, so the task does nothing.
        when (taskType) {
            0 -> runSetEllipsizedText()
            1 -> runReportBundleClick()
            2 -> runInitSpecListColor()
            3 -> runInitSpecListItem()
            4 -> runAdjustCardForKeyboard()
            5 -> runAdjustCciCardForKeyboard()
        }
    }

    /**
     * Prefixing taskType lets the string form show which job this instance holds.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"

    private fun runSetEllipsizedText() {
        TraceLogger.begin("ViewMoreText@262b.setText$2")
        try {
            setEllipsizedText()
        } catch (e: Throwable) {
            // A throwable the filter does not accept is rethrown before the trace end call below
            // runs.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("ViewMoreText@262b.setText$2")
    }

    private fun runReportBundleClick() {
        TraceLogger.begin("PdpBundleDealVH@7dd9.initView$1$2$2")
        try {
            reportBundleClick()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("PdpBundleDealVH@7dd9.initView$1$2$2")
    }

    private fun runAdjustCardForKeyboard() {
        TraceLogger.begin("CCDCAddCardHalfFragment@118e.initKeyboardFloatingWindow$3$1")
        try {
            adjustCardForKeyboard()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("CCDCAddCardHalfFragment@118e.initKeyboardFloatingWindow$3$1")
    }

    private fun runAdjustCciCardForKeyboard() {
        TraceLogger.begin("AddCCICardFragment@f422.initKeyboardFloatingWindow$2$1")
        try {
            adjustCciCardForKeyboard()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("AddCCICardFragment@f422.initKeyboardFloatingWindow$2$1")
    }

    private fun setEllipsizedText() {
        // Sets the full transformed text first, then measures the same text with a TextEllipsizer;
        // null text is treated as an empty string in both places.
        val layout = target as ExpandableTextLayout
        @Suppress("UNCHECKED_CAST")
        val transform = this.transform as (Any?) -> Any?
        val content = text as CharSequence?
        layout.contentFromXml.setText(transform(SpannableString.valueOf(content ?: "")) as CharSequence?)
        // The width given is the layout's inner width: for example width 720 with 16 px start and
        // end padding leaves 688 px.
        val ellipsizer = TextEllipsizer(
            layout.contentFromXml,
            layout.width - layout.paddingStart - layout.paddingEnd,
            "",
            gap,
            -1.0f
        )
        val ellipsized = ellipsizer.ellipsize(SpannableString.valueOf((text as CharSequence?) ?: ""))
        // When the text was cut, three dots are appended to the cut text before transform is
        // applied, so the dots pass through the same two transform calls as the text.
        if (ellipsizer.isTruncated) {
            layout.contentFromXml.setText(
                transform(transform(SpannableStringBuilder(ellipsized).append("..."))) as CharSequence?
            )
            return
        }
        // Text that fits is set without dots, through the same two transform calls.
        layout.contentFromXml.setText(transform(transform(ellipsized)) as CharSequence?)
    }

    private fun reportBundleClick() {
        val handler = (target as PdpBundleDealVH).getBundleDealHandler()
        val viewHolder = target as PdpBundleDealVH
        val bundleData = transform as BundleInfo
        val currentBundle = text as BundleProduct
        val index = gap
        // gap serves both as the index passed to the callback and as the position in SpmParams.
        val eventParams = viewHolder.getPageState().eventTracker.buildParams(SpmParams("c1720.d87776", gap))
        // Handler, bundle data, current product, index and tracking params are packed into one
        // callback, which ClickGuard runs with the view holder.
        ClickGuard().runGuarded(
            viewHolder,
            AwS13S0401000_16_I1(handler, bundleData, currentBundle, index, eventParams, 5)
        )
    }

    private fun adjustCardForKeyboard() {
        val location = IntArray(2)
        val view = target as View
        view.getLocationOnScreen(location)
        // Overlap is how far the view's bottom lies below gap: top 1500, height 300, gap 1600
        // gives 200, so -200 goes to shiftVertically and windowTop is 1300; with gap 2000 the raw
        // value is -200, clamped to 0, so nothing moves and windowTop stays 1500.
        val rawOverlap = location[1] + view.height - gap
        val overlapPx = if (rawOverlap < 0) 0 else rawOverlap
        ViewUtils.shiftVertically(view, -overlapPx.toFloat())
        val windowTop = location[1] - overlapPx

        val fragment = transform as CCDCAddCardHalfFragment
        val container = fragment.findScrollContainer()
        if (container != null) {
            val paddingLeft = fragment.findScrollContainer()?.paddingLeft ?: 0
            val paddingTop = fragment.findScrollContainer()?.paddingTop ?: 0
            val paddingRight = fragment.findScrollContainer()?.paddingRight ?: 0
            // Only the bottom padding changes, to the IntRef element plus the view's height; left,
            // top and right are read back from the container and kept.
            container.setPadding(paddingLeft, paddingTop, paddingRight, (text as IntRef).element + view.height)
        }

        // The fragment receives the view's top after the overlap is subtracted, not the measured
        // top.
        fragment.updateFloatingWindowY(windowTop)

        // The follow-up runnable holding the fragment and view is posted to the view through
        // HandlerHook, so it runs after this task returns.
        HandlerHook.viewPost(view, ARunnableS67S0200000_16_I1(fragment, view, 60))
    }

    /**
     * Same steps as adjustCardForKeyboard for the CCI card fragment; only the fragment type and
     * the number given to the posted runnable differ.
     */
    private fun adjustCciCardForKeyboard() {
        val location = IntArray(2)
        val view = target as View
        view.getLocationOnScreen(location)
        val rawOverlap = location[1] + view.height - gap
        val overlapPx = if (rawOverlap < 0) 0 else rawOverlap
        ViewUtils.shiftVertically(view, -overlapPx.toFloat())
        val windowTop = location[1] - overlapPx

        val fragment = transform as AddCCICardFragment
        val container = fragment.findScrollContainer()
        if (container != null) {
            val paddingLeft = fragment.findScrollContainer()?.paddingLeft ?: 0
            val paddingTop = fragment.findScrollContainer()?.paddingTop ?: 0
            val paddingRight = fragment.findScrollContainer()?.paddingRight ?: 0
            container.setPadding(paddingLeft, paddingTop, paddingRight, (text as IntRef).element + view.height)
        }

        fragment.updateFloatingWindowY(windowTop)

        HandlerHook.viewPost(view, ARunnableS67S0200000_16_I1(fragment, view, 63))
    }

    private fun runInitSpecListColor() {
        TraceLogger.begin("SpecListLayout@93eb.initSpecList$3$5")
        try {
            val location = IntArray(2)
            (target as SkuColorPropView).getLocationOnScreen(location)
            // When the tracker is null the measured y is dropped; otherwise it gets gap as the
            // item index paired with the view's screen y.
            val tracker = (transform as SpecListLayout).itemExposeTracker
            if (tracker != null) {
                tracker.onItemLocated(IndexOffsetHolder(gap, location[1]))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("SpecListLayout@93eb.initSpecList$3$5")
    }

    /**
     * Same as the color job but for a SkuPropListView, with its own trace label.
     */
    private fun runInitSpecListItem() {
        TraceLogger.begin("SpecListLayout@93eb.initSpecList$3$7")
        try {
            val location = IntArray(2)
            (target as SkuPropListView).getLocationOnScreen(location)
            val tracker = (transform as SpecListLayout).itemExposeTracker
            if (tracker != null) {
                tracker.onItemLocated(IndexOffsetHolder(gap, location[1]))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("SpecListLayout@93eb.initSpecList$3$7")
    }
}
