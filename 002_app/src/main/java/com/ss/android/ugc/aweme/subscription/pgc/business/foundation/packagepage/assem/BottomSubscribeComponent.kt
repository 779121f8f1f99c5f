/*
 * Drives the bottom subscribe bar of a package page. onViewCreated finds the container, button,
 * checkable view, text and footer views, binds a click handler to the button, and subscribes to
 * the PackageBuyEvent, PackageSubEvent and PackageStateEvent slices of SubPackagePageAssemVM. The
 * view model comes from vmLazy and is first read by those subscriptions. The PackagePageSource is
 * looked up on demand and cached, and onDestroy stops pulseAnimator if one has been assigned.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHosts
import app.ui.ActionButton
import app.ui.AssemVMs
import app.ui.BottomSubscribeVMInit
import app.ui.CheckableView
import app.ui.DataSources
import app.ui.PackageBuyEvent
import app.ui.PackageItem
import app.ui.PackagePageSource
import app.ui.PackageStateEvent
import app.ui.PackageSubEvent
import app.ui.SharedVMKey
import app.ui.StateSubscribers
import app.ui.VMScopes
import app.ui.ValueRef
import app.ui.ViewClicks
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS448S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R
import Y.ACListenerS103S0200000_22_I1
import Y.AObjectS87S0100000_22_I1

class BottomSubscribeComponent : UISlotAssem() {

    @JvmField
    var packageSource: PackagePageSource? = null

    @JvmField
    var subscribeContainer: ViewGroup? = null
    @JvmField
    var subscribeButton: ActionButton? = null
    @JvmField
    var checkableView: CheckableView? = null
    @JvmField
    var subscribeText: TuxTextView? = null
    @JvmField
    var footerContainer: ViewGroup? = null

    @JvmField
    var shouldShowSubscribe = false
    @JvmField
    var animStartTime = 0L
    @JvmField
    var animDuration = 0L
    @JvmField
    var lastSubscribed: Boolean? = null
    @JvmField
    var animatingFlag = false
    @JvmField
    var pulseAnimator: ObjectAnimator? = null

    @JvmField
    var items: List<PackageItem>? = null

    @JvmField
    val vmLazy: AssemVMLazy

    /**
     * The view model is resolved through AssemVMs.lazyViewModel, keyed by this assem and the
     * SubPackagePageAssemVM class, with SharedVMKey.INSTANCE and VMScopes.DEFAULT. The vm getter
     * reads it through vmLazy.value.
     */
    init {
        val vmClass = SubPackagePageAssemVM::class
        vmLazy = AssemVMs.lazyViewModel(
            this,
            AssemVMs.keyOf(this, vmClass),
            SharedVMKey.INSTANCE,
            VMScopes.DEFAULT,
            AObjectS87S0100000_22_I1(vmClass, 92),
            BottomSubscribeVMInit.INSTANCE,
            null,
            true
        )
    }

    val vm: SubPackagePageAssemVM
        get() = vmLazy.value as SubPackagePageAssemVM

    /**
     * Caches only a non-null result. If the DataSources lookup finds nothing, the field stays null
     * and each later call repeats the lookup.
     */
    fun getPackageSource(): PackagePageSource? {
        if (packageSource == null) {
            val entry = DataSources.find(AbilityHosts.of(this), "source_default_key", PackagePageSource::class.java, null)
            packageSource = entry?.source as PackagePageSource?
        }
        return packageSource
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed after cancel(), so they still receive the cancel and end callbacks
        // of a running animation. A null animator skips the whole block.
        pulseAnimator?.apply {
            cancel()
            removeAllListeners()
        }
    }

    override fun layoutId(): Int = R.layout.fnj

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        subscribeContainer = view.findViewById(R.id.xnk)
        subscribeButton = view.findViewById(R.id.xnl)
        checkableView = view.findViewById(R.id.xmi)
        subscribeText = view.findViewById(R.id.xmj)
        footerContainer = view.findViewById(R.id.yq_)

        // The local copy allows a smart cast. The click handler is bound only when the layout
        // actually contains this button.
        val button = subscribeButton
        if (button != null) {
            ViewClicks.bind(button, ACListenerS103S0200000_22_I1(this, button, 49))
        }

        StateSubscribers.subscribe(this, vm, PackageBuyEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 71), 6)
        StateSubscribers.subscribe(this, vm, PackageSubEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 73), 6)

        // The two callbacks reference each other through these holders
        val stepRef = ValueRef<Any?>()
        val loopRef = ValueRef<Any?>()
        // Each callback captures a holder rather than a value, so the two can refer to each other.
        // Both holders are filled here, before loopRef is handed to the subscription below.
        loopRef.element = AwS387S0200000_22_I1(this, stepRef, 84)
        stepRef.element = AwS525S0100000_22_I1(loopRef, 580)
        // Only loopRef is passed in. stepRef is reached through the callback that loopRef holds.
        StateSubscribers.subscribe(this, vm, PackageStateEvent.INSTANCE, null, AwS448S0200000_22_I1(this, loopRef, 14), 6)
    }
}
