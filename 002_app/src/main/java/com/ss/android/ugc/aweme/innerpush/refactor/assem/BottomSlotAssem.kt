/*
 * Provides the bottom slot (slot 5) of an in-app push area. It inflates R.layout.cxz and gets an
 * InnerPushBottomVM from AssemViewModelFactory. Once the view exists, it binds the VM's
 * bottom-content selection to a handler built from that view and this assem. Taps outside the
 * padding are logged and then handled as ordinary clicks.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import Y.AObjectS99S0100000_34_I1
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushBottomVM
import helpers.AssemDefaults
import helpers.AssemEventBinder
import helpers.AssemLazyConfigs
import helpers.AssemViewModelFactory
import helpers.BottomContentSelector
import helpers.BottomVmInitializer
import helpers.FeatureFlags
import helpers.LazyFactory
import helpers.Logger
import kotlin.jvm.internal.AwS460S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class BottomSlotAssem : BaseInnerPushAreaSlotAssem() {

    @JvmField
    var primaryTextView: TuxTextView? = null

    @JvmField
    var secondaryTextView: TuxTextView? = null

    @JvmField
    val viewBindingMode: Int = FeatureFlags.viewBindingMode

    // Only created when views are resolved through lazies (negative binding mode).
    @JvmField
    val textViewLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 682)) else null

    private val vm: InnerPushBottomVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, InnerPushBottomVM::class),
        AssemDefaults.DEFAULT,
        AssemLazyConfigs.DEFAULT,
        AObjectS99S0100000_34_I1(InnerPushBottomVM::class, 106),
        BottomVmInitializer.INSTANCE,
        null,
        true
    )

    override val slotId = 5

    override val layoutId: Int
        get() = R.layout.cxz

    override fun onClickOutPadding(view: View) {
        Logger.log("BottomSlotAssem", "[onClickOutPadding]")
        // Sends the tap down the regular click path, so a tap outside the padding behaves like one
        // inside.
        onClick(view)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Runs after the base onViewCreated, so this binding is added on top of the base class's
        // setup of the same view.
        AssemEventBinder.bind(this, vm, BottomContentSelector.INSTANCE, null, AwS460S0200000_34_I1(view, this, 0), 6)
    }
}
