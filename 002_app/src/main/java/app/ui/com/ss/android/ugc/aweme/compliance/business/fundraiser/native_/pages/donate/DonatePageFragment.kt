/*
 * Shows a donation web page inside a fragment nested under a parent fragment, sharing
 * FundraiserContainerViewModel and DonatePageViewModel with that parent through ViewModelProvider.
 * onCreateView builds a DonatePageView and keeps it in donatePageView. onViewCreated registers
 * three observers and, when the container state and the page view model's cached state are both
 * present with a non-empty url, stores that url in pageUrl and calls loadDonatePage.
 * loadDonatePage needs both the view and pageUrl, so it does nothing before onCreateView or after
 * onDestroyView, and pageLoaded with loadedUrl keeps one URL from being loaded twice into the same
 * view.
 */
package com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import callbacks.DonatePageObserver
import callbacks.ViewModelClickListener
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.DonatePageView
import common.FeatureFlags
import app.ui.RouterHolder
import common.ViewUtils
import online.lihon.tiktok.R

class DonatePageFragment : Fragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiLzo9HELIOSLDctIDw2OmsiKDs6PiBiOS40LTZiLSA9KTEpZws8JiQ4LB8yLyAKOy40JSAiPQ=="
    }

    // A negative value makes the container view model come from the lazy provider
    val lifecycleFixMode: Int = FeatureFlags.isLifecycleFix
    /**
     * Built only when lifecycleFixMode is negative and null otherwise; the containerViewModel
     * getter relies on this pairing through its !!.
     */
    val containerViewModelLazy = if (lifecycleFixMode < 0) lazy { ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java) } else null
    var cachedContainerViewModel: FundraiserContainerViewModel? = null
    /**
     * Both branches resolve against requireParentFragment(), so reading this before the fragment
     * is attached to a parent throws IllegalStateException. With a mode of 0, the first read
     * fetches from the parent's store and later reads reuse cachedContainerViewModel.
     */
    val containerViewModel: FundraiserContainerViewModel get() = if (lifecycleFixMode < 0) containerViewModelLazy!!.value else (cachedContainerViewModel ?: ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java).also { cachedContainerViewModel = it })
    val donateViewModelLazy = lazy { ViewModelProvider(requireParentFragment()).get(DonatePageViewModel::class.java) }
    val donateViewModel: DonatePageViewModel get() = donateViewModelLazy.value
    var donatePageView: DonatePageView? = null
    var pageUrl: String? = null
    var pageLoaded = false
    var loadedUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the shared container state already exists the arguments are skipped; either path
        // ends by touching donateViewModel so it is created during onCreate.
        if (containerViewModel.diContainer.value != null) {
            // Makes sure the page view model is created
            donateViewModel
            return
        }
        // These reads discard their results; only the donateViewModel access below has an effect.
        arguments?.getString("arg_org_id")
        arguments?.getString("arg_fundraiser_id")
        arguments?.getString("arg_enter_from")
        donateViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are added
        // again each time the view is recreated.
        containerViewModel.diContainer.observe(viewLifecycleOwner, DonatePageObserver(this@DonatePageFragment, 83))
        containerViewModel.avatarView.observe(viewLifecycleOwner, DonatePageObserver(this@DonatePageFragment, 84))
        donateViewModel.featureEnabledCache.observe(viewLifecycleOwner, DonatePageObserver(this@DonatePageFragment, 85))
        // Covers values that were already set before the observers attached; a null or empty url
        // leaves the page unloaded.
        if (containerViewModel.diContainer.value != null) {
            val state = donateViewModel.featureEnabledCache.value
            if (state != null) {
                val url = state.url
                if (url != null && url.length > 0) {
                    pageUrl = url
                    loadDonatePage()
                }
            }
        }
    }

    // Loads the page URL into the view unless that URL is already shown
    fun loadDonatePage() {
        val view = donatePageView ?: return
        val url = pageUrl ?: return
        // With pageLoaded true and loadedUrl equal to pageUrl the call returns at once; a
        // different pageUrl goes on to load.
        if (pageLoaded && loadedUrl == url) return
        val vm = containerViewModel
        view.pageUrl = url
        val closeIcon: TuxIconView? = view.closeIcon
        if (closeIcon != null) {
            ViewUtils.setClickListener(closeIcon, ViewModelClickListener(vm, 208))
        }
        val sparkCtx = SparkThirdContext()
        sparkCtx.url = view.pageUrl
        // The container view is sized to match its parent in both directions (-1 is MATCH_PARENT)
        // and is attached to contentContainer before load is called.
        val webViewComp = RouterHolder.createContainerView(view.context, sparkCtx)
        ViewUtils.applyLayoutParams(webViewComp, LinearLayout.LayoutParams(-1, -1))
        view.contentContainer?.addView(webViewComp)
        webViewComp.load(sparkCtx)
        view.setLifecycleOwner(this@DonatePageFragment)
        // Set only once loading has started, so an early return above leaves the guard open for
        // the next call.
        pageLoaded = true
        loadedUrl = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DonatePageView(requireContext())
        donatePageView = view
        view.id = View.generateViewId()
        try {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this@DonatePageFragment)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this@DonatePageFragment)
            ActivityBinder.bind(activity as? ActivityHost)
        } catch (e: Throwable) {
            // Tree owner setup is best effort; the view is returned either way
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting pageLoaded makes the next onViewCreated load into the new view even though
        // loadedUrl still holds the old value.
        donatePageView = null
        pageLoaded = false
    }
}
