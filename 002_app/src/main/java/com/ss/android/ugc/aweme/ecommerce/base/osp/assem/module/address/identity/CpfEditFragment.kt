/*
 * Hosts the CPF entry screen as a commerce bottom sheet dialog. onCreateView inflates the layout
 * and registers this fragment as the view tree's lifecycle, view model store and saved-state
 * owner. onViewCreated reads CpfEnterParams from the arguments and only then binds and launches
 * its work, and onStop chooses between a return and a close result from the root page monitor
 * before launching an address update. resumeTime records when the sheet last resumed.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AddressUpdateLauncher
import app.ui.FeatureFlags6
import app.ui.FragmentLauncher2
import app.ui.LifecycleBinder
import app.ui.ObjectRef
import app.ui.PageInfo
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.ViewUtils

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import online.lihon.tiktok.R

class CpfEditFragment : CommerceBottomSheetDialogFragment(0) {

    companion object {
        @JvmField var pageInfo: PageInfo? = null

        @JvmField val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGstHELIOSOjw2JWshJismJCBiKCs3OiA/OmE6LCAiPSYnMWsPOSkWLCw4Dz0yLygpJzs="
    }

    private var enterParams: CpfEnterParams? = null

    /**
     * Starts at construction time and is refreshed on every resume.
     */
    private var resumeTime: Long = SystemClock.elapsedRealtime()

    /**
     * Only an explicit false selects the aar style; any other value selects aap.
     */
    override fun getTheme(): Int = if (themeFlag == false) R.style.aar else R.style.aap

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.als, viewGroup, false) as? View

        // Failures while attaching the owners are swallowed by runCatching, so the inflated view
        // is still returned; the owners let views under this root find the fragment's lifecycle,
        // view models and saved state through the view tree.
        runCatching {
            if (view != null) {
                val lifecycleOwner = getViewLifecycleOwner()
                ViewTreeLifecycleOwner.set(view, lifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                val activity = getActivity()
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()

        // Defaults to return and switches to close only when a root page monitor exists and
        // reports it can close; the launcher callback receives this reference.
        val result = ObjectRef<String>()
        result.element = "return"

        // With the flag on, the lookup goes through ServiceManager and its start time, service
        // class and success are reported; otherwise the locator serves it directly. A null service
        // fails the cast and throws.
        val applicationDependencyService = run {
            if (FeatureFlags6.isEnabled()) {
                ServiceLocator6.INSTANCE.initialize()
                val startTs = SystemClock.elapsedRealtime()
                val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLoadReporter.report(
                    startTs,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
                service
            } else {
                ServiceLocator6.INSTANCE.initialize()
                ServiceLocator6.lookup.getService(IApplicationDependencyService::class.java)
            }
        } as IApplicationDependencyService

        val rootPageMonitor = applicationDependencyService.getRootPageMonitor()
        if (rootPageMonitor != null && rootPageMonitor.isCloseable()) {
            result.element = "close"
        }

        AddressUpdateLauncher().launch(this, AwS381S0200000_16_I1(result, this, 44))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Without the argument the method returns here, leaving enterParams null and skipping the
        // binding and launch below.
        val params = getArguments()?.getParcelable<CpfEnterParams?>("cpf_enter_params") ?: return
        enterParams = params

        LifecycleBinder.bind(this, false, null, AwS381S0200000_16_I1(this, view, 45), 3)

        FragmentLauncher2().launch(this, AwS550S0100000_16_I1(this, 100))
    }
}
