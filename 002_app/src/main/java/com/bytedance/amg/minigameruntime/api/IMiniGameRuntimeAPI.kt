/*
 * Declares the internal contract a mini-game runtime exposes to its host. It covers lifecycle
 * calls (launch, pause, resume, exit) whose outcomes arrive through listener callbacks, attaching
 * and removing output surfaces, and a JavaScript bridge for registering handlers, emitting events,
 * answering requests and passing remote messages. The interface holds no state.
 * removeDownStreamSurface takes a key and a Long id, matching the key addDownStreamSurface
 * receives and the id it returns.
 */
package com.bytedance.amg.minigameruntime.api

import android.graphics.RectF
import android.view.Surface
import app.ui.DownStreamListener
import org.json.JSONException
import org.json.JSONObject

internal interface IMiniGameRuntimeAPI {

    /**
     * The launch outcome is not returned; it arrives through the listener, which also has a
     * separate hook for the first on-screen canvas frame.
     */
    fun onLaunch(adapter: IClientAdapterService, listener: LaunchResultListener)

    fun onPause(data: JSONObject? = null)

    fun onResume(data: JSONObject? = null)

    fun onExit(listener: ExitResultListener? = null)

    /**
     * Returns a Long id that identifies the attached surface for later removal together with its
     * key.
     */
    fun addDownStreamSurface(
        key: String,
        surface: Surface,
        x: Int,
        y: Int,
        listener: DownStreamListener,
        rotatedRect: RectF,
        textureSource: Int
    ): Long

    fun removeDownStreamSurface(key: String, id: Long)

    fun screenshot(): ScreenShotData

    fun setAudioMuted(mute: Boolean)

    fun registerABValue(abSetting: ABSetting)

    /**
     * The handler receives a JSONObject and an Int and returns a JSONObject, while the buffer
     * variant below returns raw bytes; objectId defaults to null.
     */
    fun registerJSAPI(name: String, callback: (JSONObject, Int) -> JSONObject, objectId: Any? = null)

    fun registerJSBufferAPI(name: String, callback: (JSONObject, Int) -> ByteArray, objectId: Any? = null)

    fun emitJSAPIEvent(name: String, data: JSONObject)

    fun postJSAPIResponse(id: Number, data: JSONObject)

    @Throws(JSONException::class)
    fun receiveRemoteJSMsg(name: String, data: String, type: Int): String

    fun receiveRemoteJSBuffer(data: ByteArray, callback:(ByteArray)->Unit): String

    fun executeJSScript(script: String, callback: String? = null)

    fun getRemoteKryptonJS(): String

    fun refresh(params: RefreshParams)

    fun getAndResetPerformanceStatistics(): String

    /**
     * Sets the callback invoked for rendered frames.
     */
    fun setRenderFrameCallback(callback: ((String, Long, Long) -> Unit)?)

    /**
     * Lifecycle API: onLaunch result listener
     */
    internal interface LaunchResultListener {
        fun onSuccess()
        fun onFailed(exception: Exception)
        fun onFirstOnScreenCanvasFrame()
    }

    /**
     * Lifecycle API: onExit result listener
     */
    internal interface ExitResultListener {
        fun onSuccess()
        fun onFailed()
    }
}
