/*
 * Hosts the friends page of a privacy checkup relation list and tells the activity-level
 * CheckupRelationViewModel whether more rows remain below the visible area. onCreate gives the
 * page view model the enter_from argument and page name before any view exists. onCreateView
 * inflates the layout and registers this fragment as the lifecycle, view model store and
 * saved-state owner on the root view. The scroll state is sent again on resume, on messages from
 * the page view model and after list data changes. The list and container views are cached and
 * then cleared in onDestroyView.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.CheckupRelationViewModel
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel
import kotlin.Pair
import kotlin.Unit
import online.lihon.tiktok.R
import shared.AssemFragmentEventBusListener
import shared.CheckupRelationListPage
import shared.EventHostActivity
import shared.RelationListView
import shared.ViewProxies
import shared.observeListData

class CheckupRelationFriendsListFragment : Fragment(), CheckupRelationListPage {
    /**
     * Does nothing before the view exists. If the container has layout params, only their height
     * changes. If it has none, match-parent params with the given height are set. A relayout is
     * then requested.
     */
    override fun updateContainerHeight(height: Int) {
        if (frameLayout == null) {
            frameLayout = view?.findViewById(R.id.f5_)
        }
        frameLayout?.apply {
            layoutParams?.run {
                this.height = height
            } ?: run {
                ViewProxies.setLayoutParams(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            }
            requestLayout()
        }
    }

    override fun getPageName(): String = "friends"

    // Reports whether the list still has items below the last fully visible one.
    override fun notifyScrollState() {
        // host is null while the fragment is detached, so nothing is posted then.
        if (host == null) {
            return
        }
        activity?.run {
            val viewModel = ViewModelProviders.of(this)[CheckupRelationViewModel::class.java]
            // Posts this page with a flag that is true only when the list is visible, uses a
            // LinearLayoutManager and its last fully visible position is below the last item
            // index. For example, with 10 items a position of 7 gives true and 9 gives false. A
            // missing list gives false.
            viewModel.dataLiveData.postValue(Pair(this@CheckupRelationFriendsListFragment, getListView()?.run {
                visibility == View.VISIBLE
                        && layoutManager is LinearLayoutManager
                        && (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() < state.getItems().size - 1
            } == true))
        }
    }
    private val listViewModel: CheckupRelationFriendsViewModel by assemViewModel()
    private var recyclerView: RelationListView? = null
    private var frameLayout: FrameLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (listViewModel as BaseCheckupRelationViewModel).enterFrom = arguments?.getString("enter_from") ?: ""
        (listViewModel as BaseCheckupRelationViewModel).pageType = getPageName()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false keeps the inflater from attaching the view to container, because the
        // fragment adds it later.
        val rootView: View? = ViewProxies.inflate(inflater, R.layout.beu, container, false)
        // Any failure while registering owners is swallowed, so the inflated view is still
        // returned.
        runCatching<Unit> {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                AssemFragmentEventBusListener.bind(activity as? EventHostActivity)
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a new view looks its children up again instead of reusing detached ones.
        recyclerView = null
        frameLayout = null
    }

    override fun onResume() {
        notifyScrollState()
        super.onResume()
        (listViewModel as BaseCheckupRelationViewModel).messageLiveData.observe(viewLifecycleOwner, {
            notifyScrollState()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until after the next layout, so the visible positions reflect the new
        // data.
        observeListData(this) { _, _ ->
            view.post { notifyScrollState() }
        }
    }

    fun getListView(): RelationListView? {
        if (recyclerView == null) {
            recyclerView = view?.findViewById(R.id.ngm)
        }
        return recyclerView
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODclPy4wMWsvISowIzA8ZzHELIOS02JCQ4ICA9ZiM+ICo9LDZiCic2Ky45OR02JCQ4ICA9DjclLCE3OwklOjsVOiQrJCo9PA=="
    }
}
