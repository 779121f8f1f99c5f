/*
 * Shows the order summary in a bottom sheet whose open and closed state is driven by
 * PoiOrderSubmitSheetViewModel. onViewCreated builds the nav bar with a close icon and wires the
 * sheet and the close view. It then starts the sheet hidden, attaches SummarySheetCallback and
 * subscribes to the sheet view model's summary data and visibility properties. Every close path
 * and the visibility subscription act only by setting the state on the same BottomSheetBehavior.
 * That behavior is resolved once, through kotlin.Lazy or a plain cached field as lazyMode selects.
 */
package com.ss.android.ugc.aweme.poi.osp.assem

import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DefaultVMScope
import app.ui.LazyModeConfig
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PoiOrderSummaryPanelBinding
import app.ui.SheetVisibleProperty
import app.ui.SubscribeHelper
import app.ui.SummaryDataProperty
import app.ui.SummaryDataSubscriber
import app.ui.SummarySheetCallback
import app.ui.VMStoreTypes
import app.ui.ViewBindingDelegate
import app.ui.ViewUtils

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.widget.RadiusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel

import online.lihon.tiktok.R

// Bottom sheet panel that shows the order summary.
class PoiOrderSummaryPanelAssem : UISlotAssem() {

    // A negative mode routes lazy values through kotlin.Lazy; otherwise they are cached in a plain field.
    val lazyMode: Int = LazyModeConfig.mode

    val viewBinding: PoiOrderSummaryPanelBinding by ViewBindingDelegate { view: View ->
        PoiOrderSummaryPanelBinding.bind(view)
    }

    /**
     * Both view models are created through AssemVMFactory with this assem's store owner, the
     * default scope and store type, and a key lambda that returns the view model's class name.
     */
    private val vm: PoiOrderSubmitViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, PoiOrderSubmitViewModel::class),
        DefaultVMScope,
        VMStoreTypes.DEFAULT,
        { PoiOrderSubmitViewModel::class.java.name },
        { it },
        null,
        true,
    )

    val orderSummaryViewModel: PoiOrderSubmitSheetViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, PoiOrderSubmitSheetViewModel::class),
        DefaultVMScope,
        VMStoreTypes.DEFAULT,
        { PoiOrderSubmitSheetViewModel::class.java.name },
        { it },
        null,
        true,
    )

    /**
     * Filled on first access only when lazyMode is zero or positive; it stays null in lazy mode.
     */
    var bottomSheetBehaviorCache: BottomSheetBehavior<RadiusLayout>? = null
    val bottomSheetBehaviorLazy: Lazy<BottomSheetBehavior<RadiusLayout>>? =
        if (lazyMode < 0) lazy { BottomSheetBehavior.from(viewBinding.sheet) } else null

    /**
     * Both branches call BottomSheetBehavior.from(viewBinding.sheet) at most once and reuse the
     * result, so every caller sees the same behavior instance. The first access needs the view to
     * be bound, and Material's from() throws if the sheet's layout params carry no
     * BottomSheetBehavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<RadiusLayout>
        get() {
            if (lazyMode < 0) {
                return bottomSheetBehaviorLazy!!.value
            }
            var behavior = bottomSheetBehaviorCache
            if (behavior == null) {
                behavior = BottomSheetBehavior.from(viewBinding.sheet)
                bottomSheetBehaviorCache = behavior
            }
            return behavior
        }

    override fun layoutId(): Int = R.layout.ebj

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val navBar: TuxNavBar = viewBinding.navBar
        val navActions = NavActionsBuilder()
        // With no context the colour falls back to 0.
        navActions.setColor(context?.let { AttrResolver.resolveColor(R.attr.a04, it) } ?: 0)
        navActions.title = NavTitle().apply {
            text = view.context.getString(2131829221)
        }
        navActions.setActions(
            arrayOf<NavAction>(
                NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_x_mark_small
                    tinted = true
                    // Closing only moves the sheet to STATE_HIDDEN, so the callback registered
                    // below sees the change like any other state change.
                    setOnClick { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
                },
            ),
        )
        navBar.setNavActions(navActions)

        // An empty click action still makes the sheet clickable, so taps inside it are handled by
        // the sheet rather than falling through to views beneath it.
        ViewUtils.setOnClickAction(viewBinding.sheet) { /* consume taps on the sheet */ }
        // A tap on closeView hides the sheet the same way as the nav bar's close icon.
        ViewUtils.setOnClickListener(
            View.OnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN },
            viewBinding.closeView,
        )

        // The sheet is hidden before the callback is attached, so SummarySheetCallback is not told
        // about this first hide.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(SummarySheetCallback(this))
        SubscribeHelper.selectSubscribe(
            this,
            orderSummaryViewModel,
            SummaryDataProperty,
            null,
            SummaryDataSubscriber(this),
        )
        // Maps the visibility property straight to the sheet state: true expands the sheet and
        // false hides it. For example, the view model emitting false after true collapses an open
        // sheet to hidden.
        SubscribeHelper.selectSubscribe(
            this,
            orderSummaryViewModel,
            SheetVisibleProperty,
            null,
        ) { visible: Boolean ->
            bottomSheetBehavior.state =
                if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
