/*
 * Builds the fundraiser editing page: an EditFundraiserView that holds a SparkFragment managed
 * through this fragment's child FragmentManager. Page parameters come from the shared container
 * state when it exists, and otherwise from the fragment arguments with empty-string and zero
 * defaults. onCreateView copies them onto the view, clears any fragment found under the tag
 * EditFundraiserSparkFragment, creates a SparkFragment and SparkContext with a creation URL built
 * from those values when the view has none, and then passes the fragment with the view's id to a
 * new transaction. onCreate and onViewCreated only make sure the page view model exists and attach
 * observers to the container's LiveData.
 */
package com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import callbacks.EditFundraiserPageObserver
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel
import app.ui.ActivityBinder
import common.ActivityHost
import common.EditFundraiserView
import common.EditSparkCallback
import common.FeatureFlags
import app.ui.SparkContextRegistry
import common.ViewUtils
import kotlin.jvm.internal.AwS515S0100000_12_I1
import online.lihon.tiktok.R

class EditFundraiserPageFragment : Fragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiLzo9LDctHELIOSIDw2OmsiKDs6PiBiOS40LTZiLCs6PGsJLSYnDjAiLT0yITYpOx8yLyAKOy40JSAiPQ=="
    }

    // A negative value makes the container view model come from the lazy provider
    val lifecycleFixMode: Int = FeatureFlags.isLifecycleFix
    /**
     * Exists only for negative lifecycleFixMode; the getter below uses !! on it in that case
     * alone.
     */
    val containerViewModelLazy = if (lifecycleFixMode < 0) lazy { ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java) } else null
    var cachedContainerViewModel: FundraiserContainerViewModel? = null
    /**
     * Needs an attached parent fragment; for non-negative modes the first lookup is cached in
     * cachedContainerViewModel.
     */
    val containerViewModel: FundraiserContainerViewModel get() = if (lifecycleFixMode < 0) containerViewModelLazy!!.value else (cachedContainerViewModel ?: ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java).also { cachedContainerViewModel = it })
    /**
     * Lazy whose initializer captures this fragment; its value is forced in onCreate on both
     * branches.
     */
    val editViewModel = lazy(AwS515S0100000_12_I1(this, 63))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Container state takes precedence, so the argument reads below run only when diContainer
        // is still empty.
        if (containerViewModel.diContainer.value != null) {
            // Makes sure the page view model is created
            editViewModel.value
            return
        }
        // These reads discard their results and do not affect the view model.
        arguments?.getString("arg_org_id")
        arguments?.getString("arg_fundraiser_id")
        arguments?.getString("arg_enter_from")
        arguments?.getString("arg_enter_method")
        editViewModel.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner and are registered again whenever the
        // view is recreated.
        containerViewModel.diContainer.observe(viewLifecycleOwner, EditFundraiserPageObserver(this@EditFundraiserPageFragment, 2))
        containerViewModel.avatarView.observe(viewLifecycleOwner, EditFundraiserPageObserver(this@EditFundraiserPageFragment, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = EditFundraiserView(requireContext())
        // A generated id is needed because it is handed to the spark fragment transaction further
        // down.
        view.id = View.generateViewId()
        // Container state wins over arguments here as well, so the two sources are never mixed.
        val state = containerViewModel.diContainer.value
        if (state != null) {
            view.hostFragmentManager = childFragmentManager
            view.containerViewModel = containerViewModel
            view.organizationId = state.organizationId
            view.fundraiserId = state.fundraiserId
            view.enterMethod = state.enterMethod
            view.itemType = state.itemType
            view.itemId = state.itemId
            view.loaded = false
        } else {
            // Missing arguments become empty strings and item type 0; a bundle holding only
            // arg_org_id gives an empty fundraiserId and itemType 0, which are still sent as query
            // parameters below.
            val organizationId = arguments?.getString("arg_org_id") ?: ""
            val fundraiserId = arguments?.getString("arg_fundraiser_id") ?: ""
            arguments?.getString("arg_enter_from")
            val enterMethod = arguments?.getString("arg_enter_method") ?: ""
            val itemType = arguments?.getInt("arg_item_type", 0) ?: 0
            val itemId = arguments?.getString("arg_item_id") ?: ""
            view.hostFragmentManager = childFragmentManager
            view.containerViewModel = containerViewModel
            view.organizationId = organizationId
            view.fundraiserId = fundraiserId
            view.enterMethod = enterMethod
            view.itemType = itemType
            view.itemId = itemId
            view.loaded = false
        }
        view.setLifecycleOwner(this@EditFundraiserPageFragment)
        val manager = view.hostFragmentManager
        if (manager != null) {
            // Drop a previously attached spark fragment before adding the current one
            val existing = manager.LJJJJZI("EditFundraiserSparkFragment")
            // A fragment left under the same tag from an earlier view is handled in its own
            // committed transaction before the new fragment is placed.
            if (existing != null) {
                val transaction = manager.LJIIJ()
                transaction.LJIJ(existing)
                transaction.LJIIJJI()
            }
            // A SparkFragment is created only when the view holds none; an existing one is reused
            // as is.
            if (view.sparkFragment == null) {
                // appendQueryParameter encodes each value, and itemType goes in as its decimal
                // string, so 0 becomes item_type=0; enter_from and live_started are fixed values,
                // not arguments.
                val url = UriProtector.parse("https://app.example/tpp/inapp/pns_product_poseidon/donation-creation.html")
                    .buildUpon().appendQueryParameter("organization_id", view.organizationId)
                    .appendQueryParameter("fundraiser_id", view.fundraiserId)
                    .appendQueryParameter("enter_from", "donor_panel")
                    .appendQueryParameter("enter_method", view.enterMethod)
                    .appendQueryParameter("item_type", view.itemType.toString())
                    .appendQueryParameter("item_id", view.itemId).appendQueryParameter("live_started", "1").build()
                    .toString()
                val sparkContext = SparkContext()
                sparkContext.LJJLIIJ(url)
                sparkContext.LJJJJZI(EditSparkCallback(view))
                view.sparkFragment = SparkFragment()
                // The context is registered before the fragment gets its arguments, and those
                // arguments hold only the context's containerId under SparkContextContainerId, not
                // the context itself.
                SparkContextRegistry.register(sparkContext)
                val newFragment = view.sparkFragment
                if (newFragment != null) {
                    val fragmentArgs = Bundle()
                    ViewUtils.putString("SparkContextContainerId", sparkContext.containerId, fragmentArgs)
                    newFragment.arguments = fragmentArgs
                }
            }
            val sparkFragment = view.sparkFragment
            if (sparkFragment != null) {
                val transaction = manager.LJIIJ()
                // Uses the same tag that the lookup above searches for, so a later onCreateView
                // finds this fragment again.
                transaction.LIZJ(view.id, sparkFragment, "EditFundraiserSparkFragment")
                transaction.LJIIJJI()
            }
        }
        try {
            // Runs after the fragment transactions, so a failure here does not undo them.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this@EditFundraiserPageFragment)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this@EditFundraiserPageFragment)
            ActivityBinder.bind(activity as? ActivityHost)
        } catch (e: Throwable) {
            // Tree owner setup is best effort; the view is returned either way
        }
        return view
    }
}
