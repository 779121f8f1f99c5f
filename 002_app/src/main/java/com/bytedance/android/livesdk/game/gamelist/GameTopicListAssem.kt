/*
 * Hosts the game topic list screen. It registers GameTopicCell on a vertical list and connects the
 * list and search view models to the views through state subscriptions. Search results go from
 * GameTopicSearchViewModel into setSearchTopicList, and each new topicList is submitted to the
 * list. Refresh and load-more states control the progress container and whether the search input
 * is enabled. updateLoadingState chooses between loading and error views based on network
 * availability.
 */
package com.bytedance.android.livesdk.game.gamelist

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.BulletinRecyclerView
import app.ui.FeatureFlags
import app.ui.ListConfig
import app.ui.LoadingStateHelper
import app.ui.NetworkStatus
import app.ui.SubscriberConfigs
import app.ui.ViewUtils
import app.ui.assemViewModel
import app.ui.subscribe
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ext_power_list.UIListContentAssem
import online.lihon.tiktok.R

/**
 * @description 游戏话题列表
 */
class GameTopicListAssem : UIListContentAssem<GameTopicListViewModel>() {
    /**
     * Cache for resolveAnchorId when featureFlag is not negative.
     */
    var anchorId: String? = null

    /**
     * Null until onCreate looks it up through the host of this assem.
     */
    var dataChannelAbility: DataChannelAbility? = null
    val featureFlag = FeatureFlags.GTLIVE_98692_AVOID_USER_SERVICE_ASS

    val listView by lazy {
        view.findViewById<BulletinRecyclerView>(R.id.b2r)
    }
    val progressContainer by lazy {
        view.findViewById<LinearLayout>(R.id.a9g)
    }
    val viewLazy by lazy {
        view.findViewById<View>(R.id.b2r)
    }
    val searchInput by lazy {
        view.findViewById<LiveEditText>(R.id.bfi)
    }
    val searchStateHelper by lazy {
        LoadingStateHelper(requireContext())
    }
    val touchOverlay by lazy {
        view.findViewById<View>(R.id.c2l)
    }
    val vm by assemViewModel<GameTopicListViewModel>()
    val searchViewModel by assemViewModel<GameTopicSearchViewModel>()
    /**
     * Built only when featureFlag is negative. resolveAnchorId dereferences it with !! under that
     * same check.
     */
    val anchorIdLazy: Lazy<String>? = if (featureFlag < 0) {
        lazy {
            UserService.getInstance().user().getCurrentUserId()
                .toString()
        }
    } else {
        null
    }

    override fun onCreate() {
        super.onCreate()
        dataChannelAbility = AbilityLocator.getAbility(
            AbilityLocator.hostOf(this),
            DataChannelAbility::class.java,
            null
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val list = getListView()
        // The cell type is registered before initList and preloadItems, so the list can create
        // rows of that type.
        list.register(GameTopicCell::class.java)
        // With the item animator removed, each submitList update applies without change
        // animations.
        list.itemAnimator = null
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
        list.setLifecycleOwner(this)
        list.initList()
        list.preloadItems()
        // 搜索列表
        subscribe(searchViewModel, GameTopicSearchState::searchList, SubscriberConfigs.defaultConfig()) { searchList ->
            getViewModel().setSearchTopicList(searchList)
        }
        // 更新列表
        subscribe(getViewModel(), GameTopicListState::topicList, SubscriberConfigs.defaultConfig()) { topicList ->
            submitList(topicList)
        }
        // 出错退出搜索
        subscribe(getViewModel(), GameTopicListState::isError, SubscriberConfigs.defaultConfig()) { isError ->
            if (isError) {
                // An error clears the search text, which takes the screen out of search.
                searchInput.setText("")
            }
        }
        subscribe(getViewModel(), GameTopicListState::hashtagContent, SubscriberConfigs.defaultConfig()) { hashtagString ->
            if (hashtagString.isNullOrEmpty().not()) {
                searchInput.hint = hashtagString
            }
        }
        subscribe(getViewModel(), GameTopicListState::enableSearch, SubscriberConfigs.defaultConfig()) { enableSearch ->
            searchInput.isEnabled = enableSearch
        }
        // A failed refresh goes to updateLoadingState, and a successful one hides the progress
        // container.
        getViewModel().asyncSubscribe(
            GameTopicListState::refreshState,
            onFail = {
                updateLoadingState()
            },
            onLoading = {
                ViewUtils.setVisibility(View.VISIBLE, progressContainer)
            },
            onSuccess = {
                ViewUtils.setVisibility(View.GONE, progressContainer)
            }
        )
        // A successful load-more turns the search input back on after updateLoadingState disabled
        // it.
        getViewModel().asyncSubscribe(
            GameTopicListState::loadMoreState,
            onSuccess = {
                searchInput.isEnabled = true
            }
        )

        // Both listeners return false, so they never consume a touch and events continue to normal
        // handling.
        touchOverlay.setOnTouchListener { _, _ ->
            false
        }
        getListView().setOnTouchListener { _, _ ->
            false
        }
    }

    /**
     * An exception from the network check counts as unavailable. When the network is up, this
     * shows loading and the progress container and disables search until load-more succeeds or
     * enableSearch changes. When it is down, only the error view is shown.
     */
    fun updateLoadingState() {
        context
        val available = try {
            NetworkStatus.INSTANCE.isAvailable()
        } catch (e: Exception) {
            false
        }
        if (available) {
            searchStateHelper.showLoading()
            ViewUtils.setVisibility(View.VISIBLE, progressContainer)
            searchInput.isEnabled = false
        } else {
            searchStateHelper.showError()
        }
    }

    /**
     * With a negative featureFlag, the shared lazy value is returned. Otherwise the user ID is
     * fetched on the first call and cached in anchorId for later calls.
     */
    fun resolveAnchorId(): String {
        if (featureFlag < 0) {
            return anchorIdLazy!!.value
        }
        var id = anchorId
        if (id == null) {
            id = UserService.getInstance().user().getCurrentUserId().toString()
            anchorId = id
        }
        return id
    }

    override fun getViewModel(): GameTopicListViewModel = vm

    override fun getListView(): BulletinRecyclerView = listView

    /**
     * Load-more is turned off in the config returned to the base list assem.
     */
    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.enableLoadMore = false
        return config
    }
}
