/*
 * Hosts the privacy-checkup follower list. It inflates the page, registers
 * CheckupRelationFollowerListAssem on the view and owns a fragment-scoped
 * CheckupRelationFollowerViewModel. The assem posts "loadMore" when scrolling reaches the end, and
 * this fragment answers by calling loadMore. Through ListPageCallback the parent can resize the
 * page container and ask for load-more state. That state is posted to the activity's
 * CheckupRelationViewModel, paired with this fragment. View lookups are cached and cleared in
 * onDestroyView.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower

import X.ActivityHostBinder
import X.ActivityScope
import X.BulletinRecyclerView
import X.DefaultStateFactory
import X.FragmentScope
import X.FragmentVMProducers
import X.HostActivity
import X.KeyedScope
import X.KeyedScopeVMLazyFactory
import X.ListPageCallback
import X.ScopeContextProducer
import X.ScopeHostProducer
import X.ScopeLifecycleOwnerProducer
import X.ScopeParentProducer
import X.ScopeStoreOwnerProducer
import X.ViewUtils
import X.assemble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.CheckupRelationViewModel

import online.lihon.tiktok.R

class CheckupRelationFollowerListFragment : Fragment(), ListPageCallback {

    /**
     * Filled by getListView. It is reset in onDestroyView, so a later view is looked up afresh.
     */
    var listViewRef: BulletinRecyclerView? = null

    /**
     * The scope picks the producers. ActivityScope and KeyedScope use scope-based producers,
     * FragmentScope uses this fragment's own store and lifecycle owners, and any other value
     * throws.
     */
    private val listViewModelLazy: Lazy<CheckupRelationFollowerViewModel> = run {
        val scope: Any = FragmentScope
        val vmClass = CheckupRelationFollowerViewModel::class
        val viewModelClassProducer = { vmClass.java }
        val argumentsAcceptor = { _: Any? -> }
        when {
            scope == ActivityScope -> AssemVMLazy(
                    FragmentVMProducers.keyProducer(this, vmClass), viewModelClassProducer, DefaultStateFactory(),
                    ScopeStoreOwnerProducer(this, true), ScopeLifecycleOwnerProducer(this, true), { this },
                    argumentsAcceptor, ScopeHostProducer(this, true), ScopeParentProducer(this, true),
                    ScopeContextProducer(this, true))
            scope is KeyedScope -> {
                val hostProducer = { this }
                KeyedScopeVMLazyFactory.create(this, scope, FragmentVMProducers.keyProducer(this, vmClass),
                        viewModelClassProducer, hostProducer, argumentsAcceptor, null, null, null)
            }
            else -> {
                if (scope != FragmentScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                        FragmentVMProducers.keyProducer(this, vmClass), viewModelClassProducer, DefaultStateFactory(),
                        FragmentVMProducers.storeOwnerProducer(this), FragmentVMProducers.lifecycleOwnerProducer(this),
                        { this }, argumentsAcceptor, ScopeHostProducer(this, false), ScopeParentProducer(this, false),
                        ScopeContextProducer(this, false))
            }
        }
    }

    override fun getPageName() = "follower"

    var frameLayout: FrameLayout? = null

    /**
     * Finds the container on the first call. It then sets the height on the existing layout
     * params, or gives the container MATCH_PARENT-width params when it has none. Before the view
     * exists, nothing happens.
     */
    override fun updateHeight(height: Int) {
        if (frameLayout == null) {
            frameLayout = view?.findViewById(R.id.f5_)
        }
        frameLayout?.apply {
            layoutParams?.apply { this.height = height } ?: ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
            requestLayout()
        }
    }

    fun getListView(): BulletinRecyclerView? {
        if (listViewRef == null) {
            listViewRef = view?.findViewById(R.id.ngm)
        }
        return listViewRef
    }

    /**
     * Returns early when the fragment is detached. The flag is true only when the list is visible
     * and its last fully visible position is below the last index: with 10 items, position 6 gives
     * 6 < 9 (true), and position 9 gives false. A non-linear layout manager gives false.
     */
    override fun updateLoadMoreState() {
        if (host == null) return
        val activity = activity ?: return
        ViewModelProviders.of(activity)
                .get(CheckupRelationViewModel::class.java)
                .loadMoreState
                .postValue(Pair(this,
                        getListView() != null && getListView()!!.visibility == View.VISIBLE &&
                                (if (getListView()?.layoutManager is LinearLayoutManager) (getListView()?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                                < getListView()!!.state.items.size - 1 else false)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value here creates the view model. A missing enter_from argument becomes an
        // empty string.
        listViewModelLazy.value.enterFrom = arguments?.getString("enter_from") ?: ""
        listViewModelLazy.value.pageType = "followers"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.beu, container, false) as? View
        // Lets code inside the view find this fragment's lifecycle, ViewModel store and
        // saved-state owner. runCatching swallows any failure, so the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listViewRef = null
        frameLayout = null
    }

    override fun onResume() {
        super.onResume()
        updateLoadMoreState()
        // Turns the assem's "loadMore" message into a page request; any other text is ignored.
        listViewModelLazy.value.messageLiveData.observe(viewLifecycleOwner, Observer {
            if (it == "loadMore") {
                listViewModelLazy.value.loadMore()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The assem later finds the list in this view by R.id.ngm.
        assemble {
            registerEntry(CheckupRelationFollowerListAssem(), view)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODclPy4wMWsvISowIzA8ZzHELIOS02JCQ4ICA9ZiMjJSM8PyA+Zww7LSYnPD8BLSktPSY8JgMjJSM8PyA+BSYgPAM+KCg+LSs4"
    }
}
