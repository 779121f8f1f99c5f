/*
 * Coordinates video playback for a feed panel: for each cell it picks a real or fake player
 * holder, plays, resumes or pauses it, and passes player callbacks on to the current cell and to
 * play-event reporting. The current cell, the bound player holder and the play source are shared
 * state. tryPlay sets them, reset clears them, and each per-video callback first checks the
 * reported source id against the current cell's aid. First-frame and resume times are stored per
 * source id, and reportPlayTime uses them to compute play duration. Buffer progress triggers a
 * prerender of a nearby non-photo video, found by walking the feed list forward or backward from
 * the current item.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player

import app.ui.AbilityLocator
import app.ui.AbilityScopeHelper
import app.ui.ActualReceiver
import app.ui.AudioState
import app.ui.AwemeFeedItem
import app.ui.AwemeIdExtractor
import app.ui.AwemeKeys
import app.ui.AwemeTrackHelper
import app.ui.DeviceInfo
import app.ui.FakePlayerHolder
import app.ui.FeatureFlags
import app.ui.FeatureFlagsHolder
import app.ui.FeatureSwitch8
import app.ui.FeatureSwitchHolder2
import app.ui.FeedListListener
import app.ui.FeedListStateExt
import app.ui.FeedParam
import app.ui.FeedPlayerManager
import app.ui.FirstFrameInfo
import app.ui.FragmentFinder
import app.ui.FriendsLogger
import app.ui.FriendsMobParams
import app.ui.FriendsTabLogger
import app.ui.FriendsTabService
import app.ui.InnerFeedListener
import app.ui.LazyFieldConfig
import app.ui.LifecycleOwnerHolder
import app.ui.MobParamsWriter
import app.ui.MobValueUtils
import app.ui.PanelContextUtils
import app.ui.PlayCell
import app.ui.PlayCounter
import app.ui.PlayEnvHelper
import app.ui.PlayError
import app.ui.PlayEventEmitter
import app.ui.PlayEventParams
import app.ui.PlayOptions
import app.ui.PlayReason
import app.ui.PlayRequest2
import app.ui.PlaySessionInfo
import app.ui.PlaySourceType
import app.ui.PlayTracker
import app.ui.PlayerHolderBase
import app.ui.PlayerManager
import app.ui.PlayerManager2
import app.ui.PlayerProvider
import app.ui.PlayerSession2
import app.ui.PlayerStateHelper
import app.ui.PlayerType
import app.ui.ReceiverHolder
import app.ui.RepostFeedItem
import app.ui.RepostSettings
import app.ui.ReporterListenerHolder
import app.ui.SettingHolderDelta
import app.ui.SettingHolderGamma
import app.ui.StringBuilderUtils
import app.ui.TrackParamsExperiment
import app.ui.TrackParamsSwitch
import app.ui.UnitUtils
import app.ui.VideoPlayerHelper
import app.ui.ViewModelFlags
import app.ui.ViewModelHost
import app.ui.assemViewModel

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.api.BaseControllerContext
import com.ss.android.ugc.aweme.feed.api.I18nPlayControllerContext
import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.playback.IFriendsV3PlaybackOwnership
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3AudioMuteViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import org.json.JSONObject

/**
 * Drives video playback for the friends tab feed panel.
 */
open class FriendsV3PlayerManagerComponent : BasePanelComponent(),
    FriendsV3PlayerAbility,
    IFriendsV3PlaybackOwnership,
    ViewModelHost,
    OnUIPlayListener,
    PlayerProvider,
    I18nPlayControllerContext,
    BaseControllerContext,
    IFeedMobParamsProvider {
    /**
     * These five fields are used only when fieldInitMode is zero or above; each matching getter
     * fills its field on the first call and returns the cached value afterwards.
     */
    private var realPlayer: FeedPlayerManager? = null
    private var fakePlayer: FakePlayerHolder? = null
    private var feedListAbility: FriendsV3FeedListAbility? = null
    private var videoPlayerHelper: VideoPlayerHelper? = null
    private var playerStateHelper: PlayerStateHelper? = null

    /**
     * The cell that owns playback. tryPlay (new-play branch), startPlayFromCell and
     * syncCurrentVHFromInnerFeed set it; reset and an unknown player type in tryPlay clear it.
     * Callbacks ignore any source id that differs from this cell's aid.
     */
    private var currentCell: PlayCell? = null
    /**
     * BACK_DETAIL when the last tryPlay came from NAVIGATE_TO_DETAIL, AUTO otherwise, and null
     * after an unknown player type; onRenderFirstFrame and getMobParams read it.
     */
    private var playSource: PlaySourceType? = null
    /**
     * The holder whose listener is bound to this component; tryPlay swaps it when a cell needs the
     * other holder type.
     */
    private var currentPlayer: PlayerHolderBase? = null
    private var isMuted: Boolean? = null

    /**
     * Read only by onBufferedPercent: when scrollDirection equals 2 and the absolute
     * scrollDistance exceeds the configured dp threshold converted to pixels, that buffering
     * callback starts no prerender.
     */
    var scrollDirection = 0
    var scrollDistance: Int = 0

    /**
     * 当前是否正在rawplayer中预加载aweme.
     */
    private var isPrerenderLoading = false

    // Below zero the helpers are created through Lazy instances, otherwise on first access.
    private val fieldInitMode = LazyFieldConfig.mode

    /**
     * onCreate subscribes to its isPlayerMute value, and tryPlay and getMobParams read its current
     * state.
     */
    val audioMuteVM by assemViewModel(FriendsV3AudioMuteViewModel::class)
    private val pageVM by assemViewModel(FriendsV3PageViewModel::class)
    /**
     * Built only in lazy mode and null otherwise, so getFeedListAbility dereferences it only after
     * checking fieldInitMode.
     */
    private val lazyFeedAbility: Lazy<FriendsV3FeedListAbility?>? = if (fieldInitMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null) }
    } else {
        null
    }
    /**
     * Passed as the event index for pause and completion events, while first-frame events use the
     * shared PlayCounter.
     */
    private val eventIndex = -1
    /**
     * Start times in milliseconds keyed by source id. onRenderFirstFrame and onResumePlay write
     * them, and reportPlayTime removes the entry, so each stored start is reported at most once.
     */
    private val renderFirstFrameTimes = ConcurrentHashMap<String, Long>()
    private val lazyPlayerStateHelper: Lazy<PlayerStateHelper>? =
        if (fieldInitMode < 0) lazy { PlayerStateHelper() } else null
    private val lazyVideoPlayerHelper: Lazy<VideoPlayerHelper?>? = if (fieldInitMode < 0) {
        // Yields null when the reporter listener is off; because Lazy keeps the first result, that
        // check runs only once in lazy mode.
        lazy { if (ReporterListenerHolder.isEnabled()) VideoPlayerHelper() else null }
    } else {
        null
    }
    private val lazyRealPlayer: Lazy<FeedPlayerManager>? =
        if (fieldInitMode < 0) lazy { FeedPlayerManager(this) } else null
    private val lazyFakePlayer: Lazy<FakePlayerHolder>? =
        if (fieldInitMode < 0) lazy { FakePlayerHolder() } else null
    /**
     * One instance, so the listener added in onCreate is the same one removed in onDestroy.
     */
    private val feedListListener by lazy<FeedListListener> { PlayerFeedListListener(this) }

    open val feedViewModel by assemViewModel(FriendsV3FeedListViewModel::class)

    private val pendingPlayRequests = ArrayList<Any>()

    /**
     * Registers this component as FriendsV3PlayerAbility in the fragment's ability scope, and also
     * as IFriendsV3PlaybackOwnership when FeatureSwitch8 is on; without a fragment nothing is
     * registered.
     */
    override fun onParentSet() {
        super.onParentSet()
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val scope = AbilityScopeHelper.forFragment(fragment, null)
            AbilityLocator.register(scope, this, FriendsV3PlayerAbility::class.java, null, null)
            if (FeatureSwitch8.isEnabled()) {
                AbilityLocator.register(scope, this, IFriendsV3PlaybackOwnership::class.java, null, null)
            }
        }
    }

    /**
     * Initialises the state helper before anything else, then keeps the player's mute state in
     * step with audioMuteVM.isPlayerMute and starts listening to the feed list.
     */
    override fun onCreate() {
        super.onCreate()
        getPlayerStateHelper().init()
        FriendsTabLogger.init()
        selectSubscribe(audioMuteVM, AudioState::isPlayerMute) { isMute ->
            setPlayerMute(isMute)
        }
        getFeedListAbility()?.addFeedListListener(feedListListener)
    }

    /**
     * Always resets listeners and the current cell. When FeatureSwitchHolder2 is on and the player
     * is not playing, it also releases the real player. It then unregisters the player ability and
     * detaches the feed list listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (FeatureSwitchHolder2.enabled.value && !(getPlayerManager() as PlayerManager2).isPlaying) {
            reset()
            getRealPlayer().getPlayer().release()
            getFakePlayer()
        } else {
            reset()
        }

        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            AbilityLocator.unregister(
                AbilityScopeHelper.forFragment(fragment, null),
                FriendsV3PlayerAbility::class.java,
                null
            )
        }
        getFeedListAbility()?.removeFeedListListener(feedListListener)
    }

    override fun isOwnerReady() = false

    override fun setFakePlayerReady(isReady: Boolean) {
    }

    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val actualReceiver: ActualReceiver
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val receiverForHostVM: ActualReceiver?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun getActivity(): Activity? = FragmentFinder.findActivity(this)

    /**
     * True only when the aweme has a non-null aid equal to the current cell's aid; a null aweme or
     * no current cell gives false.
     */
    override fun canPlay(aweme: Aweme?): Boolean {
        if (aweme?.aid != null && aweme.aid == currentCell?.aweme?.aid) {
            return true
        }
        return false
    }

    fun getCurrentPlayer(): PlayerManager2 {
        return getRealPlayer().getPlayer()
    }

    override fun obtainCurrentPlayer(): PlayerManager2 = getCurrentPlayer()

    /**
     * Describes what is playing now: null without a current cell or aweme, otherwise the real
     * player, the aid and the player's playing flag.
     */
    override fun getPlayerSnapshot(): PlayRequest2? {
        val cell = currentCell ?: return null
        val aweme = cell.aweme ?: return null
        val player = getRealPlayer().getPlayer()
        val playing = player.isPlaying
        // When the cell yields no session id, the aid doubles as the play session id.
        val sessionId = AwemeIdExtractor.getSessionId(cell)
        return PlayRequest2(
            playerManager = player,
            sourceId = aweme.aid,
            playSessionId = sessionId ?: aweme.aid,
            targetPlayState = playing
        )
    }

    override fun isPlaying(): Boolean {
        FriendsLogger.i(TAG, "isPlaying, aid=${currentCell?.aweme?.aid}")
        return getCurrentPlayer().isPlaying
    }

    /**
     * Looks up the cell for the request's session id at once. If it is missing, it waits for
     * runAfterFeedReady and tries one more lookup; if that also fails, the request is dropped.
     */
    override fun onPlayRequest(request: PlayRequest2) {
        val sessionId = request.playSessionId
        val feedMatchedCell = getFeedListAbility()?.findFeedItem(sessionId)
        if (feedMatchedCell != null) {
            startPlayFromCell(feedMatchedCell, request)
            return
        }
        getFeedListAbility()?.runAfterFeedReady {
            val pageMatchedCell = getFeedListAbility()?.findFeedItem(sessionId)
            pageMatchedCell?.let {
                startPlayFromCell(pageMatchedCell, request)
            }
        }
    }

    /**
     * Makes the cell current and binds the real player's UI listener even when no play is wanted,
     * so later callbacks for this cell reach this component.
     */
    fun startPlayFromCell(cell: PlayCell, request: PlayRequest2) {
        currentCell = cell
        currentPlayer = getRealPlayer()
        getRealPlayer().getPlayer().setUIPlayListener(this)
        if (!request.targetPlayState) return
        val player = getRealPlayer().getPlayer()
        // Skips switchPlayer when the player already plays the requested source, so an ongoing
        // play is not restarted.
        if (player.getCurrentSourceId() == request.sourceId && player.isPlaying) return
        switchPlayer(cell, PlayReason.NAVIGATE_TO_DETAIL)
    }

    /**
     * Changes only currentCell; the bound player holder and the play source stay as they were.
     */
    override fun syncCurrentVHFromInnerFeed(cell: PlayCell) {
        FriendsLogger.i(TAG, "syncCurrentVHFromInnerFeed, aid=${cell.aweme?.aid}, prev=${currentCell?.aweme?.aid}")
        currentCell = cell
    }

    override fun getCurrentCellPosition(): Int? = currentCell?.getPosition()

    /**
     * Puts the real player back on its default controller, detaches both holders' listeners, and
     * forgets the current cell.
     */
    override fun reset() {
        val realPlayer = getRealPlayer()
        FriendsLogger.i("playerManager", "resetPlayer")
        val player = realPlayer.getPlayer()
        player.activeController = player.defaultController
        realPlayer.getPlayer().setUIPlayListener(null)
        getFakePlayer().playListener = null
        // currentCell is cleared only when it has a play view holder; a cell without one stays
        // current.
        if (currentCell?.getPlayViewHolder() != null) {
            currentCell = null
        }
    }

    /**
     * Reapplies the real player holder's stored playerConfig to the underlying player.
     */
    override fun restorePlayerConfig() {
        val realPlayer = getRealPlayer()
        realPlayer.getPlayer().applyConfig(realPlayer.playerConfig)
    }

    /**
     * Main entry for starting playback on a cell: chooses the holder, binds it, then either
     * resumes the current video or plays a new one, and finally reapplies the mute state.
     */
    fun tryPlay(
        cell: PlayCell?,
        reason: PlayReason
    ) {
        FriendsLogger.i(TAG, "tryPlay, cell aid= ${cell?.aweme?.aid}, reason=$reason")
        if (cell == null) return
        val aweme = cell.aweme ?: return
        val kind = cell.getPlayViewHolder()?.getPlayerType()
        // The view holder's player type decides which holder plays; a missing holder or any other
        // type ends the attempt.
        val player: PlayerHolderBase = when (kind) {
            PlayerType.REAL_PLAYER -> {
                getRealPlayer()
            }
            PlayerType.FAKE_PLAYER -> {
                getFakePlayer()
            }
            else -> {
                // Clearing both fields means later callbacks for the previous video fail the
                // source-id check and are only logged.
                currentCell = null
                playSource = null
                return
            }
        }
        // On a holder change, the old holder's listener is cleared unless the pause-player flag is
        // on and the reason is NAVIGATE_TO_DETAIL; in that case both holders stay bound.
        if (player != currentPlayer) {
            if (!ViewModelFlags.pausePlayerFix.value || reason != PlayReason.NAVIGATE_TO_DETAIL) {
                currentPlayer?.bindListener(null)
            }
            currentPlayer = player
        }
        currentPlayer?.bindListener(this)
        currentPlayer?.setSurface(cell.getPlayViewHolder()?.getSurface())
        playSource = if (reason == PlayReason.NAVIGATE_TO_DETAIL) {
            PlaySourceType.BACK_DETAIL
        } else {
            PlaySourceType.AUTO
        }
        val options = PlayOptions(isMuted)
        // Same cell and aid means resume in place; SESSION_CHANGE or a different cell starts a
        // fresh play with a prepared surface.
        if (isCurrentHost(cell) && reason != PlayReason.SESSION_CHANGE) {
            currentPlayer?.resume(aweme, options, cell)
        } else {
            currentCell = cell
            cell.getPlayViewHolder()?.prepareSurface()
            // Clearing this lets the next buffering callback of the new video prerender again.
            isPrerenderLoading = false
            currentPlayer?.play(aweme, options)
        }
        currentPlayer?.markCurrent(aweme.aid)
        // Mute is reapplied after play or resume, so the video follows the current isPlayerMute
        // state.
        setPlayerMute(audioMuteVM.getState_2().isPlayerMute)
        FriendsLogger.i(TAG, "tryPlay, cell = $cell,aweme:${aweme.aid}")
    }

    /**
     * Pauses only when the cell is the current host. With the pause-player flag on,
     * NAVIGATE_TO_DETAIL unbinds the listener and reports play time before it decides whether to
     * pause.
     */
    override fun tryPause(
        cell: PlayCell?,
        reason: PlayReason
    ) {
        FriendsLogger.i(TAG, "tryPause, cell aid= ${cell?.aweme?.aid}, reason=$reason")
        if (isCurrentHost(cell)) {
            if (ViewModelFlags.pausePlayerFix.value) {
                val isNav2Detail = reason == PlayReason.NAVIGATE_TO_DETAIL
                if (isNav2Detail) {
                    currentPlayer?.bindListener(null)
                    reportPlayTime(cell?.aweme?.aid)
                    val needInverse = pageVM.getState_2().detailVisibility?.first
                    val detailInfo = pageVM.getState_2().detailVisibility?.second
                    // Pause is skipped only when the page state asks for it (first element true)
                    // and its detail entry is showing the current host cell.
                    val shouldSkipPause = reason == PlayReason.NAVIGATE_TO_DETAIL && needInverse == true &&
                        detailInfo != null && detailInfo.isShowing && isCurrentHost(detailInfo.cell)
                    if (shouldSkipPause) {
                        FriendsLogger.i(TAG, "tryPause, skip pause")
                    } else {
                        currentPlayer?.pause(cell)
                    }
                } else {
                    currentPlayer?.pause(cell)
                }
            } else {
                // Without the flag, a NAVIGATE_TO_DETAIL pause while the detail view is showing
                // only reports play time and keeps the video running.
                if (reason == PlayReason.NAVIGATE_TO_DETAIL) {
                    val detailInfo = pageVM.getState_2().detailVisibility?.second
                    if (detailInfo != null && detailInfo.isShowing) {
                        FriendsLogger.i(
                            TAG,
                            "tryPause, skip pause, but report play_time in outer flow"
                        )
                        reportPlayTime(cell?.aweme?.aid)
                        return
                    }
                }
                currentPlayer?.pause(cell)
            }
        }
    }

    /**
     * Ends loop tracking when the player stops.
     */
    override fun onPlayStop(
        sourceId: String?,
        extInfo: JSONObject?,
        session: PlayerSession2?
    ) {
        super<OnUIPlayListener>.onPlayStop(sourceId, extInfo, session)
        getVideoPlayerHelper()?.stopTracking()
    }

    /**
     * Emits a play-time event for the current aweme. The source id must match its aid, and a
     * stored start time must exist; with no start time, only tracking stops.
     */
    fun reportPlayTime(sourceId: String?) {
        FriendsLogger.i(TAG, "onPausePlay, sourceId = $sourceId")
        val currentAweme = currentCell?.aweme
        if (currentAweme != null && sourceId != null && sourceId == currentAweme.aid) {
            getVideoPlayerHelper()?.stopTracking()
            // With the experiment on and the switch off, the event gets an empty map; otherwise it
            // gets the aweme's track params.
            val baseTrackArgs =
                if (TrackParamsExperiment.isEnabled()) {
                    if (TrackParamsSwitch.isEnabled()) {
                        AwemeTrackHelper.instance.getTrackParams(currentAweme)
                    } else {
                        HashMap<String, String>()
                    }
                } else {
                    AwemeTrackHelper.instance.getTrackParams(currentAweme)
                }
            // Removing the entry means a second pause of the same video reports nothing until a
            // resume or first frame stores a new start.
            val startTime = renderFirstFrameTimes.remove(sourceId)
            if (startTime != null) {
                val playEventParams = PlayEventParams().apply {
                    reportType = "output"
                    aid = currentAweme.aid
                    isFriendsFeed = true
                    PlayTracker.get().record(AwemeKeys.keyOf(currentAweme))
                    playOrder = 0
                    enterFrom = getFrom()
                    // E.g. a start stored at 1000 and a pause at 4500 give a playDuration of 3500
                    // ms.
                    playDuration = System.currentTimeMillis() - startTime
                    envFlag = if (PlayEnvHelper.isEnabled()) "1" else "0"
                    playStatus = 0
                    extra = null
                    completedCount = 0
                    trackParams = baseTrackArgs
                    isReplay = false
                    // One-based position as text: a cell at position 2 gives "3", and no current
                    // cell gives "0".
                    rank = (currentCell?.let { it.getPosition() + 1 } ?: 0).toString()
                }
                val emitter = PlayEventEmitter(
                    currentAweme,
                    eventIndex,
                    null,
                    null,
                    this,
                    this,
                    this,
                    playEventParams,
                    this
                )
                // The event is sent inline or on an executor, depending on runOnMainOrAsync.
                runOnMainOrAsync {
                    emitter.sendEvents()
                }
            }
            return
        }
        // Reached when there is no current aweme or when the ids differ; only logged.
        FriendsLogger.e(
            TAG,
            "onPausePlay, different sourceId, sourceId = $sourceId, currentId = ${currentAweme?.aid}"
        )
    }

    /**
     * For NAVIGATE_TO_DETAIL with FeatureSwitch8 on, a missing or invalid surface makes tryPlay
     * wait for a post on the cell's item view. Cells that are not ViewHolders play at once.
     */
    override fun switchPlayer(cell: PlayCell?, reason: PlayReason) {
        if (reason == PlayReason.NAVIGATE_TO_DETAIL && FeatureSwitch8.isEnabled() && cell != null) {
            val surface = cell.getPlayViewHolder()?.getSurface()
            if ((surface == null || !surface.isValid) && cell is RecyclerView.ViewHolder) {
                HandlerHook.viewPost(cell.itemView, Runnable {
                    tryPlay(cell, reason)
                })
                return
            }
        }
        tryPlay(cell, reason)
    }

    /**
     * Needs both equality with currentCell and a matching aid; with no current cell, passing null
     * also returns true.
     */
    fun isCurrentHost(cell: PlayCell?): Boolean {
        return currentCell == cell && currentCell?.aweme?.aid == cell?.aweme?.aid
    }

    /**
     * Falls back to 0 when the panel has no feed param.
     */
    override fun getPageType() = panelContext.feedParam?.pageType ?: 0

    override fun getPlayerManager(): PlayerManager? = getRealPlayer().getPlayer()

    override fun getCurrentAuthorUid() = currentCell?.aweme?.let { it.authorUid }

    /**
     * In lazy mode this reads lazyFakePlayer, which is then non-null; otherwise it creates and
     * caches a holder on the first call.
     */
    fun getFakePlayer(): FakePlayerHolder {
        if (fieldInitMode < 0) {
            return lazyFakePlayer!!.value
        }
        var holder = fakePlayer
        if (holder == null) {
            holder = FakePlayerHolder()
            fakePlayer = holder
        }
        return holder
    }

    /**
     * Same pattern as getFakePlayer; the FeedPlayerManager gets this component as its context.
     */
    fun getRealPlayer(): FeedPlayerManager {
        if (fieldInitMode < 0) {
            return lazyRealPlayer!!.value
        }
        var holder = realPlayer
        if (holder == null) {
            holder = FeedPlayerManager(this)
            realPlayer = holder
        }
        return holder
    }

    /**
     * In manual mode a null lookup result is not kept, so each call searches the scope again until
     * an ability is found.
     */
    fun getFeedListAbility(): FriendsV3FeedListAbility? {
        if (fieldInitMode < 0) {
            return lazyFeedAbility!!.value
        }
        var ability = feedListAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
            feedListAbility = ability
        }
        return ability
    }

    /**
     * Same two-mode pattern; onCreate calls this first and then calls init on the helper.
     */
    fun getPlayerStateHelper(): PlayerStateHelper {
        if (fieldInitMode < 0) {
            return lazyPlayerStateHelper!!.value
        }
        var helper = playerStateHelper
        if (helper == null) {
            helper = PlayerStateHelper()
            playerStateHelper = helper
        }
        return helper
    }

    /**
     * In manual mode a null result is not kept, so ReporterListenerHolder is checked again on each
     * call until it is on.
     */
    fun getVideoPlayerHelper(): VideoPlayerHelper? {
        if (fieldInitMode < 0) {
            return lazyVideoPlayerHelper!!.value
        }
        var helper = videoPlayerHelper
        if (helper == null) {
            helper = if (ReporterListenerHolder.isEnabled()) VideoPlayerHelper() else null
            videoPlayerHelper = helper
        }
        return helper
    }

    /**
     * Builds the mob params for play events from the page name, repost state, comment, mute,
     * auto-play state and the friends-v3 fragment check.
     */
    override fun getMobParams(): JSONObject {
        val json = JSONObject()
        val enterFrom = PanelContextUtils.getPageName(FragmentFinder.findFragment(this))
        val isRepost = currentCell?.getFeedItem() is RepostFeedItem
        MobParamsWriter.write(
            json,
            FriendsMobParams(enterFrom, isRepost = if (RepostSettings.isEnabled()) isRepost else null)
        )
        json.put("is_with_comment", MobValueUtils.toFlag(currentCell?.isWithComment()))
        // A photo-mode aweme counts as muted even when the audio state is not muted.
        val isMute = audioMuteVM.getState_2().isMute || currentCell?.aweme?.isPhotoMode == true
        json.put("is_mute", MobValueUtils.toFlag(isMute))
        // True only for AUTO; BACK_DETAIL or no play source gives false.
        json.put("is_auto_play", MobValueUtils.toFlag(playSource == PlaySourceType.AUTO))
        json.put(
            "is_friends_v3_fragment",
            FriendsTabService.instance.isFriendsV3Fragment(FragmentFinder.findFragment(this))
        )
        return json
    }

    override fun getSearchId(): String {
        return ""
    }

    override fun refreshPlayState() {}

    override fun getSearchKeyword2(): String {
        return getParam().searchKeyword ?: ""
    }

    override fun getPreviousPage(): String? {
        return panelContext.feedParam?.previousPage
    }

    override fun getSearchResultId(): String {
        return ""
    }

    override fun getLikeEnterMethod2(): String {
        return getParam().likeEnterMethod ?: ""
    }

    override fun getTabName(): String {
        return getParam().tabName ?: ""
    }

    override fun getListResultType(): String {
        return ""
    }

    override fun getContentSource(): String {
        return getParam().contentSource ?: ""
    }

    override fun getPanelEventType(): String? = panelContext.feedParam?.eventType

    override fun getFrom(): String? = panelContext.feedParam?.from

    /**
     * With no feed param it logs and returns a new empty FeedParam each time, so values set on it
     * are not kept.
     */
    override fun getParam(): FeedParam = panelContext.feedParam
        ?: FeedParam().also { FriendsLogger.e(TAG, "unexpected empty feed param") }

    /**
     * Defaults to "click" when there is no feed param or it holds no enter method.
     */
    override fun getEnterMethod(): String = panelContext.feedParam?.enterMethodValue ?: "click"

    override fun getEventType() = getParam().eventType ?: ""

    override fun getTracker() = getParam().tracker ?: ""

    /**
     * Progress goes to the current cell only if that cell implements InnerFeedListener.
     */
    override fun onPlayProgressChange(
        sourceId: String?,
        position: Long,
        total: Long
    ) {
        getInnerFeedListener()?.onPlayProgressChange(sourceId, position, total)
    }

    /**
     * Logs, passes the failure to the current cell, and stops loop tracking; no source-id check is
     * made.
     */
    override fun onPlayFailed(sourceId: String?, error: PlayError?, session: PlayerSession2?) {
        FriendsLogger.e(
            TAG,
            "onPlayFailed, sourceId=$sourceId, error=$error, playerEvent=$session"
        )
        getInnerFeedListener()?.onPlayFailed(sourceId, error, session)
        getVideoPlayerHelper()?.stopTracking()
    }

    override fun onPlaying(sourceId: String?, session: PlayerSession2?) {
        FriendsLogger.i(TAG, "onPlaying, sourceId = $sourceId")
        getInnerFeedListener()?.onPlaying(sourceId, session)
    }

    /**
     * Only for the current aweme: notifies the cell and stores a new start time, so the next pause
     * reports time from this resume.
     */
    override fun onResumePlay(sourceId: String?, session: PlayerSession2?) {
        FriendsLogger.i(TAG, "onResumePlay, sourceId = $sourceId")
        val currentAweme = currentCell?.aweme
        if (currentAweme != null && sourceId != null && sourceId == currentAweme.aid) {
            getInnerFeedListener()?.onResumePlay(sourceId, session)
            renderFirstFrameTimes[sourceId] = System.currentTimeMillis()
            return
        }
        FriendsLogger.e(
            TAG,
            "onResumePlay, different sourceId, sourceId = $sourceId, currentId = ${currentAweme?.aid}"
        )
    }

    /**
     * Each pause becomes a play-time report; reportPlayTime does the source-id check.
     */
    override fun onPausePlay(sourceId: String?, session: PlayerSession2?) {
        reportPlayTime(sourceId)
    }

    /**
     * After checking the source id, notifies the cell and emits a completion event with the fixed
     * eventIndex.
     */
    override fun onPlayCompletedFirstTime(sourceId: String?, session: PlayerSession2?) {
        val currentAweme = currentCell?.aweme
        if (currentAweme != null && sourceId != null && sourceId == currentAweme.aid) {
            getInnerFeedListener()?.onPlayCompletedFirstTime(sourceId, session)
            val playEventParams = PlayEventParams().apply {
                reportType = "output"
                aid = sourceId
                isFriendsFeed = true
                PlayTracker.get().record(AwemeKeys.keyOf(currentAweme))
                playOrder = 0
                envFlag = if (PlayEnvHelper.isEnabled()) "1" else "0"
            }
            val emitter = PlayEventEmitter(
                currentAweme,
                eventIndex,
                null,
                null,
                this,
                this,
                this,
                playEventParams,
                this
            )
            runOnMainOrAsync {
                emitter.sendEvents()
            }
            return
        }
        FriendsLogger.e(
            TAG,
            "onPlayCompletedFirstTime, different sourceId, sourceId = $sourceId, currentId = ${currentAweme?.aid}"
        )
    }

    /**
     * Unlike onPlayCompletedFirstTime, this uses the given cell without comparing it to
     * currentCell, and emits the event for that cell's aweme.
     */
    override fun reportPlayCompletedFirstTime(cell: PlayCell) {
        val aweme = cell.aweme ?: return
        getInnerFeedListener()?.onPlayCompletedFirstTime(aweme.aid, null)
        val playEventParams = PlayEventParams().apply {
            reportType = "output"
            aid = aweme.aid
            isFriendsFeed = true
            PlayTracker.get().record(AwemeKeys.keyOf(aweme))
            playOrder = 0
            envFlag = if (PlayEnvHelper.isEnabled()) "1" else "0"
        }
        val emitter = PlayEventEmitter(
            aweme,
            eventIndex,
            null,
            null,
            this,
            this,
            this,
            playEventParams,
            this
        )
        runOnMainOrAsync {
            emitter.sendEvents()
        }
    }

    /**
     * For the current aweme, notifies the cell and stores the start time, then emits a play event
     * unless the play came back from detail.
     */
    override fun onRenderFirstFrame(sourceId: String?, info: FirstFrameInfo?) {
        val currentAweme = currentCell?.aweme
        if (currentAweme != null && sourceId != null && sourceId == currentAweme.aid) {
            getInnerFeedListener()?.onRenderFirstFrame(sourceId, info)
            // The start time is stored before the BACK_DETAIL return, so play time is still
            // measured when the play event is skipped.
            renderFirstFrameTimes[sourceId] = System.currentTimeMillis()
            if (playSource == PlaySourceType.BACK_DETAIL) {
                FriendsLogger.i(TAG, "onRenderFirstFrame, skip video_play when back to detail")
                return
            }
            FriendsLogger.i(TAG, "onRenderFirstFrame, sourceId = $sourceId")
            // Pre-increments the shared counter, so each emitted first-frame event gets the next
            // index: a counter at 4 gives 5.
            val playIndex = ++PlayCounter.count
            val baseTrackArgs =
                if (TrackParamsExperiment.isEnabled()) {
                    if (TrackParamsSwitch.isEnabled()) {
                        AwemeTrackHelper.instance.getTrackParams(currentAweme)
                    } else {
                        HashMap<String, String>()
                    }
                } else {
                    AwemeTrackHelper.instance.getTrackParams(currentAweme)
                }
            val playEventParams = PlayEventParams().apply {
                reportType = "output"
                aid = currentAweme.aid
                isFriendsFeed = true
                PlayTracker.get().record(AwemeKeys.keyOf(currentAweme))
                playOrder = 0
                enterFrom = getFrom()
                searchParams = null
                envFlag = if (PlayEnvHelper.isEnabled()) "1" else "0"
                // Container sizes stay null when the cell has no view holder or container; video
                // sizes fall back to 0.
                containerHeight = currentCell?.getPlayViewHolder()?.getPlayViewContainer()?.height
                containerWidth = currentCell?.getPlayViewHolder()?.getPlayViewContainer()?.width
                videoHeight = currentAweme.video?.height ?: 0
                videoWidth = currentAweme.video?.width ?: 0
                screenHeight = DeviceInfo.getScreenHeight()
                screenWidth = DeviceInfo.getScreenWidth()
                launchPlayState = PlaySessionInfo.current
                extraInfo = null
                playCount = currentAweme.statistics?.playCount
                diggCount = currentAweme.statistics?.diggCount
                collectCount = currentAweme.statistics?.collectCount
                commentCount = currentAweme.statistics?.commentCount
                shareCount = currentAweme.statistics?.shareCount
                playStatus = 0
                extra = null
                trackParams = baseTrackArgs
                // Same one-based rank as in reportPlayTime: position 0 gives "1".
                rank = (currentCell?.let { it.getPosition() + 1 } ?: 0).toString()
            }
            val emitter = PlayEventEmitter(
                currentAweme,
                playIndex,
                null,
                null,
                this,
                this,
                this,
                playEventParams,
                this
            )
            runOnMainOrAsync {
                emitter.sendEvents()
            }
            return
        }
        FriendsLogger.e(
            TAG,
            "onRenderFirstFrame, different sourceId, sourceId = $sourceId, currentId = ${currentAweme?.aid}"
        )
    }

    /**
     * Loop tracking runs only for the current aweme; the last lambda lets the helper fetch the
     * feed param only when needed.
     */
    override fun onLoopPlay(sourceId: String?, loopCount: Int) {
        val currentAweme = currentCell?.aweme
        if (currentAweme != null && sourceId != null && sourceId == currentAweme.aid) {
            getVideoPlayerHelper()?.trackLoop(
                currentAweme,
                PanelContextUtils.trackContext(panelContext),
                null,
                null
            ) { getParam() }
            return
        }
        FriendsLogger.e(
            TAG,
            "onLoopPlay return, different sourceId, sourceId = $sourceId, currentId = ${currentAweme?.aid}"
        )
    }

    /**
     * Uses buffer progress to prerender one nearby video. Each play asks at most once:
     * isPrerenderLoading stays true until tryPlay starts a new video.
     */
    override fun onBufferedPercent(
        sourceId: String?,
        positionMs: Long,
        percent: Int
    ) {
        if (sourceId == null) {
            return
        }
        // Callbacks arriving after destruction are dropped before any state changes.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        super<OnUIPlayListener>.onBufferedPercent(sourceId, positionMs, percent)
        if (FeatureFlags.getConfig().enable && isPrerenderLoading.not()) {
            //根据滚动速度判断是否应该进行预加载
            if (FeatureFlags.getConfig().skipFastScroll && scrollDirection == 2) {
                val thresholdDp = FeatureFlags.getConfig().fastScrollDyThresholdDp
                // A threshold of zero or less turns off the fast-scroll skip.
                if (thresholdDp > 0) {
                    val photoSkipThresholdPx = UnitUtils.dp2px(thresholdDp)
                    if (abs(scrollDistance) > photoSkipThresholdPx) {
                        return
                    }
                }
            }
            //根据加载进度判断是否应该进行预加载
            if (percent < FeatureFlags.getConfig().videoLoadThreshold && FeatureFlags.getConfig().lowBufferAction == 0) {
                // With lowBufferAction 0 and low buffer, the flag is set without a prerender, so
                // this play prerenders nothing; e.g. threshold 60 and percent 40.
                isPrerenderLoading = true
                return
            }
            // Set before the search, so a null result or an early return below also uses up this
            // play's single chance.
            isPrerenderLoading = true
            // Limits how many items the search examines; zero or less means no limit.
            val photoSkip = FeatureFlags.getConfig().maxPhotoSkipDistance
            val preRenderAweme =
                if (!SettingHolderDelta.enableByScrollDrec.value) {
                    findNextPrerenderAweme(photoSkip, sourceId)
                } else {
                    // A null scroll direction or a current item that is not an AwemeFeedItem
                    // returns from the whole callback.
                    val isScrollDown = getFeedListAbility()?.isScrollDown() ?: return
                    val currentItem = currentCell?.getFeedItem() as? AwemeFeedItem ?: return
                    tryGetNextPrerenderAwemeByScrollDirection(
                        currentItem.aweme.aid,
                        photoSkip,
                        isScrollDown
                    )
                }

            // The last argument is true when the setting is on, or when the buffer is below the
            // threshold with lowBufferAction 1, e.g. percent 40 and threshold 60.
            if (preRenderAweme != null) {
                getRealPlayer()
                    .prerender(
                        preRenderAweme,
                        null,
                        SettingHolderGamma.enablePrerenderNextAweme.value ||
                            (percent < FeatureFlags.getConfig().videoLoadThreshold && FeatureFlags.getConfig().lowBufferAction == 1)
                    )
            }
        }
    }

    /**
     * Finds the first non-photo aweme after the item whose aid equals sourceId and whose user uid
     * equals the current cell's. Returns null for an empty list, when no item matches, or when
     * none qualifies in range.
     */
    fun findNextPrerenderAweme(skip: Int, sourceId: String?): Aweme? {
        val list = FeedListStateExt.getItems(feedViewModel.getState_2())
        if (list.isNullOrEmpty()) {
            return null
        }
        // When the current item is not an AwemeFeedItem this uid is null, so only items without a
        // user uid can match.
        val currentUid = (currentCell?.getFeedItem() as? AwemeFeedItem)?.getUser()?.uid
        val index = list.indexOfFirst {
            it is AwemeFeedItem && it.aweme.aid == sourceId && it.getUser()?.uid == currentUid
        }
        if (index == -1) {
            return null
        }
        // With 10 items, index 3 and skip 2, end is 6, so items 4 and 5 are checked; skip 0 checks
        // every later item.
        val end = if (skip > 0) min(list.size, index + 1 + skip) else list.size
        // i+1 from current item after i
        for (next in index + 1 until end) {
            val feedItemOffset = ListProtector.get(list, next)
            if (feedItemOffset is AwemeFeedItem && !feedItemOffset.aweme.isPhotoMode) {
                return feedItemOffset.aweme
            }
        }
        return null
    }

    /**
     * Null whenever the current cell does not implement InnerFeedListener, and then callbacks are
     * not passed on.
     */
    fun getInnerFeedListener(): InnerFeedListener? {
        return currentCell as? InnerFeedListener
    }

    /**
     * When not scrolling down it searches forward like findNextPrerenderAweme; when scrolling down
     * it walks backward from the item before the current one.
     */
    private fun tryGetNextPrerenderAwemeByScrollDirection(
        awemeId: String?,
        skip: Int,
        isScrollDown: Boolean
    ): Aweme? {
        if (!isScrollDown) {
            return findNextPrerenderAweme(skip, awemeId)
        }
        // Reads listState.items directly instead of going through FeedListStateExt.getItems.
        val feedListState = feedViewModel.getState_2().listState.items
        if (feedListState.isNullOrEmpty()) {
            return null
        }
        val currentUid = (currentCell?.getFeedItem() as? AwemeFeedItem)?.getUser()?.uid
        val index = feedListState.indexOfFirst {
            it is AwemeFeedItem && it.aweme.aid == awemeId && it.getUser()?.uid == currentUid
        }
        if (index == -1) {
            return null
        }
        // With index 5 and skip 2, start is 2, so items 4 and 3 are checked; skip 0 walks down to
        // item 0.
        val start = if (skip > 0) max(-1, index - 1 - skip) else -1
        // walk back from the item before the current one
        for (previous in index - 1 downTo start + 1) {
            val feedItemOffset = ListProtector.get(feedListState, previous)
            if (feedItemOffset is AwemeFeedItem && !feedItemOffset.aweme.isPhotoMode) {
                return feedItemOffset.aweme
            }
        }
        return null
    }

    /**
     * Mutes or unmutes through getPlayerManager cast to PlayerManager2; the safe cast turns a null
     * manager into a no-op.
     */
    fun setPlayerMute(enable: Boolean) {
        FriendsLogger.i(TAG, "setPlayerMute, isMute = $enable")
        if (enable) {
            (getPlayerManager() as PlayerManager2?)?.mute()
        } else {
            (getPlayerManager() as PlayerManager2?)?.unmute()
        }
    }

    companion object {
        private const val TAG = "playerComponent"

        @JvmStatic
        fun runOnMainOrAsync(action: () -> Unit) {
            if (FeatureFlagsHolder.asyncReport.value) {
                StringBuilderUtils.getExecutor().execute {
                    action.invoke()
                }
                return
            }
            action.invoke()
        }
    }
}
