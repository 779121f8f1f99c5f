/*
 * Stores a live room's stream settings (URLs, resolution, SR config, mode, stream id, enter-room
 * config) and starts playback from them. An HLS URL takes priority; otherwise it uses the stream
 * URL and FLV URL. When multi-player is enabled, the pull-stream service's player listener is told
 * which stream is playing. The class also forwards recommendation-state changes to one of two
 * swipe widgets, picked by an experiment, and builds the player view only once. Set the fields
 * before calling startPlayerWithStoredConfig, because it reads them directly.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.text.TextUtils
import android.view.View
import app.ui.BattleStateListener
import app.ui.AbilityHost2
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.LivePlayCallback
import app.ui.RoomLifecycleListener
import app.ui.RoomEventListener
import app.ui.FragmentHost3
import app.ui.DataChannelAware
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.SurfacePlayerView
import app.ui.TexturePlayerView
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.performance.LiveFollowToRecommendWidgetOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.RecommendEndAtFollowingSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSurfaceViewSceneSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveUseSurfaceViewExperiment
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks,
    RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback,
    LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var playerView: View? = null
    var recommendSwipeOptWidget: RecommendSwipeOptWidget? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    var streamId: String? = null
    var enterRoomConfig: EnterRoomConfig? = null

    /**
     * Read once when the fragment is constructed, so later changes to the experiment do not affect
     * this instance.
     */
    val isSurfaceViewEnabled: Boolean = LiveUseSurfaceViewExperiment.isEnable()

    /**
     * Also fixed at construction and checked after every start, whichever start path was taken.
     */
    val multiPlayerEnabled: Boolean = LiveMultiPlayerEnableSetting.value

    fun startPlayerWithStoredConfig() {
        // TextUtils.isEmpty is true for both null and "", so an hlsUrl of "" falls through to
        // startPlayer just as null does.
        if (!TextUtils.isEmpty(this.hlsUrl)) {
            this.startPlayerWithStreamUrls(this.hlsUrl, this.defaultResolution, this.liveMode, this.srConfig, false, null, false)
        } else {
            this.startPlayer(this.streamUrl, this.liveMode, this.srConfig, this.flvUrl, false, null, false)
        }
        if (this.multiPlayerEnabled) {
            // Runs after either start call and passes streamId as stored, even if it was never
            // set.
            ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().onStreamPlay(this.streamId)
        }
    }

    final override fun onRecommendStateChanged(isShown: Boolean, animated: Boolean) {
        RecommendEndAtFollowingSetting.getValue()
        // Inside the experiment, swiping is always turned off and isShown is ignored; outside it,
        // the swipe state follows isShown. If the chosen widget is null, nothing happens.
        if (LiveFollowToRecommendWidgetOptExp.getInExp()) {
            val widget = this.recommendSwipeOptWidget
            if (widget != null) {
                widget.updateSwipeEnabled(false)
            }
        } else {
            val widget = this.recommendSwipeWidget
            if (widget != null) {
                widget.updateSwipeState(isShown, false)
            }
        }
    }

    // Lazily creates the player view, using a SurfaceView-based one when the experiment and scene allow it.
    fun getOrCreatePlayerView(): View? {
        // Once a view exists it is reused, so changing enterRoomConfig or the scene later never
        // switches between the Surface and Texture views.
        if (this.playerView != null) {
            return this.playerView
        }
        val enableScene = LiveSurfaceViewSceneSetting.isEnableScene(this.enterRoomConfig)
        // The SurfaceView variant needs both the experiment flag and the scene check to be true;
        // otherwise the TextureView variant is used.
        if (this.isSurfaceViewEnabled && enableScene) {
            this.playerView = SurfacePlayerView(this.context)
        } else {
            this.playerView = TexturePlayerView(this.context)
        }
        return this.playerView
    }
}
