/*
 * Drives the direct-message list shown inside the inbox fragment scope, from subscribing to the
 * shared chat-list cache through building and styling each row's view holder. refreshInbox starts
 * a background conversation load and subscribes to the cache's page live data, and onRefresh
 * re-requests data later; the stored subscription doubles as the "already loading" marker that
 * onResume checks. Lifecycle hooks pair up: onWidgetCreate registers the EventBus subscriber and
 * the widget ability, and onDestroy undoes both, removes the scroll listener and disposes the
 * subscription. createViewHolder first tries to reuse a preloaded holder whose recorded theme and
 * configuration match the current activity, and otherwise inflates one, reporting which way it
 * went.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability2
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityTracker
import app.ui.BotChatSessionVOEntranceWrapper
import app.ui.ChatCoroutineLauncher
import app.ui.ChatListBotChatEntrance
import app.ui.ChatListCache
import app.ui.ChatListGroupChatEntrance
import app.ui.ChatListPreloader
import app.ui.ChatListRequestPageEntrance
import app.ui.ChatListSingleEntrance
import app.ui.ChatServiceHolder
import app.ui.ConfigUtils
import app.ui.ConversationLoadTask
import app.ui.ConversationTypeFilter
import app.ui.CopyLinkContext
import app.ui.CreateTimeTracker
import app.ui.DMResourceLoaderHolder
import app.ui.Disposable3
import app.ui.EventBinder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GroupChatSessionEntranceWrapper
import app.ui.GroupChatStoryFlag
import app.ui.HostActivity
import app.ui.IMServiceProvider
import app.ui.ImInboxMode
import app.ui.InboxChatListUtils
import app.ui.InboxController
import app.ui.InboxGroupChatSocialStatusProvider
import app.ui.InboxPageState
import app.ui.InboxStatusDefaults
import app.ui.LayoutInflater3
import app.ui.LazyFactory
import app.ui.ListAttachable
import app.ui.ListItem2
import app.ui.LoadStatus3
import app.ui.LogMode
import app.ui.Logger4
import app.ui.Logger5
import app.ui.MapUtils2
import app.ui.MessageInboxSupplier
import app.ui.MessageRequestCellVOEntranceWrapper
import app.ui.MessageSubscribeAction
import app.ui.MessageSubscribeError
import app.ui.ObservableWrapper
import app.ui.PerfEventDispatcher
import app.ui.PerfReporter
import app.ui.PerfSampling
import app.ui.PreloadFlag
import app.ui.PreloadReporter
import app.ui.RefreshSource
import app.ui.ReportDimension
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SessionTrackerHolder
import app.ui.SharedViewHolderPool
import app.ui.SingleChatSessionVOEntranceWrapper
import app.ui.SocPubStatusSupplier
import app.ui.StatusObserver
import app.ui.StyleBinder
import app.ui.Subscribe
import app.ui.ThemedActivity
import app.ui.U16SettingsEvent
import app.ui.ViewHolderPerfEvent
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListBaseVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListBotChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListMessageRequestPageEntranceCellVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.NewChatListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListBaseVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListBotChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListDefaultVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListMessageRequestCellVH
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxImFilterAbility
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxPageWidgetContainerAbility
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IMessageInboxWidgetAbility
import java.util.Collections
import kotlin.reflect.KClass
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Message inbox list widget.
 */
class MessageInboxWidget : InboxWidget(), IMessageInboxWidgetAbility, AbilityProvider, ScopeProvider {
    /**
     * Set on the first attach of any holder so that "first_dm_item_attach" is logged once per
     * widget instance.
     */
    var firstDmItemAttached: Boolean = false
    /**
     * Latest page of items; getItems, getLoadMoreStatus and updateStatus read it, and it is reset
     * to null whenever the subscription is dropped or rebuilt.
     */
    var inboxPageState: InboxPageState? = null
    /**
     * Non-null while a cache subscription is live; refreshInbox and onResume treat null as "needs
     * loading", so it must be cleared whenever it is disposed for reuse.
     */
    var subscription: Disposable3? = null
    /**
     * Scroll listener built lazily so that it is only created when preloading is enabled, and the
     * same instance is added in onParentViewCreated and removed in onDestroy.
     */
    val scrollListenerLazy = LazyFactory.create(MessageInboxSupplier(this))
    /**
     * Read once at construction, so the add in onParentViewCreated and the remove in onDestroy
     * always see the same value even if the flags change later.
     */
    val preloadEnabled = GroupChatStoryFlag.isEnabled() || ImInboxMode.isActive()

    /**
     * A null page state falls to COMPLETE, so the list never asks for more before the first page
     * has arrived.
     */
    override fun getLoadMoreStatus(): LoadStatus3 {
        return if (inboxPageState?.hasMore == true)
            LoadStatus3.HAS_MORE
        else
            LoadStatus3.COMPLETE
    }

    override fun getPageState(): InboxPageState? = inboxPageState

    override fun getItems(): List<ListItem2> {
        return inboxPageState?.items ?: emptyList()
    }

    /**
     * Order matters: the ability is published and the EventBus subscriber registered before
     * refreshInbox, so the first status update can already reach the fragment ability.
     */
    override fun onWidgetCreate() {
        AbilityLocator.setAbilityForParentScope(this, InboxFragmentScope::class.java, this, IMessageInboxWidgetAbility::class.java, null, null)
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        EventBus.getDefault().let {
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
        refreshInbox()
    }

    /**
     * Two families of four classes; createViewHolder maps each wrapper class and its entrance
     * counterpart to the same view type and preload pool key.
     */
    override fun getItemClasses(): List<KClass<out ListItem2>> {
        return listOf(
            SingleChatSessionVOEntranceWrapper::class,
            GroupChatSessionEntranceWrapper::class,
            BotChatSessionVOEntranceWrapper::class,
            MessageRequestCellVOEntranceWrapper::class,
            ChatListSingleEntrance::class,
            ChatListGroupChatEntrance::class,
            ChatListBotChatEntrance::class,
            ChatListRequestPageEntrance::class,
        )
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Teardown mirrors onWidgetCreate and onParentViewCreated in reverse: event subscriber, scroll
     * listener, published ability, then the cache subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()?.let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
        // Guarded by the same preloadEnabled flag that controlled the add, so a listener is never
        // removed that was not added.
        if (preloadEnabled) {
            AbilityLocator.getAbility(AbilityLocator.locate(this), IInboxFragmentAbility::class.java, null)?.getRecyclerView()?.removeOnScrollListener(scrollListenerLazy.value)
        }
        AbilityLocator.invalidityParentAbility(this, InboxFragmentScope::class.java, IMessageInboxWidgetAbility::class.java, null)
        subscription?.dispose()
    }

    /**
     * Non-null only when the flag is negative at construction; the getter below relies on this
     * when buildFlag is also negative.
     */
    val socPubStatusLazy = if (FeatureFlags52.value < 0) LazyFactory.create(SocPubStatusSupplier(this)) else null
    var cachedSocPubStatusViewModel: InboxSocPubStatusViewModel? = null
    /**
     * Two sources depending on buildFlag: the lazy supplier, or a model created through the
     * pluggable factory using the hosting fragment's activity.
     */
    val socPubStatusViewModel: InboxSocPubStatusViewModel?
        get() {
            if (buildFlag < 0) {
                return socPubStatusLazy!!.value
            }
            // The created model is cached and added as a lifecycle observer only once; if the
            // factory or the model is null, null is cached and creation is retried on the next
            // read.
            var model = cachedSocPubStatusViewModel
            if (model == null) {
                val factory = pluggableSpi(InboxSocPubStatusViewModel.Factory::class.java)
                if (factory != null) {
                    model = factory.create(FragmentUtils3.find(this)?.activity)
                    if (model != null) {
                        lifecycle.addObserver(model)
                    }
                }
                cachedSocPubStatusViewModel = model
            }
            return model
        }
    val pageControllerLazy = LazyFactory.create(InboxGroupChatSocialStatusProvider(this))

    /**
     * Runs once the parent fragment's view exists, because both the filter ability and the
     * fragment's RecyclerView are looked up through the scope.
     */
    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // StatusObserver is bound to this widget's lifecycle, so filter changes stop being
        // delivered once the widget is destroyed.
        inboxImFilterAbility?.getFilterLiveData()?.observe(this, StatusObserver(this))

        AbilityLocator.getAbility(AbilityLocator.locate(this), IInboxFragmentAbility::class.java, null)?.let {
            it.getRecyclerView()?.let {
                // A SharedViewHolderPool replaces the RecyclerView's own pool only when the chat
                // service config enables it.
                if (ChatServiceHolder.get().config.enabled) {
                    it.setRecycledViewPool(SharedViewHolderPool())
                }
                if (preloadEnabled) {
                    it.addOnScrollListener(scrollListenerLazy.value)
                }
            }
        }
    }

    /**
     * Lets onResume skip the filter-tab push on the very first resume when inbox mode is active.
     */
    var firstResume = true;
    /**
     * Restarts loading if a previous refresh dropped the subscription while the service was
     * suspended, then re-applies the current filter tab to the cache.
     */
    override fun onResume() {
        super.onResume()
        if (subscription == null && !IMServiceProvider.get().isSuspended()) {
            refreshInbox()
        }
        if (!(firstResume && ImInboxMode.isActive())) {
            inboxImFilterAbility?.let {
                it.getFilterLiveData()?.value?.let {
                    // With CopyLinkContext enabled, the tab from the live data's first element is
                    // kept but the type filter is replaced by a single SAME_WITH_TAB entry instead
                    // of the live data's second element.
                    if (CopyLinkContext.shared.isEnabled()) {
                        InboxChatListUtils.cache().onFilterTabChanged(it.first, Collections.singleton(ConversationTypeFilter.SAME_WITH_TAB))
                    } else {
                        InboxChatListUtils.cache().onFilterTabChanged(it.first, it.second)
                    }
                }
            }
        }
        firstResume = false;
    }

    @Volatile
    var imFilterAbility: IInboxImFilterAbility? = null
    var fragmentScope: AbilityHost? = null;
    var abilityHolder: AbilityHost2? = null
    /**
     * Resolves host, then holder, then ability, caching each step; host and holder stay cached
     * even when the ability is still null, so only the last lookup repeats on later calls.
     */
    val inboxImFilterAbility: IInboxImFilterAbility?
        get() {
            var ability = imFilterAbility
            if (ability == null) {
                synchronized(this) {
                    ability = imFilterAbility
                    if (ability == null) {
                        var holder = abilityHolder
                        if (holder == null) {
                            var host = fragmentScope
                            if (host == null) {
                                host = ScopeChecker.hostOf(this@MessageInboxWidget)
                                fragmentScope = host
                            }
                            // The holder is searched only under InboxFragmentScope, the same scope
                            // this widget declares in getParentScopes.
                            holder = ScopeChecker.getHolder(host, arrayOf(InboxFragmentScope::class.java))
                            abilityHolder = holder
                        }
                        ability = holder?.getAbility(IInboxImFilterAbility::class.java)
                        imFilterAbility = ability
                    }
                }
            }
            return ability
        }

    /**
     * Triggers a session sync when a session exists, then turns the cache's page live data into a
     * stream bound to MessageSubscribeAction and MessageSubscribeError on EventBinder's default
     * scheduler; the returned handle is what callers store in subscription.
     */
    fun createMessageSubscription(): Disposable3 {
        ChatServiceHolder.get().session?.let {
            it.syncSession()
        }
        return InboxChatListUtils.cache().pageLiveData.let {
            val stream = ObservableWrapper(it).asStream()
            val messageAction = MessageSubscribeAction(this)
            val messageError = MessageSubscribeError(this)
            EventBinder.bind(stream, messageAction, EventBinder.defaultScheduler, messageError)
        }
    }

    /**
     * Receives a (status, page state) pair from updateStatus each time the status changes.
     */
    override val statusLiveData = NextLiveData<Pair<InboxWidgetStatus, InboxPageState?>>()

    /**
     * Declared after socPubStatusLazy, but the getter only reads it after construction, by which
     * time both are initialized.
     */
    val buildFlag = FeatureFlags52.value
    /**
     * Delivered on the main thread; an under-16 settings change reruns refreshInbox, which either
     * clears the list or starts loading if no subscription exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnder16Refresh(event: U16SettingsEvent) {
        refreshInbox()
    }

    /**
     * Idempotent while not suspended: a live subscription makes the call a no-op, so repeated
     * calls from onResume and the event handler do not stack subscriptions.
     */
    fun refreshInbox() {
        if (IMServiceProvider.get().isSuspended()) {
            // suspended: drop the subscription and show the empty status
            subscription?.dispose()
            subscription = null
            inboxPageState = null
            updateStatus(InboxStatusDefaults.empty)
        } else if (subscription == null) {
            ChatListCache.socPubViewModel = socPubStatusViewModel
            ChatListCache.tabViewModel = pageControllerLazy.value
            ChatCoroutineLauncher.launchOnIO(InboxChatListUtils.scope(), ConversationLoadTask(null))
            subscription = createMessageSubscription()
        }
    }

    /**
     * Notifies the fragment ability first, then updates the widget's own status, then publishes
     * the pair with the current page state, which is null right after a suspension.
     */
    fun updateStatus(status: InboxWidgetStatus) {
        (AbilityLocator.getAbility(AbilityLocator.locate(this), IInboxFragmentAbility::class.java, null))?.onWidgetStatusChanged()
        setWidgetStatus(status)
        statusLiveData.postValue(Pair(status, inboxPageState))
    }

    override fun getDelayMillis(): Long {
        return 200
    }

    /**
     * Only an inbox-mode switch rebuilds the subscription and clears the page; every source then
     * asks the cache, the status view model and the page controller to refresh.
     */
    override fun onRefresh(source: RefreshSource) {
        if (source == RefreshSource.INBOX_MODE_SWITCH) {
            subscription?.dispose()
            inboxPageState = null
            subscription = createMessageSubscription()
        }
        InboxChatListUtils.cache().refreshInbox()
        socPubStatusViewModel?.refreshStatus()
        pageControllerLazy.value?.refresh()
    }

    var forceLoadMore = false
    /**
     * Besides attach bookkeeping, requests the next page once the attached row is within 20 items
     * of the end of the loaded list.
     */
    override fun onViewHolderAttached(holder: RecyclerView.ViewHolder) {
        if (!firstDmItemAttached) {
            InboxController.logEvent("first_dm_item_attach")
            firstDmItemAttached = true
        }
        (holder as? ListAttachable)?.onAttach()
        // The proximity check runs only outside inbox mode, unless forceLoadMore is set.
        if (!ImInboxMode.isActive() || forceLoadMore) {
            val position = holder.layoutPosition
            var numHeaders = 0
            AbilityLocator.getAbility(AbilityLocator.locate(this), IInboxPageWidgetContainerAbility::class.java, null)?.let {
                numHeaders = it.getHeaderCount()
            }
            // Uses the cache's latest page, not inboxPageState, so the check reflects data that
            // may not have reached this widget yet.
            val stat = InboxChatListUtils.cache().pageLiveData.latestValue
            if (stat?.hasMore == true && position > 0) {
                val itemSize = stat.items?.size ?: 0
                // Positions include header rows, so they are subtracted first. Example: 2 headers,
                // position 82 and 100 items give 100 - 80 = 20, which triggers; position 81 gives
                // 21 and does not.
                if (itemSize > 0 && itemSize - (position - numHeaders) <= 20) {
                    Logger4.info("MessageInboxWidget", "perform load more when position $numHeaders/$position/$itemSize")
                    InboxChatListUtils.cache().currentPage?.setSearchKeyword("inbox_load_more")
                }
            }
        }
    }

    override fun onViewHolderDetached(holder: RecyclerView.ViewHolder) {
        (holder as? ListAttachable)?.onDetach()
    }

    /**
     * Picks a preloaded holder when the snapshot matches the current activity, otherwise builds
     * one; either way the result is logged with a reason string, then styled by view type.
     */
    override fun createViewHolder(group: ViewGroup, itemClass: KClass<out ListItem2>): RecyclerView.ViewHolder {
        // view type used for the style and the reported type name
        val viewType = when (itemClass) {
            SingleChatSessionVOEntranceWrapper::class, ChatListSingleEntrance::class -> 104
            GroupChatSessionEntranceWrapper::class, ChatListGroupChatEntrance::class -> 105
            BotChatSessionVOEntranceWrapper::class, ChatListBotChatEntrance::class -> 108
            MessageRequestCellVOEntranceWrapper::class, ChatListRequestPageEntrance::class -> 107
            else -> 100
        }
        // key of the preloaded view holder pool
        val vhType = when (itemClass) {
            SingleChatSessionVOEntranceWrapper::class, ChatListSingleEntrance::class -> 104
            GroupChatSessionEntranceWrapper::class, ChatListGroupChatEntrance::class -> 105
            MessageRequestCellVOEntranceWrapper::class, ChatListRequestPageEntrance::class -> 107
            BotChatSessionVOEntranceWrapper::class, ChatListBotChatEntrance::class -> 108
            else -> null
        }
        // The pair carries the holder or null plus a reason; reasons are "vh_type_illegal",
        // "no_ctx", "not_cache", "success", or the mismatch reason recorded on the preload
        // session.
        val (vh: RecyclerView.ViewHolder?, reason) = if (vhType == null) {
            null to "vh_type_illegal"
        } else {
            // Preloaded views were inflated against an earlier context, so the current activity
            // must be themed and its theme and resources are compared with what the preload
            // recorded.
            val activity = ActivityTracker.current()?.activity() as? HostActivity
            if (activity !is ThemedActivity) {
                //也许就是单纯的没有ctx
                null to "no_ctx"
            } else {
                val wrapper = activity as ContextThemeWrapper
                var matched = false
                // Checks run in a fixed order and the first mismatch sets data.reason; with no
                // preload session, matched stays false and the reason later falls back to
                // "property_cache_fail".
                ChatListPreloader.preloadSession?.let { data ->
                    if (wrapper.theme.hashCode() != data.themeHash) {
                        //主题不同
                        data.reason = "theme"
                    } else {
                        val config = wrapper.resources?.configuration
                        if (config == null) {
                            // config empty
                            data.reason = "config"
                        } else {
                            data.reason = null
                            // The configuration fields checked are locale, orientation, UI mode,
                            // screen width, height and smallest width in dp; display metrics are
                            // read only when all of them match.
                            when {
                                ConfigUtils.localeOf(config) != data.localeConfig -> {
                                    //语言不同
                                    data.reason = "local"
                                }
                                config.orientation != data.orientation -> {
                                    data.reason = "orientation"
                                }
                                config.uiMode != data.uiMode -> {
                                    //UI模式
                                    data.reason = "ui_mode"
                                }
                                config.screenWidthDp != data.screenWidthDp -> {
                                    //dp不对
                                    data.reason = "screen_width_dp"
                                }
                                config.screenHeightDp != data.screenHeightDp -> {
                                    //dp不对
                                    data.reason = "screen_height_dp"
                                }
                                config.smallestScreenWidthDp != data.smallestScreenWidthDp -> {
                                    //dp不对
                                    data.reason = "smallest_screen_width_dp"
                                }
                                else -> {
                                    val metrics = wrapper.resources?.displayMetrics
                                    when {
                                        metrics == null -> {
                                            //metric对不上
                                            data.reason = "display_metric"
                                        }
                                        metrics.density != data.density -> {
                                            //density不同
                                            data.reason = "density"
                                        }
                                        metrics.densityDpi != data.densityDpi -> {
                                            //density dpi不同
                                            data.reason = "density_dpi"
                                        }
                                        metrics.scaledDensity != data.scaledDensity -> {
                                            //scaled density不同
                                            data.reason = "scaled_density"
                                        }
                                        else -> matched = true
                                    }
                                }
                            }
                        }
                    }
                }

                // Pools are keyed by vhType, so single, group, request and bot rows each draw only
                // from their own list.
                if (matched) {
                    val vhList = ChatListPreloader.viewHolderPool[vhType]
                    if (vhList == null || vhList.isEmpty()) {
                        //not cache
                        null to "not_cache"
                    } else {
                        //cached, remove one from list
                        PreloadReporter.report("success", ChatListPreloader.preloadTag)
                        // compareAndSet makes the "used" count fire only on the call that flips
                        // usedFlag from false to true, while "success" is reported on every reuse.
                        if (ChatListPreloader.usedFlag.compareAndSet(false, true)) {
                            PreloadReporter.count("used", ChatListPreloader.preloadTag)
                        }
                        // Removing the holder from the front of the list guarantees that each
                        // preloaded holder is handed out once.
                        val vh: RecyclerView.ViewHolder = vhList.removeAt(0)
                        DMResourceLoaderHolder.get()?.getResourceHandle(ReportDimension.DIMENSION_DID, true)?.put("vh_preload", vh.hashCode().toString())
                        vh to "success"
                    }
                } else {
                    // On any mismatch the whole pool is cleared, not just this type's list,
                    // because none of the preloaded views fit the current configuration.
                    PreloadReporter.report(ChatListPreloader.preloadSession?.reason, ChatListPreloader.preloadTag)
                    //清空数据
                    ChatListPreloader.viewHolderPool.clear()
                    //properties cache失败
                    null to (ChatListPreloader.preloadSession?.reason ?: "property_cache_fail")
                }
            }
        }

        // Both this log and the report below record the outcome for every call, with vh != null as
        // the success flag and the reason from above.
        DMResourceLoaderHolder.get()?.getResourceHandle(ReportDimension.DIMENSION_DID, true)?.apply {
            log("vh_preload", vh?.hashCode()?.toString(), LogMode.MODE_LATEST, vh != null)
        }

        DMResourceLoaderHolder.get()?.getReporter()?.report("vh_preload", null, null, vh != null, reason, null)

        // Fallback path: each class gets its own holder, and the elapsed creation time is recorded
        // on every call.
        val view = if (vh == null) {
            val tSart = System.currentTimeMillis()

            val viewHolder = when (itemClass) {
                SingleChatSessionVOEntranceWrapper::class -> {
                    NewSessionListSingleChatVH(group)
                }
                ChatListSingleEntrance::class -> {
                    NewChatListSingleChatVH(group)
                }
                GroupChatSessionEntranceWrapper::class -> {
                    // Group rows choose the story variant by GroupChatStoryFlag at creation time;
                    // the story and request variants are inflated from layouts by this widget, and
                    // the others get the parent group.
                    if(GroupChatStoryFlag.isEnabled()) SessionListGroupChatWithStoryVH(ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqu, group, false, 24))
                    else SessionListGroupChatVH(group)
                }
                ChatListGroupChatEntrance::class -> {
                    if(GroupChatStoryFlag.isEnabled()) ChatListGroupChatWithStoryVH(ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqu, group, false, 24))
                    else ChatListGroupChatVH(group)
                }
                BotChatSessionVOEntranceWrapper::class -> {
                    SessionListBotChatVH(group)
                }
                ChatListBotChatEntrance::class -> {
                    ChatListBotChatVH(group)
                }
                MessageRequestCellVOEntranceWrapper::class -> {
                    SessionListMessageRequestCellVH(ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqx, group, false, 24))
                }
                ChatListRequestPageEntrance::class -> {
                    ChatListMessageRequestPageEntranceCellVH(ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqx, group, false, 24))
                }
                else -> {
                    // error case
                    Logger5.logError("SessionListDefaultVH")
                    SessionListDefaultVH(View(group.context))
                }
            }
            CreateTimeTracker.holder.value
            val createTimeSpend = System.currentTimeMillis() - tSart
            CreateTimeTracker.record(createTimeSpend)
            // Performance events are sampled: either the millisecond clock ends in exactly 1
            // modulo 10000 (roughly one creation in 10000) or the sample rate setting equals 1.
            if (System.currentTimeMillis() % 10000 == 1L || PerfSampling.sampleRate.value == 1) {
                val reporter = PerfReporter.holder.value
                val sampledTimeSpend = System.currentTimeMillis() - tSart
                // Falls back to the numeric view type as the type name when the holder is neither
                // a SessionListBaseVH nor a ChatListBaseVH, e.g. "100" for SessionListDefaultVH.
                val typeName = (viewHolder as? SessionListBaseVH)?.getViewHolderType()
                    ?: if (viewHolder is ChatListBaseVH) {
                        viewHolder.getViewHolderType()
                    } else {
                        viewType.toString()
                    }
                reporter.getEventSender().sendEvent("dm_chat_view_holder_performance_create_performance", MapUtils2.of("view_holder_type" to typeName, "create_time_spend" to sampledTimeSpend.toString()))
            }
            viewHolder
        } else {
            CreateTimeTracker.holder.value
            val flagName = PreloadFlag.VH_PRELOAD.flagName
            // The flag value is "online" when no preload was triggered, otherwise the preload tag,
            // or "not_triggered" if that tag is null.
            val flagValue = if (ChatListPreloader.isPreloadTriggered()) {
                ChatListPreloader.preloadTag ?: "not_triggered"
            } else {
                "online"
            }
            val tracker = SessionTrackerHolder.get()
            // Flags are written only while the tracking session is still open.
            if (!tracker.finished().get()) {
                tracker.session.flags.put(flagName, flagValue)
            }
            vh
        }

        // 设置VH的style
        val tSart = System.currentTimeMillis()
        // Style is looked up by viewType, not vhType, so unknown classes get type 100 instead of
        // being skipped, and only holders implementing StyleBinder are styled.
        AbilityLocator.getAbility(AbilityLocator.locate(this), IInboxFragmentAbility::class.java, null)?.let { ability ->
            ability.getViewHolderStyle(viewType)?.let { styleSpec ->
                if (view is StyleBinder) {
                    view.applyStyle(styleSpec)
                }
            }
        }
        // Style time is dispatched for every holder, including those whose style lookup found
        // nothing.
        PerfEventDispatcher.dispatch(ViewHolderPerfEvent(System.currentTimeMillis() - tSart))
        return view
    }

    /**
     * Validates against the same single parent scope that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf(InboxFragmentScope::class.java))
    }

    /**
     * Builds a fresh one-element list on each call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(InboxFragmentScope::class.java)
        return list
    }

    /**
     * Only a key whose String.hashCode equals this constant returns the widget; every other key,
     * or a colliding one that differs, gets null or this alike by hash alone.
     */
    override fun provideAbility(key: String): Ability2? {
        if (key.hashCode() != 1641017393) {
            return null
        }
        return this
    }

    companion object
}
