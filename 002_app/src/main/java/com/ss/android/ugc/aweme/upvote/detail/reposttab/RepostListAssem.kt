/*
 * Shows a user's reposted videos as a grid list whose content and state come from
 * RepostListViewModel. In onCreate the assem registers itself as an IRepostListProtocol handler in
 * the default scope and unregisters on ON_DESTROY, so other code can call removeRepostItem and
 * onUpvoteUpdate to edit the list. onViewCreated sets up the PowerListView with a
 * GridLayoutManager, then subscribes to view-model state fields that trigger refreshes, scrolling,
 * empty or error status and load-state changes. updateLoadState switches between a shimmer
 * placeholder grid, the status view and the list. While loading it stores a start time on a view
 * tag and reports the elapsed time once loading ends.
 */
package com.ss.android.ugc.aweme.upvote.detail.reposttab

import app.ui.AbilityLocator
import app.ui.ActivityTracker3
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemLazyValue
import app.ui.AssemVMFactory
import app.ui.AttrColors
import app.ui.BubbleEventTracker
import app.ui.CacheEnabledCheck
import app.ui.CellLifecycleCallback
import app.ui.CommonUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DeliveryModes
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EmptyList
import app.ui.ErrorClickSpan
import app.ui.FeatureFlags9
import app.ui.FragmentUtils3
import app.ui.GridModeCheck
import app.ui.KClassRefs
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.ListHelper
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LoadScene
import app.ui.LoadState
import app.ui.LoadingView
import app.ui.LogConfig
import app.ui.Logger19
import app.ui.NetworkChecker2
import app.ui.NetworkUtils2
import app.ui.PowerListView
import app.ui.ProfileEntranceIds
import app.ui.ProfileTabType
import app.ui.ProtocolRegistry
import app.ui.ProxyHolder
import app.ui.RepostAdapterObserver
import app.ui.RepostItem
import app.ui.RepostListArgs
import app.ui.ServiceHub
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.ShimmerAdapter
import app.ui.SpacingDecoration
import app.ui.SpanLookup
import app.ui.StandardErrorStatus
import app.ui.StandardErrorToast
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.UserService2
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.provider.impl.GScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.aweme.upvote.IRepostListProtocol
import com.ss.android.ugc.aweme.upvote.ability.IRepostProfileListAbility

import online.lihon.tiktok.R

/**
 * Serves as the list content assem and also as the CellLifecycleCallback for its cells; the view
 * model is built by viewModelLazy and read through vm.
 */
class RepostListAssem :
    UIListContentAssem<RepostListViewModel>(), CellLifecycleCallback, IRepostListProtocol {
    companion object {
        const val NO_POSITION = 0
    }

    var cachedStatus: StatusModel? = null
    /**
     * Error status kept for reuse when loadMode is not negative; updateEmptyState and
     * showErrorStatus each create it on first need and store it here.
     */
    var errorStatus: StatusModel? = null
    /**
     * Created on the first LOADING state in grid mode and reused afterwards, so the shimmer grid
     * keeps a single adapter.
     */
    var shimmerAdapter: ShimmerAdapter? = null
    var listHelper: ListHelper? = null
    /**
     * Read once at construction; a negative value selects the lazy error-status holder, and any
     * other value selects the errorStatus field.
     */
    val loadMode: Int = FeatureFlags9.LOAD_MODE

    /**
     * Supplies the RepostListArgs for this assem; getRepostParams can return null, and every
     * caller falls back to an empty string or a null value.
     */
    val paramsLazy: AssemLazyValue<RepostListArgs?> =
        AssemLazyValue(checkSupervisorPrepared(), AssemArgsProvider(this, RepostListArgs::class.java, null))

    /**
     * Looked up lazily in containerView, so it must not be read before the view is inflated.
     */
    val shimmerListLazy: LazyValue<RecyclerView> =
        LazyFactory.create { containerView.findViewById<RecyclerView>(R.id.tq_) }

    val listViewLazy: LazyValue<PowerListView> =
        LazyFactory.create { containerView.findViewById<PowerListView>(R.id.repost_list_view) }

    /**
     * Builds the RepostListViewModel through AssemVMFactory, keyed by the view model's class name.
     */
    val viewModelLazy: ViewModelLazy2<RepostListViewModel> = ViewModelLazy2(
        KClassRefs.of(RepostListViewModel::class.java),
        { RepostListViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        ProxyHolder(this)
    )

    val statusViewLazy: LazyValue<StatusView> =
        LazyFactory.create { containerView.findViewById<StatusView>(R.id.q43) }

    /**
     * Set only when loadMode is negative; the !! reads in updateEmptyState and showErrorStatus
     * happen only under that same condition.
     */
    val errorStatusLazy: LazyValue<StatusModel>? =
        if (loadMode < 0) LazyFactory.create { createErrorStatus() } else null

    val fallbackStatusLazy: LazyValue<StatusModel>? =
        if (loadMode < 0) LazyFactory.create { createErrorStatus() } else null

    /**
     * The empty-state model is built on first use from statusView's context.
     */
    val emptyStatusLazy: LazyValue<StatusModel> = LazyFactory.create { createEmptyStatus() }

    /**
     * Builds an error status whose whole description is clickable through ErrorClickSpan and
     * tinted with the a2a theme colour; each span length is read from the builder just before use.
     * If setting a span throws, the error is swallowed and the status is still returned, possibly
     * without that style.
     */
    fun createErrorStatus(): StatusModel {
        val context = statusView.context
        val builder = SpannableStringBuilder(context.getString(R.string.lxv))
        val clickSpan = ErrorClickSpan(this)
        val length = builder.length
        try {
            builder.setSpan(clickSpan, 0, length, 18)
        } catch (e: Throwable) {
        }
        val colorSpan = ForegroundColorSpan(AttrColors.resolve(R.attr.a2a, context))
        val colorLength = builder.length
        try {
            builder.setSpan(colorSpan, 0, colorLength, 18)
        } catch (e: Throwable) {
        }
        val status = StatusModel()
        status.desc = builder
        return status
    }

    /**
     * Reads statusView, so it can run only after containerView has been inflated.
     */
    fun createEmptyStatus(): StatusModel {
        val context = statusView.context
        val status = StatusModel()
        status.title = context.getString(2131851851)
        status.desc = context.getString(2131829346)
        return status
    }

    fun getRepostParams(): RepostListArgs? = paramsLazy.getValue()

    /**
     * Event name handed to the standard error UI; for example REPOSTED_LIST gives
     * reposted_detail_list, while missing params or any other tab type give an empty string.
     */
    val eventName: String
        get() {
            val repostParams = getRepostParams()
            if (repostParams == null) return ""
            return when (repostParams.profileTabType) {
                ProfileTabType.REPOSTED_LIST -> "reposted_detail_list"
                ProfileTabType.PROFILE_TAB_REPOSTED_LIST -> "personal_reposted_tab"
                else -> ""
            }
        }

    val shimmerRecyclerView: RecyclerView
        get() = shimmerListLazy.getValue()

    /**
     * Column count read from the profile settings with 3 and 0 as arguments; it is read again on
     * each access, so onConfigurationChanged can pick up a new value.
     */
    val spanCount: Int
        get() = ServiceHub.instance.getSettings().getProfileConfig().getSpanCount(3, 0)

    val statusView: StatusView
        get() = statusViewLazy.getValue()

    override val vm: RepostListViewModel
        get() = viewModelLazy.getValue()

    /**
     * Registering in GScope.DEFAULT lets protocol callers reach this instance; the ON_DESTROY
     * observer unregisters exactly this instance so the scope does not keep a destroyed assem.
     */
    override fun onCreate() {
        super.onCreate()
        val scope = GScope.DEFAULT
        ProtocolRegistry.register(
            scope,
            IRepostListProtocol::class.java,
            ListUtils.toList(arrayOf<IRepostListProtocol>(this))
        )
        val lifecycle: Lifecycle? = (this as LifecycleOwner).lifecycle
        // 页面销毁时注销协议
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(scope, IRepostListProtocol::class.java, this@RepostListAssem)
                }
            }
        })
    }

    /**
     * When the repost_tab_aweme_cache_clear_opt setting is on (true is passed as an argument), the
     * view-model items, the list items and the data-source cache entries are released before the
     * base class destroys the assem.
     */
    override fun onDestroy() {
        if (SettingsManager2.getInstance().getBoolean(31744, "repost_tab_aweme_cache_clear_opt", true, false)) {
            // 清空列表数据并释放缓存
            vm.listSetItems(EmptyList)
            listAssem.clearItems()
            val list = listAssem
            list.clearItems()
            val cache = list.dataSource.getCache()
            // Null entries are skipped; the entry collection is cleared afterwards so released
            // entries are no longer held by the cache.
            for (entry in cache.getEntries()) {
                entry?.release()
            }
            cache.getEntries().clear()
        }
        super.onDestroy()
    }

    override fun hasMore(): Boolean = vm.isCurrentUser()

    override val listAssem: PowerListView
        get() = listViewLazy.getValue()

    /**
     * Prefetches 3 items, has no header and tags events with repost_tab; the footer is
     * NoMoreTipFooter when NetworkChecker2 is enabled and LoadingFooterCell otherwise.
     */
    override fun getListConfig(): ListConfig {
        val footerClass =
            if (NetworkChecker2.isEnabled()) NoMoreTipFooter::class.java else LoadingFooterCell::class.java
        val config = ListConfig()
        config.prefetchCount = 3
        config.enableHeader = false
        config.footerClass = footerClass
        config.eventTag = "repost_tab"
        return config
    }

    /**
     * Builds a Bundle of string and boolean values for the aweme with awemeId, drawn from the
     * params, the host's IRepostProfileListAbility and the view model.
     */
    fun buildEventBundle(awemeId: String?): Bundle {
        val bundle = Bundle()
        CommonUtils.putNullableString("id", awemeId, bundle)
        CommonUtils.putNullableString("video_from", "REPOSTED_LIST_ENTRANCE", bundle)
        CommonUtils.putNullableString("enter_from", getRepostParams()?.enterFrom, bundle)
        CommonUtils.putNullableString("tab_name", "repost_history", bundle)
        val activity = FragmentUtils3.findActivity(this)
        // Falls back to 0 when no activity is found, so the key is always written as a string.
        CommonUtils.putNullableString("from_activity_hash_code", (activity?.hashCode() ?: 0).toString(), bundle)
        val ability = AbilityLocator.find(
            AbilityLocator.getAbilityHost(this),
            IRepostProfileListAbility::class.java,
            null
        )
        CommonUtils.putNullableString("previous_page", ability?.previousPage, bundle)
        val skipAbility = AbilityLocator.find(
            AbilityLocator.getAbilityHost(this),
            IRepostProfileListAbility::class.java,
            null
        )
        // False when the host has no IRepostProfileListAbility.
        bundle.putBoolean("is_skip_event_tracking", skipAbility != null && skipAbility.isSkipEventTracking())
        CommonUtils.putNullableString("from_profile_uid", vm.targetUserId, bundle)
        bundle.putInt("follow_status", vm.lastPosition)
        CommonUtils.putNullableString("homepage_uid", vm.targetUserId, bundle)
        CommonUtils.putNullableString("profile_entrance_id", ProfileEntranceIds.id.toString(), bundle)
        // The key is written only when the flag is set; otherwise it is absent rather than false.
        if (vm.hasPendingState) {
            bundle.putBoolean("open_repost_panel", true)
        }
        // Because the flag is cleared here, only the first bundle built after it is set carries
        // the guide-bubble values.
        if (vm.openRepostInput) {
            CommonUtils.putNullableString("enter_method", "click_repost_note_guide_bubble", bundle)
            CommonUtils.putNullableString("open_repost_input", "true", bundle)
            vm.openRepostInput = false // 清除标记，避免重复记录
        }
        return bundle
    }

    /**
     * When show is true, hides the list, shows statusView with the empty status and reports
     * LOAD_EMPTY. Otherwise it hides the status view, shows the list and reports LOADED. The error
     * status is resolved only to pick the word written to the log.
     */
    fun updateEmptyState(show: Boolean) {
        if (show) {
            val emptyStatus = emptyStatusLazy.getValue()
            val builder = StringBuilderUtils.obtain().append("show status: ")
            val currentErrorStatus: StatusModel?
            if (loadMode < 0) {
                currentErrorStatus = errorStatusLazy!!.getValue()
            } else {
                var status = errorStatus
                if (status == null) {
                    status = createErrorStatus()
                    errorStatus = status
                }
                currentErrorStatus = status
            }
            Logger19.i(
                "RepostListAssem",
                StringBuilderUtils.release(builder.append(if (emptyStatus == currentErrorStatus) "error" else "empty"))
            )
            CommonUtils.changeVisibility(8, listAssem)
            CommonUtils.setStatusViewVisibility(statusView, 0)
            statusView.setStatus(emptyStatus)
            updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOAD_EMPTY)
            return
        }
        CommonUtils.setStatusViewVisibility(statusView, 8)
        CommonUtils.changeVisibility(0, listAssem)
        updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOADED)
    }

    /**
     * Does nothing for a null id. When the removed item sat at index 0, the item that moves up to
     * first place is rewritten as a pinned RepostItem; for example, removing A from [A, B, C]
     * leaves [B pinned, C].
     */
    override fun removeRepostItem(awemeId: String?) {
        if (awemeId == null) {
            return
        }
        // 先记录下一个 item，然后删除当前 item
        val repostListAll = vm.listGetAll()
        // Gives -1 when the id is absent or the list is null; -1 never equals 0, so no re-pin
        // happens in that case.
        val itemIndex = repostListAll?.indexOfFirst { item -> item.aweme.aid == awemeId } ?: -1
        val nextItem = if (itemIndex == 0) {
            if (repostListAll != null) ListUtils3.getOrNull(1, repostListAll) else null
        } else {
            null
        }

        // The removal has to run before listSetItemAt, so that index 0 already holds the next item
        // when it is replaced.
        vm.removeAwemeById(awemeId)

        if (nextItem != null) {
            vm.listSetItemAt(0, RepostItem(nextItem.aweme, true))
        }

        // Drops vm.cachedData only when the viewed profile belongs to the logged-in user; the
        // upvote entry for the removed id is dropped in every case.
        if (vm.targetUserId == (ServiceLocator3.getUserService() as UserService2).getCurUserId()) {
            vm.cachedData = null
        }
        // 清除点赞列表缓存
        vm.upvoteListMap.remove(awemeId)
    }

    /**
     * Cell registration, the adapter observer and the grid layout manager are all set up before
     * super.onViewCreated runs.
     */
    override fun onViewCreated(view: View) {
        listAssem.registerCell(RepostListCell::class.java)
        listAssem.itemAnimator = null
        listAssem.adapter?.registerAdapterDataObserver(RepostAdapterObserver(this))
        val recyclerView: RecyclerView = listAssem
        val manager = GridLayoutManager(listAssem.context, spanCount)
        manager.spanSizeLookup = SpanLookup(this, manager)
        recyclerView.layoutManager = manager
        super.onViewCreated(view)

        vm.pageFrom = getRepostParams()?.enterFrom

        // Registers this assem under the activity's hash code, the same value that
        // buildEventBundle writes as from_activity_hash_code.
        FragmentUtils3.findActivity(this)?.let { safeActivity ->
            ActivityTracker3.track(safeActivity.hashCode(), this)
        }

        // Every selectSubscribe here uses DeliveryModes.unique(); selected, needRefresh and
        // pendingTabInited all call the same manualListRefresh, and only when their value is true.
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::selected, DeliveryModes.unique()) { selected: Boolean ->
            if (selected) vm.manualListRefresh()
        }
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::needRefresh, DeliveryModes.unique()) { needRefresh: Boolean ->
            if (needRefresh) vm.manualListRefresh()
        }
        // Page states are passed unchanged to updateLoadState under the REFRESH_FIRST scene.
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::pageStateChange, DeliveryModes.unique()) { state: LoadState ->
            updateLoadState(LoadScene.REFRESH_FIRST, state)
        }
        // The value tells whether the page is empty; true switches to the empty status view.
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::pageDataChanged, DeliveryModes.unique()) { isEmpty: Boolean ->
            updateEmptyState(isEmpty)
        }
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::needScroll, DeliveryModes.unique()) { needScroll: Boolean ->
            if (needScroll) listAssem.scrollToPosition(0)
        }
        // Null errors are ignored; a non-null error shows the error status with a toast.
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::error, DeliveryModes.unique()) { error: Exception? ->
            if (error != null) showErrorStatus(true, error)
        }
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::loadMoreData, DeliveryModes.unique()) { loadMore: Boolean ->
            if (loadMore) vm.loadMore()
        }
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::dataChanged, DeliveryModes.unique()) { changed: Boolean ->
            if (changed) listAssem.adapter?.notifyDataSetChanged()
        }

        // Upvote state failures report LOAD_FAILED and successes report LOADED; the repost-state
        // subscription below only logs its failures.
        vm.asyncSubscribe(
            RepostAssemState::upvoteStateChanged,
            this,
            SubscribeConfig2(),
            { _: Throwable -> updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOAD_FAILED) },
            onSuccess = { _: Any? -> updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOADED) }
        )
        vm.asyncSubscribe(
            RepostAssemState::repostStateChanged,
            this,
            SubscribeConfig2(),
            { error: Throwable -> Logger19.i("RepostListAssem", error.toString()) }
        )

        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::pendingTabInited, DeliveryModes.unique()) { inited: Boolean ->
            if (inited) vm.manualListRefresh()
        }
        SubscribeHelper.selectSubscribe(this, vm, RepostAssemState::viewEvents, DeliveryModes.unique()) { _: Any? ->
            updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOADED)
        }

        // When CacheEnabledCheck is on and the list holds no items yet, an offline activity gets
        // the error status right away without a toast; if no activity is found, nothing is shown.
        if (CacheEnabledCheck.isEnabled() && listAssem.state.getCount() <= 0) {
            val activity = FragmentUtils3.findActivity(this)
            // 无网络且列表为空时直接展示错误状态
            if (activity != null && !NetworkUtils2.isOnline(activity)) {
                showErrorStatus(false, null)
            }
        }
    }

    /**
     * Looks up the aweme for groupId through IAwemeService and returns early if none is found. If
     * the list does not hold it yet, a pinned first item is unpinned and the aweme is inserted
     * pinned at index 0, so [A pinned, B] becomes [X pinned, A, B]. The upvote map entry for
     * groupId is then replaced with a one-element UpvoteList.
     */
    override fun onUpvoteUpdate(upvoteStruct: UpvoteStruct, groupId: String?) {
        val aweme = ServiceManager.get().getService(IAwemeService::class.java)
            .getAwemeById(groupId) ?: return
        // 检查 item 是否已存在
        val items = vm.listGetAll()
        val exists = items != null && items.isNotEmpty() && items.any { it.aweme.aid == groupId }
        if (!exists) {
            // 原置顶视频取消置顶，再把当前视频置顶插入
            val allItems = vm.listGetAll()
            val firstItem = if (allItems != null) ListUtils3.getOrNull(0, allItems) else null
            if (firstItem != null && firstItem.isPinned) {
                vm.listSetItemAt(0, RepostItem(firstItem.aweme, false))
            }
            vm.listAddItemAt(0, RepostItem(aweme, true))
        }

        // Same own-profile cache drop as in removeRepostItem.
        if (vm.targetUserId == (ServiceLocator3.getUserService() as UserService2).getCurUserId()) {
            vm.cachedData = null
        }
        if (groupId != null) {
            vm.upvoteListMap[groupId] = UpvoteList(
                upvoteList = listOf(upvoteStruct),
                awemeId = groupId
            )
        }
    }

    /**
     * Reads the start time that updateLoadState stored under tag t3a; only a positive Long counts,
     * so a missing, non-Long or zero tag sends nothing. The elapsed time, for example 1500 ms for
     * a load started at 10000 and ended at 11500, is sent on an IO coroutine together with type.
     */
    fun reportLoadingDuration(view: View?, type: String) {
        val tag = view?.getTag(R.id.t3a)
        if (tag is Long) {
            val loadingStartTime: Long = tag
            if (loadingStartTime > 0L) {
                // 重置开始时间，避免重复上报
                view?.setTag(R.id.t3a, 0L)
                val loadingDuration = SystemClock.elapsedRealtime() - loadingStartTime
                val isCurrentUser: Boolean? = vm.isCurrentUser()
                val targetUserId = vm.targetUserId
                val ability = AbilityLocator.find(
                    AbilityLocator.getAbilityHost(this),
                    IRepostProfileListAbility::class.java,
                    null
                )
                val previousPage = ability?.previousPage
                val profileEntranceId = ProfileEntranceIds.id
                val scene: Int? = 15
                val duration: Long? = loadingDuration
                if (isCurrentUser != null && scene != null) {
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO)) {
                        BubbleEventTracker.instance.sendRepostLoadingDuration(
                            isCurrentUser,
                            targetUserId,
                            previousPage,
                            profileEntranceId,
                            type,
                            duration
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs the exception and shows statusView. It then either binds the standard error UI, whose
     * retry calls manualListRefresh, or sets the local error status with a plain toast. showToast
     * controls only the toast, and both paths end by reporting LOAD_FAILED.
     */
    fun showErrorStatus(showToast: Boolean, e: Exception?) {
        Logger19.i(
            "RepostListAssem",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("showErrorStatus ").append(e))
        )
        CommonUtils.setStatusViewVisibility(statusView, 0)
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            if (showToast) {
                val activity = FragmentUtils3.findActivity(this)
                if (activity != null) {
                    StandardErrorToast.show(activity, eventName, e, statusView)
                }
            }
            StandardErrorStatus.bind(statusView, eventName, e) { vm.manualListRefresh() }
        } else {
            if (showToast) {
                val activity = FragmentUtils3.findActivity(this)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setText(2131839086)
                    toast.show()
                }
            }
            val view = statusView
            val status: StatusModel?
            if (loadMode < 0) {
                status = errorStatusLazy!!.getValue()
            } else {
                var created = errorStatus
                if (created == null) {
                    created = createErrorStatus()
                    errorStatus = created
                }
                status = created
            }
            view.setStatus(status)
        }
        updateLoadState(LoadScene.REFRESH_FIRST, LoadState.LOAD_FAILED)
    }

    /**
     * Only REFRESH_FIRST has any effect. Without grid mode, LOADING stamps a start time on
     * statusView and any other state reports the ball_loading duration. In grid mode, LOADING
     * shows the shimmer grid and hides the list; any other state hides the shimmer, reports the
     * shimmer duration and shows the list only for LOADED.
     */
    fun updateLoadState(
        loadScene: LoadScene,
        loadState: LoadState
    ) {
        val logLevel = LogConfig.level
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("updateLoadState, loadScene = ").append(loadScene)
                .append(", loadState = ").append(loadState)
        )
        if (loadScene == LoadScene.REFRESH_FIRST) {
            val fragment = parent
            // The start time is stamped only while the parent fragment's userVisibleHint is true;
            // otherwise no duration is reported for that load.
            val isPageSelected = if (fragment is Fragment) fragment.userVisibleHint else false
            if (!GridModeCheck.isEnabled()) {
                if (loadState == LoadState.LOADING) {
                    // 在 loading 时记录开始时间
                    if (isPageSelected) {
                        statusView.setTag(R.id.t3a, SystemClock.elapsedRealtime())
                    }
                    return
                }
                // 在 loading 完成时上报数据
                reportLoadingDuration(statusView, "ball_loading")
                return
            }

            if (loadState == LoadState.LOADING) {
                if (shimmerAdapter == null) {
                    shimmerAdapter = ShimmerAdapter(spanCount)
                }

                // View visibility 0 is VISIBLE, so setup and startShimmer run only while the
                // shimmer grid is not already showing, and repeated LOADING states do not restart
                // it.
                if (shimmerRecyclerView.visibility != 0) {
                    CommonUtils.setRecyclerVisibility(shimmerRecyclerView, 0)
                    // The spacing decoration and layout manager are added only while the shimmer
                    // adapter is not yet attached, which keeps decorations from stacking.
                    if (shimmerRecyclerView.adapter != shimmerAdapter) {
                        shimmerRecyclerView.addItemDecoration(
                            SpacingDecoration(DimenUtils.toPx(DpConverter.toDp(1)))
                        )
                        shimmerRecyclerView.layoutManager = GridLayoutManager(shimmerRecyclerView.context, spanCount)
                        shimmerRecyclerView.adapter = shimmerAdapter
                    }
                    shimmerAdapter?.startShimmer()
                }

                // 在 loading 时记录开始时间
                if (isPageSelected) {
                    shimmerRecyclerView.setTag(R.id.t3a, SystemClock.elapsedRealtime())
                }
                CommonUtils.changeVisibility(8, listAssem)
            } else {
                // 非 loading 状态时清除 shimmer
                if (shimmerRecyclerView.visibility != 8) {
                    shimmerAdapter?.stopShimmer()
                    CommonUtils.setRecyclerVisibility(shimmerRecyclerView, 8)
                    reportLoadingDuration(shimmerRecyclerView, "shimmer")
                }
                // 只有 loaded 状态才显示列表
                if (loadState == LoadState.LOADED) {
                    CommonUtils.changeVisibility(0, listAssem)
                    return
                }
            }
        }
    }

    /**
     * Applies the current spanCount setting to the list's grid; the shimmer grid keeps the count
     * it was created with.
     */
    override fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration
    ) {
        val layoutManager = listAssem.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = spanCount
        }
    }

    /**
     * Footer with a loading indicator and a tip text. onBind shows the loading indicator and hides
     * the tip. onUnbind hides the loading indicator and shows the tip when the parent
     * RepostProfileListFragment is not empty.
     */
    class NoMoreTipFooter : PowerLoadingCell() {
        var loadingView: LoadingView? = null
        var tipView: TuxTextView? = null

        override fun onUnbind() {
            val loading = loadingView
            if (loading != null) {
                loading.hide()
                CommonUtils.setLoadingVisibility(loading, 8)
            }
            val tv = tipView
            if (tv != null) {
                // Only a RepostProfileListFragment parent changes the tip; with any other parent
                // the tip stays hidden, as onBind left it.
                val fragment = parent
                if (fragment is RepostProfileListFragment) {
                    if (fragment.isEmpty()) {
                        CommonUtils.setTextVisibility(tv, 8)
                    } else {
                        CommonUtils.setTextVisibility(tv, 0)
                        val isCurrentUser: Boolean? = fragment.vm.isCurrentUser()
                        val targetUserId = fragment.vm.targetUserId
                        val enterFrom = fragment.enterFrom
                        val profileEntranceId = ProfileEntranceIds.id
                        val scene: Int? = 15
                        // The tip-show event is sent on an IO coroutine each time the cell unbinds
                        // while the fragment's list is not empty.
                        if (isCurrentUser != null && scene != null) {
                            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO)) {
                                BubbleEventTracker.instance.sendNoMoreTipShow(
                                    isCurrentUser,
                                    targetUserId,
                                    enterFrom,
                                    profileEntranceId
                                )
                            }
                            return
                        }
                    }
                }
            }
        }

        override fun onBind() {
            CommonUtils.updateVisibility(0, itemView)
            val loading = loadingView
            if (loading != null) {
                CommonUtils.setLoadingVisibility(loading, 0)
                loading.show()
            }
            val tv = tipView
            if (tv != null) {
                CommonUtils.setTextVisibility(tv, 8)
            }
        }

        /**
         * Inflates the footer layout without attaching it to parent and keeps both child views,
         * which onBind and onUnbind skip when they are null.
         */
        override fun onCreateItemView(parent: ViewGroup): View {
            val createView = CommonUtils.inflate(
                CommonUtils.layoutInflaterOf(parent.context),
                R.layout.igi,
                parent,
                false
            )
            loadingView = createView.findViewById(R.id.gny)
            tipView = createView.findViewById(R.id.q18)
            return createView
        }
    }
}
