/*
 * Public handle for one game runtime. Each operation is wrapped in a task and posted to
 * AsyncDispatcher, so calls return at once and the GameRuntimeController does the work later.
 * Instances come only from the companion create. destroy goes through AGameSDK.destroyRuntime
 * rather than posting a task itself. The status properties read the controller's state at the
 * moment they are queried.
 */
package com.bytedance.amg.minigameruntime.api.agame

import app.ui.AsyncDispatcher
import app.ui.ControllerTask
import app.ui.ExecuteScriptTask
import app.ui.GameLaunchTask
import app.ui.GameRuntimeController
import app.ui.GameState
import app.ui.JsApiEventEmitTask
import app.ui.JsApiRegistrationTask
import app.ui.LambdaTask
import app.ui.ObsoleteMarker
import app.ui.PostResponseTask
import app.ui.RemoteBufferReceiveTask

class AGameRuntime
private constructor(private val config: AGameRuntimeConfig) {

    private val controller = GameRuntimeController(this, config)

    internal val businessId: Int get() = config.businessId

    // A runtime counts as destroyed as soon as teardown begins, not only after it finishes.
    internal val isDestroyed: Boolean
        get() = controller.state == GameState.DESTROYED ||
            controller.state == GameState.RUNTIME_DESTROYING

    internal val hasActiveGame: Boolean
        get() = controller.activeGame != null

    companion object {
        internal fun create(config: AGameRuntimeConfig): AGameRuntime = AGameRuntime(config)
    }

    fun launchGame(config: AGameLaunchConfig, hostBridge: IAGameHostBridge, completion: IAGameLaunchGameListener) {
        AsyncDispatcher.post(GameLaunchTask(controller, config, hostBridge, completion))
    }

    // The last argument of the controller tasks selects the controller action.
    fun destroyGame() {
        AsyncDispatcher.post(ControllerTask(controller, 12))
    }

    internal fun destroyRuntime(task: () -> Unit) {
        // The caller's block is wrapped in a lambda and posted with action code 17.
        AsyncDispatcher.post(LambdaTask(controller, { task() }, 17))
    }

    fun registerJSAPI(name: String, params: Any?, callback: IAGameJSAPICallback) {
        AsyncDispatcher.post(JsApiRegistrationTask(controller, name, params, callback))
    }

    fun pause() {
        AsyncDispatcher.post(ControllerTask(controller, 10))
    }

    fun resume() {
        AsyncDispatcher.post(ControllerTask(controller, 11))
    }

    fun executeJSScript(script: String) {
        // The single-argument form passes a null callback.
        executeJSScript(script, null)
    }

    fun executeJSScript(script: String, callback: String?) {
        AsyncDispatcher.post(ExecuteScriptTask(controller, script, callback, 12))
    }

    fun postJSAPIResponse(callbackId: Int) {
        // The shorter overloads forward null for result and data.
        postJSAPIResponse(callbackId, null, null)
    }

    fun postJSAPIResponse(callbackId: Int, result: AGameJSBridgeCallbackInfo?) {
        postJSAPIResponse(callbackId, result, null)
    }

    fun postJSAPIResponse(callbackId: Int, result: AGameJSBridgeCallbackInfo?, data: Map<String, Any?>?) {
        AsyncDispatcher.post(PostResponseTask(controller, callbackId, result, data))
    }

    fun notifyStateChange(code: Int, data: String?) {
        // This local map shadows the parameter; it is emitted as the "client.onStateChange" event,
        // keeping a null data value under its key.
        val data = mapOf("state" to code, "data" to data)
        AsyncDispatcher.post(JsApiEventEmitTask(controller, "client.onStateChange", data))
    }

    fun postSubscribeEvent(name: String, data: Map<String, Any?>?) {
        AsyncDispatcher.post(JsApiEventEmitTask(controller, name, data))
    }

    @ObsoleteMarker
    fun destory() = destroy()

    fun destroy() {
        // Teardown is handed to AGameSDK with this instance rather than posted to the controller
        // here.
        AGameSDK.destroyRuntime(this)
    }

    fun processMessage(type: Int, text: String, data: ByteArray) {
        processMessage(type, text, data, null)
    }

    fun processMessage(
        type: Int,
        text: String,
        data: ByteArray,
        result: IAGameMessageCompletion?,
    ) {
        // The bytes, text and optional completion are packaged into one task for the controller.
        AsyncDispatcher.post(
            RemoteBufferReceiveTask(
                controller,
                data,
                text,
                result,
            ),
        )
    }
}
