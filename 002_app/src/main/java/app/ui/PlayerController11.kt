/*
 * Declares the full contract a live-room player controller offers to the feed UI: setting up the
 * player on a context, stream URL and container, binding room data, starting, pausing, resuming
 * and releasing playback, switching streams and resolutions, managing surfaces and texture
 * rendering, and registering several kinds of listeners. Queries report state such as playing,
 * ready, buffer progress, stats and snapshots, several of them as nullable results.
 * EmptyPlayerController implements it with no-ops, so callers cannot assume that any nullable
 * getter is non-null or that a listener will ever fire.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import kotlin.jvm.internal.AwS568S0100000_34_I1
import org.json.JSONObject

interface PlayerController11 {
    fun bind()
    
    fun bindRoomData(roomData: RoomData, isRefresh: Boolean)

    fun bindRoomWithState(roomStruct: LiveRoomStruct, isRefresh: Boolean, awemeContext: AwemeContext2)

    fun changeLowLatencyMode(enabled: Boolean)

    fun changeSRSupportScene(enabled: Boolean)

    fun dynamicOpenTextureRender()

    /**
     * An Int progress value; the empty implementation reports 0.
     */
    fun getBufferProgress(): Int
    
    fun getCurrentResolution(): String?

    fun getIfPreviewUsingPlayer(): Boolean

    fun getLiveId(): String

    fun getPlayDurationMs(): Long
    
    /**
     * Nullable, like the other optional getters, so an implementation may report no config;
     * EmptyPlayerController returns null.
     */
    fun getPlayerConfig(): PlayerConfig3?

    fun getPlayerState(force: Boolean): PlayerState12?
    
    fun getPlayerStats(): JSONObject
    
    fun getPlayerTag(): String

    fun getPlayerThreadBlockStatus(): ThreadBlockStatus?

    fun getResolutionName(index: Int): String

    fun getRoomController(): LiveTextureHolder?
    
    fun getRoomInfo(): RoomInfo4?
    
    fun getSnapshot(highQuality: Boolean): Bitmap?
    
    fun getVideoView(): View?

    fun initPlayer(context: Context, streamUrl: String, container: FrameLayout)
    
    fun isPlaying(): Boolean
    
    fun isReady(): Boolean

    fun isTextureRendering(): Boolean

    fun onAppBackground(enabled: Boolean)
    
    fun onPageSelected()

    fun onPause()

    fun onResume()
    
    fun pausePlayback()
    
    fun prepare()

    fun prepareStream()

    fun prepareTextureRender()

    fun refreshPlayerView()

    fun release()
    
    fun releaseSurface()
    
    fun resetPlayer()
    
    fun resumePlayback()
    
    fun setAutoPlay(autoPlay: Boolean)

    fun setAutoRecover(autoRecover: Boolean)

    fun setBackgroundPlay(enabled: Boolean)

    fun setEventListener(listener: AwS568S0100000_34_I1)

    fun setHadGamePreviewLiveVideoRotated(rotated: Boolean)

    fun setLiveStateListener(listener: LiveStateListener3)
    
    fun setLooping(looping: Boolean)
    
    fun setMute(mute: Boolean)

    fun setPlayerCallback(callback: PlayerCallback)

    fun setPlayerEventListener(listener: PlayerEventListener3)

    fun setPlayerListener(listener: PlayerListener5)
    
    fun setPlayerSource(source: String)

    fun setPlayerTag(tag: String)
    
    fun setRenderListener(listener: PlayerEventForwarder2)

    fun setRoomData(roomStruct: LiveRoomStruct)

    fun setScaleMode(mode: Int)
    
    fun setSize(width: Int, height: Int, fit: Boolean)
    
    fun setStreamUrl(url: String)
    
    fun setSurfaceVisible(visible: Boolean)

    fun setVideoUrl(url: String)
    
    /**
     * Named arguments follow these parameter names when the call goes through the interface type,
     * not the differing names in EmptyPlayerController's override.
     */
    fun startPlay(autoPlay: Boolean, roomStruct: LiveRoomStruct, container: FrameLayout?, mute: Boolean, roomId: String, preview: String, trace: Boolean, stream: String?)

    fun stopUseTextureRender()
    
    /**
     * The outcome comes back through the callback rather than as a return value.
     */
    fun switchResolution(resolution: String, callback: ResolutionSwitchCallback)
    
    fun switchStream(url: String, keepPosition: Boolean)

    fun setResolutionList(resolutionList: ArrayList<String>)

    fun attachWidget(widget: LiveWidget)
}
