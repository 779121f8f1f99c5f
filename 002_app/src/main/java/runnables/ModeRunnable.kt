/*
 * Runs one of several deferred UI tasks chosen by an integer mode, with four untyped value slots
 * whose meaning depends on that mode. run dispatches each mode inside a named trace section. The
 * tasks are: sizing recommendation text views, firing product-page tracking, binding an address
 * row, scrolling a focused payment input above the keyboard, and attaching an overlay view.
 * Callers must put the right types in the right slots, because every task casts them directly and
 * a mismatch throws ClassCastException.
 */
package runnables

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AddressActionHandler
import app.ui.AnimationConfig6
import app.ui.BehaviorLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.EventBus4
import app.ui.ExceptionFilter
import app.ui.HostActivity
import app.ui.MapUtils2
import app.ui.PdpEnterEventFactory
import app.ui.PdpPrefetchTracer
import app.ui.TraceLogger
import app.ui.ViewBinder6
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import online.lihon.tiktok.R

/**
 * Runnable whose work is chosen by [mode]; the value fields hold what that mode needs.
 */
open class ModeRunnable(@JvmField var value1: Any?, @JvmField var value3: Any?, @JvmField var value2: Any?, @JvmField var value0: Any?, @JvmField val mode: Int) : Runnable {
    /**
     * Prefixes the default identity with the mode, e.g. "3_ModeRunnable@1a2b", so queued instances
     * can be told apart.
     */
    override fun toString(): String {
        return "${mode}_${super.toString()}"
    }

    // Wraps a mode's work in a trace section; filtered exceptions are swallowed.
    private inline fun traced(tag: String, block: () -> Unit) {
        TraceLogger.begin(tag)
        try {
            block()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end(tag)
    }

    /**
     * A null width in value0 ends the task before anything changes. If the width exceeds 70% of
     * the root, the max-width view is capped at 30%. With a 400 px root, 300 > 280 caps it at 120
     * px. Otherwise the min-width view and the R.id.rok constraint both take the width itself.
     */
    fun adjustTextWidths() {
        val maxRecommendAddressWidth2 = (value0 as Float?) ?: return
        val root = value1 as View
        val recommendTvMaxWidth = value2 as TextView?
        val recommendTvMinWidth = value3 as TextView?
        if (maxRecommendAddressWidth2 > (root.width * 0.7)) {
            recommendTvMaxWidth?.let {
                it.maxWidth = (root.width * 0.3).toInt()
            }
        } else {
            recommendTvMinWidth?.let {
                it.minWidth = maxRecommendAddressWidth2.toInt()
            }
            // The constraint step runs only when the root is a ConstraintLayout; otherwise only
            // the min width is applied.
            val set = ConstraintSetBuilder()
            (root as? ConstraintLayout)?.let {
                set.cloneFrom(it)
                set.getConstraint(R.id.rok).layout.maxWidth = maxRecommendAddressWidth2.toInt()
                set.applyTo(it)
            }
        }
    }

    /**
     * The order matters. The body layout is handled and the host attached before the tracker
     * records state and show, and the enter event is posted before the prefetch step.
     */
    fun sendPdpTrack() {
        val viewModel: PdpViewModel = value0 as PdpViewModel
        (value3 as PdpBodyAssem).onBodyLayout()
        viewModel.attachHost(
            value1 as HostActivity,
            value2 as PdpFragment
        )
        viewModel.pageTracker?.trackState(
            viewModel,
            viewModel.pageState,
            false
        )
        viewModel.pageTracker?.trackShow(viewModel)
        val productPageParams = viewModel.enterParam
        // Copies the tracking params into a new HashMap, so the map passed to the prefetch tracer
        // is separate from the enter params; with no params it starts empty.
        val mutableMapOf = HashMap<String, String>(productPageParams?.trackParams ?: MapUtils2.emptyMap())
        // A missing product pack gives an empty product id rather than null.
        val productId = viewModel.productPack?.productId ?: ""
        val trackFlag = viewModel.trackFlag
        val enterParam = viewModel.enterParam
        EventBus4.post(
            PdpEnterEventFactory.create(
                productId,
                enterParam?.awemeId,
                enterParam?.clickFrom,
                trackFlag
            )
        )
        PdpPrefetchTracer.trackStep("pdp real", mutableMapOf)
    }

    /**
     * value0 must be the row's view holder, value1 its Address, value2 the reachable address and
     * value3 the action handler.
     */
    fun bindAddress() {
        val itemView = (value0 as AddressAdapter.AddressViewHolder).itemView
        val config = AnimationConfig6()
        val address = value1 as Address
        val addressLambda = AwS519S0100000_16_I1(address, 1940)
        val reachableAddress = value2 as ReachableAddress
        val handler = value3 as AddressActionHandler
        val holder = value0 as AddressAdapter.AddressViewHolder
        ViewBinder6.bind(
            itemView,
            config,
            addressLambda,
            AwS96S0400000_16_I1(address, holder, reachableAddress, handler, 27)
        )
    }

    /**
     * Scrolls now, then queues modes 3 and 4 on value3's view to repeat the same scroll 80 ms and
     * 200 ms later.
     */
    fun scrollFocusedInput() {
        (value0 as PaymentMethodFormHalfFragment).scrollInputAboveKeyboard(value1 as View, value2 as View as ScrollView, value3 as View)
        // The constructor takes (value1, value3, value2, value0), so each argument lands back in
        // the slot it came from, matching what modes 3 and 4 read.
        HandlerHook.viewPostDelay(
            value3 as View,
            ModeRunnable(value1 as View, value3 as View, value2 as ScrollView, value0 as PaymentMethodFormHalfFragment, 3),
            80L
        )
        HandlerHook.viewPostDelay(
            value3 as View,
            ModeRunnable(value1 as View, value3 as View, value2 as ScrollView, value0 as PaymentMethodFormHalfFragment, 4),
            200L
        )
    }

    final override fun run() {
        // A mode outside 0 to 6 does nothing.
        when (mode) {
            0 -> traced("PlaylistBottomBarComponent@bd17.onParentViewCreated\$updatePlaylistPart\$1") {
                adjustTextWidths()
            }
            1 -> traced("PdpBodyAssem@f8a4.onGlobalLayoutListener\$1\$2") {
                sendPdpTrack()
            }
            2 -> traced("AddressAdapter\$AddressViewHolder@9596.onBind\$1\$2\$7") {
                bindAddress()
            }
            3 -> traced("PaymentMethodFormHalfFragment@bc47.ensureFocusedInputAboveKeyboardFloatingWindow\$1\$1") {
                (value0 as PaymentMethodFormHalfFragment).scrollInputAboveKeyboard(value1 as View, value2 as ScrollView, value3 as View)
            }
            4 -> traced("PaymentMethodFormHalfFragment@bc47.ensureFocusedInputAboveKeyboardFloatingWindow\$1\$2") {
                (value0 as PaymentMethodFormHalfFragment).scrollInputAboveKeyboard(value1 as View, value2 as ScrollView, value3 as View)
            }
            5 -> traced("PaymentMethodFormHalfFragment@bc47.ensureFocusedInputAboveKeyboardFloatingWindow\$1") {
                scrollFocusedInput()
            }
            // Sets the layout params' bottom margin to the current height of the value1 view
            // before adding value3 to the overlay container. The add is skipped when there is no
            // container, but bringToFront still runs.
            6 -> traced("PdpFragment@ab0c.initWidget\$5\$3\$1\$1") {
                (value0 as BehaviorLayoutParams).bottomMargin = (value1 as View).height
                (value2 as PdpFragment).overlayContainer?.addView(
                    value3 as View as FrameLayout,
                    value0 as BehaviorLayoutParams
                )
                (value3 as View as FrameLayout).bringToFront()
            }
        }
    }
}
