/*
 * Hosts a donor list drawn with Compose inside a fragment nested under a parent fragment, reading
 * FundraiserContainerViewModel and DonorListPageViewModel from the parent's ViewModelStore.
 * onCreate makes sure the page view model exists. onCreateView builds a ComposeView whose content
 * block is given this fragment, and onViewCreated observes the container's diContainer and
 * avatarView for the life of the view. The fragment keeps no reference to its view, so
 * onDestroyView has nothing to clear.
 */
package com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donorlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import callbacks.DonorListPageObserver
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel
import app.ui.ActivityBinder
import common.ActivityHost
import common.ComposeContentBlock
import common.ComposeContentMode
import app.ui.ComposeHost
import common.DonorListObserver
import common.FeatureFlags
import app.ui.ViewCompositionStrategies
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class DonorListPageFragment : Fragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiLzo9LDctHELIOSIDw2OmsiKDs6PiBiOS40LTZiLSA9JzcgIDwnZgEjJyAhBCw/PR8yLyAKOy40JSAiPQ=="
    }

    // A negative value makes the container view model come from the lazy provider
    val lifecycleFixMode: Int = FeatureFlags.isLifecycleFix
    /**
     * Created only when lifecycleFixMode is negative; the getter below dereferences it with !! in
     * exactly that case.
     */
    val containerViewModelLazy = if (lifecycleFixMode < 0) lazy { ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java) } else null
    var cachedContainerViewModel: FundraiserContainerViewModel? = null
    /**
     * Requires an attached parent fragment; for non-negative modes the first lookup is stored in
     * cachedContainerViewModel and reused afterwards.
     */
    val containerViewModel: FundraiserContainerViewModel get() = if (lifecycleFixMode < 0) containerViewModelLazy!!.value else (cachedContainerViewModel ?: ViewModelProvider(requireParentFragment()).get(FundraiserContainerViewModel::class.java).also { cachedContainerViewModel = it })
    val donorListViewModelLazy = lazy { ViewModelProvider(requireParentFragment()).get(DonorListPageViewModel::class.java) }
    val donorListViewModel: DonorListPageViewModel get() = donorListViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the container already holds state the arguments are skipped; both paths create
        // donorListViewModel before onCreate returns.
        if (containerViewModel.diContainer.value != null) {
            // Makes sure the page view model is created
            donorListViewModel
            return
        }
        // Results are discarded, so these reads change no state.
        arguments?.getString("arg_org_id")
        arguments?.getString("arg_fundraiser_id")
        arguments?.getString("arg_enter_from")
        donorListViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerViewModel.diContainer.observe(viewLifecycleOwner, DonorListPageObserver(this@DonorListPageFragment, 34))
        // avatarView gets a shared observer instance rather than one built around this fragment.
        containerViewModel.avatarView.observe(viewLifecycleOwner, DonorListObserver.INSTANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created from requireContext(), so this must run while the fragment is
        // attached.
        val composeView = ComposeView(requireContext(), attrs = null, defStyleAttr = 6)
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT_STRATEGY)
        val content = AwS583S0100000_18_I1(this@DonorListPageFragment, 75)
        // Content is set before the tree owners are attached below; the composition is tied to the
        // view lifecycle through the strategy set above.
        ComposeHost.setContent(composeView, ComposeContentMode.Auto, ComposeContentBlock(true, -1808872058, content))
        try {
            ViewTreeLifecycleOwner.set(composeView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(composeView, this@DonorListPageFragment)
            composeView.setTag(R.id.view_tree_saved_state_registry_owner, this@DonorListPageFragment)
            // A non-ActivityHost activity is passed as null through the safe cast rather than
            // failing the cast.
            ActivityBinder.bind(activity as? ActivityHost)
        } catch (e: Throwable) {
            // Tree owner setup is best effort; the view is returned either way
        }
        return composeView
    }
}
