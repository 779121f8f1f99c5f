/*
 * Implements ShareApiClient, the entry point through which callers build share panels, sheets,
 * tips and dialogs, load and refresh the sorted contact list, record shares and track quick-share
 * state. Most contact-related methods branch on ChatListFlag. When the flag is on, work goes
 * through ShareRepository; otherwise it goes through SharePanelManager. Fetching, caching,
 * refreshing and observer registration therefore have to be changed on both paths together.
 * Quick-share state lives in shared singletons (ShareCacheRegistry, QuickShareConfig,
 * RecentContactsCache) that several methods read and write. showQuickSharePanel fills
 * QuickShareConfig before the view model that reports back into it is created.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoSwap
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.IMDetailPageStateImpl
import com.ss.android.ugc.aweme.internalshare.impl.data.loader.FetchShareSortedListRequest
import com.ss.android.ugc.aweme.internalshare.impl.datamgr.aggre.IAggregateAvatarDataService
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonTrigger
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment
import com.ss.android.ugc.aweme.internalshare.impl.manager.InternalShareExpHitRequest
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreContactsContentFragment
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMorePanelBehavior
import com.ss.android.ugc.aweme.internalshare.impl.more.TuxShareMorePanelBehavior
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget
import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.LiveEventSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.Pair
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class ShareServiceImpl : ShareApiClient {
    /**
     * A null result tells the caller not to set up the quick-share trigger.
     * isQuickShareButtonTrigger tests lifecycle owners against the same class.
     */
    override fun getQuickShareButtonTriggerClass(): KClass<*>? {
        if (!ShareFeatureGate.isEnabled()) {
            return null
        }
        return QuickShareButtonTrigger::class
    }

    override fun createInternalShareExpHitRequest(): InternalShareExpHitRequest {
        return InternalShareExpHitRequest()
    }

    /**
     * Prepares quick-share data for the next feed item and does nothing for a null item. If any of
     * the three quick-share flags is on, it records the item once per id: either as a share-rate
     * record for the current user or as a deferred first-frame task. That path is further gated by
     * ShareFeatureGate. If none of the flags is on, it runs ShareBindTask, but only once the
     * Pitaya status reports ready.
     */
    override fun bindNextAwemeQuickShareData(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        if (SocialQuickShareFfFlag.isEnabled() || QuickShareFirstFrameFlag.isEnabled() || QuickShareRateFlag.isEnabled()) {
            val cache = ShareCacheRegistry
            if (ShareFeatureGate.isEnabled()) {
                // A null aid becomes empty, and an empty id skips the whole path without logging.
                val itemId = aweme.aid ?: ""
                if (itemId.isNotEmpty()) {
                    val aiInfo = aweme.quickShareAIInfo
                    if (aiInfo != null && aiInfo.enableShow == true) {
                        val tracker = cache.triggerTracker
                        val alreadyTriggered: Boolean
                        // The set is shared across callers, so the add happens under its lock. add
                        // returns false when the id is already present, so only the first call for
                        // an id continues. The id stays in the set even if a later check returns
                        // early, so that item is never retried.
                        synchronized(tracker.triggeredIds) {
                            alreadyTriggered = !tracker.triggeredIds.add(itemId)
                        }
                        if (alreadyTriggered) {
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveFirstFrameData: already triggered, skip itemId=").append(itemId))
                            return
                        }
                        // This is a second, per-item guard. The 1 written just below marks the
                        // item as handled, so any later call for the same id stops here.
                        if (cache.shareRateCache.get(itemId) != null) {
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveFirstFrameData: share_rate already recorded for item, skip itemId=").append(itemId))
                            return
                        }
                        cache.shareRateCache.put(itemId, 1)
                        ShareLogger.info("QuickShareManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveFirstFrameData: itemId=").append(itemId)))
                        if (SocialQuickShareFfFlag.isEnabled()) {
                            // Record the item's share rate for the current user
                            if (itemId.isNotEmpty()) {
                                val shareRate = aiInfo.shareRate
                                // Only a positive share rate is stored; null or 0 are skipped. The
                                // item is already marked in both guards at this point, so it will
                                // not be reconsidered.
                                if (shareRate != null && shareRate > 0) {
                                    val userId = CurrentUserProvider.getUserId()
                                    if (userId.isNotEmpty()) {
                                        // The store is switched to the current user before holder
                                        // is read, so the record lands in that user's holder. An
                                        // empty user id, for example when signed out, stores
                                        // nothing.
                                        ShareRateStore.switchUser(userId)
                                        val holder = ShareRateStore.holder
                                        val item = ShareRateItem(itemId, aiInfo)
                                        if (itemId.isNotEmpty()) {
                                            holder.items.add(item)
                                        }
                                    }
                                }
                            }
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveFirstFrameData v3: recorded itemId=").append(itemId))
                        } else {
                            // Without the social flag, saving the first-frame data is handed to
                            // the delayed executor instead of running inline.
                            DelayedExecutor.execute(FirstFrameSaveTask(itemId, aiInfo, aweme))
                        }
                    } else {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveFirstFrameData: enableShow=false or aiInfo=null, skip itemId=").append(itemId))
                    }
                }
            }
        } else {
            ShareLogger.info("QuickShareManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("bindNextAwemeQuickShareData ").append(aweme.aid).append("  ").append(aweme.quickShareAIInfo)))
            if (PitayaStatus.isReady()) {
                val bindTask = ShareBindTask(aweme, null)
                // Both branches run the same bind task. The flag only decides whether it runs on
                // the registry's coroutine scope or through the delayed executor.
                if (FeatureFlag2.value) {
                    ShareCacheRegistry.scope.launch { bindTask.run() }
                } else {
                    DelayedExecutor.execute(ShareBindRunnable(bindTask))
                }
            } else {
                // When Pitaya is not ready, the call is only logged. Nothing here schedules a
                // retry, so the item is not bound until another call arrives.
                ShareLogger.info("QuickShareManager", "bindNextAwemeQuickShareData but pitaya is not ready")
            }
        }
    }

    override suspend fun fetchDefaultSortedContacts(): List<IMContact> {
        if (ChatListFlag.isEnabled()) {
            // The repository path uses the "default" scene, a SourceParams with limit 0 and no
            // groups, and the unknown source action.
            return ShareRepository.fetchSortedContacts("default", SourceParams(0, false), SharePanelRequest(), SourceAction.SOURCE_ACTION_UNKNOWN.value, null)
        }
        return SharePanelManager.fetchSortedContacts()
    }

    override fun isQuickShareEnabled(): Boolean {
        if (!ShareFeatureGate.isEnabled()) return false
        // The gate must be on. Beyond that, either the experiment value 1 or the registry's
        // activated flag turns quick share on.
        return ShareExpFlag.value == 1 || ShareCacheRegistry.quickShareActivated
    }

    override fun isQuickShareShown(aweme: Aweme?): Boolean {
        if (aweme == null) return false
        val cache = ShareCacheRegistry
        val itemId = aweme.aid
        // An item counts as shown if its id is in shownItemIds or the registry reports a pending
        // share for it. The pending check receives the aid even when it is null.
        return (itemId != null && cache.shownItemIds.contains(itemId)) || cache.hasPendingShare(aweme.aid)
    }

    /**
     * Reads a stored "last sorted-list fetch failed" flag; a missing key reads as false. A null
     * sourceType falls back to the unknown source action.
     */
    override fun isSortedListFetchFailed(sourceType: Int?): Boolean {
        if (ChatListFlag.isEnabled()) {
            val actualSourceType = sourceType ?: SourceAction.SOURCE_ACTION_UNKNOWN.value
            val keva: Keva = ShareRepository.get().storage.getKeva()
            val curUserId = AccountServiceHolder.getUserService().curUserId
            // The repository path builds "internal_share_sort_new" + sourceType + "+_" + userId +
            // "_fetch_failed" and passes it through KevaKeyBuilder. For example, source 3 and user
            // 42 give "internal_share_sort_new3+_42_fetch_failed". A null user id contributes an
            // empty string.
            return keva.getBoolean(KevaKeyBuilder.build(StringBuilderUtils.release(StringBuilderUtils.obtain().append("internal_share_sort_new").append(actualSourceType).append("+_").append(curUserId ?: "").append("_fetch_failed")), ""), false)
        } else {
            val actualSourceType = sourceType ?: SourceAction.SOURCE_ACTION_UNKNOWN.value
            // The legacy key ends in "+_fetch_failed" and is read from the manager's own store. A
            // flag written under one path's key is therefore not seen by the other path.
            return SharePanelManager.getKeva().getBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("internal_share_sort_new").append(actualSourceType).append("+_").append(CurrentUserProvider.getUserId()).append("+_fetch_failed")), false)
        }
    }

    /**
     * Changes only the in-memory statistics of the given item, and only when ShareCountFlag is 1
     * and statistics exist. It then posts the new total: shareCount 10 with count 1 posts 11. A
     * negative count lowers the total.
     */
    override fun increaseShareCount(count: Int, aweme: Aweme?) {
        if (ShareCountFlag.value == 1) {
            if (aweme != null) {
                val statistics = aweme.statistics
                if (statistics != null) {
                    statistics.shareCount += count
                    EventBus4.post(ShareCountEvent(aweme.aid, statistics.shareCount))
                }
            }
        }
    }

    override fun preloadAggregateAvatars(list: List<IMContact>) {
        if (ChatListFlag.isEnabled()) {
            (pluggableSpiForReal(IAggregateAvatarDataService::class.java))?.preloadAvatars(list)
        } else {
            SharePanelManager.preloadAggregateAvatars(list)
        }
    }

    override fun refreshSortedListIfNeeded(enterFrom: String, sourceType: Int, callback: ShareActionCallback) {
        // When ShareActionFlag is off, a request coming from opening the panel is skipped and
        // every other source still refreshes. The scene is always "default".
        if (ShareActionFlag.isEnabled() || sourceType != SourceAction.SOURCE_ACTION_OPEN_PANEL.value) {
            refreshSortedList(sourceType, callback, "default", enterFrom)
        }
    }

    override fun createSharePanelStateHolder(state: SharePanelState): SharePanelStateHolder = SharePanelStateHolder()

    /**
     * Builds a panel view model with an empty contact list and a head adapter that shares that
     * view model. The callback holder is attached before the pair (adapter first) is returned.
     */
    override fun createSharePanelHead(sp: SharePackage, listener: IShareChannelListener, owner: LifecycleOwner, activity: HostActivity, itemListener: ItemListener, callbackHolder: ShareCallbackHolder): Pair<SharePanelAdapter, SharePanelViewModel> {
        val viewModel = SharePanelViewModelFactory.create(sp, listener, emptyList(), lifecycleOwner = owner)
        val adapter: SharePanelAdapter = SharePanelHeadItem(activity, itemListener, viewModel)
        adapter.callbackHolder = callbackHolder
        return adapter to viewModel
    }

    override fun preloadShareSettings(list: List<String>, list2: List<String>) {
        val ids = list.filter { it.isNotEmpty() }
        val itemsToWarm = list2.filter { it.isNotEmpty() }
        // Returns early unless each list has at least one non-empty string; for example, a list of
        // [""] skips. The filtered copies are used only for this check, and the loader receives
        // the lists as passed in.
        if (ids.isEmpty() || itemsToWarm.isEmpty()) return
        // The preload runs in a new IO-dispatcher scope that no caller holds, so this method
        // returns at once and the work cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch { SharePermissionLoader.preload(list, list2) }
    }

    /**
     * Requires a non-zero strategy mode, no restriction from ShareStrategyFlag, and
     * ShareFlagHolder turned off.
     */
    override fun isSharePanelStrategyEnabled(): Boolean = SharePanelStrategy.mode() != 0 && !ShareStrategyFlag.isRestricted() && !ShareFlagHolder.isEnabled()

    override fun showSharePopupWithScene(view: View, activity: HostActivity, scene: String) {
        // The popup is queued through PopupManager rather than shown directly, so it appears in
        // turn with the app's other popups.
        PopupManager.enqueue(PopupRunnable2(view, activity, scene), true)
    }

    /**
     * Returns the shared QuickShareConfig object, the same one showQuickSharePanel fills in.
     */
    override fun getQuickShareConfig(): QuickShareConfig = QuickShareConfig

    override fun createShareFunctionHolder(params: ShareSheetParams, sp: SharePackage, widgetInfo: ShareWidgetInfo, withIm: Boolean, withMore: Boolean): ShareFunctionHolder = ShareFunctionHolder(params, sp, widgetInfo, withIm, withMore)

    /**
     * Theme mode 0 yields null. Modes 1 and 2 each map a null, false or true darkMode to its own
     * style and log which case was chosen; any other mode falls to null. For example, mode 2 with
     * darkMode true gives R.style.afy.
     */
    override fun getSharePanelThemeStyle(darkMode: Boolean?): Int? {
        val themeMode = ShareThemeFlag.value
        if (themeMode != 0) {
            return when {
                darkMode == null && themeMode == 1 -> { ShareLogger.debug(true, AutoThemeModeOneLog()); R.style.afz }
                darkMode == null && themeMode == 2 -> { ShareLogger.debug(true, AutoThemeModeTwoLog()); R.style.afw }
                darkMode == false && themeMode == 1 -> { ShareLogger.debug(true, LightThemeModeOneLog()); R.style.ag0 }
                darkMode == true && themeMode == 1 -> { ShareLogger.debug(true, DarkThemeModeOneLog()); R.style.ag1 }
                darkMode == false && themeMode == 2 -> { ShareLogger.debug(true, LightThemeModeTwoLog()); R.style.afx }
                darkMode == true && themeMode == 2 -> { ShareLogger.debug(true, DarkThemeModeTwoLog()); R.style.afy }
                else -> null
            }
        }
        return null
    }

    override fun getShareSpecTotalCount(): Int {
        // The total is the sum of header, footer and item counts from ShareSpecCounts.
        return ShareSpecCounts.headerCount() + ShareSpecCounts.footerCount() + ShareSpecCounts.itemCount()
    }

    override fun isQuickShareAIEnabled(aweme: Aweme?): Boolean {
        // Comparing with the boxed TRUE means a null item, null info or null enableShow all give
        // false.
        return aweme?.quickShareAIInfo?.enableShow == java.lang.Boolean.TRUE
    }

    /**
     * Returns whatever items are already cached and starts no fetch. The repository path returns a
     * mutable copy, and a null sourceType falls back to the unknown source action.
     */
    override fun getSharePanelItems(sourceType: Int?): List<SharePanelItemInfo> {
        val enabled = ChatListFlag.isEnabled()
        if (enabled) {
            val actualSourceType = sourceType ?: SourceAction.SOURCE_ACTION_UNKNOWN.value
            val imcList = ShareRepository.get().getCachedItems("default", actualSourceType, null)
            return imcList.toMutableList()
        } else {
            return SharePanelManager.getCachedItems(sourceType ?: SourceAction.SOURCE_ACTION_UNKNOWN.value)
        }
    }

    override fun preloadSharePanelLayout(activity: HostActivity) {
        // No pre-inflation happens for an activity that is finishing.
        if (ActivityFinishChecker.isFinishing(activity)) {
            return
        }
        LayoutInflaterUtils.preInflate(activity, R.layout.dci)
    }

    override fun createHostPanelRequest(sp: SharePackage): HostPanelRequest? {
        // A request is returned only when the package can be shared to IM, the IM proxy is not
        // disabled and permission is allowed; otherwise the result is null.
        if (SharePackageChecker.isImShareable(sp)) {
            if (!IMProxyProvider.get().isDisabled() && PermissionChecker.isAllowed()) {
                return HostPanelRequest()
            }
        }
        return null
    }

    override fun shouldShowGroupCreateShare(message: ChatMessage2): Boolean {
        var result = false
        // Only messages of type 1 in the "group_create" scene qualify. Mode 2 always shows, mode 1
        // defers to GroupCreateShareChecker, and any other mode returns false.
        if (message.msgType == 1 && message.scene == "group_create") {
            val mode = SharePanelGroupFlag.value
            if (mode == 2) {
                result = true
            } else if (mode == 1) {
                return GroupCreateShareChecker.canShare(message)
            }
        }
        return result
    }

    override fun createDownloadAndShareFragment(sp: SharePackage): DownloadAndShareFragment {
        return DownloadAndShareFragment().apply {
            // The package travels in the fragment's arguments under "SharePackage", so it is
            // available again when the fragment is recreated from its arguments.
            arguments = Bundle().apply {
                ViewUtils.putParcelable(this, "SharePackage", sp)
            }
        }
    }

    override fun launchShareSheet(sp: SharePackage, list: List<*>, enterFrom: String, handler: ShareActionHandler) {
        // Launches with fixed defaults: false, two nulls and an empty map.
        ShareSheetLauncher.launch(sp, list, enterFrom, handler, false, null, null, MapUtils2.emptyMap())
    }

    /**
     * Picks a dialog-style or regular sheet host. Checks run in order and the first match returns:
     * a social_avatar item with flag bit 2; a vertical long press with bit 4; a horizontal long
     * press with bit 1; then the horizontal flag for share_panel or a streak invite with
     * horizontal channels. For example, a vertical long press with ShareSocialFlag 5 matches
     * through bit 4.
     */
    override fun createShareSheet(eventType: String, triggerSource: String, state: SheetState, activity: Activity): ShareSheetHost {
        // Debug bit 2 notifies the conversation filter that the share panel is being entered.
        if ((ShareDebugFlag.get() and 2) == 2) {
            ConversationFilterFactory.get()?.onScene(ContextOwners.ENTER_SHARE_PANEL)
        }
        val itemType = state.shareInfo.itemType
        val isLongPress = triggerSource == "long_press"
        val isStreakInvite = MentionFeatureConfig.isEnabled() && ShareItemTypeChecker.isSupported(itemType) && itemType == "streak_invite" && triggerSource == "button"
        if (itemType == "social_avatar" && (ShareSocialFlag.value and 2) == 2) {
            return ShareSheetDialogHolder(activity, eventType, triggerSource)
        }
        if (isLongPress) {
            if (state.panelOrientation == ShareLayoutSpec.VERTICAL) {
                if ((ShareSocialFlag.value and 4) == 4) {
                    return ShareSheetDialogHolder(activity, eventType, triggerSource)
                }
            }
        }
        if (triggerSource == "long_press" && state.panelOrientation == ShareLayoutSpec.HORIZONTAL && (ShareSocialFlag.value and 1) == 1) {
            return ShareSheetDialogHolder(activity, eventType, triggerSource)
        }
        if (ShareHorizontalFlag.value == true && (triggerSource == "share_panel" || isStreakInvite)) {
            if (state.channelOrientation == ShareLayoutSpec.HORIZONTAL) {
                return ShareSheetDialogHolder(activity, eventType, triggerSource)
            }
        }
        return ShareSheetHolder(activity, eventType, triggerSource)
    }

    override fun createImHeadProvider(fragment: Fragment, sp: SharePackage, contacts: List<IMContact>, handler: ShareActionHandler, holder: SharePanelViewModelHolder): IShareChannelListener? {
        // Returns null unless the holder is a SharePanelViewModel. The ViewModelProvider is scoped
        // to the fragment, so a second call for the same fragment returns the existing instance
        // and the new factory arguments go unused.
        if (holder !is SharePanelViewModel) return null
        return ViewModelProvider(fragment, SharePanelImHeadViewModelFactory(sp, contacts, handler, holder))
            .get(SharePanelImHeadViewModel::class.java)
    }

    /**
     * Serves settings from the in-memory map first, then loads them and caches the result. A
     * missing map or any exception makes the call return null, even when the load itself
     * succeeded.
     */
    override fun getShareSettings(key: String): Map<String, Boolean>? {
        try {
            val map = SharePanelCache.map
            val cached = map?.get(key)
            if (cached != null) {
                return cached
            }
            val loaded = SharePermissionLoader.load(key)
            if (loaded != null) {
                map!![key] = loaded
                return loaded
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun getImDetailPageStateClass(): KClass<*> = IMDetailPageStateImpl::class

    override fun createSharePanel(sp: SharePackage, listener: IShareChannelListener, showImRow: Boolean, showChannelRow: Boolean, showActionRow: Boolean, owner: LifecycleOwner?, sourceCallback: ShareSourceCallback?, animator: ShareAnimator?, fromDetail: Boolean, groupMode: ShareGroupMode?, exposure: ExposureParams?, statusSource: ActivityStatusSource?, sourceAction: SourceAction?): Pair<SharePanelHolder, SharePanelViewModelHolder> {
        // The panel view model starts with an empty contact list. The adapter wraps it together
        // with the animator and exposure parameters.
        val viewModel = SharePanelViewModelFactory.create(sp, listener, emptyList(), showImRow, showChannelRow, showActionRow, statusSource, owner, groupMode, fromDetail, sourceCallback = sourceCallback, sourceAction = sourceAction)
        val adapter = SharePanelAdapter(viewModel, animator, exposure)
        return adapter to viewModel
    }

    override fun createSharePanelWidget(session: ShareSession, request: ShareRequest): SharePanelWidgetHolder {
        // The wrapper and the holder point at each other. The holder is attached to the wrapper
        // before the widget is created.
        val wrapper = SharePanelRequestWrapper(request)
        ConversationFilterFactory.get()?.onScene(ContextOwners.ENTER_SHARE_PANEL)
        val holder = SharePanelWidgetHolder(session, wrapper)
        wrapper.holder = holder
        // When the user is signed out or the package is disabled, the root view is set to GONE (8)
        // and the holder's widget is left unset.
        if (!CurrentUserProvider.isLoggedIn() || SharePackageFlags.isDisabled(session.sharePackage)) {
            ViewUtils.setVisibility(8, session.rootView)
        } else {
            holder.widget = SharePanelWidget(session, wrapper)
        }
        return holder
    }

    /**
     * Fills the builder, with a null message becoming "", and shows the dialog. It then registers
     * the dialog for dismissal and popup and dialog monitoring.
     */
    override fun showShareContactsDialog(context: Context, sp: SharePackage, contacts: Array<IMContact>, message: String?, confirmCallback: ContactCallback, cancelCallback: ContactCallback) {
        val builder = ShareSheetBuilder(context)
        builder.contacts = contacts
        builder.sharePackage = sp
        builder.cancelCallback = cancelCallback
        builder.confirmCallback = confirmCallback
        ShareMonitor.report(416, context)
        ShareMonitor.report(335, context)
        builder.message = message ?: ""
        val dialog: ShareBaseDialog = EmojiPanelBinder(builder)
        dialog.show()
        DialogDismisser.register(dialog)
        PopupMonitorServiceImpl.trackPopup(dialog)
        DialogMonitor.record(dialog)
    }

    override fun bindShareIcon(avatar: AvatarImageView2, view: TuxIconView, sp: SharePackage): Boolean = EmojiPanelBinder.bindIcon(avatar, view, sp, false)

    override fun showLiveEventSharePanel(activity: Activity, lesp: LiveEventSharePackage, enterMethod: String, id: Long, callback: Pair<*, *>?) {
        val api: IMSharePanelApi? = SocialApiProvider.get()
        var enter: DialogFragment? = null
        // The panel is built only when the social API and its share service both exist. It is
        // shown only when the activity is a HostActivity with a fragment manager; otherwise
        // nothing appears.
        if (api != null && api.shareService != null) {
            enter = ShareContentFactory.createLiveEventSharePanel(activity, lesp, enterMethod, id, callback)
        }
        if (activity is HostActivity) {
            val fragmentManager: FragmentManager? = activity.supportFragmentManager
            if (fragmentManager != null && enter != null) {
                enter.show(fragmentManager, "liveEvent")
            }
        }
    }

    /**
     * Dispatches to the repository or the legacy manager. Note that the two take their arguments
     * in different orders.
     */
    override fun refreshSortedList(sourceType: Int, callback: ShareActionCallback, scene: String, enterFrom: String) {
        if (ChatListFlag.isEnabled()) {
            ShareRepository.refreshSortedList(sourceType, callback, scene, enterFrom)
        } else {
            SharePanelManager.refreshSortedList(enterFrom, sourceType, callback)
        }
    }

    override fun createShareView(context: Context, state: SheetState, fragment: Fragment, handler: ShareActionHandler): Pair<FrameLayout, ShareTipHolder> {
        // The returned frame and tip holder wrap the same view, which is already bound to the
        // state and handler.
        val shareView = ShareViewHolder(context, false)
        shareView.bind(state, fragment, handler)
        return shareView to ShareViewWrapper(shareView)
    }

    /**
     * Anything that is not a SharePackage is ignored. Both paths preload into the activity-scoped
     * preload view model. The legacy path first configures SharePanelConfigFactory from the
     * package extras and passes null parameters.
     */
    override fun preloadSortedList(activity: HostActivity, bsp: BaseSharePackage) {
        if (bsp !is SharePackage) {
            return
        }
        if (ChatListFlag.isEnabled()) {
            val (params, request) = ShareParamsWriter.build(bsp)
            ViewModelProviders.of(activity).get(SharePanelPreloadSortedListViewModel::class.java).preload(params, request)
        } else {
            val filterGroupChat = bsp.extras.getBoolean("key_filter_group_chat")
            val filterNoCameraPermission = bsp.extras.getBoolean("key_filter_no_camera_permission")
            SharePanelConfigFactory.preload(
                bsp,
                filterGroupChat,
                bsp.extras.getBoolean("key_filter_group_camera_permission"),
                filterNoCameraPermission,
                true,
                SharePackageValidator.isValid(bsp) && ShareContactFilter.isSupported(bsp)
            )
            ViewModelProviders.of(activity).get(SharePanelPreloadSortedListViewModel::class.java).preload(null, null)
        }
    }

    override fun createContactSearch(text: EditText, combiner: Combiner3, group: ViewGroup?): ContactSearchHolder {
        val list = EmptyListProvider.get()
        // list2 holds one empty ContactItem per provider entry, while the panel itself is built
        // from the provider list.
        val list2 = list.map { ContactItem() }
        val panel = EmojiPanel(text, ContactSearchCallback(combiner), group, list)
        return ContactSearchHolder(panel.stripAdapter.recyclerView, panel.visibleCount, list2)
    }

    /**
     * Starts the open-panel timer, then prepares recent contacts. It builds the dialog and stores
     * it, the package, the bundle and the callback in QuickShareConfig. For a signed-in user with
     * IM available, it creates a view model that reports to the config and refreshes it. Otherwise
     * it reports an empty contact list right away.
     */
    override fun showQuickSharePanel(context: Context, location: IntArray?, asp: AwemeSharePackage, shareBundle: ShareBundle, shareCallback: ShareCallback2, dismissCallback: ShareCallback3, fragment: Fragment?) {
        val config = QuickShareConfig
        DurationPerfMon.start(PerfKey.OPEN_SHARE_PANEL, true)
        if (RecentShareFlag.isEnabled()) {
            RecentContactsCache.load()
        }
        if (RecentShareFlag.isEnabled()) {
            CurrentUserProvider.getUserId()
            // Entries are sorted under the cache lock, and only if the cache has loaded for the
            // current user.
            if (RecentContactsCache.loaded && RecentContactsCache.userId == CurrentUserProvider.getUserId()) {
                synchronized(RecentContactsCache.lock) {
                    ListUtils3.sortInPlace(RecentContactsCache.entries)
                }
            }
        }
        // A null location places the dialog at (0, 0).
        val positions = location ?: intArrayOf(0, 0)
        val callback = QuickShareCallback(config)
        val dialog = ShareManagerDialog(context, asp, positions, callback, dismissCallback)
        dialog.setOnDismissListener(ShareDismissListener(dialog))
        // These are stored before the view model exists, so callbacks that read QuickShareConfig
        // find the current dialog and package.
        QuickShareConfig.dialog = dialog
        QuickShareConfig.sharePackage = asp
        QuickShareConfig.shareBundle = shareBundle
        QuickShareConfig.shareCallback = shareCallback
        if (CurrentUserProvider.isLoggedIn()) {
            if (!IMProxyProvider.get().isDisabled()) {
                val perfKey = ShareRefresher(0)
                DurationPerfMon.start(perfKey, false)
                QuickShareConfig.perfKey = perfKey
                // The fragment is preferred as lifecycle owner; otherwise one is derived from the
                // context.
                val viewModel = SharePanelViewModelFactory.create(QuickShareConfig.sharePackage, config, emptyList(), lifecycleOwner = fragment ?: LifecycleOwnerUtils.from(context))
                QuickShareConfig.viewModel = viewModel
                viewModel.refresh()
                return
            }
        }
        config.onContactsLoaded(emptyList<IMContact>())
    }

    /**
     * Copies every filter into a SourceParams and clears extraFilter. The repository path tags the
     * request with the open-panel source action.
     */
    override suspend fun fetchSortedContacts(limit: Int, includeGroup: Boolean, filterGroupChat: Boolean, filterNoCameraPermission: Boolean, awemeType: Int, filterSelf: Boolean, filterGroupCameraPermission: Boolean, excludedContacts: List<IMContact>?, friendOnly: Boolean): List<IMContact> {
        val params = SourceParams(limit, includeGroup)
        params.filterGroupChat = filterGroupChat
        params.filterNoCameraPermission = filterNoCameraPermission
        params.friendOnly = friendOnly
        params.awemeType = awemeType
        params.filterSelf = filterSelf
        params.filterGroupCameraPermission = filterGroupCameraPermission
        params.excludedContacts = excludedContacts
        params.extraFilter = null
        if (ChatListFlag.isEnabled()) {
            return ShareRepository.fetchSortedContacts("default", params, SharePanelRequest(), SourceAction.SOURCE_ACTION_OPEN_PANEL.value, null)
        }
        return SharePanelManager.fetchSortedContacts(params)
    }

    override fun inflateView(context: Context, layoutRes: Int, group: ViewGroup?): View = LayoutInflaterUtils.inflate(context, layoutRes, group)

    companion object {
        // Channels that are not recorded as external shares
        @JvmField
        val SHARE_PANEL_TYPES: Set<String> = setOf("more", "chat_merge", "repost", "live_repost", "live_repost_note")
    }

    /**
     * For a signed-in user, derives filters from aweme_type and package extras, builds the
     * more-contacts fragment inside a draggable sheet and shows it. It returns the fragment. For a
     * signed-out user, it shows a sign-up dialog when the social API is available and returns
     * null.
     */
    override fun showMoreContactsSheet(activity: Activity, sp: SharePackage, contact: IMContact?, excludedIds: Set<*>?, dismissAfterShare: Boolean, contactsParams: ShareContactsParams2, showTip: Boolean, tipRequest: ShareTipRequest?, supportMultiSelect: Boolean, allowVideoShare: Boolean, showGroupChat: Boolean?, showSearch: Boolean, showRecent: Boolean, handler: ShareActionHandler?, extra: ShareExtraInfo?): ShareMoreSheet? {
        val isLogin = AccountServiceHolder.getUserService().isLogin
        var result: ShareMoreSheet? = null
        if (isLogin) {
            val awemeType = sp.extras.getInt("aweme_type")
            val isPhoto: Boolean
            val isPhotoOrLive: Boolean
            // Types 501 and 502 count as photo, which sets both flags. Type 504 sets only
            // isPhotoOrLive. For 504, this means group camera filtering is forced on and video
            // sharing keeps the guard's value.
            if (awemeType != 502 && awemeType != 501) {
                isPhoto = false
                isPhotoOrLive = awemeType == 504
            } else {
                isPhoto = true
                isPhotoOrLive = true
            }
            val filterGroupCameraPermission = sp.extras.getBoolean("key_filter_group_camera_permission")
            val filterNoCameraPermission = sp.extras.getBoolean("key_filter_no_camera_permission")
            var videoShareEnabled = ConversationGuard.isVideoShareEnabled()
            val shareContact = contact as? ShareContactsParams
            val filterGroupCamera: Boolean
            // For other types, video sharing follows allowVideoShare and group camera filtering
            // follows the extras.
            if (!isPhotoOrLive) {
                videoShareEnabled = allowVideoShare
                filterGroupCamera = filterGroupCameraPermission
            } else {
                filterGroupCamera = true
            }
            val filterNoCamera = isPhoto || filterNoCameraPermission
            var sheet: TuxSheet? = null
            val behavior = ShareMorePanelBehavior<View>()
            val behavior2 = TuxShareMorePanelBehavior<View>()
            val enterFrom = sp.extras.getString("enter_from")
            val friendOnly = sp.extras.getBoolean("friend_only")
            val enterMethod = sp.extras.getString("enter_method", "")
            val filterScene = sp.extras.getString("ttn_filter_scene")
            // Group chat is off for types 501 and 502. For other types it follows showGroupChat,
            // or the permission check when that is null.
            val groupChatEnabled = if (sp.extras.getInt("aweme_type") == 502 || sp.extras.getInt("aweme_type") == 501) {
                false
            } else {
                showGroupChat ?: PermissionChecker.isAllowed()
            }
            val excludedSet = excludedIds?.let { ListUtils3.copyToSet(it) }
            val aweme = AwemeExtractor.getAweme(sp)
            val typeForPhoto = sp.extras.getInt("aweme_type")
            val isPhotoType = typeForPhoto == 502 || typeForPhoto == 501
            val photoVideoShareEnabled = ConversationGuard.isVideoShareEnabled() && (aweme == null || !aweme.isPhotoSwap())
            // Photo types use the guard together with the photo-swap check instead of the value
            // worked out above.
            val videoShareSupported = if (!isPhotoType) videoShareEnabled else photoVideoShareEnabled
            // The lambda captures the sheet variable, which is assigned once the sheet is built. A
            // call made before that point does nothing.
            val onDismiss: () -> Unit = { sheet?.dismiss() }
            val contactFilter = ShareFilterBuilder.buildContactFilter(sp)
            val conversationFilter = ShareFilterBuilder.buildConversationFilter(sp)
            val filterSelf = sp.extras.getBoolean("filter_self")
            // Arguments are positional, so their order must match the MoreContactsParams
            // constructor.
            val params = MoreContactsParams(
                sp, enterFrom, enterMethod, onDismiss, contactsParams, handler, tipRequest, showTip, shareContact, excludedSet,
                friendOnly, supportMultiSelect, videoShareSupported, showRecent, filterNoCamera, filterGroupCamera,
                contactFilter, conversationFilter, filterSelf, filterScene, dismissAfterShare, groupChatEnabled, showSearch,
                extra, emptyList<IMContact>(), 135411768, 0
            )
            val moreContactsFragment = ShareMoreContactsContentFragment()
            moreContactsFragment.contactsParams = params
            moreContactsFragment.panelBehavior = behavior
            moreContactsFragment.tuxPanelBehavior = behavior2
            val builder = SheetBuilder(true)
            builder.sheet.contentFragment = moreContactsFragment
            builder.sheet.draggable = true
            builder.setVariant(1)
            builder.sheet.showCloseIcon = false
            builder.sheet.dismissOnSwipe = true
            builder.setSoftInputMode(16)
            // The height limit is 90% of the full screen height; for example, 2000 px gives 1800.
            val maxHeight = (ScreenUtils.getFullScreenHeight(activity) * 0.9f).toInt()
            builder.sheet.maxHeight = maxHeight
            builder.setPeekHeight(0)
            // The fragment receives both behaviors, but only the one matching TuxSheetFlag is
            // attached to the sheet.
            if (TuxSheetFlag.isEnabled()) {
                builder.sheet.tuxPanelBehavior = behavior2
            } else {
                builder.sheet.panelBehavior = behavior
            }
            val builtSheet = builder.sheet
            sheet = builtSheet
            val pair = Pair(builtSheet, moreContactsFragment)
            // The sheet is shown only from a HostActivity with a fragment manager. The fragment is
            // returned even when nothing was shown.
            if (activity is HostActivity) {
                val fragmentManager: FragmentManager? = activity.supportFragmentManager
                if (fragmentManager != null) {
                    DialogTracker.track(pair.first, "more_contacts_share_sheet")
                    (pair.first as DialogFragment).show(fragmentManager, "")
                }
            }
            result = pair.second as ShareMoreSheet
        } else {
            val api: IMSharePanelApi? = SocialApiProvider.get()
            val dialog: SignUpDialog? = if (api != null && api.shareService != null) {
                SignUpDialog(activity)
            } else {
                null
            }
            // Tracking is called even when no dialog was created.
            DialogTracker.track(dialog, "more_contacts_sign_up")
            if (dialog != null) {
                ViewUtils.showDialog(dialog)
                return null
            }
        }
        return result
    }

    override fun createLongPressShareWidget(notifier: ShareNotifier, request: ShareRequest2): LongPressShareWidget = LongPressShareWidget(notifier, request)

    override fun getQuickShareHeadProvider(): QuickShareConfig = QuickShareConfig

    override fun createFetchShareSortedListRequest(): FetchShareSortedListRequest {
        return FetchShareSortedListRequest()
    }

    override fun shouldShowQuickShare(aweme: Aweme?): Boolean {
        // When a login is required, a missing account service or a signed-out user returns false.
        if (RecentShareFlag.requireLogin() != 0) {
            val service: IAccountUserService? = AccountServiceHolder.getUserService()
            if (service == null || !service.isLogin) {
                return false
            }
        }
        // A zero strategy mode disables quick share. Otherwise only a restricted strategy together
        // with an excluded item returns false.
        if (SharePanelStrategy.mode() != 0) {
            if (ShareStrategyFlag.isRestricted() && QuickShareAwemeChecker.isExcluded(aweme)) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Adds or removes the conversation and member observers. The repository is initialized before
     * its observers are read. Before an observer is removed, its pending conversations and change
     * flag are cleared so stale state is gone. The legacy path handles only the conversation
     * observer, and only when ContactObserverFlag is on.
     */
    override fun registerContactObservers(register: Boolean) {
        if (ChatListFlag.isEnabled()) {
            val dataManager = ShareRepository.get()
            dataManager.ensureInitialized()
            val conversationObserver = dataManager.conversationObserver
            ShareLogger.debug(false, ObserverSwitchLog(register))
            if (register) {
                ServiceLocator.find(ConversationManager.KEY)?.addConversationObserver(conversationObserver)
            } else {
                conversationObserver.pendingConversations = null
                conversationObserver.hasPendingChange = false
                ServiceLocator.find(ConversationManager.KEY)?.removeConversationObserver(conversationObserver)
            }
            val memberObserver = dataManager.memberObserver
            if (register) {
                ServiceLocator.find(ConversationManager.KEY)?.addMemberObserver(memberObserver)
            } else {
                ServiceLocator.find(ConversationManager.KEY)?.removeMemberObserver(memberObserver)
            }
        } else {
            if (ContactObserverFlag.isEnabled()) {
                val listObserver = SharePanelManager.conversationObserver
                if (register) {
                    ServiceLocator.find(ConversationManager.KEY)?.addConversationObserver(listObserver)
                } else {
                    listObserver.pendingConversations = null
                    listObserver.hasPendingChange = false
                    ServiceLocator.find(ConversationManager.KEY)?.removeConversationObserver(listObserver)
                }
            }
        }
    }

    override fun isQuickShareButtonTrigger(owner: LifecycleOwner): Boolean {
        return owner is QuickShareButtonTrigger
    }

    override fun recordExternalShare(channel: String) {
        if (!RecentShareFlag.isEnabled()) {
            return
        }
        // Empty channels and the panel's own channel types are not recorded as external shares.
        if (channel.isNotEmpty() && !SHARE_PANEL_TYPES.contains(channel)) {
            RecentContactsCache.record(channel, ShareChannelType.EXTERNAL)
        }
    }

    override fun showSharePopup(view: View, activity: HostActivity) {
        PopupManager.enqueue(SharePanelPopupTask(view, activity), true)
    }

    override fun recordInternalShare(id: String, isGroup: Boolean) {
        if (!RecentShareFlag.isEnabled()) {
            return
        }
        if (id.isEmpty()) {
            return
        }
        // Group ids are recorded as group channels and all other ids as user channels.
        val channelType = if (isGroup) ShareChannelType.INTERNAL_GROUP else ShareChannelType.INTERNAL_USER
        RecentContactsCache.record(id, channelType)
    }

    override fun createShareChannelListHolder(params: ShareSheetParams, sp: SharePackage, widgetInfo: ShareWidgetInfo, withIm: Boolean): ShareChannelListHolder {
        return ShareChannelListHolder(params, sp, widgetInfo, withIm)
    }

    /**
     * Chooses a compact or full tip view and applies the same rules to both. A tip request takes
     * precedence. Otherwise the icon, text and close button are set only when both iconRes and
     * text are non-null, and in every other case the view is returned as created.
     */
    override fun createShareTipView(context: Context, iconRes: Int?, text: String?, tipRequest: ShareTipRequest?, compact: Boolean, showClose: Boolean): ShareTipView {
        if (compact) {
            val tipView: ShareTipView = CompactShareTipView(context)
            if (tipRequest != null) {
                tipView.bind(tipRequest)
                return tipView
            }
            if (iconRes != null) {
                if (text == null) {
                    return tipView
                }
                tipView.tipIvFromXml.setIconRes(iconRes)
                tipView.tipTvFromXml.text = text
                tipView.setCloseVisible(showClose)
            }
            return tipView
        }
        val tipView = ShareTipView(context, null)
        if (tipRequest != null) {
            tipView.bind(tipRequest)
            return tipView
        }
        if (iconRes != null) {
            if (text == null) {
                return tipView
            }
            tipView.tipIvFromXml.setIconRes(iconRes)
            tipView.tipTvFromXml.text = text
            tipView.setCloseVisible(showClose)
        }
        return tipView
    }
}
