/*
 * All-tab results page of the inbox search. It inflates its own layout and wires the root view's
 * lifecycle, view-model-store and saved-state owners. On view creation it hands the search state,
 * taken from the hosting fragment's InboxSearchGenericAbility, to its InboxSearchResultAllTabVM,
 * and clears it again when the view is destroyed. The keyword subscription and the deferred
 * refresh on page selection come from InboxSearchResultBaseFragment, which reaches this tab's view
 * model through getSearchResultVM2.
 */
package com.ss.android.ugc.aweme.inbox.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultAllTabVM
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AbilityLocator
import app.ui.AllTabStateSelector
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.ComponentFactory
import app.ui.FeedVmFactoryA
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FeedVmFactoryE
import app.ui.FragmentUtils2
import app.ui.LifecycleBinder
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.SearchResultVM
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import kotlin.jvm.internal.AwS555S0100000_21_I1
import app.lambda.VmKeyLambda
import online.lihon.tiktok.R

class InboxSearchResultAllTabFragment : InboxSearchResultBaseFragment() {

    // Picks where the view model lives depending on the configured scope.
    private val searchResultVM: InboxSearchResultAllTabVM by run {
        // scope is fixed to NoopComponentMarker, so the when below resolves to its third branch.
        // That branch takes the activity and fragment store providers from AssemVMFactory and
        // passes false to the C, D and E factories.
        val scope: Any = NoopComponentMarker
        when {
            scope == NoopComponentMarkerB -> {
                val provider = AssemVMFactory.createFactory(this, InboxSearchResultAllTabVM::class)
                AssemVMLazy(provider, VmKeyLambda(InboxSearchResultAllTabVM::class, 346), NewListFactory(), FeedVmFactoryA(this, true), ViewModelStoreProvider(this, true), VmKeyLambda(this, 347), AllTabStateSelector, FeedVmFactoryC(this, true), FeedVmFactoryD(this, true), FeedVmFactoryE(this, true))
            }
            scope is ComponentFactory -> {
                val componentFactory = scope as ComponentFactory
                val provider = AssemVMFactory.createFactory(this, InboxSearchResultAllTabVM::class)
                val lazyValue = AssemVMLazyFactory.createLazy(this, componentFactory, provider, VmKeyLambda(InboxSearchResultAllTabVM::class, 346), VmKeyLambda(this, 348), AllTabStateSelector, null, null, null)
                lazyValue
            }
            scope == NoopComponentMarker -> {
                val provider = AssemVMFactory.createFactory(this, InboxSearchResultAllTabVM::class)
                AssemVMLazy(provider, VmKeyLambda(InboxSearchResultAllTabVM::class, 346), NewListFactory(), AssemVMFactory.activityStoreProvider(this), AssemVMFactory.fragmentStoreProvider(this), VmKeyLambda(this, 349), AllTabStateSelector, FeedVmFactoryC(this, false), FeedVmFactoryD(this, false), FeedVmFactoryE(this, false))
            }
            else -> {
                // Reached only when scope matches neither marker and is not a ComponentFactory.
                throw IllegalArgumentException("Do not support this scope here.")
            }
        }
    }

    /**
     * The title comes from a string resource looked up by numeric id. The base class uses it in
     * its page-selection log lines.
     */
    override fun getTabName(): String = getString(2131836895)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a9j, container, false) as? View
        // Any exception thrown while wiring the owners is swallowed, so the inflated view is still
        // returned. A null inflation result skips the wiring, and null is returned.
        runCatching {
            view?.let { rootView ->
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind((activity as? ActivityHost))
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the state set in onViewCreated, so the view model keeps no reference to it once
        // the view is gone.
        searchResultVM.searchState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = searchResultVM
        val host = FragmentUtils2.findHost(this, null)
        // If the host has no InboxSearchGenericAbility, the safe call yields null and the view
        // model receives a null searchState.
        val searchState = AbilityLocator.locate(host, InboxSearchGenericAbility::class.java, null)?.getSearchState()
        vm.searchState = searchState
        // Bound after the assignment above, so the view model already holds the search state when
        // this binding is made.
        LifecycleBinder.bind(this, false, null, AwS555S0100000_21_I1(this, 218), 3)
    }

    /**
     * Lets the base class refresh this tab and apply user filters to it without knowing its
     * concrete view model type.
     */
    override fun getSearchResultVM2(): SearchResultVM = searchResultVM

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjYpKDHELIOS0wIGsFJy08MBYpKD0wIBcpOjo/PAQgJRsyKgM+KCg+LSs4"
    }
}
