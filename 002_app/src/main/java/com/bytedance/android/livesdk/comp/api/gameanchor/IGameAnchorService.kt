/*
 * Declares what a game-streaming anchor service must provide on top of IBaseService. It has
 * factories for its fragments, widgets and dialogs, queries on game and broadcast state, and calls
 * that drive a broadcast from setup to teardown. Callers pass in the Android host objects it
 * needs, such as Context, FragmentManager, LifecycleOwner and DataChannel. Results come back as
 * the concrete fragment and dialog types it imports. The interface itself fixes no order of calls.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor

import X._03C9

import app.GameConfig
import app.GameOpenCallback
import app.GameStateObserver
import app.HostActivity
import app.ui.IBaseService
import app.ui.KClassRef
import app.ui.LiveEngineContext
import app.ui.StreamLifecycleListener

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.livesdk.comp.impl.gameanchor.dialog.GameInGameRankDialog
import com.bytedance.android.livesdk.comp.impl.gameanchor.dualdevice.fragement.GamePhoneAsCameraFragment
import com.bytedance.android.livesdk.comp.impl.gameanchor.dualdevice.fragement.GamePhoneCameraScannerFragment
import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastChooseFragment
import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverMarkWidget
import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverWidget
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.GameBroadcastFragment
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.dialog.GameFloatWindowTipsDialog
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.dialog.GameScreenShareTipsDialog
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.dialog.PreviewMultiDeviceInterruptGuide
import com.bytedance.android.livesdk.game.model.GameLiveFragment
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.Pair
import kotlin.jvm.internal.AwS239S0300000_17_I1

import org.json.JSONObject

import webcast.api.game.CreateInfoResponse
import webcast.api.game.InGameRankSettingResponse

interface IGameAnchorService : IBaseService {

    fun getGameName(): String

    fun isGameMode(): Boolean

    /**
     * Both arguments are non-null, and the declared result is never null.
     */
    fun createBroadcastFragment(
        listener: StreamLifecycleListener,
        args: Bundle
    ): GameBroadcastFragment

    fun createPhoneCameraScanner(args: Bundle): GamePhoneCameraScannerFragment

    fun createMultiDeviceInterruptGuide(fragment: Fragment): PreviewMultiDeviceInterruptGuide

    fun createCastChooseFragment(args: Bundle): GameCastChooseFragment

    fun createPhoneCameraFragment(params: MutableMap<String, String>): GamePhoneAsCameraFragment

    fun createAutoCoverWidget(mediaId: String): GameAutoCoverWidget

    fun createFloatWindowTipsDialog(text: String): GameFloatWindowTipsDialog

    /**
     * The callback arrives as an AwS239S0300000_17_I1 value, and the created tips dialog is
     * returned to the caller.
     */
    fun showScreenShareTips(
        manager: FragmentManager,
        openLiveCallback: AwS239S0300000_17_I1
    ): GameScreenShareTipsDialog

    /**
     * Returns kotlin.Pair of floats, while getScreenSize uses android.util.Pair; the two are
     * distinct types and cannot be swapped.
     */
    fun getPreviewScale(): Pair<Float, Float>

    /**
     * Arguments come height first, then width.
     */
    fun getScreenSize(height: Int, width: Int): android.util.Pair<Int, Int>

    /**
     * May return null, so callers must handle a missing config.
     */
    fun getGameConfig(): GameConfig?

    fun getPreviewInfo(): KClassRef?

    fun getMirrorInfo(): KClassRef?

    fun openGameBroadcast(
        context: Context,
        platform: String,
        mediaId: String,
        mediaName: String,
        mediaType: String,
        cameraType: String,
        quality: String,
        liveQuality: String,
        country: String,
        language: String,
        gameId: String,
        streamDataTemplate: String,
        roomCover: String,
        roomSubtype: String,
        orientation: Int?,
        enterFrom: String,
        enterMethod: String,
        extras: Map<String, String>,
        callback: GameOpenCallback
    )

    /**
     * The channel may be null here and in the two observe calls below.
     */
    fun attachDataChannel(fragment: Fragment, channel: DataChannel?)

    fun observeDataChannel(owner: LifecycleOwner, channel: DataChannel?)

    fun observeGameState(owner: LifecycleOwner, channel: DataChannel?, listener: GameStateObserver)

    /**
     * Nullable, so callers must allow for absent create data.
     */
    fun getCreateInfoData(): CreateInfoResponse.ResponseData?

    fun attachFragmentToRoom(fragment: Fragment, roomId: Long)

    fun updateGameInfo(gameId: String, gameName: String)

    fun refreshGameState()

    fun startBroadcast()

    fun resetGameSettings()

    /**
     * The mode may be null for the given room id.
     */
    fun setLiveMode(roomId: Long, liveMode: LiveMode?)

    fun handleGameMessage(msg: JSONObject)

    /**
     * Returns the in-game rank settings wrapped in _03C9, and the wrapped data itself may be null.
     */
    fun requestInGameRank(
        lifecycleOwner: LifecycleOwner,
        compatible: Boolean,
    ): _03C9<InGameRankSettingResponse.ResponseData?>

    fun pauseGame()

    /**
     * Only the fragment manager may be null; the third argument, though named config, is a
     * Context.
     */
    fun showPreviewDialog(
        fragmentManager: FragmentManager?,
        isMirrorCast: Boolean,
        config: Context
    )

    fun cancelBroadcast()

    /**
     * Paired with setGameId, which takes the same non-null string type.
     */
    fun getGameId(): String

    fun setGameId(gameId: String)

    /**
     * Takes a plain Int, and the type enforces no range.
     */
    fun setCountdownSeconds(countdownSeconds: Int)

    fun finishGameAnchor()

    fun addCallback(callback: LiveEngineContext)

    fun isGameLive(): Boolean

    fun isBroadcasting(): Boolean

    fun stopGame()

    fun releaseResources()

    fun removeFragment(fragment: Fragment)

    /**
     * Paired with getStreamQuality; both use PushStreamInfo.Quality.
     */
    fun setStreamQuality(quality: PushStreamInfo.Quality)

    fun getStreamQuality(): PushStreamInfo.Quality

    /**
     * Unlike createPhoneCameraFragment, which takes the same map type, this may return null.
     */
    fun createGameFragment(params: MutableMap<String, String>): BaseFragment?

    fun getInGameRankDialog(): GameInGameRankDialog?

    fun bindLiveFragment(activity: HostActivity, fragment: GameLiveFragment)

    /**
     * Nullable, like getInGameRankDialog.
     */
    fun getAutoCoverMarkWidget(): GameAutoCoverMarkWidget?
}
