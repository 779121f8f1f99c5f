/*
 * Shows the abnormal subscription status area of a package page. onViewCreated finds the status
 * container, runs ViewVisibilityUtils.setUp on it when present, stores it, and subscribes to the
 * AbnormalStatusEvent slice of SubPackagePageAssemVM. The view model is first resolved from vmLazy
 * by that subscription. The PackagePageSource is looked up on demand and cached once found.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHosts
import app.ui.AbnormalStatusEvent
import app.ui.AbnormalStatusVMInit
import app.ui.AssemVMs
import app.ui.DataSources
import app.ui.PackagePageSource
import app.ui.SharedVMKey
import app.ui.StateSubscribers
import app.ui.VMScopes
import app.ui.ViewVisibilityUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R
import Y.AObjectS87S0100000_22_I1

class SubPackageAbnormalSubStatusAssem : UISlotAssem() {

    @JvmField
    var packageSource: PackagePageSource? = null

    @JvmField
    var statusContainer: ViewGroup? = null

    override fun layoutId(): Int = R.layout.fpc

    @JvmField
    val statusKey: String = ""

    @JvmField
    val vmLazy: AssemVMLazy

    init {
        val vmClass = SubPackagePageAssemVM::class
        vmLazy = AssemVMs.lazyViewModel(
            this,
            AssemVMs.keyOf(this, vmClass),
            SharedVMKey.INSTANCE,
            VMScopes.DEFAULT,
            AObjectS87S0100000_22_I1(vmClass, 95),
            AbnormalStatusVMInit.INSTANCE,
            null,
            true
        )
    }

    /**
     * The cache holds only a non-null source. A failed lookup is repeated on the next call.
     */
    fun getPackageSource(): PackagePageSource? {
        if (packageSource == null) {
            val entry = DataSources.find(AbilityHosts.of(this), "source_default_key", PackagePageSource::class.java, null)
            packageSource = entry?.source as PackagePageSource?
        }
        return packageSource
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val group = view?.findViewById<ViewGroup>(R.id.a05)
        // setUp runs only when the layout contains the group. statusContainer is stored either way
        // and may therefore be null.
        if (group != null) {
            ViewVisibilityUtils.setUp(group)
        }
        statusContainer = group

        // Subscribed after statusContainer is assigned, so the container field is already set when
        // the subscription is made.
        StateSubscribers.subscribe(this, vmLazy.value, AbnormalStatusEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 80), 6)
    }
}
