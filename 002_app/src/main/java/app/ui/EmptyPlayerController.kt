/*
 * Implements PlayerController11 with no behaviour at all: every command and listener setter
 * ignores its arguments, and every query returns a fixed neutral value such as 0, 0L, false, an
 * empty string or null. It keeps no state, so calls may come in any order and any number of times
 * without effect. Code that holds a controller through the interface can use this one where no
 * real player exists, but must treat the nullable results as absent.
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

class EmptyPlayerController : PlayerController11 {
    /**
     * Does nothing, so calling it before bind or calling it twice is harmless.
     */
    override fun release() {}
    
    override fun bind() {}

    override fun prepare() {}

    override fun pausePlayback() {}

    override fun resumePlayback() {}
    
    /**
     * Reports no buffered progress; with getPlayDurationMs also returning 0, nothing here signals
     * that playback ever started.
     */
    override fun getBufferProgress(): Int = 0

    override fun setPlayerCallback(callback: PlayerCallback) {}

    override fun getPlayDurationMs(): Long = 0L

    override fun getLiveId(): String = ""

    /**
     * Null, as with the other nullable getters here, so callers must cope with a missing config.
     */
    override fun getPlayerConfig(): PlayerConfig3? = null

    override fun getCurrentResolution(): String? = null
    
    override fun setRoomData(roomData: LiveRoomStruct) {}
    
    override fun getResolutionName(index: Int): String = ""
    
    override fun initPlayer(context: Context, streamUrl: String, container: FrameLayout) {}
    
    override fun prepareStream() {}

    /**
     * isPlaying and isReady both stay false whatever was called before, since no call changes any
     * state.
     */
    override fun isPlaying(): Boolean = false

    override fun getPlayerState(force: Boolean): PlayerState12? = null

    override fun setEventListener(listener: AwS568S0100000_34_I1) {}

    override fun isReady(): Boolean = false
    
    override fun setSize(width: Int, height: Int, fit: Boolean) {}

    override fun switchResolution(resolution: String, callback: ResolutionSwitchCallback) {}

    override fun getRoomInfo(): RoomInfo4? = null

    override fun prepareTextureRender() {}
    
    /**
     * All eight arguments are dropped; no stream starts and no callback is invoked later, because
     * the listener setters also store nothing.
     */
    override fun startPlay(autoPlay: Boolean, roomData: LiveRoomStruct, widget: FrameLayout?, muted: Boolean, roomId: String, enterFromMerge: String, preloadFlag: Boolean, extraInfo: String?) {}

    override fun isTextureRendering(): Boolean = false

    override fun switchStream(url: String, keepPosition: Boolean) {}
    
    override fun bindRoomData(roomData: RoomData, isRefresh: Boolean) {}

    override fun refreshPlayerView() {}
    
    override fun releaseSurface() {}
    
    override fun resetPlayer() {}
    
    override fun setHadGamePreviewLiveVideoRotated(rotated: Boolean) {}

    override fun setPlayerEventListener(listener: PlayerEventListener3) {}

    override fun setBackgroundPlay(enabled: Boolean) {}

    override fun setStreamUrl(url: String) {}

    override fun onResume() {}

    override fun getVideoView(): View? = null

    override fun getPlayerTag(): String = ""

    override fun setLiveStateListener(listener: LiveStateListener3) {}

    override fun setAutoRecover(autoRecover: Boolean) {}

    override fun setAutoPlay(autoPlay: Boolean) {}

    override fun getRoomController(): LiveTextureHolder? = null

    override fun setPlayerTag(tag: String) {}

    override fun getIfPreviewUsingPlayer(): Boolean = false

    override fun stopUseTextureRender() {}

    override fun setLooping(looping: Boolean) {}

    override fun bindRoomWithState(roomData: LiveRoomStruct, isRefresh: Boolean, awemeContext: AwemeContext2) {}

    override fun dynamicOpenTextureRender() {}

    override fun setRenderListener(listener: PlayerEventForwarder2) {}

    override fun onPageSelected() {}

    override fun attachWidget(widget: LiveWidget) {}

    override fun onPause() {}

    override fun changeLowLatencyMode(enabled: Boolean) {}

    /**
     * No frame exists to capture, for either quality flag.
     */
    override fun getSnapshot(highQuality: Boolean): Bitmap? = null

    override fun setPlayerSource(source: String) {}

    override fun setPlayerListener(listener: PlayerListener5) {}

    override fun changeSRSupportScene(enabled: Boolean) {}

    override fun setMute(mute: Boolean) {}

    override fun getPlayerThreadBlockStatus(): ThreadBlockStatus? = null

    override fun setVideoUrl(url: String) {}

    /**
     * Builds a new empty JSONObject on each call rather than returning null, matching the non-null
     * return type.
     */
    override fun getPlayerStats(): JSONObject = JSONObject()

    override fun setScaleMode(mode: Int) {}

    override fun onAppBackground(enabled: Boolean) {}

    override fun setResolutionList(resolutionList: ArrayList<String>) {}

    override fun setSurfaceVisible(visible: Boolean) {}
}
