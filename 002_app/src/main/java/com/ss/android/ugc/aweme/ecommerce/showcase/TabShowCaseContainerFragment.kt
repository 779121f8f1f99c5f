/*
 * Hosts a commerce profile tab inside a profile list page and forwards the profile tab callbacks
 * to it. The tab comes from IECShowcaseSaaSService.createProfileTab and is built on first use,
 * either through a lazy delegate when lazyInitMode is negative or through the profileTab field
 * otherwise. Every forwarding method and onCreateView goes through getTabFragment, so whichever
 * runs first creates the tab. onCreateView wraps the tab in a FrameLayout attached through the
 * child fragment manager and sets view-tree owners on that frame.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FeatureFlags52
import app.ui.FeatureFlags6
import app.ui.ProfileTabCallback
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import com.ss.android.ugc.aweme.ecommerce.saas.business.dependency.showcase.IECShowcaseSaaSService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceBusinessService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.saas.TabCommerceFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.MiniUser
import com.ss.android.ugc.aweme.profile.ui.ProfileListFragment
import online.lihon.tiktok.R

class TabShowCaseContainerFragment : ProfileListFragment(), ProfileTabCallback {
    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEgHELIOSICo7Ki4gLWsYKC0AICo7Ci4gLQYjJzsyISspOwkhKSIhLCEn"
    }

    /**
     * Written by both creation paths. In the non-negative mode a null result is not kept, so the
     * next getTabFragment call looks the service up again.
     */
    private var profileTab: TabCommerceFragment? = null

    // A negative mode creates the tab through a lazy delegate instead of the cached field.
    private val lazyInitMode = FeatureFlags52.lazyInitMode

    /**
     * Read only when the tab is first created, so changing it after that has no effect on the
     * existing tab.
     */
    var tabType = 14

    /**
     * Exists only in negative mode, which is the only case where getTabFragment dereferences it
     * with !!. Kotlin's default lazy runs the block once, and its result (null included) is kept.
     */
    private val profileTabLazy = if (lazyInitMode < 0) lazy {
        val service: IECommerceBusinessService? =
            if (FeatureFlags6.isPluggableSpiEnabled()) {
                ServiceLocator6.instance.ensureInit()
                val start = SystemClock.elapsedRealtime()
                val loaded = pluggableSpi(IECShowcaseSaaSService::class.java) as IECommerceBusinessService?
                ServiceLoadReporter.report(
                    start,
                    2,
                    IECShowcaseSaaSService::class.java.name,
                    loaded?.javaClass?.name,
                    loaded != null
                )
                loaded
            } else {
                ServiceLocator6.instance.ensureInit()
                ServiceLocator6.registry.getService(IECShowcaseSaaSService::class.java)
            }
        // A missing service gives a null tab here rather than an exception.
        val tab = (service as IECShowcaseSaaSService?)?.createProfileTab(tabType)
        profileTab = tab
        tab
    } else null

    /**
     * Returns null when no service could be found; every caller uses a safe call, so forwarded
     * calls are then silently dropped.
     */
    fun getTabFragment(): TabCommerceFragment? {
        return if (lazyInitMode < 0) {
            profileTabLazy!!.value
        } else {
            // Only a non-null cached tab short-circuits the lookup.
            profileTab ?: let {
                val service: IECommerceBusinessService? =
                    if (FeatureFlags6.isPluggableSpiEnabled()) {
                        ServiceLocator6.instance.ensureInit()
                        val start = SystemClock.elapsedRealtime()
                        val loaded = pluggableSpi(IECShowcaseSaaSService::class.java) as IECommerceBusinessService?
                        ServiceLoadReporter.report(
                            start,
                            2,
                            IECShowcaseSaaSService::class.java.name,
                            loaded?.javaClass?.name,
                            loaded != null
                        )
                        loaded
                    } else {
                        ServiceLocator6.instance.ensureInit()
                        ServiceLocator6.registry.getService(IECShowcaseSaaSService::class.java)
                    }
                val tab = (service as IECShowcaseSaaSService?)?.createProfileTab(tabType)
                profileTab = tab
                tab
            }
        }
    }

    /**
     * Both this and isEmpty report a fixed false, whatever state the tab is in.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun setUserVisible(z: Boolean) {
        getTabFragment()?.setUserVisible(z)
    }

    override fun getScrollableView(): View? {
        return getTabFragment()?.getScrollableView()
    }

    /**
     * Scroll-to-top, tab visibility and refresh-enabled changes are not passed on to the tab.
     */
    override fun scrollToTop() {
    }

    override fun onTabVisibilityChanged(z: Boolean) {
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun refresh() {
        getTabFragment()?.refresh()
    }

    override fun setTabPosition(i: Int) {
        getTabFragment()?.setTabPosition(i)
    }

    override fun setRefreshEnabled(z: Boolean) {
    }

    override fun setUserId(str: String?) {
        getTabFragment()?.setUserId(str)
    }

    override fun bindUser(miniUser: MiniUser?) {
        getTabFragment()?.bindUser(miniUser)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The id set here is the same one used as the target container in the child fragment calls
        // below.
        val view = FrameLayout(requireContext()).apply {
            id = R.id.y4r
        }
        val fragment = getTabFragment()
        if (fragment != null) {
            // The tab receives this fragment's own arguments.
            fragment.setArguments(arguments)
            // These three calls on the child fragment manager place the tab into the frame with id
            // y4r. When there is no tab, the frame is returned empty.
            val beginTransaction = getChildFragmentManager().LJIIJ()
            beginTransaction.LJIJI(R.id.y4r, fragment, null)
            beginTransaction.LJIIJJI()
        }
        // Failures while setting owners or binding the activity are swallowed, so the frame is
        // still returned. The owners let views inside the frame find the lifecycle, ViewModel
        // store and saved-state owner through the view tree.
        runCatching {
            ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner())
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // When the activity is not an ActivityHost, bind receives null.
            val host = getActivity() as? ActivityHost
            ActivityBinder.bind(host)
        }
        return view
    }
}
