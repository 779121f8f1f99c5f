/*
 * Runs the host side of the showdown play. It starts, closes and configures a play through
 * IGuestShowdownApi and IMultiGuestPlayApi. Each response goes first into showdownRepository via
 * doOnNext, then to consumers on this view model, and each subscription is added to the base
 * class's composite disposable. onInit registers a user-manager listener and a repository
 * listener; onCleared removes both and disposes the punishment timer, so the two calls must pair.
 * onPlayStateChanged ties each play state to side effects: finish events, SEI ticket writes or
 * clears, a delayed timer, and a settings re-fetch.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor

import app.ui.ActionParams
import app.ui.AnchorUserManager
import app.ui.AnimationController
import app.ui.ChannelIdProvider3
import app.ui.ConfigChecker
import app.ui.GuestShowdownAnchorModel
import app.ui.GuestShowdownFanTicketScorer
import app.ui.GuestShowdownPresenter
import app.ui.InjectedService
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.Logger13
import app.ui.NetworkRequestWrapper
import app.ui.ObservableSubscriber
import app.ui.ResponseMapper
import app.ui.ScopedLinkInjector
import app.ui.ServiceLocator9
import app.ui.ShowdownRepository
import app.ui.TicketSeiMessage
import app.ui.TicketSeiWriter
import app.ui.TimedObservable
import app.ui.TimerDisposable
import app.ui.TraceInfoFactory
import app.ui.UserManagerListener

import callbacks.ActionConsumer
import callbacks.PlayResultConsumer

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.BaseGuestShowdownViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.IGuestShowdownApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.zoom.common.IZoomInterface
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownCloseParams
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownStartParams
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.GuestShowdownEntityFinishEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS515S0100000_12_I1

import webcast.data.multi_guest_play.GuestShowdownConfig

/**
 * dataChannel may be null; it is passed to the repository and the presenter, and every dispatch on
 * it is null-guarded.
 */
class GuestShowdownAnchorViewModel(
    context: Context,
    val dataChannel: DataChannel?
) : BaseGuestShowdownViewModel() {
    
    companion object {
        /**
         * Static entry for starting a play on a given model. function is never called when no
         * stream id can be found.
         */
        @JvmStatic
        fun requestStartPlay(
            preferCurrentStream: Boolean,
            model: GuestShowdownAnchorViewModel,
            prePlayId: Long,
            ln: ActionParams?,
            duration: Long,
            loserNum: Int,
            winnerNum: Int,
            function: (Boolean) -> Unit
        ) {
            // With preferCurrentStream true, getStreamId() is tried first and the repository
            // resolver is the fallback; with false, the resolver alone is used.
            val streamId: String = if (preferCurrentStream) {
                model.getStreamId() ?: model.showdownRepository.resolveStreamId(null)
            } else {
                model.showdownRepository.resolveStreamId(null)
            }
            // Bails out before any request is built, so an empty id from either source sends
            // nothing.
            if (streamId.length == 0) {
                Logger13.error("GuestShowdownAnchorViewModel", "requestStartPlay error, streamId is empty")
                return
            }
            
            val params = GuestShowdownStartParams()
            params.roomId = ChannelIdProvider3.getRoomId()
            params.channelId = ChannelIdProvider3.getChannelId()
            params.prePlayId = prePlayId
            params.streamId = streamId
            val config = GuestShowdownConfig()
            config.duration = duration
            config.loserNum = loserNum
            config.winnerNum = winnerNum
            params.playConfig = config
            // Trace info is attached only when action params were given.
            params.mgTraceInfo = if (ln != null) TraceInfoFactory.create(ln) else null
            
            val repository = model.showdownRepository
            // The logged start call feeds the raw response to the repository, maps it twice, then
            // sends success and error to PlayResultConsumer instances that share the caller's
            // callback but differ in their integer argument.
            val disposable = NetworkRequestWrapper.wrap(
                NetworkRequestWrapper.withLog(
                    ServiceLocator9.get().create(IGuestShowdownApi::class.java).start(params),
                    "GuestShowdownAnchorModel",
                    "start"
                ).doOnNext(ActionConsumer(repository, 81))
            )
                .compose(ResponseMapper())
                .compose(ResponseMapper())
                .subscribe(PlayResultConsumer(model, function, 5), PlayResultConsumer(model, function, 6))
            
            model.getCompositeDisposable().add(disposable)
        }
    }
    
    /**
     * Only ever set to true here; requestPlaySettings uses it to skip repeat fetches.
     */
    var settingsRequested = false
    /**
     * Holds the delayed callback armed in state 4. It is disposed and nulled on clearCache,
     * onCleared and every state other than 4.
     */
    var punishmentTimer: TimerDisposable? = null
    
    /**
     * Observed by the widget through its link player observer.
     */
    val linkPlayerList = MutableLiveData<List<LinkPlayerInfo>?>(null)
    val configLiveData = MutableLiveData<GuestShowdownConfig?>(null)
    
    val zoomService: IZoomInterface by InjectedService<IZoomInterface>("ZOOM_SERVICE")
    
    /**
     * onInit and onCleared both read value, so adding and removing a listener relies on it
     * yielding the same instance each time.
     */
    val userManagerListener: LazyValue<UserManagerListener> = LazyFactory.create(AwS515S0100000_12_I1(this, 111))
    
    val listenerLazy = LazyFactory.create(AwS515S0100000_12_I1(this, 109))
    
    /**
     * Built once per view model from the possibly null data channel, and returned by
     * getShowdownRepository.
     */
    val showdownRepository = GuestShowdownAnchorModel(dataChannel)
    
    /**
     * Drops the pending punishment callback along with the base cache, so a stale timer cannot
     * fire after a reset.
     */
    override fun clearCache() {
        super.clearCache()
        val existingTimer = punishmentTimer
        if (existingTimer != null) {
            existingTimer.dispose()
        }
        punishmentTimer = null
    }
    
    override fun getShowdownRepository(): ShowdownRepository = showdownRepository
    
    /**
     * An empty or missing content stream id falls through to auxStreamId. For example,
     * content.streamId "" with auxStreamId "s1" gives "s1", and no content at all also gives "s1".
     */
    override fun getStreamId(): String? {
        return showdownRepository.content?.streamId?.takeIf { it.isNotEmpty() }
            ?: showdownRepository.auxStreamId
    }
    
    override fun getLogTag(): String = "GuestShowdownAnchorViewModel"
    
    /**
     * Creates the presenter on first use, stores it, and dispatches "onCreate" only on that first
     * creation; later calls return the cached controller.
     */
    override fun getAnimationController(): AnimationController {
        var controller = this.animationController
        if (controller == null) {
            Logger13.info("GeniusAnimationController", "getAnimationController create")
            controller = GuestShowdownPresenter(dataChannel)
            animationController = controller
            controller.dispatchLifecycle("onCreate")
        }
        return controller
    }
    
    /**
     * Listeners are removed and the timer disposed before super.onCleared so none of them outlive
     * the view model.
     */
    override fun onCleared() {
        (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)
            ?.removeListener(userManagerListener.value)
        
        val repository = showdownRepository
        val listener = listenerLazy.value
        // Removal is guarded, so a view model that never ran onInit clears without error.
        if (repository.listeners.contains(listener)) {
            repository.listeners.remove(listener)
        }
        
        val existingTimer = punishmentTimer
        if (existingTimer != null) {
            existingTimer.dispose()
        }
        punishmentTimer = null
        
        super.onCleared()
    }
    
    /**
     * Mirrors onCleared: the user manager is looked up by scoped key and skipped when absent.
     */
    override fun onInit() {
        super.onInit()
        
        (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)
            ?.addListener(userManagerListener.value)
        
        val repository = showdownRepository
        val listener = listenerLazy.value
        // The contains check keeps a repeated onInit from registering the listener twice.
        if (!repository.listeners.contains(listener)) {
            repository.listeners.add(listener)
        }
    }
    
    // skipIfRequested 为 true 时，已请求过则不再重复请求
    fun requestPlaySettings(skipIfRequested: Boolean) {
        // With the flag set and skipIfRequested true, it returns at once; a false argument, as
        // passed from state 3, always re-fetches.
        if (settingsRequested && skipIfRequested) return
        
        // Set before the request is sent, so a failed fetch still counts as requested.
        settingsRequested = true
        
        val repository = showdownRepository
        val api = ServiceLocator9.get().create(IMultiGuestPlayApi::class.java)
        val params = GetUserPlaySettingsParams()
        // Asks only for the showdown duration, loser, winner and max-position keys.
        params.settingKeys = ListUtils.toList(
            arrayOf(
                "guest_showdown_duration",
                "guest_showdown_loser_num",
                "guest_showdown_max_loser_num",
                "guest_showdown_winner_num",
                "guest_showdown_max_position"
            )
        )
        // The response goes to the repository first, then to this view model's success or error
        // consumer.
        val disposable = NetworkRequestWrapper.wrap(
            NetworkRequestWrapper.withLog(api.getUserPlaySettings(params), "GuestShowdownAnchorModel", "getUserPlaySettings")
                .doOnNext(ActionConsumer(repository, 80))
        )
            .compose(ResponseMapper())
            .compose(ResponseMapper())
            .subscribe(ActionConsumer(this, 42), ActionConsumer(this, 43))
        
        getCompositeDisposable().add(disposable)
    }
    
    /**
     * Besides the base handling, reacts to the new state with events, SEI writes and timers.
     */
    override fun onPlayStateChanged(type: Int, state: Int) {
        super.onPlayStateChanged(type, state)
        
        // For type 2, states 3, 4 and 5 each dispatch a finish event on the data channel.
        if (type == 2) {
            if (state == 3 || state == 4 || state == 5) {
                val channel = dataChannel
                channel?.dispatch(GuestShowdownEntityFinishEvent::class.java)
            }
        }
        
        // Unless ConfigChecker says to skip, states 0 and 5 clear the "guest_showdown" SEI entry,
        // states 1–3 write a ticket message, and state 4 writes a fan-ticket scorer.
        when (state) {
            0 -> {
                if (!ConfigChecker.shouldSkip()) {
                    (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_TICKET_SEI_WRITER") as TicketSeiWriter?)
                        ?.clear("guest_showdown")
                }
            }
            1, 2, 3 -> {
                if (!ConfigChecker.shouldSkip()) {
                    (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_TICKET_SEI_WRITER") as TicketSeiWriter?)
                        ?.write(TicketSeiMessage("guest_showdown"))
                }
            }
            4 -> {
                if (!ConfigChecker.shouldSkip()) {
                    (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_TICKET_SEI_WRITER") as TicketSeiWriter?)
                        ?.write(GuestShowdownFanTicketScorer())
                }
            }
            5 -> {
                if (!ConfigChecker.shouldSkip()) {
                    (ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_TICKET_SEI_WRITER") as TicketSeiWriter?)
                        ?.clear("guest_showdown")
                }
            }
        }
        
        // The delay comes from the config setting's maxPunishmentDuration, in seconds.
        if (state == 4) {
            // 惩罚阶段：最长惩罚时长后触发回调
            val observable = TimedObservable.just(1)
                .delay(MultiGuestGuestShowdownConfigSetting.settingValue.maxPunishmentDuration, TimeUnit.SECONDS)
                .doOnNext(ActionConsumer(this, 39))
            // The started subscription is kept so that a later state change can cancel it.
            this.punishmentTimer = ObservableSubscriber(observable).build().start() as TimerDisposable
            // Returning here keeps the cancel branch below from disposing the timer that was just
            // armed.
            return
        } else {
            // Leaving state 4 cancels any pending callback before it fires.
            val existingTimer = punishmentTimer
            if (existingTimer != null) {
                existingTimer.dispose()
            }
            punishmentTimer = null
        }
        
        // Re-entering state 3 forces a fresh settings fetch, ignoring settingsRequested.
        if (state == 3) {
            requestPlaySettings(false)
        }
    }
    
    /**
     * closeScene is passed through unchanged; the widget's end() uses 1.
     */
    fun requestClosePlay(closeScene: Int) {
        Logger13.info("GuestShowdownAnchorViewModel", "requestClosePlay")
        
        val params = GuestShowdownCloseParams()
        params.roomId = ChannelIdProvider3.getRoomId()
        params.channelId = ChannelIdProvider3.getChannelId()
        
        val repository: ShowdownRepository = showdownRepository
        val content = repository.content
        // With no current content, playId is sent as 0.
        params.playId = content?.playId ?: 0L
        params.closeScene = closeScene
        
        // Unlike start and settings, this call is not passed through NetworkRequestWrapper.wrap;
        // the response still reaches the repository before the view model's consumers.
        val disposable = NetworkRequestWrapper.withLog(
            ServiceLocator9.get().create(IGuestShowdownApi::class.java).close(params),
            "GuestShowdownAnchorModel",
            "close"
        )
            .doOnNext(ActionConsumer(repository, 79))
            .compose(ResponseMapper())
            .compose(ResponseMapper())
            .subscribe(ActionConsumer(this, 40), ActionConsumer(this, 41))
        
        getCompositeDisposable().add(disposable)
    }
}
