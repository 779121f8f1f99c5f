/*
 * Shows a loading view for the package page. onViewCreated finds the view and subscribes to the
 * LoadingBallState slice of SubPackagePageAssemVM, resolving the view model from vmLazy at that
 * point. getPackageSource looks up the PackagePageSource on demand and caches it once found.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.view.View
import app.ui.AbilityHosts
import app.ui.AssemVMs
import app.ui.DataSources
import app.ui.LoadingBallState
import app.ui.LoadingBallVMInit
import app.ui.LoadingView
import app.ui.PackagePageSource
import app.ui.SharedVMKey
import app.ui.StateSubscribers
import app.ui.VMScopes
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R
import Y.AObjectS87S0100000_22_I1

class SubLoadingBallAssem : UIContentAssem() {

    @JvmField
    var loadingBall: LoadingView? = null
    @JvmField
    var packageSource: PackagePageSource? = null

    @JvmField
    val vmLazy: AssemVMLazy

    init {
        val vmClass = SubPackagePageAssemVM::class
        vmLazy = AssemVMs.lazyViewModel(
            this,
            AssemVMs.keyOf(this, vmClass),
            SharedVMKey.INSTANCE,
            VMScopes.DEFAULT,
            AObjectS87S0100000_22_I1(vmClass, 94),
            LoadingBallVMInit.INSTANCE,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Found before the subscription below is made.
        loadingBall = view.findViewById(R.id.qov)

        // Reads vmLazy.value directly, since this class has no vm getter. This is the first point
        // at which the view model is resolved.
        StateSubscribers.subscribe(this, vmLazy.value, LoadingBallState.INSTANCE, null, AwS587S0100000_22_I1(this, 79), 6)
    }

    /**
     * A null lookup result is not cached, so each call keeps retrying until a source is found.
     */
    fun getPackageSource(): PackagePageSource? {
        if (packageSource == null) {
            val entry = DataSources.find(AbilityHosts.of(this), "source_default_key", PackagePageSource::class.java, null)
            packageSource = entry?.source as PackagePageSource?
        }
        return packageSource
    }
}
