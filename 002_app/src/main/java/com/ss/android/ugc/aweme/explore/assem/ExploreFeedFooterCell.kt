/*
 * A list footer cell that switches between a spinner and a text line as the feed list's view model
 * reports loading or failure. When attached, it marks its layout params full span and subscribes
 * to two states: FooterFailedState runs a6 to show the failed text, and FooterLoadingState runs b6
 * to show the spinner. LIZJ restores the text line without the spinner. isLoading tracks which of
 * these ran last. The view model comes from an AssemVMLazy whose owner and receiver producers read
 * this cell's own overrides.
 */
package com.ss.android.ugc.aweme.explore.assem

import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.DefaultScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ExploreInitializer
import app.ui.FlowScope
import app.ui.FooterCellHost
import app.ui.FooterFailedState
import app.ui.FooterLoadingState
import app.ui.FragmentScope
import app.ui.FullSpanLayoutParams
import app.ui.ItemDisplayAware
import app.ui.LifecycleHolder
import app.ui.ReceiverHolder
import app.ui.ScopedArgumentsProvider
import app.ui.StateReceiver
import app.ui.ViewUtils

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

import online.lihon.tiktok.R

class ExploreFeedFooterCell : PowerLoadingCell(), ItemDisplayAware, FooterCellHost {

    /**
     * True only after b6 has shown the spinner; a6 and LIZJ both reset it to false.
     */
    var isLoading = false

    // Builds the view model lazy for the scope this cell is bound to
    private val exploreFeedListViewModel: ExploreFeedListViewModel by run {
        // The delegate is built while the cell is constructed, and every arm of the when keys the
        // view model by its Java class name from keyFactory.
        val scope: Any = DefaultScope
        val viewModelClass = ExploreFeedListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it },
                { actualLifecycleOwner }, { actualReceiver },
                { hostLifecycleOwner }, { }, { receiverForHostVM }, null,
                { uniqueOnlyDefault }
            )
            scope is FragmentScope -> {
                val ownerProducer = { actualLifecycleOwner }
                val hostReceiverProducer = { hostLifecycleOwner }
                val viewModelClassProducer = { viewModelClass.java }
                // hostOwner resolves actualLifecycleOwner once, on first use, and that same owner
                // is then passed to the owner, receiver and host slots of the lazy.
                val hostOwner = lazy { ownerProducer() }
                AssemVMLazy(
                    viewModelClassProducer, keyFactory, ScopedArgumentsProvider(),
                    { hostOwner.value }, { hostOwner.value },
                    hostReceiverProducer, { }, { hostOwner.value }, { hostOwner.value },
                    { hostOwner.value }
                )
            }
            // Wires this cell as lifecycle owner and receiver, passes hostLifecycleOwner and
            // receiverForHostVM (both null here) for the host side, and passes uniqueOnlyDefault
            // (true here) last.
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it },
                { actualLifecycleOwner }, { actualReceiver },
                { hostLifecycleOwner }, { }, { receiverForHostVM }, null,
                { uniqueOnlyDefault }
            )
            else -> {
                // Any scope other than the named ones throws IllegalArgumentException while the
                // delegate is built, so construction of the cell fails.
                if (scope != FlowScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // FlowScope passes ownLifecycleOwner, which is this cell, in the host slot and
                // null for both host-receiver slots.
                AssemVMLazy(
                    { viewModelClass.java }, keyFactory, { it },
                    { actualLifecycleOwner }, { actualReceiver },
                    { ownLifecycleOwner }, { }, null, null,
                    { uniqueOnlyDefault }
                )
            }
        }
    }

    /**
     * These overrides feed the AssemVMLazy producers: the owner, the owner holder, the receiver,
     * the receiver holder and the own owner are all this cell, while both host-facing values are
     * null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val actualReceiver: StateReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<StateReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: StateReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Shows the text line and hides the spinner but leaves the text as it is, so whatever a6 last
     * wrote stays visible.
     */
    override fun LIZJ() {
        itemView.run {
            ViewUtils.updateVisibility(findViewById<TuxTextView>(R.id.tv_footer), View.VISIBLE)
            isLoading = false
            ViewUtils.changeVisibility(findViewById<TuxSpinner>(R.id.wzg), View.GONE)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        // The 64 dp height goes through dpToPx and then toPixelSize onto the inflated view's
        // existing layout params; the cast throws if inflation left them null.
        val view = ExploreInitializer.inflateLayout(context, R.layout.c7i, parent)
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        val height = DimensionUtils.dpToPx(64)
        ViewUtils.setLayoutParamsCompat(view, layoutParams.apply {
            this.height = DensityUtils.toPixelSize(height)
        })
        view.findViewById<TuxSpinner>(R.id.wzg).apply {
            // A null result from the theme attribute lookup falls back to Color.BLACK, which is
            // passed to LIZJ along with the spinner raw resource.
            val color = AttrResolver.resolveColor(R.attr.a2i, view.context)
            LIZJ(R.raw.icon_spinner_normal, color ?: Color.BLACK)
        }
        return view
    }

    /**
     * Failed state: hides the spinner, shows the text, clears its extra with null and sets the
     * text from string resource 2131837788 using the item's context.
     */
    override fun a6() {
        itemView.run {
            isLoading = false
            ViewUtils.changeVisibility(findViewById<TuxSpinner>(R.id.wzg), View.GONE)
            ViewUtils.updateVisibility(findViewById<TuxTextView>(R.id.tv_footer), View.VISIBLE)
            ViewUtils.setTextExtra(findViewById<TuxTextView>(R.id.tv_footer), null)
            findViewById<TextView>(R.id.tv_footer).text = context.getString(2131837788)
        }
    }

    /**
     * Loading state sets the text to GONE so the spinner alone fills the footer; requestLayout is
     * handed to HandlerHook.viewPost with the item view instead of being called inline.
     */
    override fun b6() {
        itemView.run {
            isLoading = true
            ViewUtils.changeVisibility(findViewById<TuxSpinner>(R.id.wzg), View.VISIBLE)
            ViewUtils.updateVisibility(findViewById<TuxTextView>(R.id.tv_footer), View.GONE)
            HandlerHook.viewPost(this, Runnable { requestLayout() })
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Sets isFullSpan only when the item's params are FullSpanLayoutParams; any other params
        // are left untouched.
        if (itemView.layoutParams is FullSpanLayoutParams) {
            (itemView.layoutParams as FullSpanLayoutParams).isFullSpan = true
        }
        // Subscribes again on every attach; failed maps to a6 and loading maps to b6.
        selectSubscribe(exploreFeedListViewModel, FooterFailedState.INSTANCE) { a6() }
        selectSubscribe(exploreFeedListViewModel, FooterLoadingState.INSTANCE) { b6() }
    }
}
