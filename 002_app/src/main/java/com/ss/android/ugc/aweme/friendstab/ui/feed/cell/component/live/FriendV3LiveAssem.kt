/*
 * Drives one live-stream cell in the friends feed. On bind it reads the room from the bound item
 * and stores its finished and locked state in the cell view model. It then lays out and fills the
 * cover, title and start time, and wires cover taps to entering the room. It registers itself on
 * the ability host as play host, player handle and share ability, so the feed's player and panel
 * can call back into it, and LJJI removes those registrations again. The first frame hides the
 * loading cover, while media errors and completion trigger a throttled room-status check; onBind
 * registers with the EventBus and unBind unregisters, so the two must stay paired.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live

import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.cell.FriendsV3LiveCellTrackAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3LiveCellViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3LiveReportToggleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerAbility
import com.ss.android.ugc.aweme.live.ILiveOuterService
import common.AbilityLocator
import app.ui.ActivityResolver2
import app.ui.AnalyticsService
import common.AppContextHolder
import common.AreaSelectedProperty
import common.AreaViewModelKey
import common.AssemSubscriptions
import app.ui.AvatarImageView2
import app.ui.AwemeHolder2
import app.ui.AwemeResolver
import common.CardBinder
import common.CoverLayoutSpec
import app.ui.DimenUtils
import app.ui.Disposable2
import common.DrawableUtils
import common.EventSubscriber
import common.FeatureFlags9
import common.FeedLogger
import app.ui.IdentityMapperFive2
import common.ImageLoader
import app.ui.InteractionMenu
import app.ui.IsVisibleLookup
import app.ui.LazyFactory3
import app.ui.ListUtils11
import app.ui.LiveCellState
import common.LiveOwnerRecorder
import common.LivePlayerHandle
import app.ui.LiveShareAction
import app.ui.LiveShareAction2
import app.ui.LiveSharePanelCallback
import app.ui.LiveStatus
import common.PlayError
import app.ui.PlayerMessageType
import common.PlayerSession
import common.PlayerState
import common.RelativeTimeFormatter
import app.ui.RoomLeaveEvent
import app.ui.RoomStateCallback
import app.ui.StringUtils4
import common.ThemeUtils
import app.ui.TimeFormatter3
import app.ui.VersionGate
import app.ui.ViewFactory6
import app.ui.ViewModelLazyFactory
import app.ui.ViewState
import common.ViewUtils
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

class FriendV3LiveAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3CellPlayHostAbility, FriendsV3LivePlayerHandleAbility, FriendsV3LiveShareAbility {

    var playerHandle: LivePlayerHandle? = null

    val flags: Int = FeatureFlags9.assemFlag

    /**
     * Each view is looked up once on first access and cached by lazy, so reading one before the
     * layout is inflated would cache that early result.
     */
    private val playerContainerLazy = lazy {
        findViewById<FrameLayout>(R.id.live_player_container)
    }

    override fun getPlayerContainer(): FrameLayout {
        return playerContainerLazy.value
    }

    private val coverLayout = lazy {
        findViewById<RadiusLayout>(R.id.cno)
    }

    fun getCoverLayout(): RadiusLayout {
        return coverLayout.value
    }


    private val nicknameView = lazy {
        findViewById<TuxTextView>(R.id.dfy)
    }

    fun getNicknameView(): TuxTextView {
        return nicknameView.value
    }

    private val titleView = lazy {
        findViewById<TuxTextView>(R.id.d5c)
    }

    private val createTimeView = lazy {
        findViewById<TuxTextView>(R.id.d6f)
    }

    /**
     * Area view model whose selected property onBind forwards to onPlayStateError.
     */
    private val areaViewModel = ViewModelLazyFactory.create(this, FriendsV3CellAreaViewModel::class, AreaViewModelKey.INSTANCE)

    private val fallbackLazy: Lazy<Any?>? = if (flags < 0) lazy { null } else null

    private val loadingLazy = lazy {
        findViewById<AvatarImageView2>(R.id.eas)
    }

    fun getLoadingView(): AvatarImageView2 {
        return loadingLazy.value
    }

    /**
     * Time in ms of the last room-status request. requestLiveStatus throttles against it, and
     * unBind resets it to 0 so a freshly bound cell can request at once.
     */
    var startTime = 0L

    private val abilityHost = LazyFactory3.create {
        AbilityLocator.findHost(this)
    }
    private val parentAbilityHost = LazyFactory3.create {
        AbilityLocator.findHost(this)
    }
    /**
     * Looked up on first use; here it only supplies the guest count in enterLiveRoom.
     */
    private val playerAbility = LazyFactory3.create<FriendsV3LivePlayerAbility?> {
        AbilityLocator.find(this, FriendsV3LivePlayerAbility::class.java)
    }
    private val trackAbility = LazyFactory3.create<FriendsV3LiveCellTrackAbility?> {
        AbilityLocator.find(this, FriendsV3LiveCellTrackAbility::class.java)
    }

    private val reportAbility = LazyFactory3.create<FriendsV3LiveReportToggleAbility?> {
        AbilityLocator.find(this, FriendsV3LiveReportToggleAbility::class.java)
    }

    /**
     * Subscription of the current room-status observation; each accepted request disposes the old
     * one before replacing it.
     */
    var disposable: Disposable2? = null

    private val cellViewModel = ViewModelLazyFactory.create(this, FriendsV3LiveCellViewModel::class, LiveCellState.INSTANCE)

    fun getCellViewModel(): FriendsV3LiveCellViewModel {
        return cellViewModel.value
    }

    /**
     * Casts the bound item, so the cast throws if no item is bound or it is not an AwemeHolder2;
     * getLiveRoom and the log lines rely on a bound cell.
     */
    fun currentAweme(): Aweme {
        return (LLJJJIL?.item as AwemeHolder2).aweme
    }

    fun getTrackAbility(): FriendsV3LiveCellTrackAbility? {
        return trackAbility.getValue()
    }

    override fun dr(): Int {
        return R.layout.cd9
    }

    /**
     * True only for a non-empty list; null and empty lists are refused.
     */
    override fun acceptsPlayList(list: MutableList<Any>?): Boolean {
        return !ListUtils11.isEmpty(list)
    }

    /**
     * Inflates the cell layout through ViewFactory6 and runs the base setup in its callback, so
     * the base sees the inflated views.
     */
    override fun LJJJJLI() {
        ViewFactory6.inflate(this, R.layout.cd9) {
            super.LJJJJLI()
        }
    }

    /**
     * Undoes the registrations made in onParentSet; if no host is found, nothing is removed,
     * matching the register side.
     */
    override fun LJJI() {
        abilityHost.getValue()?.let { contentHolder ->
            AbilityLocator.unregister(contentHolder, FriendsV3CellPlayHostAbility::class.java, null)
            AbilityLocator.unregister(contentHolder, FriendsV3LivePlayerHandleAbility::class.java, null)
            AbilityLocator.unregister(contentHolder, FriendsV3LiveShareAbility::class.java, null)
        }
    }

    /**
     * Registers this cell on the host found by AbilityLocator so the feed's player and panel
     * components can look it up by ability type; with no host, nothing is registered.
     */
    override fun onParentSet() {
        super.onParentSet()
        abilityHost.getValue()?.let { contentHolder ->
            AbilityLocator.register(contentHolder, this, FriendsV3CellPlayHostAbility::class.java, null, null)
            AbilityLocator.register(contentHolder, this, FriendsV3LivePlayerHandleAbility::class.java, null, null)
            AbilityLocator.register(contentHolder, this, FriendsV3LiveShareAbility::class.java, null, null)
            AbilityLocator.register(contentHolder, this, FriendsV3LiveShareAbility::class.java, null, null)
        }
    }

    override fun onPlayerMessage(type: PlayerMessageType, data: Any?) {}

    override fun shouldKeepPlayer(): Boolean = false

    override fun onVideoSizeChanged(width: Int, height: Int, view: View?) {}

    override fun isLooping(): Boolean = false

    override fun onPlayerStateChanged(state: PlayerState?) {}

    /**
     * Only a cell whose room is still NORMAL drops its loading cover (8 is the platform's GONE)
     * and reports the first frame. A finished room keeps the cover visible.
     */
    override fun onFirstFrame() {
        FeedLogger.info("FriendV3LiveAssem", "firstFrame")
        if (getCellViewModel().getState_2().roomStatus == LiveStatus.NORMAL) {
            ViewUtils.setVisibility(8, getLoadingView())
            getTrackAbility()?.onLiveFirstFrame()
        }
    }

    override fun onPlayingStateChanged(playing: Boolean) {
        getTrackAbility()?.onPlayingChanged(playing)
    }

    /**
     * Errors and completion can both mean the stream paused or ended, so they re-check the room
     * status rather than change state directly; repeated calls within 500 ms are dropped by the
     * throttle.
     */
    override fun onPlayerMediaError(error: String?) {
        FeedLogger.info("FriendV3LiveAssem", "playerMediaError: $error")
        requestLiveStatus()
    }

    override fun onPlayComplete(sourceId: String?) {
        FeedLogger.info("FriendV3LiveAssem", "playComplete")
        requestLiveStatus()
    }

    override fun onPlayFailed(sourceId: String?, error: PlayError?, session: PlayerSession?) {}

    override fun onPlaying(sourceId: String?, session: PlayerSession?) {}

    override fun onPlayerAttached() {}

    override fun onPlayerReleased() {}

    override fun onPlayerDetached() {}

    override fun onPlayerPrepared() {}

    /**
     * The failure flag is cleared and a retry reported only when canPlay holds, but the status
     * check runs either way, so a finished or locked room still gets its status requested.
     */
    override fun retryPlay() {
        if (canPlay()) {
            getCellViewModel().setState {
                copy(componentLoadingFailed = null)
            }
            getTrackAbility()?.onPlayRetry()
        }
        requestLiveStatus()
    }

    override fun getSurface(): Surface? = null

    /**
     * Shows the loading cover again (0 is VISIBLE) and stores the flag; a false value also lands
     * in state, clearing an earlier failure.
     */
    override fun onPlayStateError(hasError: Boolean) {
        ViewUtils.setVisibility(0, getLoadingView())
        val failed: Boolean? = hasError
        getCellViewModel().setState {
            copy(componentLoadingFailed = failed)
        }

    }

    override fun getCoverView(): View? = null


    override fun isAutoPlayDisabled(): Boolean = false


    override fun onPlayResumed(sourceId: String?) {}


    /**
     * Returns quietly when there is no room, context or activity. It builds the share menu with
     * the same entry source and method as enterLiveRoom and records the owner. It then reports the
     * click, using position -1 when no tracking ability is present, and opens the share panel.
     * requireNotNull throws if the room has no owner, and that check is reached only after the
     * earlier steps have run.
     */
    override fun shareLive() {
        FeedLogger.info("FriendV3LiveAssem", "shareLive")
        val liveRoom = getLiveRoom() ?: return
        val context = getContext_2() ?: return
        val activity = ActivityResolver2.findActivity(context) ?: return
        val room: Room? = pluggableSpi(ILiveOuterService::class.java)?.toRoom(liveRoom)
        val interactionMenu = InteractionMenu(room)
        interactionMenu.enterFrom = "homepage_friends"
        interactionMenu.enterMethod = "live_cell"
        interactionMenu.isLandscape = false
        interactionMenu.shareParams = pluggableSpi(ILiveOuterService::class.java)?.getShareParams(liveRoom)
        interactionMenu.shareCallback = LiveShareAction2(liveRoom, this)
        val liveShareAction = LiveShareAction(interactionMenu).apply {
            isLiveShare = true
            shareScene = "friends_v3_feeds"
        }
        LiveOwnerRecorder.record(liveRoom.owner)
        reportAbility.getValue()?.let { reportAbility ->
            val aid = currentAweme().aid
            reportAbility.reportLiveCellClick(getTrackAbility()?.getCellPosition() ?: -1, aid)
        }
        val shareService = AwemeResolver.shareService
        val panelCallback = LiveSharePanelCallback(liveRoom, this)
        shareService.showLiveSharePanel(
            activity,
            liveShareAction,
            panelCallback,
            requireNotNull(liveRoom.owner)
        )
    }


    override fun onPlayPaused(sourceId: String?) {}

    override fun setPlayerCallback(callback: (() -> Unit)?) {}

    /**
     * Playback needs both the NORMAL status, which onBind derives from the room's finish flag, and
     * a room that isRoomLocked does not treat as locked.
     */
    override fun canPlay(): Boolean {
        return getCellViewModel().getState_2().roomStatus == LiveStatus.NORMAL && !isRoomLocked()
    }

    override fun onPlayerStop() {}

    override fun isFullScreen(): Boolean = false

    override fun getPreferredHeight(): Int? = null

    override fun getPlayerTag(): Any? = null

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
    /**
     * Order matters: the finished and locked flags go into state before requestLiveStatus and
     * before the click handler is chosen, since canPlay reads that state. The nickname is hidden
     * and the loading cover shown up front; only a locked room shows the nickname again further
     * down.
     */
    override fun onBind(item: Any?) {
        val aweme = item as AwemeHolder2
        FeedLogger.info("FriendV3LiveAssem", "load live cell ${hashCode()} aid:${aweme.aweme.aid} nickName:${aweme.aweme.author?.nickname}" + ",last aweme :${currentAweme().aid}")
        ViewUtils.setVisibility(8, getNicknameView())
        ViewUtils.setVisibility(0, getLoadingView())
        // A room that reports isFinish becomes FINISHED; any other room, including a missing one,
        // starts as NORMAL.
        val roomStatus = if (getLiveRoom()?.isFinish() == true) LiveStatus.FINISHED else LiveStatus.NORMAL
        getCellViewModel().setState {
            copy(roomStatus = roomStatus)
        }
        val roomLocked = isRoomLocked()
        getCellViewModel().setState {
            copy(
                isRoomPayAndNoPermission = roomLocked
            )
        }
        requestLiveStatus()
        bindTitle(getLiveRoom())
        // Cover image preference is the blurred cover first, then the room cover, then the owner's
        // larger avatar; with none of them nothing is loaded. Loading is posted through the view
        // rather than run inline.
        getLiveRoom()?.let { liveRoomStruct ->
            var url: UrlModel? = liveRoomStruct.roomCover
            // 没有房间封面取头像
            if (url == null) {
                url = liveRoomStruct.owner?.avatarLarger
            }
            val blurredCover = liveRoomStruct.blurredCover
            if (blurredCover != null) {
                HandlerHook.viewPost(getLoadingView(), Runnable { ImageLoader.load(getLoadingView(), blurredCover) })
            } else if (url != null) {
                val roomCover: UrlModel = url
                HandlerHook.viewPost(getLoadingView(), Runnable { ImageLoader.load(getLoadingView(), roomCover) })
            }
        }

        val liveRoom = getLiveRoom()
        if (liveRoom != null) {
            // create_time is in seconds. A value of 0 or more is shown, while a negative one hides
            // the view. Formatting uses milliseconds, so 120 s becomes 120000 ms, and if the
            // formatter returns an empty string the raw seconds are shown instead.
            val createTimeSeconds = liveRoom.create_time
            if (createTimeSeconds >= 0L) {
                ViewUtils.updateVisibility(createTimeView.value, 0)
                val createTime = 1000L * createTimeSeconds
                val formatted = if (VersionGate.isRelativeTimeEnabled()) RelativeTimeFormatter.format(createTime)
                else TimeFormatter3.format(createTime, AppContextHolder.getContext())
                createTimeView.value.text = if (TextUtils.isEmpty(formatted)) createTimeSeconds.toString() else formatted
            } else {
                ViewUtils.updateVisibility(createTimeView.value, 8)
            }
        } else {
            ViewUtils.updateVisibility(createTimeView.value, 8)
        }

        // Missing stream sizes become 0, which computeCoverLayoutSize treats as unknown and
        // replaces with the portrait default.
        val coverSpec = computeCoverLayoutSize(
            streamWidth = getLiveRoom()?.stream_url?.streamSizeWidth?.toInt() ?: 0,
            streamHeight = getLiveRoom()?.stream_url?.streamSizeHeight?.toInt() ?: 0
        )
        val layout = getCoverLayout()
        val layoutParams = layout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = coverSpec.coverHeight
        ViewUtils.setLayoutParamsSafely(layout, layoutParams)
        // Margins only take effect for LinearLayout params; any other param type keeps its
        // existing margins.
        val marginParams = layout.layoutParams
        if (marginParams is LinearLayout.LayoutParams) {
            marginParams.marginStart = coverSpec.marginStart
            marginParams.marginEnd = coverSpec.marginEnd
        }
        // A finished room gets no click listener, so tapping its cover does nothing; otherwise
        // taps are debounced before entering the room.
        if (getLiveRoom()?.isFinish() == true) {
            ViewUtils.setOnClickListener(getCoverLayout(), null)
        } else {
            ViewUtils.setDebouncedClick({ _: View ->
                enterLiveRoom()
            }, getCoverLayout())
        }

        // A locked room shows the owner's nickname formatted into a string resource; an unlocked
        // room keeps the nickname hidden from the start of onBind.
        if (isRoomLocked()) {
            ViewUtils.setVisibility(0, getNicknameView())
            getNicknameView().text = getContext_2()?.getString(2131830700, getLiveRoom()?.owner?.nickname)
        }
        AssemSubscriptions.selectSubscribe(this, areaViewModel.value, ViewState.INSTANCE) { }
        // Each emission of the selected property is passed as the error flag, so it shows the
        // loading cover and sets componentLoadingFailed.
        AssemSubscriptions.selectSubscribe(this, areaViewModel.value, AreaSelectedProperty.INSTANCE) { hasError ->
            onPlayStateError(hasError)
        }
        // Each onBind must be matched by unBind before the next bind, since unBind is where this
        // subscriber is removed.
        EventBus.getDefault().register(this)
    }

    /**
     * Gives the cover a 10 dp corner radius and a 0.5 dp border in the theme color, using 0 when
     * the attribute resolves to null, and adds a 6 dp top margin.
     */
    override fun onViewCreated(view: View) {
        FeedLogger.info("FriendV3LiveAssem", "onViewCreated: load image ${hashCode()}")
        getCoverLayout().setRadius(DimenUtils.dpToPx(10).roundToInt().toFloat())
        val borderColor = ThemeUtils.resolveColor(R.attr.a0p, view.context)
        getCoverLayout().LIZIZ(borderColor ?: 0, DimenUtils.dpToPx(0.5).roundToInt(), 0, 0)
        CardBinder.bind(this, null) { }
        DrawableUtils.updateMargins(LJJIZ(), top = DimenUtils.dpToPx(6).roundToInt())
        AssemSubscriptions.selectSubscribe(this, getCellViewModel(), IsVisibleLookup.INSTANCE) { }
        AssemSubscriptions.selectSubscribe(this, getCellViewModel(), IdentityMapperFive2.INSTANCE) { }
    }

    /**
     * Falls back to a 180x240 stream when the stream size is unknown.
     *
     * @return cover height with its start and end margins
     */
    private fun computeCoverLayoutSize(streamWidth: Int, streamHeight: Int): CoverLayoutSpec {
        // Cover height follows the stream shape in three cases. Take a 1080 px screen with
        // paddings resolving to 204 and 183 px. A portrait or unknown stream gets (1080 - 387) * 4
        // / 3 = 924 px with both margins. A 1920x1080 landscape stream gets (1080 - 204) / 1.777…
        // = 492 px with no end margin. A square stream gets 1080 - 387 = 693 px, and only the
        // landscape case uses the real ratio.
        var width = streamWidth
        var height = streamHeight
        if (height <= 0 || width <= 0) {
            height = DEFAULT_COVER_HEIGHT
            width = DEFAULT_COVER_WIDTH
        }
        val maxCoverWidth = DimenUtils.getScreenWidth(getCoverLayout().context)
        val coverPadding = DimenUtils.dpToPx(DEFAULT_COVER_PADDING).roundToInt()
        val liveBadgePadding = DimenUtils.dpToPx(DEFAULT_LIVE_BADGE_PADDING).roundToInt()
        return if (height > width) { // height > width
            CoverLayoutSpec(
                (maxCoverWidth - (coverPadding + liveBadgePadding)) * 4 / 3,
                coverPadding,
                liveBadgePadding
            )
        } else if (width > height) { // height < width
            CoverLayoutSpec(
                ((maxCoverWidth - coverPadding) / (width.toFloat() / height)).toInt(),
                coverPadding,
                0
            )
        } else { // height == width
            CoverLayoutSpec(
                maxCoverWidth - (coverPadding + liveBadgePadding),
                coverPadding,
                liveBadgePadding
            )
        }
    }

    /**
     * Always makes the title visible; only a null title falls back to the string resource, while
     * an empty title is shown as empty text.
     */
    fun bindTitle(room: LiveRoomStruct?) {
        ViewUtils.updateVisibility(titleView.value, 0)
        val title = room?.title
        if (title != null) {
            titleView.value.text = title
            return
        }
        titleView.value.text = getContext_2()?.getString(2131857172)
    }

    /**
     * Null when the item has no room feed cell struct or that struct has no room data; callers
     * here handle the null, but currentAweme itself still needs a bound item.
     */
    fun getLiveRoom(): LiveRoomStruct? = currentAweme().roomFeedCellStruct?.newLiveRoomData

    /**
     * Fills the enter config with the same entry source and method as shareLive. followStatus of a
     * missing owner becomes the string "null" through Kotlin's nullable toString, and the position
     * falls back to 0 here but to -1 in the click report.
     */
    fun enterLiveRoom() {
        val enterRoomConfig = EnterRoomConfig()
        val roomsData = enterRoomConfig.mRoomsData
        roomsData.enterFromMerge = "homepage_friends"
        roomsData.enterMethod = "live_cell"
        roomsData.userId = getLiveRoom()?.owner?.uid
        enterRoomConfig.mRoomsData.followStatus = getLiveRoom()?.owner?.followStatus.toString()
        enterRoomConfig.mLogData.positionOutsideLiveRoom = getTrackAbility()?.getCellPosition() ?: 0
        enterRoomConfig.mLogData.requestId = currentAweme().requestId
        getLiveRoom()?.let {
            // The seconds are turned into milliseconds for the log map, so 120 becomes "120000".
            // The tracking ability may add more keys to the same LinkedHashMap, which keeps
            // insertion order.
            val createTime = (it.create_time * 1000L).toString()
            val logData = enterRoomConfig.mLogData
            val logMap: HashMap<String, String> = LinkedHashMap()
            logMap["room_create_time_friends_v3"] = createTime
            getTrackAbility()?.appendEnterRoomLogParams(logMap)
            logData.singleRoomLogMap = logMap
        }

        reportAbility.getValue()?.let { reportAbility ->
            val aid = currentAweme().aid
            reportAbility.reportLiveCellClick(getTrackAbility()?.getCellPosition() ?: -1, aid)
        }


        // Guest fields are written only when the config already carries a guest user. isGuestEnter
        // is 1 when the player reports at least one guest, and guestCnt stays null without a
        // player ability.
        enterRoomConfig.mRoomsData.guestUser?.let { guestUser ->
            val guestPlayer = playerAbility.getValue()
            guestUser.isGuestEnter = if (guestPlayer != null && guestPlayer.getGuestCount() > 0) 1 else 0
        }
        enterRoomConfig.mRoomsData.guestUser?.let { guestUser ->
            guestUser.guestCnt = playerAbility.getValue()?.getGuestCount()
        }


        // With no live service or launcher nothing happens, so a tap on the cover has no effect.
        pluggableSpi(ILiveOuterService::class.java)
            ?.getLiveRoomLauncher()?.enterRoom(getCoverLayout().context, getLiveRoom(), enterRoomConfig)

    }

    /**
     * Reports leaving only when the event names the room this cell currently shows; events for
     * other rooms are ignored.
     */
    @EventSubscriber
    fun onEvent(event: RoomLeaveEvent) {
        val liveRoom = getLiveRoom()
        if (liveRoom != null && liveRoom.id == event.roomId) {
            AnalyticsService.instance.onLiveRoomLeft(currentAweme().aid)
        }
    }

    /**
     * Resetting startTime lets the next bind send its status request without waiting out the 500
     * ms window.
     */
    override fun unBind() {
        FeedLogger.info("FriendV3LiveAssem", "unBind live cell ${hashCode()} aid:${currentAweme().aid} nickName:${currentAweme().author?.nickname}" + ",last aweme :${currentAweme().aid}")
        startTime = 0L
        EventBus.getDefault().unregister(this)
    }

    /**
     * A room counts as locked if it is a paid event, is subscriber-only (liveSubOnly equal to 1),
     * or has a non-empty default pattern in its mask layer title or subtitle. The first match
     * wins.
     */
    fun isRoomLocked(): Boolean {
        if (getLiveRoom()?.liveEventInfo?.isPaidEvent() == true) {
            return true
        }
        if (getLiveRoom()?.liveSubOnly == 1L) {
            return true
        }
        return StringUtils4.isNotEmpty(getLiveRoom()?.maskLayer?.title?.defaultPattern) ||
            StringUtils4.isNotEmpty(getLiveRoom()?.maskLayer?.subTitle?.defaultPattern)
    }

    fun requestLiveStatus() {
        getLiveRoom()?.let { liveRoomStruct ->
            val roomId = liveRoomStruct.id
            // at most one status request every 500 ms
            if (roomId > 0L && System.currentTimeMillis() - startTime >= 500L) {
                startTime = System.currentTimeMillis()
                // The previous observation is disposed before a new one starts, so each cell keeps
                // at most one live subscription; with no live service the field becomes null.
                disposable?.dispose()
                // Asks the checker to watch for the "pause" and "end" statuses, joined as
                // "pause,end".
                val statusTypes = TextUtils.join(",", listOf("pause", "end"))
                disposable =
                    pluggableSpi(ILiveOuterService::class.java)
                        ?.getRoomStatusChecker()
                        ?.observe(
                            "friends_tab_v3_inspection",
                            statusTypes,
                            roomId,
                            RoomStateCallback(roomId, this)
                        )
            }
        }
    }

    override fun getPlayerExtra(): Any? = null

    /**
     * The default cover size is a 3:4 portrait used when the stream size is unknown; the two
     * paddings are dp values that computeCoverLayoutSize subtracts from the screen width.
     */
    companion object {
        private const val DEFAULT_COVER_WIDTH = 180
        private const val DEFAULT_COVER_HEIGHT = 240
        private const val DEFAULT_COVER_PADDING = 68
        private const val DEFAULT_LIVE_BADGE_PADDING = 61
    }
}
