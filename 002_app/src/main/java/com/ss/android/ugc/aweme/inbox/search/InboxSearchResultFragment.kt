/*
 * Shows one tab of inbox search results. The tab name from the fragment arguments picks an
 * InboxSearchTabProtocol out of the container view model. That protocol is joined to the shared
 * result-list view model, decides whether a search header or an empty view fills header slot 0 of
 * the list, and is told when the tab becomes visible or invisible. onCreateView must run before
 * onViewCreated, so that the inflated tree already resolves this fragment as its lifecycle,
 * ViewModel store and saved-state owner. Views are found lazily and cached in fields until
 * onDestroyView clears them, together with the protocol's generic ability.
 */
package com.ss.android.ugc.aweme.inbox.search

import common.AbilityContexts
import common.AbilityLocator
import app.ui.ActivityBinder
import common.ActivityScope
import app.ui.AssemVMLazyFactory
import common.AssemVMProviders
import common.ContainerStateInitializer
import common.ContainerSubscribeEvent
import common.DefaultVMStateFactory
import common.EmptyTabView
import common.FragmentHostProducer
import common.FragmentLifecycleHelper
import common.FragmentOwnerProducer
import common.FragmentParentProducer
import common.FragmentScopeProducer
import common.FragmentStoreProducer
import common.HostActivity
import common.ListStateInitializer
import common.LocalScope
import app.ui.PowerListView
import common.SearchHeaderView
import common.SearchSubscribeEvent
import common.SharedScope
import common.StatusView
import app.ui.SubscribeHelper
import common.TabDataType
import common.TabResultCallback
import common.ViewHooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchContainerAbility
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultContainerVM
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM

import online.lihon.tiktok.R

class InboxSearchResultFragment : InboxSearchResultBaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjHELIOSYpKD0wIGsFJy08MBYpKD0wIBcpOjo/PAM+KCg+LSs4"
    }

    /** Lazily looked-up list holding the tab's header view. */
    var tabLayout: PowerListView? = null
        get() {
            // The first read while a view exists finds the view by id and stores it in the backing
            // field; while getView() is null it returns null and caches nothing.
            var view: View? = field
            if (view == null) {
                view = getView()?.findViewById(R.id.l7p)
                field = view as PowerListView?
            }
            return view as PowerListView?
        }

    /** Lazily looked-up status view of the tab. */
    var viewPager: StatusView? = null
        get() {
            // Same caching as tabLayout; the status subscription reads this null-safely, so a
            // missing view skips the status update.
            var view: View? = field
            if (view == null) {
                view = getView()?.findViewById(R.id.l7u)
                field = view as StatusView?
            }
            return view as StatusView?
        }

    /**
     * Found by tab name in onViewCreated; when null, every later call through it in this class
     * does nothing.
     */
    var tabProtocol: InboxSearchTabProtocol? = null

    var sessionId: Long = 0

    var isTabReady = false

    /**
     * scope is SharedScope, so when it equals SharedScope the store and lifecycle owners come from
     * AssemVMProviders and the host, parent and scope producers are built with false rather than
     * from this fragment alone; the key is the class name.
     */
    override val searchResultVM: InboxSearchResultListVM by run {
        val scope: Any = SharedScope
        val vmClass = InboxSearchResultListVM::class
        val keyFactory: () -> String = { vmClass.java.name }
        val stateInitializer = ListStateInitializer
        when {
            scope == LocalScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                DefaultVMStateFactory(),
                FragmentOwnerProducer(this, true),
                FragmentStoreProducer(this, true),
                { this },
                stateInitializer,
                FragmentHostProducer(this, true),
                FragmentParentProducer(this, true),
                FragmentScopeProducer(this, true)
            )
            scope is ActivityScope -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                { this },
                stateInitializer,
                null,
                null,
                null
            )
            scope == SharedScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                DefaultVMStateFactory(),
                AssemVMProviders.storeOwnerProducerOf(this),
                AssemVMProviders.lifecycleOwnerProducerOf(this),
                { this },
                stateInitializer,
                FragmentHostProducer(this, false),
                FragmentParentProducer(this, false),
                FragmentScopeProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * LocalScope matches the first branch, so the owner, store, host, parent and scope producers
     * are all built on this fragment with true; this VM supplies the tabProtocols map read in
     * onViewCreated.
     */
    private val containerVM: InboxSearchResultContainerVM by run {
        val scope: Any = LocalScope
        val vmClass = InboxSearchResultContainerVM::class
        val keyFactory: () -> String = { vmClass.java.name }
        val stateInitializer = ContainerStateInitializer
        when {
            scope == LocalScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                DefaultVMStateFactory(),
                FragmentOwnerProducer(this, true),
                FragmentStoreProducer(this, true),
                { this },
                stateInitializer,
                FragmentHostProducer(this, true),
                FragmentParentProducer(this, true),
                FragmentScopeProducer(this, true)
            )
            scope is ActivityScope -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                { this },
                stateInitializer,
                null,
                null,
                null
            )
            scope == SharedScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, vmClass),
                keyFactory,
                DefaultVMStateFactory(),
                AssemVMProviders.storeOwnerProducerOf(this),
                AssemVMProviders.lifecycleOwnerProducerOf(this),
                { this },
                stateInitializer,
                FragmentHostProducer(this, false),
                FragmentParentProducer(this, false),
                FragmentScopeProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /** Report name of the current tab's data type. */
    var tabType = ""

    /**
     * Reads the InboxSearchResultFragmentData parcelled into the arguments under the pager's
     * default key and returns its name; with no arguments or no entry it returns an empty string,
     * which is still used as the protocol lookup key.
     */
    override fun getTabName(): String {
        return arguments?.getParcelable<InboxSearchResultFragmentData>("power_viewpager_default_key")?.name ?: ""
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        vg: ViewGroup?,
        saved: Bundle?
    ): View? {
        // Inflates layout a9i without attaching it to the parent; if the hook returns something
        // that is not a View, the result is null and no owners are set.
        val view = ViewHooks.inflate(inflate, R.layout.a9i, vg, false) as? View
        // Owner setup runs inside runCatching, so a failure there is swallowed and the view is
        // still returned.
        runCatching {
            if (view != null) {
                // make the view tree resolve this fragment as its owners
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Uses the same tag key the androidx saved-state tree lookup reads, so views below
                // can find this fragment as their registry owner.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)

        // The ability may be absent; its only use below is null-safe, so search-bar clicks then do
        // nothing.
        val containerAbility: InboxSearchContainerAbility? = AbilityLocator.find(
            AbilityContexts.from(this, null),
            InboxSearchContainerAbility::class.java,
            null
        )
        val containerVM = containerVM

        val tabName = getTabName()
        // A null map or a missing name both give a null protocol, which skips all wiring and leads
        // to the empty header.
        val tabProtocol = containerVM.tabProtocols?.get(tabName)
        this.tabProtocol = tabProtocol

        val showHeader = if (tabProtocol != null) {
            val vm = searchResultVM
            vm.tabProtocol = tabProtocol
            // The protocol reports results through a TabResultCallback wrapping the same VM the
            // list observes.
            tabProtocol.resultCallback = TabResultCallback(vm)
            // dataType to report name
            tabType = when (tabProtocol.getDataType()) {
                TabDataType.CONTACT -> "account"
                TabDataType.MESSAGE -> "message"
                TabDataType.MENTIONS -> "mention"
                TabDataType.COMMENTS -> "comment"
                else -> ""
            }
            // The protocol alone decides whether a header is shown; without a protocol there is
            // none.
            tabProtocol.showSearchHeader()
        } else {
            false
        }

        this.tabProtocol?.let { protocol ->
            val genericAbility: InboxSearchGenericAbility? = AbilityLocator.find(
                AbilityContexts.from(this, null),
                InboxSearchGenericAbility::class.java,
                null
            )
            // Cleared again in onDestroyView, so the protocol holds the ability only while this
            // view exists.
            protocol.tabSearchGenericAbility = genericAbility?.provideTabSearchAbility()
        }

        if (showHeader) {
            // Set only on the header path; the empty-view path leaves it unchanged.
            hasTabContent = true
            context?.let { cxt ->
                val header = SearchHeaderView(cxt)
                val deleteIcon: TuxIconView? = header.deleteIcon
                if (deleteIcon != null) {
                    ViewHooks.setIconClickListener(deleteIcon) {
                        // The delete icon acts as a back press on the host activity.
                        activity?.onBackPressed()
                    }
                }
                val container: LinearLayout? = header.container
                if (container != null) {
                    ViewHooks.setContainerClickListener(container) {
                        containerAbility?.setContainerAction(InboxSearchContainerAction.CLICK_SEARCH_BAR)
                    }
                }
                // The header goes into slot 0 of the list; the !! throws if the inflated layout
                // has no l7p view.
                tabLayout!!.setHeaderView(0, header)
                // Each value selected by ContainerSubscribeEvent from the result VM is written as
                // the header text.
                SubscribeHelper.selectSubscribe(
                    this,
                    searchResultVM,
                    ContainerSubscribeEvent,
                    null,
                    { title -> header.setHeaderText(title) },
                    6
                )
            }
        } else {
            context?.let { cxt ->
                tabLayout!!.setHeaderView(0, EmptyTabView(cxt))
            }
        }

        // Runs searchResultVM.refresh() through FragmentLifecycleHelper after the protocol and
        // callback above are wired, so results reach the list through them.
        FragmentLifecycleHelper.launch(this, false, null, { searchResultVM.refresh() }, 3)
        // Each status selected by SearchSubscribeEvent goes to the StatusView.
        SubscribeHelper.selectSubscribe(
            this,
            searchResultVM,
            SearchSubscribeEvent,
            null,
            { state -> viewPager?.setStatus(state) },
            6
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the ability reference set in onViewCreated, so it does not outlive this view.
        tabProtocol?.tabSearchGenericAbility = null
        // Nulling the caches makes the getters look up views again in the next created view, not
        // reuse destroyed ones.
        tabLayout = null
        viewPager = null
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Visibility is forwarded to the protocol only when one was found.
        tabProtocol?.beVisibleToUser()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Every page selection, whatever the position, tells the protocol it is invisible;
        // onFragmentVisible is what marks it visible again.
        tabProtocol?.beInvisibleToUser()
    }
}
