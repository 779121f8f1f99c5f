/*
 * Holds the state and actions behind a bulletin board profile page. It loads account info from a
 * local store or the server, copies the response into cached fields and into BulletinBarState,
 * builds the settings rows and the settings deep link, and launches coroutines for subscribe,
 * close, delete, refresh and event reporting. Every state change takes one of two routes, chosen
 * by eventSink: when a sink is set (DC mode) values are written to it, otherwise they go through
 * setState or setStateImmediate. The expected order is init to fix bulletinId, then one of the
 * initAccountInfo variants, after which buildSubItems and getSettingUrl read the fields those
 * calls filled. Several helpers are either built lazily or cached on first use, depending on
 * whether mode, read once from FeatureFlagHolder, is negative.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import app.ui.AccountEditService
import app.ui.AccountInfoCoroutine
import app.ui.AccountLoadType
import app.ui.AccountServiceHolder
import app.ui.ActivitySkinType
import app.ui.AppContextProvider
import app.ui.AsyncValues
import app.ui.AutoShareType
import app.ui.BubbleEventAction
import app.ui.BulletinAccountService
import app.ui.BulletinAccountStatus
import app.ui.BulletinBarState
import app.ui.BulletinBoardAutoShareSettings
import app.ui.BulletinBoardUpdater
import app.ui.BulletinChannelStatus
import app.ui.BulletinCommentSettingStore
import app.ui.BulletinCursor
import app.ui.BulletinEventSink
import app.ui.BulletinLogger
import app.ui.BulletinProfileDispatcher
import app.ui.BulletinProfileRegistry
import app.ui.BulletinRefreshCoroutine
import app.ui.BulletinSettingNewEntryItem
import app.ui.BulletinSettingType
import app.ui.BulletinSettingUtils
import app.ui.BulletinSkinUnlockFlag
import app.ui.BulletinStateRegistry
import app.ui.BulletinStatusResolver
import app.ui.BulletinSubscribeSuspendLambda
import app.ui.BulletinUnsubscribeSuspendLambda
import app.ui.BulletinVideoUploadSettings
import app.ui.BulletinViewState
import app.ui.CloseBulletinCoroutine
import app.ui.CommentEnableChecker
import app.ui.DeleteBulletinCoroutine
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.Disposable
import app.ui.EditSheetTrigger
import app.ui.EmptyUpdate
import app.ui.ErrorResult
import app.ui.FeatureFlagHolder
import app.ui.HostViewModelLazy
import app.ui.IdentityUpdateAction
import app.ui.IdentityWrapperFactory
import app.ui.InboxFunctionType
import app.ui.InitHybridResourceContinuation
import app.ui.ItemCallback
import app.ui.ItemCorners
import app.ui.KevaStoreProvider
import app.ui.ListChecker
import app.ui.ListItem
import app.ui.LiveToolsItem
import app.ui.LoadStageReporter
import app.ui.MuteFunctionItem
import app.ui.MutableStateHolder
import app.ui.NetworkErrorType
import app.ui.NetworkState
import app.ui.OperatorHolder
import app.ui.ProfileStateObserver
import app.ui.ProfileViewContract
import app.ui.PublishActionType
import app.ui.ReportBulletinEventContinuation
import app.ui.ReportStatus
import app.ui.SettingFunctionItem
import app.ui.SettingsManager
import app.ui.StringResolver
import app.ui.SuccessResult
import app.ui.TaggedLogger
import app.ui.ToggleCallback

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.ApplySkin
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntryToggle
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction
import com.ss.android.ugc.aweme.notification.api.BulletinCommentSetting
import com.ss.android.ugc.aweme.notification.api.EventExtra
import com.ss.android.ugc.aweme.profile.model.User

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 公会ViewModel
 */
class BulletinProfileViewModel :
    AssemViewModel<BulletinBarState>(),
    ProfileViewContract,
    BulletinViewState {

    /** mode >= 0 时缓存的默认配置 */
    @JvmField
    var cachedDefaultFlag: Boolean? = null

    /**
     * Cached reporter used by getStageReporter when mode is not negative; it is created on the
     * first call and then reused.
     */
    @JvmField
    var stageReporter: LoadStageReporter? = null

    /**
     * Backing field for getPageLiveData when mode is not negative; it stays null until the first
     * call.
     */
    @JvmField
    var cachedPageLiveData: MutableStateHolder<BulletinCursor>? = null

    /** 当前公会ID */
    @JvmField
    var bulletinId: Long? = null

    /**
     * Passed with traceId to fetchAccountInfo; init only overwrites it with a non-null argument,
     * so a later init with null keeps the previous value.
     */
    @JvmField
    var sessionId: String? = null

    @JvmField
    var traceId: String? = null

    /** 是否不需要关注即可订阅 */
    @JvmField
    var noNeedFollowOnSubscribe: Boolean = false

    /**
     * Handle of the last in-flight mute request; toggleEntranceFunction disposes it before sending
     * a new mute request, so only the latest one stays live.
     */
    @JvmField
    var muteDisposable: Disposable? = null

    /**
     * Same role as muteDisposable, for pin requests.
     */
    @JvmField
    var pinDisposable: Disposable? = null

    /**
     * Same role as muteDisposable, for archive requests.
     */
    @JvmField
    var archiveDisposable: Disposable? = null

    @JvmField
    var pendingDisposable: Disposable? = null

    /**
     * 用户发文配置列表（图文、视频、发起投票）
     */
    @JvmField
    var plusPostSettingList: List<BulletinPublishAction>? = null

    /**
     * 账号所有者信息
     */
    @JvmField
    var channelOwner: User? = null

    // 当前Page数据
    @JvmField
    var liveManagementEnable: Boolean? = null

    /**
     * Filled by updateSettingState, from the settings list or else from the account response, and
     * by initBulletinBoardInfoFromCreate; null means no value was provided, and getSettingUrl
     * appends it as it stands.
     */
    @JvmField
    var liveRoomAutoShareEnable: Boolean? = null

    @JvmField
    var liveEventAutoShareEnable: Boolean? = null

    /**
     * Changed through setCommentEnable, which also persists it; getSettingUrl exposes it only to
     * creators.
     */
    @JvmField
    var commentEnable: Boolean? = null

    @JvmField
    var allowDownloadVideo: Boolean? = null

    /**
     * Reset to null by init when the board id changes; updateSettingState defaults it to true when
     * the settings list lacks the entry.
     */
    @JvmField
    var receivePats: Boolean? = null

    @JvmField
    var bizResourceEntryToggles: List<BulletinBizResourceEntryToggle>? = null

    /** 发文自动分享设置，null 表示没有该设置 */
    @JvmField
    var hasPostAutoShare: Boolean? = null

    /**
     * Set to true by the click callback of the live tools row built in buildSubItems.
     */
    @JvmField
    var liveToolsEntryClicked: Boolean = false

    /**
     * Set by the skin row's callback; getApplySkin prefers it over the skin carried by
     * hybridResource.
     */
    @JvmField
    var appliedSkin: ApplySkin? = null

    /**
     * Caches the result of the one-time new-tag check in buildSubItems, so the Keva flag is read
     * at most once per view model; the skin row's callback can overwrite it.
     */
    @JvmField
    var hasShownSkinNewTag: Boolean? = null

    /** DC 模式下的事件接收器，null=legacy 模式，non-null=DC 模式 */
    @JvmField
    var eventSink: BulletinEventSink? = null

    @Volatile
    @JvmField
    var isSyncing: Boolean = false

    /** 当前生效的 Flag 来源 */
    @JvmField
    val mode: Int = FeatureFlagHolder.flagSource

    /**
     * Resolved and cast in getOperatorHolder; its operator performs the account fetch and function
     * toggles and receives board info updates.
     */
    @JvmField
    val operatorViewModelLazy = HostViewModelLazy(this, AccountEditService::class)

    /**
     * Empty when unknown; resolveOwnerUid falls back to the current user's id for creators when
     * this is blank.
     */
    @JvmField
    var ownerUid: String = ""

    /**
     * Taken from the response's logPb; it becomes empty when the response has none.
     */
    @JvmField
    var imprId: String = ""

    /** 与账号所有者的关注关系，-1=未知 */
    @JvmField
    var followState: Int = -1

    /**
     * Non-null exactly when mode is negative; getStageReporter relies on that pairing when it
     * dereferences it with !!.
     */
    @JvmField
    val lazyStageReporter: Lazy<LoadStageReporter>? = if (mode < 0) lazy { LoadStageReporter() } else null

    /**
     * Holds the comment setting that setCommentEnable updates and persists, and that
     * updateSettingState refreshes from the settings list.
     */
    @JvmField
    val commentSettingStore = BulletinCommentSettingStore()

    /**
     * Non-null exactly when mode is negative, matching the branch in getIsDefaultEnabled.
     */
    @JvmField
    val lazyDefaultFlag: Lazy<Boolean>? = if (mode < 0) lazy { BulletinVideoUploadSettings.isEnabled() } else null

    /**
     * Set from initAccountInfo's fromServer argument; initAccountInfoFromDb sets it to false.
     */
    @JvmField
    var loadedFromServer: Boolean = true

    /**
     * Non-null exactly when mode is negative, matching the branch in getPageLiveData.
     */
    @JvmField
    val lazyPageLiveData: Lazy<MutableStateHolder<BulletinCursor>>? =
        if (mode < 0) lazy { MutableStateHolder<BulletinCursor>() } else null

    /**
     * Notified of subscribe-status and identity changes on the legacy (non-sink) path.
     */
    @JvmField
    val stateObserver = ProfileStateObserver(this)

    /**
     * 读取默认配置；mode < 0 时走懒加载
     */
    fun getIsDefaultEnabled(): Boolean {
        // Because mode is a val, one instance always takes the same branch: a negative mode uses
        // the lazy delegate, otherwise the value is computed once and kept in cachedDefaultFlag.
        if (mode < 0) {
            return lazyDefaultFlag!!.value
        }
        return cachedDefaultFlag ?: BulletinVideoUploadSettings.isEnabled().also {
            cachedDefaultFlag = it
        }
    }

    /**
     * 页面数据状态处理器
     */
    fun getPageLiveData(): MutableStateHolder<BulletinCursor> {
        // Same two-branch pattern as getIsDefaultEnabled; either way one holder is created and
        // then returned on every call, and getSettingLiveData hands out that same holder.
        if (mode < 0) {
            return lazyPageLiveData!!.value
        }
        return cachedPageLiveData ?: MutableStateHolder<BulletinCursor>().also {
            cachedPageLiveData = it
        }
    }

    val identityValue: Int
        get() {
            // Falls back to the value of BulletinCursor.INVALID when no identity is available yet.
            val identity = getState_2().identity()
            return (identity ?: BulletinCursor.INVALID).value
        }

    /**
     * 根据Server返回数据设置按钮开关等
     */
    fun buildSubItems(
        bulletinId: Long,
        bulletinFunctionSettings: List<BulletinFunctionSetting>?,
        selectedPreference: List<InboxEntranceFunction>?,
        boardId: Long?,
        subscribeStatus: Int?,
        identityFromServer: Int?
    ): List<ListItem> {
        // 开关开启时优先使用服务器返回的身份，服务器未返回身份时才使用当前身份
        val shouldUseServerIdentity = SettingsManager.getInstance()
            .getIntValue(31744, 1, "bb_profile_keep_identity", true) == 1

        // When the setting reads 1, an identity sent by the server wins if present; otherwise, or
        // when the setting is off, the identity held in state decides.
        val creator = if (shouldUseServerIdentity) {
            if (identityFromServer != null) {
                BulletinCursor.isCreatorIdentity(identityFromServer)
            } else {
                isCreator()
            }
        } else {
            isCreator()
        }
        // Identity code passed to every row: 10 for creators and 15 for everyone else, the same
        // pair getSettingUrl sends as entrance_id.
        val currentIdentity = if (creator) 10 else 15

        val setupItemList = ArrayList<ListItem>()

        // 是否展示皮肤入口
        val showSkin = BulletinSkinUnlockFlag.isEnabled() && creator &&
            subscribeStatus == BulletinAccountStatus.BULLETIN_OPEN_NORMAL.status
        // The count is used only to find which row gets the rounded bottom corners; the live tools
        // row is left out because it is rounded on all sides anyway.
        var totalItemSize = (bulletinFunctionSettings?.size ?: 0) + (selectedPreference?.size ?: 0) + if (showSkin) 1 else 0
        // 发文入口
        val isSubscribeStatus = creator && subscribeStatus == BulletinAccountStatus.BULLETIN_OPEN_NORMAL.status
        totalItemSize += if (isSubscribeStatus) 1 else 0
        // When hasPostAutoShare is set, one function setting is taken to be the post auto-share
        // entry, which the loop below skips, so one is subtracted.
        val autoShareOffset = if (hasPostAutoShare == null) 0 else 1
        // Example: skin shown, two function settings of which one is auto-share, one preference,
        // and a creator with open-normal status and hasPostAutoShare set. totalItemSize is 2+1+1+1
        // = 5 and lastIndex is 5-1-1 = 3, so the skin row takes index 0, the kept setting 1, the
        // preference 2 and the post row 3, which gets the bottom corners.
        val lastIndex = totalItemSize - 1 - autoShareOffset
        var itemIndex = 0
        if (showSkin) {
            val context = AppContextProvider.getContext()
            // On the first call per view model the tag is selected only if the Keva flag was never
            // stored, and the flag is stored at once, so later view models see it as already
            // shown.
            val newTagSelected = hasShownSkinNewTag ?: run {
                val notShow = !KevaStoreProvider.getKeva().getBoolean("has_show_skin_new_tag", false)
                if (notShow) {
                    KevaStoreProvider.getKeva().storeBoolean("has_show_skin_new_tag", true)
                }
                hasShownSkinNewTag = notShow
                notShow
            }
            val isOpenNormal = subscribeStatus == BulletinAccountStatus.BULLETIN_OPEN_NORMAL.status
            // The skin row rounds its bottom only when it is the sole counted row.
            val bottom = if (lastIndex == 0) 12 else 0
            setupItemList.add(
                BulletinSettingNewEntryItem(
                    "skin_page",
                    context.getString(2131828318),
                    "aweme://roma_redirect/?spark_page=social_inbox_bulletin_bubble_skin_page&bulletin_board_id=${this.bulletinId}&enter_method=detail_page_entrance",
                    newTagSelected,
                    { status: Boolean ->
                        hasShownSkinNewTag = status
                    },
                    isOpenNormal,
                    { skin: ApplySkin? ->
                        appliedSkin = skin
                    },
                    ItemCorners(12, 12, bottom, bottom)
                )
            )
            // Later rows start at index 1, so the skin row keeps the only rounded top.
            itemIndex = 1
        }

        // 设置项
        bulletinFunctionSettings?.forEach {
            // Post auto-share does not become its own row here; its state lives in
            // hasPostAutoShare and reaches the settings page through getSettingUrl.
            if (it.functionType != AutoShareType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.type) {
                // The first three corner arguments read itemIndex before the post-increment in the
                // fourth, so each added row uses exactly one index and skipped entries use none.
                setupItemList.add(
                    SettingFunctionItem(
                        it,
                        currentIdentity,
                        bulletinId.toString(),
                        ItemCorners(
                            if (itemIndex == 0) 12 else 0,
                            if (itemIndex == 0) 12 else 0,
                            if (itemIndex == lastIndex) 12 else 0,
                            if (itemIndex++ == lastIndex) 12 else 0
                        )
                    )
                )
            }
        }

        // 开关项
        selectedPreference?.forEach {
            // 归档入口未开启时不展示
            if (it.functionType == InboxFunctionType.ARCHIVE.type && !KevaStoreProvider.archiveSetting.isEnabled()) {
                // Archive entries skipped here do not advance itemIndex.
                return@forEach
            }
            setupItemList.add(
                MuteFunctionItem(
                    it,
                    currentIdentity,
                    bulletinId.toString(),
                    ItemCorners(
                        if (itemIndex == 0) 12 else 0,
                        if (itemIndex == 0) 12 else 0,
                        if (itemIndex == lastIndex) 12 else 0,
                        if (itemIndex++ == lastIndex) 12 else 0
                    )
                )
            )
        }
        // 发文
        if (isSubscribeStatus) {
            // This row does not advance itemIndex; it is the last of the counted rows.
            setupItemList.add(
                EditSheetTrigger(
                    boardId,
                    currentIdentity,
                    bulletinId.toString(),
                    ItemCorners(
                        if (itemIndex == 0) 12 else 0,
                        if (itemIndex == 0) 12 else 0,
                        if (itemIndex == lastIndex) 12 else 0,
                        if (itemIndex == lastIndex) 12 else 0
                    )
                )
            )
        }
        // 直播管理信息
        val showLiveTool = BulletinBoardAutoShareSettings.isEnabled() && hasPostAutoShare != null
        // Always shown to creators, and shown to others when live management is on or when post
        // auto-share is both enabled and configured.
        if (liveManagementEnable == true || showLiveTool || creator) {
            setupItemList.add(
                LiveToolsItem(
                    currentIdentity,
                    bulletinId.toString(),
                    AutoShareType.LIVE_TOOLS_PARENT.type,
                    StringResolver.getString(2131828360),
                    { liveToolsEntryClicked = true },
                    ItemCorners(12, 12, 12, 12, DensityUtils.toPixel(DimensionUtils.dpToPx(16)))
                )
            )
        }
        return setupItemList
    }

    fun getSubscribeStatusValue(): Int {
        return getState_2().subscribeStatus.status
    }

    /**
     * 设置公会ID；公会 ID 变化时清空接收拍一拍设置
     */
    fun init(bulletinId: Long, sessionId: String?, traceId: String?, dcSessionId: String?) {
        BulletinLogger.info("BulletinProfileViewModel init() - bulletinId = $bulletinId, dcSessionId=$dcSessionId")

        val existingId = this.bulletinId
        // True on the first call and whenever the id differs; only then is receivePats cleared, so
        // a value from another board is not carried over.
        val isNewBulletinId = if (existingId == null || existingId != bulletinId) {
            true
        } else {
            false
        }

        this.bulletinId = bulletinId
        if (isNewBulletinId) {
            receivePats = null
        }
        // Null arguments keep the stored ids instead of clearing them.
        sessionId?.let { this.sessionId = it }
        traceId?.let { this.traceId = it }
    }

    fun initAccountInfo(
        response: BulletinAccountInfoResponse?,
        settingList: BulletinSettingList?,
        bulletinId: Long,
        fromServer: Boolean
    ) {
        BulletinLogger.info("initAccountInfo() - bulletinId = $bulletinId")
        loadedFromServer = fromServer
        // Only a non-null response with statusCode 0 is applied; anything else falls through to
        // the failure report, which uses -1 when the response itself is null.
        if (response != null && response.statusCode == 0) {
            // Sink mode writes the whole response in one call; the legacy path only copies
            // channelAccessControl into state, immediately, before the later setState calls.
            if (isDcSyncMode()) {
                val sink = eventSink
                if (sink != null) {
                    BulletinProfileDispatcher.writeAccountInfo(sink, response, false)
                    BulletinLogger.info("BBArch [ProfileVM] initAccountInfo \u2192 DC atomic write")
                }
            } else {
                val accessControl = response.channelAccessControl
                if (accessControl != null) {
                    setStateImmediate { copy(channelAccessControl = accessControl) }
                }
            }
            val accountInfo = response.accountInfo
            if (accountInfo != null) {
                // Settings fields are filled from the list when it has entries, and from the
                // response otherwise.
                updateSettingState(response, settingList)
                updateIdentity(response.identity)
                val creator = BulletinCursor.isCreatorIdentity(response.identity)
                // CommentEnableChecker decides, from the server value and whether the user is a
                // creator, if the comment guide should be shown.
                if (CommentEnableChecker.needUpdate(response.commentEnable, creator)) {
                    setState { copy(showCommentGuide = true) }
                }
                plusPostSettingList = response.plusPostSettingList
                BulletinLogger.info(
                    "page info - channelID = $bulletinId, identity = ${response.identity}, subscribeStatus = " +
                        "${response.subscriptionInfo?.subscribeStatus}, status = ${accountInfo.status}"
                )
                // In sink mode bulletinInfo is left to the sink write above, and only the raw
                // response goes into state.
                if (isDcSyncMode()) {
                    setState { copy(accountResponse = response) }
                } else {
                    setState { copy(bulletinInfo = SuccessResult(accountInfo), accountResponse = response) }
                }
                syncBulletinInfoToOperator(accountInfo)
            }
            // These fields are updated whenever the status is 0, even when accountInfo is null; in
            // that case the owner becomes null and ownerUid empty.
            val info = response.accountInfo
            channelOwner = info?.channelOwner
            ownerUid = info?.channelOwner?.uid ?: ""
            imprId = response.logPb?.imprId ?: ""
            val followStatus = response.accountInfo?.channelOwner?.followStatus ?: -1
            val followerStatus = response.accountInfo?.channelOwner?.followerStatus ?: -1
            // Folds the two follow values into one code: 1 and 2 pass through, 0 or 4 becomes 3
            // when followerStatus is 1 and 0 otherwise, and anything else, including a missing
            // owner, gives -1. Example: followStatus 4 with followerStatus 1 gives 3.
            followState = when (followStatus) {
                1 -> 1
                2 -> 2
                0, 4 -> if (followerStatus == 1) 3 else 0
                else -> -1
            }
            noNeedFollowOnSubscribe = response.subscriptionInfo?.noNeedFollowOnSubscribe ?: false
            bizResourceEntryToggles = response.bizResourceEntryToggle
            return
        }
        // Failure path: the account_info stage is reported as failed for this board, and the state
        // is flagged so the page can show the load error.
        BulletinStateRegistry.getTracker(bulletinId.toString())
            .reportStage("account_info", ReportStatus.FAIL, response?.statusCode ?: -1)
        setState { copy(accountLoadFailed = true) }
    }

    fun initBulletinBoardInfoFromCreate(response: BulletinAccountEditResponse, identity: Int) {
        // The load-failure flag is cleared first, even when the response turns out to carry no
        // account info.
        if (isDcSyncMode()) {
            eventSink?.write { it.accountLoadFailed = false }
        } else {
            setStateImmediate { copy(accountLoadFailed = false) }
        }
        val accountInfo = response.accountInfo
        if (accountInfo != null) {
            // The created board's id replaces the current one; unlike init, this does not clear
            // receivePats.
            bulletinId = accountInfo.bulletinId
            updateIdentity(identity)
            val creator = BulletinCursor.isCreatorIdentity(identity)
            if (CommentEnableChecker.needUpdate(response.commentEnable, creator)) {
                setState { copy(showCommentGuide = true) }
            }
            liveManagementEnable = response.liveManagementEnable
            liveRoomAutoShareEnable = response.liveRoomAutoShareEnable
            liveEventAutoShareEnable = response.liveEventAutoShareEnable
            plusPostSettingList = response.plusPostSettingList
            val setting = BulletinSettingUtils.findPostAutoShareSetting(response.bulletinFunctionSettings)
            // Three-state result: true when the auto-share setting exists with status 1, false
            // when it exists with any other status, and null when it is absent.
            hasPostAutoShare = if (setting != null) setting.status == 1 else null
            // May be null when the response lacks a share URL or content; buildShareModel logs
            // that case.
            val shareModel = buildShareModel(accountInfo, response.contentPb, response.shareUrl, identity, null)
            // Sink mode writes the info and the share model to the sink and still mirrors
            // bulletinInfo into state; legacy mode applies a single BulletinBoardUpdater reducer.
            if (isDcSyncMode()) {
                eventSink?.write {
                    it.bulletinInfo = accountInfo
                    it.shareModel = shareModel
                }
                BulletinLogger.info("BBArch [ProfileVM] initBulletinBoardInfoFromCreate \u2192 DC write")
                setState { copy(bulletinInfo = SuccessResult(accountInfo)) }
            } else {
                setState(BulletinBoardUpdater(accountInfo, this, response, identity, shareModel))
            }
            syncBulletinInfoToOperator(accountInfo)
            val owner = accountInfo.channelOwner
            channelOwner = owner
            ownerUid = owner?.uid ?: ""
            bizResourceEntryToggles = response.bizResourceEntryToggle
        }
    }

    /**
     * 初始化公会页资源
     */
    fun initResource() {
        BulletinLogger.debug("BulletinProfileViewModel initResource() - bulletinId = $bulletinId")
        // Nothing is loaded until init has set an id.
        val id = bulletinId ?: return

        AppContextProvider.getContext()
        // A failing network check is treated as no network.
        val isNetworkAvailable = try {
            NetworkState.isAvailable()
        } catch (e: Exception) {
            false
        }

        if (isNetworkAvailable) {
            // The load starts only when hybridResource is neither EmptyUpdate nor ErrorResult;
            // setting it to EmptyUpdate before launching makes a second call skip while the first
            // is running, and an ErrorResult is not retried here.
            if (getState_2().hybridResource !is EmptyUpdate<*> && getState_2().hybridResource !is ErrorResult<*>) {
                setState { copy(hybridResource = EmptyUpdate()) }
                viewModelScope.launch(Dispatchers.IO, block = InitHybridResourceContinuation(this, id, null))
            }
            return
        }
        BulletinLogger.warn("BulletinProfileViewModel initResource() getBulletinProfileInfo() network is unavailable")
        // Offline path: the page is flagged and the inspiration_card stage is reported as failed
        // with the local-network code.
        setState { copy(networkUnavailable = true) }
        getStageReporter().reportStage(
            "inspiration_card",
            ReportStatus.FAIL,
            NetworkErrorType.LOCAL_NETWORK_AVAILABLE.statusCode
        )
    }

    fun isCurrentBulletin(bulletinId: Long): Boolean {
        TaggedLogger.log("bulletin_debug", "fe bbid${bulletinId}cur bb id:${this.bulletinId}")
        // False while no id has been set.
        return this.bulletinId == bulletinId
    }

    /** 判断是否为启用状态的公会（订阅/开放/未订阅） */
    fun isActiveSubscription(): Boolean {
        return when (getState_2().channelStatus) {
            BulletinChannelStatus.BULLETIN_OPEN,
            BulletinChannelStatus.NOT_SUBSCRIBED,
            BulletinChannelStatus.SUBSCRIBED -> true
            else -> false
        }
    }

    override fun onBulletinInfoChanged(value: Long) {
        // Does nothing until bulletinInfo holds a value.
        val bulletinInfo = getState_2().bulletinInfo()
        if (bulletinInfo != null) {
            // The copy keeps every field except the seventh positional one, which takes value; the
            // same value is then pushed to the data service, keyed by the id, or by an empty
            // string if none is set.
            updatePageState(
                bulletinInfo.copy(
                    bulletinInfo.bulletinId, bulletinInfo.name, bulletinInfo.avatarUrl, bulletinInfo.description,
                    bulletinInfo.subscriberCount, bulletinInfo.enableReply, value, bulletinInfo.status,
                    bulletinInfo.reopenDeadline, bulletinInfo.editQuota, bulletinInfo.channelOwner,
                    bulletinInfo.accountType, bulletinInfo.accountIcon
                )
            )
            val service = pluggableSpi(IBulletinBoardDataService::class.java)
            service?.syncBulletinInfo(value, bulletinId?.toString() ?: "")
        }
    }

    fun isSubscriber(): Boolean {
        return getState_2().identity() == BulletinCursor.IDENTITY_SUBSCRIBER
    }

    override fun onBulletinItemAction(item: BulletinBaseItem, actionType: Int, value: String?, viewInfo: Map<String, String>) {
    }

    fun hasPollPublishAction(): Boolean {
        // Null when no publish actions were stored; in that case null is what goes to
        // ListChecker.isNotEmpty.
        val pollActions = plusPostSettingList?.filter {
            it.publishActionType == PublishActionType.POLL.postType
        }
        return ListChecker.isNotEmpty(pollActions)
    }

    override fun onBulletinItemUpdated(item: BulletinItem, oldData: BulletinBaseItem?, viewInfo: Map<String, String>) {
    }

    fun onRefresh(force: Boolean) {
        BulletinLogger.info("BulletinProfileViewModel onRefresh() - bulletinId = $bulletinId, dcSyncMode=${isDcSyncMode()}")
        // Refresh requests are ignored here in sink mode; refreshFromNetwork still reaches
        // loadProfile directly.
        if (isDcSyncMode()) {
            return
        }
        loadProfile(force)
    }

    fun loadProfile(force: Boolean) {
        // Returns silently while no id is set.
        val id = bulletinId ?: return
        AppContextProvider.getContext()
        val isNetworkAvailable = try {
            NetworkState.isAvailable()
        } catch (e: Exception) {
            false
        }

        if (isNetworkAvailable) {
            if (isDcSyncMode()) {
                // Sink mode only raises the refreshing flag and leaves networkUnavailable and the
                // loading indicator alone.
                setStateImmediate { copy(refreshing = true) }
            } else {
                setStateImmediate { copy(refreshing = true, networkUnavailable = false) }
                // Cached info with a known channel status stays on screen while the refresh runs;
                // otherwise the full loading indicator is shown.
                if (getState_2().bulletinInfo is SuccessResult<*> &&
                    getState_2().channelStatus != BulletinChannelStatus.UNINITIALIZED
                ) {
                    BulletinLogger.info("BulletinProfileViewModel onRefresh() - useCache Wait Db, bulletinId = $id")
                } else {
                    setState { copy(showLoading = true) }
                }
            }
            // The refresh runs on the IO dispatcher inside viewModelScope, so it is cancelled when
            // the view model is cleared.
            viewModelScope.launch(Dispatchers.IO, block = BulletinRefreshCoroutine(force, this, id, null))
            return
        }
        TaggedLogger.log("BulletinBoardProfileRepository", "getBulletinProfileInfo() network is unavailable")
        setState { copy(networkUnavailable = true) }
        // Offline: the page is flagged and the account_info stage is reported as failed with the
        // local-network code.
        BulletinStateRegistry.getTracker(id.toString())
            .reportStage("account_info", ReportStatus.FAIL, NetworkErrorType.LOCAL_NETWORK_AVAILABLE.statusCode)
    }

    /** 切换静音/置顶/归档 */
    fun toggleEntranceFunction(item: MuteFunctionItem?, callback: ItemCallback?) {
        // Returns quietly, before onStart is called, when the item, its function or its board id
        // is missing.
        if (item == null) return
        val function = item.function ?: return
        val key = item.bulletinBoardId ?: return
        callback?.onStart()
        val actionStatus = function.actionStatus
        val newStatus = Ref.IntRef()
        newStatus.element = -1
        val functionType = function.functionType
        val action: Int
        // For each type, actionStatus 1 maps to one action code with target status 0, and any
        // other value maps to a second code with target status 1. Example: a mute item with
        // actionStatus 1 sends 6 and expects 0. The pending request of the same type is disposed
        // before the new one is issued.
        if (functionType == InboxFunctionType.MUTE.type) {
            if (actionStatus == 1) {
                action = 6
                newStatus.element = 0
            } else {
                action = 5
                newStatus.element = 1
            }
            muteDisposable?.dispose()
        } else if (functionType == InboxFunctionType.PIN.type) {
            if (actionStatus == 1) {
                action = 2
                newStatus.element = 0
            } else {
                action = 1
                newStatus.element = 1
            }
            pinDisposable?.dispose()
        } else {
            // Types other than mute, pin and archive return here, after onStart has been called.
            if (functionType != InboxFunctionType.ARCHIVE.type) {
                return
            }
            if (actionStatus == 1) {
                action = 8
                newStatus.element = 0
            } else {
                action = 7
                newStatus.element = 1
            }
            archiveDisposable?.dispose()
        }
        // ToggleCallback receives the old status, the target in newStatus and the item so it can
        // apply the result; the lambda passes failure on to the caller's callback.
        val disposable = getOperatorHolder().operator.updateFunctionStatus(
            item.entranceId,
            key,
            action,
            ToggleCallback(actionStatus, this, item, function, key, newStatus),
            { callback?.onFailed() }
        )
        // The handle is stored so the next toggle of the same type can dispose it.
        when (function.functionType) {
            InboxFunctionType.MUTE.type -> muteDisposable = disposable
            InboxFunctionType.PIN.type -> pinDisposable = disposable
            InboxFunctionType.ARCHIVE.type -> archiveDisposable = disposable
            else -> disposable.dispose()
        }
    }

    fun refreshFromNetwork() {
        BulletinLogger.info("BulletinProfileViewModel refreshFromNetwork() - bulletinId = $bulletinId")
        // Unlike onRefresh, this does not check for sink mode.
        loadProfile(false)
    }

    fun reportBulletinEvent(skinType: ActivitySkinType, action: BubbleEventAction, extras: List<EventExtra>) {
        val bulletinId = this.bulletinId ?: return
        // The report runs on the IO dispatcher inside viewModelScope and is dropped silently when
        // no id is set.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ReportBulletinEventContinuation(this, bulletinId, skinType, action, extras, null)
        )
    }

    fun syncBulletinInfoToOperator(info: BulletinBoardInfo) {
        getOperatorHolder().operator.updateBulletinInfo(info)
    }

    /**
     * 订阅公会
     */
    fun checkPermission(
        context: Context,
        pageId: String,
        accountOwnerId: String,
        onFinished: (Boolean) -> Unit
    ) {
        // Subscribing runs on the IO dispatcher; when no id is set nothing is launched and
        // onFinished is never called.
        val bulletinId = this.bulletinId ?: return
        viewModelScope.launch(
            Dispatchers.IO,
            block = BulletinSubscribeSuspendLambda(this, context, bulletinId, pageId, accountOwnerId, onFinished, null)
        )
    }

    fun openBulletinSettings(context: Context) {
        val bulletinId = this.bulletinId ?: return
        viewModelScope.launch(Dispatchers.IO, block = BulletinUnsubscribeSuspendLambda(context, bulletinId, this, null))
    }

    /** 更新页面公会信息（更新对应的bulletinInfo来刷新UI） */
    fun updatePageState(bulletinInfo: BulletinBoardInfo?) {
        // Sink mode writes the info, possibly null, to the sink; the legacy path wraps it in
        // SuccessResult even when it is null.
        if (isDcSyncMode()) {
            eventSink?.write { it.bulletinInfo = bulletinInfo }
            BulletinLogger.info("BBArch [ProfileVM] updatePageState(bulletinInfo) \u2192 DC write")
            return
        }

        setState { copy(bulletinInfo = SuccessResult(bulletinInfo)) }
    }

    /** 埋点身份 (0=订阅者,1=创作者，-1=其他) */
    val mobIdentityType: Int
        get() = when (getState_2().identity()) {
            BulletinCursor.IDENTITY_SUBSCRIBER -> 0
            BulletinCursor.IDENTITY_CREATOR -> 1
            else -> -1
        }

    /** 更新订阅状态 */
    fun updateSubscriptionStatus(subState: Int?) {
        // The raw value is resolved first, so null or unknown inputs are mapped by
        // BulletinStatusResolver.
        val newStatus = BulletinStatusResolver.resolve(subState)
        if (isDcSyncMode()) {
            eventSink?.write { it.subscribeStatus = newStatus }
            BulletinLogger.info("BBArch [ProfileVM] updatePageState(subscriptionStatus) \u2192 DC write")
            return
        }
        // The immediate write makes the new status visible to withState, which then notifies
        // stateObserver.
        setStateImmediate { copy(subscribeStatus = newStatus) }
        withState { state -> stateObserver.onSubscribeStatusChanged(state.subscribeStatus) }
    }

    override fun getSubscribeState(): BulletinChannelStatus {
        return getState_2().channelStatus
    }

    fun updateSettingState(response: BulletinAccountInfoResponse?, settingList: BulletinSettingList?) {
        // A non-empty settings list takes precedence; each value read from it is null when the
        // list lacks that entry, except receivePats.
        if (ListChecker.isNotEmpty(settingList?.settings)) {
            liveRoomAutoShareEnable = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_AUTO_SHARE_LIVE_ROOM)
            }
            liveEventAutoShareEnable = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_AUTO_SHARE_LIVE_EVENT)
            }
            hasPostAutoShare = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_AUTO_SHARE_POST)
            }
            // Live management counts as enabled when either live auto-share entry is present,
            // whatever its value.
            liveManagementEnable = liveRoomAutoShareEnable != null || liveEventAutoShareEnable != null
            commentEnable = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_COMMENT)
            }
            commentSettingStore.updateFromSettingList(settingList)
            allowDownloadVideo = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_ALLOW_DOWNLOAD_VIDEO)
            }
            // When the list has no receive-pats entry, the value defaults to true.
            receivePats = settingList?.let {
                BulletinSettingUtils.getSettingValue(it, BulletinSettingType.BULLETIN_SETTING_TYPE_RECEIVE_PATS)
            } ?: true
            return
        }
        // Fallback when the list is empty or missing: values come straight from the account
        // response, and commentEnable, allowDownloadVideo and receivePats keep their previous
        // values.
        liveManagementEnable = response?.liveManagementEnable
        liveRoomAutoShareEnable = response?.liveRoomAutoShareEnable
        liveEventAutoShareEnable = response?.liveEventAutoShareEnable
        val setting = BulletinSettingUtils.findPostAutoShareSetting(response?.bulletinFunctionSettings)
        hasPostAutoShare = if (setting != null) setting.status == 1 else null
    }

    fun updateSubscribeCount(count: Long) {
        BulletinLogger.info("updateSubscribeCount: $count, dcSyncMode=${isDcSyncMode()}")
        // Sink mode writes the count to the sink only; state is not touched.
        if (isDcSyncMode()) {
            eventSink?.write { it.subscriberCount = count }
            return
        }
        setState { copy(subscriberCount = count) }
    }

    override fun isNotSubscribed(): Boolean {
        return getState_2().channelStatus == BulletinChannelStatus.NOT_SUBSCRIBED
    }

    override fun onBulletinItemBound(item: BulletinItem, newData: BulletinBaseItem?, viewInfo: Map<String, String>) {
    }

    override fun defaultState(): BulletinBarState {
        return BulletinBarState(0)
    }

    override fun getSettingLiveData(): MutableStateHolder<BulletinCursor> {
        return getPageLiveData()
    }

    /**
     * 设置弹窗页面URL
     */
    override fun getSettingUrl(needRedDot: Boolean, isCommentEntryRedDot: Boolean): String {
        // Returns an empty string until an id is set.
        val bulletinId = bulletinId ?: return ""
        // This local shadows the field: it is true only when auto-share is enabled and the field
        // is non-null.
        val hasPostAutoShare = BulletinBoardAutoShareSettings.isEnabled() && this.hasPostAutoShare != null
        val entranceId = if (isCreator()) 10 else 15
        val urlBuilder = StringBuilder()
        urlBuilder.append("aweme://inbox/bulletin_board/setting_child")
        urlBuilder.append("?title=")
        urlBuilder.append(StringResolver.getString(2131828360))
        // StringBuilder writes null values as the text null, so unset Boolean fields appear that
        // way in the URL.
        urlBuilder.append("&live_management_enable=").append(liveManagementEnable)
        urlBuilder.append("&live_room_auto_share_enable=").append(liveRoomAutoShareEnable)
        urlBuilder.append("&live_event_auto_share_enable=").append(liveEventAutoShareEnable)
        urlBuilder.append("&has_post_auto_share=").append(hasPostAutoShare)
        urlBuilder.append("&post_auto_share_need_highlight=").append(needRedDot)
        // Comment, download and receive-pats values are sent only for creators; other users get
        // null.
        urlBuilder.append("&comment_enable=").append(if (isCreator()) commentEnable else null)
        urlBuilder.append("&download_enable=").append(if (isCreator()) allowDownloadVideo else null)
        urlBuilder.append("&receive_pats_enable=").append(if (isCreator()) receivePats else null)
        urlBuilder.append("&comment_need_highlight=").append(isCommentEntryRedDot)
        urlBuilder.append("&entrance_id=").append(entranceId)
        // The board id fills both entrance_key and bulletin_board_id.
        urlBuilder.append("&entrance_key=").append(bulletinId)
        urlBuilder.append("&bulletin_board_id=").append(bulletinId)
        urlBuilder.append("&mob_identity_type=").append(mobIdentityType)

        return urlBuilder.toString()
    }

    override fun getEntryData(): Any? {
        return AsyncValues.valueOrNull(getState_2().entryData)
    }

    /** 判断是否为创作者身份 */
    override fun isCreator(): Boolean {
        return getState_2().identity() == BulletinCursor.IDENTITY_CREATOR
    }

    override fun setCommentEnable(value: Boolean?) {
        // Only a change is applied; the store's cached setting is updated with the new value and
        // its existing allowed item types, or created fresh if none exists.
        if (commentEnable != value) {
            commentEnable = value
            val store = commentSettingStore
            val current = store.getSetting()
            val newSetting = current?.copy(value, current.allowItemTypes) ?: BulletinCommentSetting(value, null)
            store.cachedSetting = newSetting
            // Picks the Keva repo with the same lazy-or-cached pattern the view model uses,
            // caching it in the store on first use.
            val keva: Keva = if (store.lazyMode < 0) {
                store.lazyKeva!!.value
            } else {
                store.keva ?: Keva.getRepo("bb_comment_enable_repo").also { store.keva = it }
            }
            // The whole setting is written as JSON under a single key.
            keva.storeString("key_comment_enable", GsonProtectorUtils.toJson(store.getGson(), newSetting))
            setState { copy(commentEnable = value) }
            // Turning comments on also hides the comment guide.
            if (value == true) {
                setState { copy(showCommentGuide = false) }
            }
        }
    }

    fun initAccountInfoFromDb(response: BulletinAccountInfoResponse) {
        // Needs both account info and a set board id; otherwise nothing changes.
        val accountInfo = response.accountInfo ?: return
        val bulletinId = this.bulletinId ?: return
        loadedFromServer = false
        val owner = accountInfo.channelOwner
        channelOwner = owner
        ownerUid = owner?.uid ?: ""
        imprId = response.logPb?.imprId ?: ""
        val followStatus = accountInfo.channelOwner?.followStatus ?: -1
        val followerStatus = accountInfo.channelOwner?.followerStatus ?: -1
        followState = when (followStatus) {
            1 -> 1
            2 -> 2
            0, 4 -> if (followerStatus == 1) 3 else 0
            else -> -1
        }
        noNeedFollowOnSubscribe = response.subscriptionInfo?.noNeedFollowOnSubscribe ?: false
        bizResourceEntryToggles = response.bizResourceEntryToggle
        plusPostSettingList = response.plusPostSettingList
        // Always goes through setState, with no sink-mode branch.
        setState { copy(bulletinInfo = SuccessResult(accountInfo), accountResponse = response) }
        syncBulletinInfoToOperator(accountInfo)
    }

    public override fun onCleared() {
        super.onCleared()
        // Paired with onPrepared, so the instance sits in the shared registry only between prepare
        // and clear.
        BulletinProfileRegistry.activeViewModels.remove(this)
    }

    override fun onPrepared() {
        super.onPrepared()
        BulletinProfileRegistry.activeViewModels.add(this)
    }

    /** 关闭公会操作 */
    fun closeBulletin() {
        BulletinLogger.info("closeBulletin() - bulletinId = $bulletinId")
        val bulletinId = bulletinId ?: return
        viewModelScope.launch(Dispatchers.IO, block = CloseBulletinCoroutine(this, bulletinId, null))
    }

    /** 更新当前公会身份类型 */
    override fun updateIdentity(identity: Int) {
        // Sink mode forwards every identity. The legacy path writes identity only while it is not
        // yet a SuccessResult, so later calls leave state unchanged.
        if (isDcSyncMode()) {
            eventSink?.write { it.identity = identity }
            return
        }

        if (getState_2().identity !is SuccessResult<*>) {
            // The setting chooses between a queued write followed by an observer call, and an
            // immediate write whose follow-up runs in IdentityUpdateAction.
            if (SettingsManager.getInstance().getBooleanValue(31744, "bulletin_fix_identity_init_setting", true, true)) {
                val wrapped = IdentityWrapperFactory.create(identity)
                setState { copy(identity = wrapped) }
                withState { stateObserver.onIdentityChanged(wrapped) }
            } else {
                val wrapped = IdentityWrapperFactory.create(identity)
                setStateImmediate { copy(identity = wrapped) }
                assemVMScope.launch(block = IdentityUpdateAction(wrapped, this, null))
            }
        }

        eventSink?.write { it.identity = identity }
    }

    override fun getStageReporter(): LoadStageReporter {
        // Same pattern as getIsDefaultEnabled: the lazy delegate when mode is negative, otherwise
        // a reporter created on first call and kept in stageReporter.
        if (mode < 0) {
            return lazyStageReporter!!.value
        }
        return stageReporter ?: LoadStageReporter().also { stageReporter = it }
    }

    /** 删除公会操作 */
    fun deleteBulletin() {
        BulletinLogger.info("deleteBulletin() - bulletinId = $bulletinId")
        val bulletinId = bulletinId ?: return
        viewModelScope.launch(Dispatchers.IO, block = DeleteBulletinCoroutine(this, bulletinId, null))
    }

    override fun onBulletinItemClick(item: BulletinBaseItem) {
    }

    /** 写作页布局造句（造句字典） */
    fun buildGuidancePairs(context: Context): Pair<String, String> {
        // Server hints are used when at least one non-blank hint exists; nulls and blank entries
        // are dropped first.
        val serverHints = getState_2().embeddedPublishContent?.textHintList
            ?.filterNotNull()?.filter { hint -> hint.isNotBlank() }
        // Each pair holds a tag and the text: all server hints share one tag, while each local
        // hint carries its own key.
        val pool = if (!serverHints.isNullOrEmpty()) {
            serverHints.map { "topic_from_server" to it }.toMutableList()
        } else {
            mutableListOf(
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc1" to context.getString(2131828299),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc2" to context.getString(2131828306),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc3" to context.getString(2131828307),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc4" to context.getString(2131828308),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc5" to context.getString(2131828309),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc6" to context.getString(2131828310),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc7" to context.getString(2131828311),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc8" to context.getString(2131828312),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc9" to context.getString(2131828313),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc10" to context.getString(2131828300),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc11" to context.getString(2131828301),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc12" to context.getString(2131828302),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc13" to context.getString(2131828303),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc14" to context.getString(2131828304),
                "bulletinBoardTextBulletinGuidance_writeBulletinPage_desc15" to context.getString(2131828305)
            )
        }
        // The pool is never empty, since it holds either at least one server hint or the fixed
        // local list, so random() always has something to pick.
        return pool.random(Random.Default)
    }

    /** 从 DB 读取数据，DB 没有时从服务端获取
     *  @return 公会的AccountInfo和是否来自DB的标识。
     */
    suspend fun loadAccountInfoFromDb(bulletinId: Long): Pair<BulletinAccountInfoResponse?, Boolean> {
        BulletinLogger.info("try to getBulletin AccountInfo from Db; bbId:${bulletinId}")
        // A missing data service is treated like an empty store.
        val service = pluggableSpi(IBulletinBoardDataService::class.java)
        val data = service?.getAccountInfo(bulletinId.toString())
        if (data != null) {
            BulletinLogger.info("getBulletin AccountInfo from Db success; bbId:${bulletinId}")
            // On a hit the tracker is marked as fed from the store, and AccountInfoCoroutine is
            // started on viewModelScope's main dispatcher; the stored response is returned at once
            // without waiting for it.
            BulletinStateRegistry.getTracker(bulletinId.toString()).fromDb = true
            viewModelScope.launch(block = AccountInfoCoroutine(this, bulletinId, null))
            return Pair(data, true)
        }

        BulletinLogger.info("Db AccountInfo is Null.try to getFromServer; bbId:${bulletinId}")
        BulletinStateRegistry.getTracker(bulletinId.toString()).fromDb = false
        // On a miss the server result, possibly null, is returned paired with false.
        return Pair(loadAccountInfoFromServer(bulletinId), false)
    }

    override fun setReceivePats(value: Boolean) {
        if (receivePats == value) {
            return
        }
        receivePats = value
        setState { copy(receivePats = value) }
    }

    suspend fun loadAccountInfoFromServer(bulletinId: Long): BulletinAccountInfoResponse? {
        BulletinLogger.info("getBulletin AccountInfo from Server; bbId:${bulletinId}")
        val operator = getOperatorHolder().operator
        val type = AccountLoadType.ACCOUNT_INFO_LOAD_TYPE_DEFAULT.type
        val response = operator.fetchAccountInfo(type, bulletinId, sessionId, traceId)
        // Null when the call returned nothing or a non-zero status.
        if (response == null || response.statusCode != 0) {
            return null
        }
        // A successful response without account info is returned, but it is neither saved nor used
        // to clear the failure flag.
        if (response.accountInfo == null) {
            return response
        }
        val service = pluggableSpi(IBulletinBoardDataService::class.java)
        service?.saveAccountInfo(response)
        // The response is saved to the store before the failure flag is cleared.
        setStateImmediate { copy(accountLoadFailed = false) }
        return response
    }

    /** 创作者且没有所有者 uid 时返回当前登录用户的 uid */
    fun resolveOwnerUid(): String {
        // Only creators fall back to the logged-in user's id; everyone else gets ownerUid as it
        // stands, possibly empty.
        if (isCreator()) {
            if (ownerUid.isBlank()) {
                return AccountServiceHolder.userService().curUserId
            }
        }
        return ownerUid
    }

    @Suppress("UNCHECKED_CAST")
    fun getOperatorHolder(): OperatorHolder<BulletinAccountService> {
        // The cast is unchecked, so the holder must really carry a BulletinAccountService
        // operator.
        return operatorViewModelLazy.value as OperatorHolder<BulletinAccountService>
    }

    fun getAccountStatus(): Int {
        // Uses the first status in the channel status list; an empty list yields the status of
        // BulletinAccountStatus.INVALID.
        val status = getState_2().channelStatus.bulletinAccountStatus.getOrNull(0)
        if (status != null) {
            return status.status
        }
        return BulletinAccountStatus.INVALID.status
    }

    fun getCurrentSubscribeStatus(): Int {
        return getState_2().subscribeStatus.status
    }

    /** 判断当前是否为 DC 同步模式 */
    fun isDcSyncMode(): Boolean {
        // Sink mode is on exactly while eventSink is set, so every sink-or-state branch in this
        // class switches with that field.
        return eventSink != null
    }

    fun getApplySkin(): ApplySkin? {
        return appliedSkin ?: getState_2().hybridResource()?.applySkin
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by all instances.
         */
        @JvmField
        var pendingEditResponse: Pair<String, BulletinAccountEditResponse>? = null

        /**
         * 构建分享页面参数 Model
         */
        @JvmStatic
        fun buildShareModel(
            bulletinBoardInfo: BulletinBoardInfo,
            contentPb: String?,
            shareUrl: String?,
            identity: Int,
            subscribeStatus: Int?
        ): BulletinShareModel? {
            // Both the share URL and the content must be non-empty; otherwise the error is logged
            // and null is returned.
            if (shareUrl.isNullOrEmpty() || contentPb.isNullOrEmpty()) {
                BulletinLogger.error("can't build ShareModel")
                return null
            }
            // The description falls back to an empty string, and subscribeStatus is passed through
            // even when null.
            return BulletinShareModel(
                bulletinBoardInfo.bulletinId.toString(),
                bulletinBoardInfo.name,
                bulletinBoardInfo.description.orEmpty(),
                shareUrl,
                contentPb,
                bulletinBoardInfo,
                identity,
                subscribeStatus
            )
        }
    }
}
