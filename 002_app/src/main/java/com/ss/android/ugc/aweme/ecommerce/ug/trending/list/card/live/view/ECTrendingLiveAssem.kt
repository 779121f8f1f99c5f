/*
 * Live-room card for the trending list. bindData fills the info, stats, cover, mute and click
 * views from a TrendingCardData. play and pause start or stop a LivePlayerContainer on the aweme's
 * live room and swap the cover image in and out. When
 * TrendingPlayerSettings.isLifecycleOptEnabled() is true, isLivePlaying and boundItemKey record
 * which item started playing and are cleared on bind, pause, slot attach and destroy. That way
 * hideCoverIfSameItem hides the cover only for the item still bound. Views stay null until
 * onViewCreated runs and are null-checked at most uses.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view

import kotlin.jvm.internal.ArityLambda
import kotlin.jvm.internal.AssemblerLambda
import adapters.ClickListenerAdapter
import adapters.RunnableAdapter
import adapters.StateListenerAdapter
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common.ECTrendingBaseReusedAssem
import com.ss.android.ugc.aweme.feed.model.getLiveRoomStructFinally
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import app.ui.ActualReceiver
import app.ui.AssemUtils
import helpers.EventBinder
import helpers.ImageLoader
import helpers.ImageScaleType
import app.ui.LaneParamsReader
import app.ui.LiveAssemPlayerCallback
import app.ui.LiveCardComponent
import helpers.LiveEventConfig
import helpers.LiveFrameView
import helpers.LiveInfoView
import app.ui.LivePlayHelperPool
import app.ui.LivePlayerContainer
import helpers.LiveStatsView
import app.ui.LiveTrackCallback
import helpers.MuteView
import app.ui.ParamChecks
import app.ui.ParamsResolver
import app.ui.PauseScene
import helpers.PlayOptions
import app.ui.PlayerCallback
import app.ui.StreamPlayRequest
import helpers.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TrendingCardData
import app.ui.TrendingPlayMonitor
import app.ui.TrendingPlayStats
import app.ui.TrendingPlayerSettings
import app.ui.ViewClickBinder
import helpers.ViewUtils
import online.lihon.tiktok.R

public class ECTrendingLiveAssem : ECTrendingBaseReusedAssem<ActualReceiver, TrendingCardData>() {

    @JvmField
    var coverView: SmartImageView? = null
    @JvmField
    var boundItem: TrendingCardData? = null
    @JvmField
    var rootView: View? = null
    @JvmField
    var livePlayerView: LiveFrameView? = null
    @JvmField
    var liveInfoView: LiveInfoView? = null
    @JvmField
    var livePlayer: LivePlayerContainer? = null
    @JvmField
    var liveStatsView: LiveStatsView? = null
    @JvmField
    var muteView: MuteView? = null
    @JvmField
    var playerCallback: LiveAssemPlayerCallback? = null

    /**
     * Together with boundItemKey, this tracks the play state that hideCoverIfSameItem checks.
     */
    @JvmField
    var isLivePlaying = false
    @JvmField
    var boundItemKey: String? = null

    fun resetPlayState() {
        boundItemKey = null
        isLivePlaying = false
    }

    public override fun bindData(data: TrendingCardData) {
        // Clearing here means a key saved while a previous item was playing cannot match the new
        // one.
        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            resetPlayState()
        }

        boundItem = data
        // Queued on the root view after boundItem is updated; skipped if onViewCreated has not set
        // rootView.
        rootView?.let { HandlerHook.viewPost(it, RunnableAdapter(this, 2)) }

        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("bind position： ").append(ParamsResolver.position(this))
        )
        ParamChecks.log("bindData")

        // Info is rebound only when the aweme has a live room; otherwise the info view keeps its
        // previous content.
        if (data.aweme != null && getLiveRoomStructFinally(data.aweme!!) != null) {
            val infoView = liveInfoView
            if (infoView != null) {
                val roomTitle = data.aweme?.author?.roomTitle
                val nickname = data.aweme?.author?.nickname
                val avatarThumb = data.aweme?.author?.avatarThumb
                infoView.bindInfo(
                    roomTitle,
                    nickname,
                    avatarThumb,
                    data.showInfo,
                    false
                )
            }
        }

        // A null requestParams passes a null source module and page name.
        liveStatsView?.setSourceModule(getViewModel().requestParams?.sourceModule)
        liveStatsView?.setPageName(getViewModel().requestParams?.pageName)
        liveStatsView?.bindStats(data.statsParam, data.aweme, ClickListenerAdapter(this, 1))
        bindCover(data)

        muteView?.setup(data.muteSyncId, false)

        // The listener is built around this bind's data, so it refers to the item bound by this
        // call.
        livePlayerView?.let { ViewUtils.setClickListener(it, StateListenerAdapter(this, data, 0)) }
    }

    override fun onLiveResume() {
        play()
        StringBuilderUtils.log(StringBuilderUtils.builder().append("live resume： ").append(ParamsResolver.position(this)))
        ParamChecks.log("ECTrendingLiveAssem")
    }

    /**
     * Shows the cover and loads the live room's cover image into it, center-cropped; with no
     * aweme, room or roomCover, the image model gets a null uri and a null url list.
     */
    fun bindCover(data: TrendingCardData) {
        coverView?.let { ViewUtils.updateVisibility(0, it) }
        val aweme = data.aweme
        val roomStruct: LiveRoomStruct? = if (aweme != null) getLiveRoomStructFinally(aweme) else null
        val roomCover: UrlModel? = roomStruct?.roomCover
        var uri: String? = null
        var urlList: List<String?>? = null
        if (roomCover != null) {
            uri = roomCover.uri
            urlList = roomCover.urlList
        }
        val imageUrlModel = ImageUrlModel(uri, urlList)
        val request = ImageLoader.requestFor(imageUrlModel)
        request.with(context)
        request.scaleType = ImageScaleType.CENTER_CROP
        request.into(coverView)
        ViewUtils.submit(request)
    }

    // Hides the cover once the stream of the item that started playing is shown
    fun hideCoverIfSameItem() {
        // boundItemKey is set only in play with the lifecycle option on; otherwise it stays null,
        // and the key check passes only if the bound item's key is also null.
        if (!isLivePlaying) return
        if (boundItemKey != boundItem?.key) return
        // Even when the state matches, the cover stays until the player reports an active live.
        if (livePlayer?.hasActiveLive() != true) return
        coverView?.let { ViewUtils.updateVisibility(8, it) }
    }

    override fun getLayoutId(): Int = R.layout.buz

    override fun onViewCreated(view: View) {
        rootView = view
        livePlayerView = view.findViewById(R.id.gus)
        liveInfoView = view.findViewById(R.id.zs6)
        coverView = view.findViewById(R.id.zs2)
        livePlayer = view.findViewById(R.id.zsg)
        liveStatsView = view.findViewById(R.id.zsm)
        muteView = view.findViewById(R.id.zsv)

        livePlayerView?.owner = this

        // The same callback is stored on the player, registered with LivePlayHelperPool and kept
        // in playerCallback, so pause and onBeforeDestroy can release it.
        val callback = LiveAssemPlayerCallback(this)
        this.playerCallback = callback
        livePlayer?.let { player ->
            player.liveCallback = callback
            LivePlayHelperPool.register(callback)
        }

        SubscribeHelper.subscribe(
            this, getViewModel(),
            LiveEventConfig.INSTANCE, null,
            ArityLambda.create(13), 6
        )

        AssemUtils.bindCard(this, null, AssemblerLambda(this, 96))
        LaneParamsReader.observe(getLifecycleOwner(), LiveTrackCallback(this))
        ViewClickBinder.bind(view, LiveCardComponent(this))
    }

    override fun play() {
        StringBuilderUtils.log(StringBuilderUtils.builder().append("live play： ").append(ParamsResolver.position(this)))
        ParamChecks.log("ECTrendingLiveAssem")

        // The mute icon and monitor event run before the guards below, so they happen even when no
        // live room is bound.
        muteView?.setMuteIconVisible(true)
        EventBinder.bind(getLifecycleOwner(), TrendingPlayMonitor(), AssemblerLambda(this, 100))

        // Playback needs a bound item with an aweme that has a live room struct; if any of these
        // is missing, play ends here.
        val data = boundItem ?: return
        val aweme = data.aweme ?: return
        val roomStruct = getLiveRoomStructFinally(aweme) ?: return

        // The cover is shown first and later hidden by hideCoverIfSameItem once the stream for
        // this same key is active.
        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            coverView?.let { ViewUtils.updateVisibility(0, it) }
            boundItemKey = boundItem?.key
            isLivePlaying = true
        }

        livePlayer?.let { player ->
            player.liveCallback?.let { LivePlayHelperPool.register(it) }

            val requestParams = getViewModel().requestParams
            // Entrance parameters come from the view model's requestParams, or are null when it is
            // null, and are set before playback starts.
            player.setLivePlayerEntranceParam(
                PlayerCallback(
                    requestParams?.enterFrom,
                    getViewModel().requestParams?.enterMethod,
                    null,
                    "ecom",
                    false,
                    true,
                    8
                )
            )
            player.playWithStreamData(StreamPlayRequest(PlayOptions.DEFAULT, roomStruct, player))
        }

        // Without the lifecycle option, the flag is set after the player block whether or not
        // livePlayer is present.
        if (!TrendingPlayerSettings.isLifecycleOptEnabled()) {
            isLivePlaying = true
        }
    }

    override fun pause() {
        // Cleared before pausing, so hideCoverIfSameItem cannot hide the cover while paused.
        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            resetPlayState()
        }
        StringBuilderUtils.log(StringBuilderUtils.builder().append("live pause： ").append(ParamsResolver.position(this)))
        ParamChecks.log("ECTrendingLiveAssem")

        EventBinder.bind(getLifecycleOwner(), TrendingPlayStats(), AssemblerLambda(this, 99))

        // The callback is released and the player paused only if its helper reports that it is
        // playing; an idle player is left alone.
        livePlayer?.let { player ->
            if (player.livePlayHelper?.isPlaying() == true) {
                playerCallback?.let { player.releaseLiveCallback(it) }
                player.pauseByScene(PauseScene.PLAY_SELECTION)
            }
        }

        muteView?.setMuteIconVisible(false)
        // Rebinding the cover shows it again and reloads the image for the bound item.
        boundItem?.let { bindCover(it) }

        if (!TrendingPlayerSettings.isLifecycleOptEnabled()) {
            isLivePlaying = false
        }
    }

    override fun onBeforeDestroy() {
        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            resetPlayState()
        }

        // Playback stops before the callback is released; clearing playerCallback afterwards makes
        // a later pause skip the release.
        livePlayer?.stopByScene()
        playerCallback?.let {
            livePlayer?.releaseLiveCallback(it)
        }
        playerCallback = null
    }

    override fun onSlotAttached() {
        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            resetPlayState()
        }

        // Attaching always pauses the player and hides the mute icon; the cover is forced visible
        // only under the lifecycle option.
        livePlayer?.pauseByScene(PauseScene.PLAY_SELECTION)
        muteView?.setMuteIconVisible(false)

        if (TrendingPlayerSettings.isLifecycleOptEnabled()) {
            coverView?.let { ViewUtils.updateVisibility(0, it) }
        }
    }
}
