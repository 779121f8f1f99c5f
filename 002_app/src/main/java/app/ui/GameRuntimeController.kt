/*
 * Runs one game launch at a time through a main-thread state machine. Launch events start the game
 * script, attach the frame-output Surface and report success or failure to the launch listener.
 * Every step first checks that the given state is still `activeState`, so events for a replaced or
 * torn-down launch are ignored. The `completed` flag and the nulled listener make sure the
 * listener hears only one outcome. Exit detaches the output and asks the runtime to exit, then
 * teardown clears the active state. Teardown either returns to READY or, when `gameState` is
 * RUNTIME_DESTROYING, destroys the runtime and runs `destroyCallbacks`.
 */
package app.ui

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.bytedance.amg.minigameruntime.api.agame.AGameRuntime
import com.bytedance.amg.minigameruntime.api.agame.AGameRuntimeConfig
import com.bytedance.amg.minigameruntime.api.agame.AGameSDK
import com.bytedance.amg.minigameruntime.api.agame.IAGameLaunchGameListener

internal class GameRuntimeController(
    val runtime: AGameRuntime,
    val runtimeConfig: AGameRuntimeConfig
) {
    var host: LaunchToken? = null
    /**
     * Set when a LaunchRequested event is processed; cleared again by exit, teardown and runtime
     * destruction.
     */
    var runtimeApi: IMiniGameRuntimeAPI? = null

    /**
     * Read from any thread; the identity comparisons against it are what make stale launch states
     * inert.
     */
    @Volatile
    var activeState: GameRuntimeState? = null

    /**
     * Set to GAME_DESTROYING on exit, back to READY after teardown, and DESTROYED once the runtime
     * is gone; RUNTIME_DESTROYING is kept through exit so teardown goes on to `destroyRuntime`.
     */
    @Volatile
    var gameState = GameState.READY
    /**
     * Run once by `destroyRuntime`; callbacks added while that run is in progress land in the
     * cleared list and are not run then.
     */
    val destroyCallbacks = mutableListOf<() -> Unit>()

    /**
     * Calls off the main thread are reposted to it; while the state is busy, events are appended
     * to `queuedCalls` in arrival order instead of being handled.
     */
    fun onLaunchEvent(state: GameRuntimeState, acceptedEvent: PendingCall) {
        if (!AsyncDispatcher.isMainThread()) {
            AsyncDispatcher.post(PendingCallDispatcher(this, state, acceptedEvent))
            return
        }
        if (state.busy) {
            state.queuedCalls.addLast(acceptedEvent)
            return
        }

        when (acceptedEvent) {
            LaunchRequested -> {
                check(AsyncDispatcher.isMainThread())
                // `attachRequested` makes LaunchRequested take effect at most once per state.
                if (activeState !== state || state.exited || state.completed || state.attachRequested) return
                state.attachRequested = true
                runtimeApi = state.runtimeApi
                try {
                    // A false result means the launch has already failed or the state is stale, so
                    // no handlers are registered and no script starts.
                    if (attachFrameOutput(state)) {
                        if (state.pauseOnLaunch) state.runtimeApi.onPause()
                        val gameHost = state.gameHost
                        val api = state.runtimeApi
                        // Both handlers are registered before the script runs, so the script can
                        // call them as soon as it starts.
                        api.registerJSAPI(
                            "client.notifyStateChange",
                            StateChangeHandler(gameHost),
                            gameHost
                        )
                        api.registerJSAPI(
                            "client.getState",
                            GetStateHandler(gameHost, api),
                            gameHost
                        )
                        // The script is consumed once; if it is missing, the throw is caught below
                        // and ends the launch with a failure.
                        val script = checkNotNull(state.script) { "Core script is unavailable" }
                        state.script = null
                        val scriptRunner = ScriptRunner(
                            script = script,
                            debugMode = runtimeConfig.isDebugMode,
                            rafMode = runtimeConfig.rafMode,
                            onResult = ScriptResultHandler(state, this)
                        )
                        state.scriptRunner = scriptRunner
                        scriptRunner.start(state.runtimeApi)
                    }
                } catch (thrown: Throwable) {
                    // Any throw from attaching, registering or starting the script fails the
                    // launch, which also exits the game.
                    failLaunch(
                        state = state,
                        code = 1008,
                        message = "Unable to initialize game Runtime: ${thrown.message ?: "Unknown error"}"
                    )
                }
            }

            is LaunchFailed -> {
                val failureCause = acceptedEvent.error
                // Unlike LaunchSuccess, this also bails once LaunchRequested has been processed,
                // so a failure event arriving after that point does not fail the launch.
                if (activeState !== state || state.exited || state.completed || state.attachRequested) return
                failLaunch(
                    state = state,
                    code = 1008,
                    message = "Runtime launch failed: ${failureCause.message ?: "Game launch failed"}"
                )
            }

            LaunchSuccess -> {
                if (activeState !== state || state.exited || state.completed) return
                // A PENDING output attaches only when both `attachRequested` and `surfaceReady`
                // are set, so whichever of LaunchRequested and LaunchSuccess arrives second
                // performs the attach.
                state.surfaceReady = true
                if (!attachFrameOutput(state)) return
                // If the game already reported ready, success can be delivered now; otherwise
                // `notifyReadyIfPossible` is left to a later call.
                if (state.gameReady) notifyReadyIfPossible(state)
            }
        }
    }

    /**
     * Returns true when there is no output, when the output is attached, or when it is not yet
     * attachable; returns false when the launch failed or the state is no longer current.
     */
    fun attachFrameOutput(state: GameRuntimeState): Boolean {
        check(AsyncDispatcher.isMainThread())
        if (activeState !== state || state.exited || state.completed) return false
        val frameOutput = state.frameOutput ?: return true
        GameFrameOutput.checkThread("readiness must be checked")
        if (frameOutput.state == FrameOutputState.ATTACHED) return true
        val attachRequested = state.attachRequested
        val surfaceReady = state.surfaceReady
        GameFrameOutput.checkThread("must be attached")
        // PENDING attaches only once both readiness flags are set; `Result.success(false)` marks
        // the "not yet" case.
        val attachResult: Result<Boolean> = when (frameOutput.state) {
            FrameOutputState.PENDING ->
                if (attachRequested && surfaceReady) {
                    attachSurface(frameOutput).map { true }
                } else {
                    Result.success(false)
                }
            FrameOutputState.ATTACHED -> Result.success(true)
            FrameOutputState.DETACHING, FrameOutputState.DETACHED, FrameOutputState.FAILED ->
                Result.failure(IllegalStateException("game frame output is no longer attachable"))
        }
        // Any attach failure fails the whole launch, which also exits the game.
        attachResult.exceptionOrNull()?.let { failure ->
            failLaunch(
                state = state,
                code = 1008,
                message = "Unable to attach game frame output: ${failure.message ?: "Unknown error"}"
            )
            return false
        }
        // Nothing attached yet: the launch goes on without the output for now
        if (!attachResult.getOrDefault(false)) return true
        // The attach callbacks may have exited or completed the state, so currency is rechecked
        // before reporting the output as attached.
        if (activeState !== state || state.exited || state.completed) return false
        GameFrameOutput.checkThread("readiness must be checked")
        return frameOutput.state == FrameOutputState.ATTACHED
    }

    /**
     * On a PENDING output, an invalid Surface, a throwing add or a zero id each leave the output
     * FAILED; an already ATTACHED output is a no-op success.
     */
    private fun attachSurface(frameOutput: GameFrameOutput): Result<Unit> {
        return when (frameOutput.state) {
            FrameOutputState.PENDING -> {
                val snapshot = frameOutput.snapshot
                if (!snapshot.surface.isValid) {
                    frameOutput.state = FrameOutputState.FAILED
                    return Result.failure(IllegalArgumentException("game frame output Surface became invalid"))
                }
                val surfaceId = try {
                    frameOutput.api.addDownStreamSurface(
                        "miniGame",
                        snapshot.surface,
                        snapshot.width,
                        snapshot.height,
                        ScaleMode.SCALE_TO_FILL,
                        null,
                        snapshot.maxFPS
                    )
                } catch (thrown: Throwable) {
                    frameOutput.state = FrameOutputState.FAILED
                    return Result.failure(thrown)
                }
                // A zero id is treated as the runtime refusing the Surface.
                if (surfaceId == 0L) {
                    frameOutput.state = FrameOutputState.FAILED
                    return Result.failure(IllegalStateException("Krypton rejected the game frame output Surface"))
                }
                frameOutput.surfaceId = surfaceId
                frameOutput.state = FrameOutputState.ATTACHED
                // The flag marks the window in which the attach callback runs; callback exceptions
                // are swallowed so the output stays ATTACHED.
                frameOutput.dispatchingAttached = true
                try {
                    frameOutput.callback.onGameFrameOutputAttached()
                } catch (ignored: Throwable) {
                }
                frameOutput.dispatchingAttached = false
                // A detach requested while the attach callback ran is reported now
                if (frameOutput.detachPending) {
                    frameOutput.detachPending = false
                    // `detachedNotified` keeps `onGameFrameOutputDetached` from firing more than
                    // once.
                    if (!frameOutput.detachedNotified) {
                        frameOutput.detachedNotified = true
                        try {
                            frameOutput.callback.onGameFrameOutputDetached()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                Result.success(Unit)
            }
            FrameOutputState.ATTACHED -> Result.success(Unit)
            FrameOutputState.DETACHING, FrameOutputState.DETACHED, FrameOutputState.FAILED ->
                Result.failure(IllegalStateException("game frame output is no longer attachable"))
        }
    }

    /**
     * Success requires game and surface readiness, an attached output when one exists, and a live,
     * uncompleted state; setting `completed` makes this fire at most once.
     */
    fun notifyReadyIfPossible(state: GameRuntimeState) {
        if (!state.gameReady || !state.surfaceReady) return
        val frameOutput = state.frameOutput
        if (frameOutput != null) {
            GameFrameOutput.checkThread("readiness must be checked")
            if (frameOutput.state != FrameOutputState.ATTACHED) return
        }
        if (state.completed || state.exited || activeState !== state) return
        state.completed = true
        AsyncDispatcher.handler().removeCallbacks(state.cleanupTask)
        val callback = state.listener
        // The listener is nulled before being called, so a reentrant call cannot notify it twice;
        // listener exceptions are swallowed.
        state.listener = null
        callback?.runCatching { onSuccess() }
    }

    /**
     * Shares the `completed` flag with `notifyReadyIfPossible`, so only the first outcome reaches
     * the listener; the pending cleanup task is cancelled and the game is then exited.
     */
    fun failLaunch(
        state: GameRuntimeState,
        code: Int,
        message: String
    ) {
        if (activeState !== state || state.completed) return
        state.completed = true
        state.failed = true
        AsyncDispatcher.handler().removeCallbacks(state.cleanupTask)
        val callback = state.listener
        state.listener = null
        callback?.runCatching { onFailure(code, message) }
        exitGame(state)
    }

    fun exitGame(
        state: GameRuntimeState,
        forceExit: Boolean = false
    ) {
        if (activeState !== state || state.exited) return
        // `forceExit` is OR-ed into `exitRequested` so it survives the deferred retry, which
        // passes false.
        state.exitRequested = state.exitRequested || forceExit
        if (state.busy) {
            // While busy, only one retry is posted; later calls return until that retry runs.
            if (state.exitScheduled) return
            state.exitScheduled = true
            AsyncDispatcher.handler().post { exitGame(state, forceExit = false) }
            return
        }
        // `exited` is set first so reentrant calls return immediately; the host is stopped and the
        // script runner cancelled.
        state.exited = true
        state.gameHost.stopped.set(true)
        state.scriptRunner?.cancelled?.set(true)
        state.scriptRunner = null
        state.script = null
        AsyncDispatcher.handler().removeCallbacks(state.cleanupTask)
        runtimeApi = null
        // RUNTIME_DESTROYING is kept so that teardown destroys the runtime instead of returning to
        // READY.
        if (gameState != GameState.RUNTIME_DESTROYING) {
            gameState = GameState.GAME_DESTROYING
        }
        state.frameOutput?.run {
            val forceExit = state.exitRequested
            GameFrameOutput.checkThread("must be detached")
            when (this.state) {
                FrameOutputState.PENDING -> {
                    // A forced exit fully detaches a never-attached output; otherwise it is only
                    // marked DETACHED.
                    if (forceExit) {
                        detach()
                    } else {
                        this.state = FrameOutputState.DETACHED
                    }
                }
                FrameOutputState.ATTACHED -> {
                    // The state moves to DETACHING before removal; `detach()` runs only if removal
                    // did not throw.
                    this.state = FrameOutputState.DETACHING
                    val removed = try {
                        api.removeDownStreamSurface("miniGame", surfaceId)
                        true
                    } catch (e: Throwable) {
                        // Removal failed: the output stays in DETACHING
                        false
                    }
                    if (removed) detach()
                }
                FrameOutputState.DETACHING, FrameOutputState.DETACHED -> Unit
                FrameOutputState.FAILED -> {
                    this.state = FrameOutputState.DETACHED
                }
            }
        }
        // Teardown normally continues through `ExitCallback`; if `onExit` throws, it happens right
        // away.
        runCatching {
            state.runtimeApi.onExit(ExitCallback(state, this))
        }.onFailure {
            teardownGame(state)
        }
    }

    fun teardownGame(state: GameRuntimeState) {
        // Runs once per state; it finishes any remaining detach, including one left in DETACHING,
        // and drops the output.
        if (activeState !== state || state.tornDown) return
        state.tornDown = true
        state.frameOutput?.run {
            GameFrameOutput.checkThread("teardown must finish")
            when (this.state) {
                FrameOutputState.PENDING -> this.state = FrameOutputState.DETACHED
                FrameOutputState.ATTACHED, FrameOutputState.DETACHING -> detach()
                FrameOutputState.DETACHED -> Unit
                FrameOutputState.FAILED -> this.state = FrameOutputState.DETACHED
            }
        }
        state.frameOutput = null
        state.viewContainer?.let { container -> state.bridge?.unbindGameViewContainer(container) }
        runtimeApi = null
        // Clearing `activeState` makes every later event or callback for this state a no-op.
        activeState = null
        AGameSDK.deactivate(runtime)
        if (gameState == GameState.RUNTIME_DESTROYING) {
            destroyRuntime()
        } else {
            gameState = GameState.READY
        }
    }

    /**
     * Clears the active launch state and deactivates the SDK; callbacks are copied and the list
     * cleared before running, each inside `runCatching` so one failure does not stop the rest.
     */
    fun destroyRuntime() {
        AGameSDK.deactivate(runtime)
        runtimeApi = null
        activeState = null
        gameState = GameState.DESTROYED
        val callbacks = destroyCallbacks.toList()
        destroyCallbacks.clear()
        callbacks.forEach { callback ->
            runCatching { callback() }
        }
    }

    companion object {
        internal val SUPPORTED_JS_METHODS = setOf("asyncSend", "syncSend", "syncCall")

        /**
         * Reports a failure to a listener outside any launch state, swallowing whatever the
         * listener throws.
         */
        @JvmStatic
        fun notifyLaunchFailure(listener: IAGameLaunchGameListener, code: Int, message: String) {
            try {
                listener.onFailure(code, message)
            } catch (ignored: Throwable) {
            }
        }
    }
}
