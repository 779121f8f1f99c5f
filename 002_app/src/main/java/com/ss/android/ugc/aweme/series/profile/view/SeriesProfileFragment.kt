/*
 * Shows a creator's series list as a profile tab and routes most of its work through a
 * SeriesProfileTabController. getProfileDelegate builds that controller on first use and caches
 * it, with a view model keyed by this instance's UUID. onCreate copies CreatorUid into the USER_ID
 * argument, lets the controller read it back and runs user updates queued before creation.
 * onViewCreated pushes the layout, the user id and the profile flags into the view model state and
 * registers the hierarchy source. Filter changes, refreshes and back presses all end in
 * manualListRefresh.
 */
package com.ss.android.ugc.aweme.series.profile.view

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemVMFactory
import app.ui.BottomMarginConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FragmentUtils2
import app.ui.LifecycleBinder
import app.ui.LifecycleCallback
import app.ui.ListUtils3
import app.ui.LongParser
import app.ui.LoadingState17
import app.ui.NewListFactory
import app.ui.RefreshablePage
import app.ui.ScrollablePage
import app.ui.SeriesProfileHierarchyData
import app.ui.SeriesProfileLayoutFactory
import app.ui.SeriesProfileTabController
import app.ui.SourceRegistry
import app.ui.StringBuilderUtils
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.profile.MiniUser
import com.ss.android.ugc.aweme.profile.ui.ProfileListFragment
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import online.lihon.tiktok.R

class SeriesProfileFragment : ProfileListFragment(), ScrollablePage, RefreshablePage {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s8HELIOSOyA1ISkpZzk6LTJiGiohISA/GT08LiwgLAkhKSIhLCEn"
    }

    override fun onRefreshStateChanged(refreshing: Boolean) {}
    override fun isEmpty(): Boolean = false

    var currentFilter: String = ""
    override fun setFilter(filter: String) {
        // An unchanged filter returns early, so repeated calls do not clear and reload the list.
        if (currentFilter == filter) return
        currentFilter = filter

        val delegate = getProfileDelegate() ?: return
        // 清空本地 collectionIds 并触发刷新
        delegate.viewModel.collectionIds.clear()
        delegate.viewModel.manualListRefresh()
    }

    override fun canRefresh() = true

    override fun refreshList() {
        val delegate = getProfileDelegate()
        if (delegate != null) {
            delegate.viewModel.manualListRefresh()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {}
    override fun onPageSelected() {}

    /**
     * Looks in the controller's root view first and then in the fragment's own view. The result is
     * null before onCreateView, and after onDestroyView clears rootView.
     */
    override fun getScrollableView(): View? = getProfileDelegate()?.rootView?.findViewById<View>(R.id.vw2) ?: view?.findViewById<View>(R.id.vw2)

    /**
     * Each supported container reaches the top in its own way. ScrollView always jumps without
     * animation, and any other view type is left where it is.
     */
    override fun scrollToTop(smooth: Boolean) {
        val view = getScrollableView() ?: return
        if (view is RecyclerView) {
            if (smooth) view.smoothScrollToPosition(0) else view.scrollToPosition(0)
        } else if (view is ScrollView) {
            view.scrollTo(0, 0)
        } else if (view is ListView) {
            if (smooth) view.smoothScrollToPosition(0) else view.scrollTo(0, 0)
        }
    }

    override fun handleBackPress(): Boolean {
        // Returns false only when no controller is available; otherwise it reloads the list and
        // reports the press as handled.
        val delegate = getProfileDelegate() ?: return false

        delegate.viewModel.manualListRefresh()
        return true
    }

    override fun onTabSelected(currentTab: String?, previousTab: String?) {
        super.onTabSelected(currentTab, previousTab)
        val delegate = getProfileDelegate() ?: return
        // Tab ids are compared as strings. For example, tabId 3 matches currentTab "3" and posts
        // LoadingState17(true), while any other tab posts false.
        val targetTabId = delegate.viewModel.state.tabId.toString()
        val isCurrentTab = currentTab == targetTabId
        delegate.viewModel.loadingLiveData.postValue(LoadingState17(isCurrentTab))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getProfileDelegate()
    }

    /**
     * Holds user updates that arrive before the lifecycle reaches CREATED; the copy-on-write list
     * tolerates additions while it is being iterated.
     */
    val pendingActions = CopyOnWriteArrayList<Runnable>()

    override fun onUserUpdated(user: MiniUser?) {
        val action = Runnable {
            // The controller is looked up when the action runs, not when it is queued, so a queued
            // update reaches the controller that exists at onCreate.
            getProfileDelegate()?.viewModel?.setState { copy(user = user) }
        }

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            action.run()
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("runWhenPageReady, run directly: ").append("onUserUpdated"))
        } else {
            pendingActions.add(action)
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("runWhenPageReady, add to pending queue: ").append("onUserUpdated"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            val uid = arguments?.getLong("CreatorUid") ?: 0L
            ViewUtils.putStringArg("USER_ID", uid.toString(), args)
        }

        getProfileDelegate()?.let { delegate ->
            val userId = delegate.fragmentRef.get()?.arguments?.getString("USER_ID")?.let { str -> LongParser.parseOrNull(str) } ?: 0L
            delegate.currentUserId = userId
        }

        // Run the actions queued before the page was created
        val actions = pendingActions
        // The queue drains after currentUserId is set above, and clearing it afterwards keeps the
        // actions from running again.
        ListUtils3.snapshot(actions).forEach { it.run() }
        actions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued actions that never ran, so they do not outlive the fragment.
        pendingActions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getProfileDelegate()?.let { delegate ->
            delegate.rootView = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no controller nothing is inflated and the method returns null, so the fragment has
        // no view.
        val view = getProfileDelegate()?.let { delegate ->
            val root = ViewUtils.inflate(inflater, R.layout.bji, container, false)
            delegate.rootView = root
            root
        }

        return try {
            val rootView = view
            rootView?.let { root ->
                root.setViewTreeLifecycleOwner(viewLifecycleOwner)
                root.setViewTreeViewModelStoreOwner(this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
            view
        } catch (th: Throwable) {
            // Any failure while binding the owners still returns the inflated view, so the page
            // still shows.
            view
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isMyProfile = arguments?.getBoolean("EXTRA_IS_MY_PROFILE") == true
        val isFromMainState = arguments?.getBoolean("EXTRA_IS_FROM_MAIN_STATE") == true
        // Only the user's own profile opened from the main state gets the configured bottom
        // margin; every other case converts 0dp, which gives 0 px.
        val bottomPx = if (isMyProfile && isFromMainState) {
            BottomMarginConfig.getBottomMargin()
        } else {
            DimenUtils.roundToInt(DpConverter.dpToPx(0))
        }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPx)

        getProfileDelegate()?.let { delegate ->
            view.setTag(R.id.vw1, delegate.layoutConfig)

            val layoutConfig = delegate.layoutConfig
            delegate.viewModel.setState { this.copy(layoutConfig = layoutConfig) }
            val userId = delegate.currentUserId
            delegate.viewModel.setState { copy(userId = userId) }

            // The profile flags are read from the controller's fragment reference rather than from
            // the local values above.
            delegate.fragmentRef.get()?.let { fragment ->
                val isMyProfile = fragment.arguments?.getBoolean("EXTRA_IS_MY_PROFILE") == true
                delegate.viewModel.setState { copy(isMyProfile = isMyProfile) }
                val isFromMain = fragment.arguments?.getBoolean("EXTRA_IS_FROM_MAIN_STATE") == true
                delegate.viewModel.setState { copy(isFromMainState = isFromMain) }

                val source = SeriesProfileHierarchyData(delegate.sourceId, delegate.hierarchy, delegate.layoutConfig)
                // Publishes the hierarchy data under the fragment's scope with a fixed key, so a
                // later registration with that key targets the same slot.
                SourceRegistry.register(FragmentUtils2.getScope(fragment, null), source, SeriesProfileHierarchyData::class.java, "source_default_key")

                // The callback registers the same source again when LifecycleBinder fires it, so
                // the scope entry is restored after lifecycle changes.
                LifecycleBinder.bind(fragment, false, null, {
                    SourceRegistry.register(FragmentUtils2.getScope(fragment, null), source, SeriesProfileHierarchyData::class.java, "source_default_key")
                }, 3)
            }
        }
    }

    fun getProfileDelegate(): SeriesProfileTabController? {
        // Returns null while detached or without a context, so every caller treats the controller
        // as optional.
        if (context == null || !isAdded || isDetached) return null

        // The first call that gets past the guard builds and caches the controller; later calls
        // reuse it even if the arguments change.
        return cachedProfileDelegate ?: run {
            val vm = viewModelLazy.value
            val args = arguments
            val isMyProfile = args?.getBoolean("EXTRA_IS_MY_PROFILE") == true
            val layout = SeriesProfileLayoutFactory.create(isMyProfile)
            SeriesProfileTabController(this, instanceId, vm, layout)
        }.also {
            cachedProfileDelegate = it
        }
    }
    var cachedProfileDelegate: SeriesProfileTabController? = null
    /**
     * A new UUID is made for each fragment object and shared by the view model key and the
     * controller.
     */
    val instanceId = UUID.randomUUID().toString()

    // The view model is keyed by this fragment instance
    val viewModelLazy: ViewModelLazy2<SeriesProfileTabViewModel> = ViewModelLazy2(
        SeriesProfileTabViewModel::class,
        { instanceId },
        NewListFactory(),
        AssemVMFactory.forFragment(this),
        ViewModelOwnerProvider.of(this),
        { this },
        FeedVmFactoryC(this, false),
        FeedVmFactoryD(this, true),
        LifecycleCallback(this)
    )
}
