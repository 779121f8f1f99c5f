/*
 * Builds the center area of the anchor record page: onViewCreated finds a top loading view, a
 * header container, a footer container and a list view, then sets up the list with a linear layout
 * and seven record cell types and wires scroll and click callbacks. Initial panel data comes
 * lazily through centerState, and isDataAvailable records whether it has details. Two view models
 * feed the page, the shared panel center model and a page-specific model, and onViewCreated ends
 * by subscribing to their streams. Every callback is built with this assem as its receiver.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center

import Y.ACListenerS145S0100000_18_I1
import Y.AObjectS84S0100000_18_I1
import Y.AsS33S0100000_18_I1

import android.animation.AnimatorSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordDiamondCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordEmptyCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordGiftCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordHeaderCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordLoadingCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordNoMoreCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordTipCell
import com.bytedance.assem.arch.view.UISlotAssem

import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1

import online.lihon.tiktok.R

import app.ui.ActionButton3
import app.ui.AnchorPanelData
import app.ui.AssemVMFactory
import app.ui.BufferMode
import shared.CenterErrorEvent
import shared.CenterEventKey
import shared.CenterListEvent
import shared.CenterStateKey
import shared.CenterVmKey
import app.ui.CreativeToolHolder
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import shared.EdgeEffectFactory
import app.ui.LazyValue3
import app.ui.LoadingView3
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory2
import shared.ViewUtils

class GiftAnchorPanelRecordPageCenterAssem : UISlotAssem() {
    /**
     * Resolved on the first read of centerState; built from the result of checkSupervisorPrepared
     * and a factory for AnchorPanelData bound to this assem.
     */
    val centerStateLazy = LazyValue3<AnchorPanelData>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, AnchorPanelData::class.java, null)
    )

    /**
     * Shared panel center view model, keyed by CenterStateKey; only its CenterListEvent stream is
     * observed here.
     */
    private val panelCenterVM: GiftAnchorPanelCenterViewModel by run {
        val viewModelClass = GiftAnchorPanelCenterViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.defaultKey(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            AObjectS84S0100000_18_I1(viewModelClass, 34),
            CenterStateKey,
            null,
            true
        )
    }

    /**
     * Page-specific view model keyed by CenterVmKey; it is the source of the CenterErrorEvent and
     * CenterEventKey subscriptions.
     */
    val vm: GiftAnchorPanelRecordPageCenterAssemViewModel by run {
        val viewModelClass = GiftAnchorPanelRecordPageCenterAssemViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.defaultKey(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            AObjectS84S0100000_18_I1(viewModelClass, 35),
            CenterVmKey,
            null,
            true
        )
    }

    var topView: LoadingView3? = null
    var headerContainer: LinearLayout? = null
    var footerContainer: LinearLayout? = null
    var recyclerView: PowerListView? = null
    /**
     * Starts true and is set false only in onViewCreated, when centerState has no state or that
     * state has no details.
     */
    var isDataAvailable = true

    var isAnimating = false

    var animatorSet : AnimatorSet? = null

    val centerState: AnchorPanelData
        get() = centerStateLazy.value

    override fun ur(): Int = R.layout.h5k

    /**
     * super runs first so the base slot is set up before any views are looked up.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        topView = view.findViewById(R.id.od2)
        headerContainer = view.findViewById(R.id.hrb)
        footerContainer = view.findViewById(R.id.hhc)

        // If the list view is not found, recyclerView stays null and every later safe call on it
        // is skipped.
        recyclerView = view.findViewById<PowerListView>(R.id.u02)?.apply {
            edgeEffectFactory = EdgeEffectFactory()
        }

        // The Elvis branch runs when either state or details is null, so a present state with null
        // details also clears isDataAvailable.
        centerState.state?.details ?: run {
            isDataAvailable = false
        }

        recyclerView?.run {
            // A null item animator turns off change animations, and fixed size lets the list skip
            // a full relayout when only its items change.
            itemAnimator = null
            setHasFixedSize(true)
            state.bufferMode = BufferMode.BUFFER
            setClipChildren(true)
            layoutManager = LinearLayoutManager(view.context)
            // The lifecycle owner is set only when a host tool exists and reports lifecycle owner
            // support.
            CreativeToolHolder.hostTool?.run {
                if (isLifecycleOwnerEnabled()) {
                    setLifecycleOwner(this@GiftAnchorPanelRecordPageCenterAssem)
                }
            }

            // Cell types shown in the record list
            registerCells(
                AnchorRecordGiftCell::class.java,
                AnchorRecordDiamondCell::class.java,
                AnchorRecordEmptyCell::class.java,
                AnchorRecordHeaderCell::class.java,
                AnchorRecordTipCell::class.java,
                AnchorRecordLoadingCell::class.java,
                AnchorRecordNoMoreCell::class.java
            )
        }

        // The scroll listener holds this assem, so scroll callbacks can reach its fields.
        recyclerView?.addOnScrollListener(AsS33S0100000_18_I1(this, 4))

        // Click handling is bound only when both the header container and its button were found;
        // the footer below follows the same rule.
        headerContainer?.findViewById<ActionButton3>(R.id.hrc)?.let {
            ViewUtils.setClickListener(it, ACListenerS145S0100000_18_I1(this, 146))
        }

        footerContainer?.findViewById<ActionButton3>(R.id.hhi)?.let {
            ViewUtils.setClickListener(it, ACListenerS145S0100000_18_I1(this, 147))
        }

        // Error events are routed into separate loading, error and success callbacks, each built
        // with this assem.
        vm.asyncSubscribe(
            CenterErrorEvent, this,
            onLoading = AwS552S0100000_18_I1(this, 436),
            onError = AwS521S0100000_18_I1(this, 375),
            onSuccess = AwS552S0100000_18_I1(this, 437)
        )
        // Events from vm are delivered on the main dispatcher.
        SubscribeHelper.subscribe(
            this,
            vm,
            CenterEventKey,
            DispatcherProvider.mainDispatcher(),
            AwS583S0100000_18_I1(this, 43)
        )

        // No dispatcher is passed here, so list events use the subscribe helper's default.
        SubscribeHelper.subscribe(
            this,
            panelCenterVM,
            CenterListEvent,
            subscriber = AwS583S0100000_18_I1(this, 44)
        )
    }
}
