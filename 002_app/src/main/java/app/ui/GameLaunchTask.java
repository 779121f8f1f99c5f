/*
 * Runs one game launch for GameRuntimeController. It checks that the controller is idle, finds the
 * Activity hosting the game view, loads the package and asks the host bridge for frame output
 * settings. It then activates the SDK, creates a MiniGameRuntime with its GameRuntimeState and
 * calls onLaunch. Until the state is installed on the controller, failures go to the listener
 * through notifyLaunchFailure with a numeric code; after that, failures go through failGame. A
 * LaunchToken held in pendingLaunch spans the host callback, so a destroy or another launch during
 * that callback aborts this one.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.SurfaceView;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.bytedance.amg.minigameruntime.api.InitParams;
import com.bytedance.amg.minigameruntime.api.MiniGameRuntimeManager;
import com.bytedance.amg.minigameruntime.api.agame.AGameBaseHostBridge;
import com.bytedance.amg.minigameruntime.api.agame.AGameFrameOutputConfig;
import com.bytedance.amg.minigameruntime.api.agame.AGameLaunchConfig;
import com.bytedance.amg.minigameruntime.api.agame.AGameSDK;
import com.bytedance.amg.minigameruntime.api.agame.IAGameHostBridge;
import com.bytedance.amg.minigameruntime.api.agame.IAGameLaunchGameListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameLaunchTask implements Function0 {
    public final GameRuntimeController controller;
    public final AGameLaunchConfig launchConfig;
    public final IAGameHostBridge hostBridge;
    public final IAGameLaunchGameListener listener;

    public GameLaunchTask(GameRuntimeController controller, AGameLaunchConfig launchConfig, IAGameHostBridge hostBridge, IAGameLaunchGameListener listener) {
        this.controller = controller;
        this.launchConfig = launchConfig;
        this.hostBridge = hostBridge;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        AGameLaunchConfig config = this.launchConfig;
        IAGameHostBridge bridge = this.hostBridge;
        IAGameLaunchGameListener launchListener = this.listener;
        // Labeled block: early failures use break launch to reach the single return below, and so
        // does the success path once the pending calls are drained.
        launch:
        {
            // A launch needs an idle controller: READY state, no current game and no launch still
            // waiting on the host. Otherwise the final else reports 1007 when the runtime is
            // destroyed or being destroyed, and 1005 in any other case.
            if (runtimeController.state == GameState.READY && runtimeController.currentGame == null && runtimeController.pendingLaunch == null) {
                SurfaceView gameViewContainer = config.getGameViewContainer();
                if (gameViewContainer != null) {
                    Context context = gameViewContainer.getContext();
                    // Stays null unless an AGameBaseHostBridge binds the container. The rollback
                    // path unbinds only when it is non-null.
                    Object bindToken = null;
                    Activity activity;
                    // Walk the ContextWrapper chain to find the hosting Activity
                    while (true) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        // A context that is neither an Activity nor a wrapper ends the walk with
                        // null. For example, a chain of ContextThemeWrapper then Activity stops at
                        // the Activity on the second step.
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity == null) {
                        GameRuntimeController.notifyLaunchFailure(launchListener, 1004, "gameViewContainer must be hosted by an Activity context");
                    } else {
                        // Prefers the Application reached from the view's context and falls back
                        // to the Activity's own Application when that lookup does not give an
                        // Application.
                        Context appContext = ViewUtils.getApplicationContext(gameViewContainer.getContext());
                        Application application = appContext instanceof Application ? (Application) appContext : null;
                        if (application == null) {
                            application = activity.getApplication();
                        }
                        GamePackage gamePackage;
                        try {
                            // The missing-package exception is caught before Throwable so that it
                            // maps to 1006, while any other load error maps to 1004. Both use the
                            // exception message when there is one, else a fixed text.
                            gamePackage = GamePackageLoader.load(config.getGamePkg());
                        } catch (GamePackageMissingException e) {
                            String message = e.getMessage();
                            GameRuntimeController.notifyLaunchFailure(launchListener, 1006, message == null ? "Game package resource is missing" : message);
                            break launch;
                        } catch (Throwable e) {
                            String message = e.getMessage();
                            GameRuntimeController.notifyLaunchFailure(launchListener, 1004, message == null ? "Invalid game package" : message);
                            break launch;
                        }
                        // The token is published before the host is called, so that afterwards the
                        // launch can tell whether it was replaced or cancelled while the host
                        // callback ran.
                        LaunchToken launchToken = new LaunchToken();
                        runtimeController.pendingLaunch = launchToken;
                        Object frameOutputResult;
                        try {
                            // A throwing host is captured as a ResultFailure instead of
                            // propagating. The token cleanup below therefore always runs, and the
                            // error is reported later only if the launch was not cancelled.
                            frameOutputResult = bridge.onGetGameFrameOutput();
                            ResultWrapper.constructor_impl(frameOutputResult);
                        } catch (Throwable e) {
                            frameOutputResult = new ResultFailure(e);
                            ResultWrapper.constructor_impl(frameOutputResult);
                        }
                        // Clears only this launch's own token; if a newer launch has already
                        // replaced it, that launch's token is left in place.
                        if (runtimeController.pendingLaunch == launchToken) {
                            runtimeController.pendingLaunch = null;
                        }
                        // Continues only if no cancel reason was recorded and the controller is
                        // still READY without a game. Otherwise the last else branch handles the
                        // cancellation.
                        if (launchToken.cancelReason == null && runtimeController.state == GameState.READY && runtimeController.currentGame == null) {
                            Throwable frameError = ResultWrapper.exceptionOrNull_impl(frameOutputResult);
                            if (frameError == null) {
                                AGameFrameOutputConfig frameOutputConfig = (AGameFrameOutputConfig) frameOutputResult;
                                GameFrameOutputSnapshot frameOutputSnapshot;
                                // A null config from the host is allowed and leads to a runtime
                                // with no frame output binding. A non-null config that fails to
                                // parse is a 1004 failure.
                                if (frameOutputConfig != null) {
                                    try {
                                        frameOutputSnapshot = FrameOutputParser.parse(frameOutputConfig);
                                    } catch (Throwable e) {
                                        String message = e.getMessage();
                                        GameRuntimeController.notifyLaunchFailure(launchListener, 1004,
                                                message == null ? "Invalid game frame output configuration" : message);
                                        break launch;
                                    }
                                } else {
                                    frameOutputSnapshot = null;
                                }
                                // Activation returns null on success or an error message, which is
                                // reported as 1003. From here on, a failure to create the runtime
                                // calls deactivate to undo this step.
                                String activationError = AGameSDK.INSTANCE.activate$minigameruntime_mtRelease(runtimeController.activationKey);
                                if (activationError != null) {
                                    GameRuntimeController.notifyLaunchFailure(launchListener, 1003, activationError);
                                } else {
                                    // Only bridges extending AGameBaseHostBridge bind and unbind
                                    // the view container. Any other IAGameHostBridge skips that
                                    // step and leaves bindToken null.
                                    AGameBaseHostBridge baseHostBridge = bridge instanceof AGameBaseHostBridge ? (AGameBaseHostBridge) bridge : null;
                                    Throwable failure;
                                    GameRuntimeState gameState;
                                    // Leaving this block with gameState null means creation failed
                                    // before the state existed. Leaving it with gameState set
                                    // means the launch failed after the state was installed on the
                                    // controller.
                                    setup:
                                    {
                                        if (baseHostBridge != null) {
                                            try {
                                                bindToken = baseHostBridge.bindGameViewContainer$minigameruntime_mtRelease(gameViewContainer);
                                            } catch (Throwable e) {
                                                failure = e;
                                                gameState = null;
                                                break setup;
                                            }
                                        }
                                        RuntimeConfig runtimeConfig;
                                        IMiniGameRuntimeAPI runtime;
                                        GameRuntimeState createdState;
                                        try {
                                            GameHost gameHost = new GameHost(bridge);
                                            // RuntimeConfig carries the SDK config, the package
                                            // entry and the bridge into the onLaunch call below.
                                            runtimeConfig = new RuntimeConfig(runtimeController.sdkConfig, gamePackage.entry, bridge);
                                            InitParams initParams = new InitParams(application);
                                            initParams.setAPPNameName("agame");
                                            initParams.setSDKVersion(AGameSDK.getSDKVersion());
                                            initParams.setIsDebugLocateJSMode(runtimeController.sdkConfig.isDebugMode());
                                            runtime = MiniGameRuntimeManager.Companion.createMiniGameRuntime(initParams, activity, gameViewContainer);
                                            // Only the MiniGameRuntime implementation is accepted.
                                            // Any other runtime type throws, and the catch turns
                                            // that into the 1008 rollback.
                                            MiniGameRuntime miniGameRuntime = runtime instanceof MiniGameRuntime ? (MiniGameRuntime) runtime : null;
                                            if (miniGameRuntime == null) {
                                                throw new IllegalStateException("Unsupported low-level Runtime");
                                            }
                                            miniGameRuntime.exitRequested = true;
                                            // A frame output binding is created only when the host
                                            // supplied a config that parsed.
                                            GameFrameOutputBinding frameOutputBinding = frameOutputSnapshot != null ? new GameFrameOutputBinding(runtime, bridge, frameOutputSnapshot) : null;
                                            GameManifest manifest = gamePackage.manifest;
                                            createdState = gameState = new GameRuntimeState(runtimeController, runtime, gameHost, frameOutputBinding, manifest, launchListener, baseHostBridge, bindToken);
                                        } catch (Throwable e) {
                                            failure = e;
                                            gameState = null;
                                            break setup;
                                        }
                                        try {
                                            // The state is installed before onLaunch, so the
                                            // failure path below can test currentGame == gameState
                                            // and route the error through failGame instead of the
                                            // rollback.
                                            runtimeController.currentGame = createdState;
                                            runtimeController.state = GameState.GAME_ACTIVE;
                                            ((MiniGameRuntime) runtime).registerABValue(AbSettingsParser.parse(runtimeController.sdkConfig.getAbSettings()));
                                            // The drains below dispatch whatever
                                            // gameState.pendingCalls holds, oldest first via
                                            // pollFirst, once launching is cleared again.
                                            gameState.launching = true;
                                            try {
                                                ((MiniGameRuntime) runtime).onLaunch(runtimeConfig, new RuntimeListener(gameState, runtimeController));
                                            } catch (Throwable e) {
                                                // Clearing the flag before draining matches the
                                                // success path. When pollFirst returns null, the
                                                // original exception is rethrown and reaches the
                                                // outer catch, which stores it as failure for
                                                // failGame.
                                                gameState.launching = false;
                                                // Flush calls queued during launch before rethrowing
                                                while (true) {
                                                    PendingCall pendingCall = gameState.pendingCalls.pollFirst();
                                                    if (pendingCall == null) {
                                                        throw e;
                                                    }
                                                    runtimeController.dispatchPendingCall(gameState, pendingCall);
                                                }
                                            }
                                            // Success path: once the queue is empty, break launch
                                            // skips all of the failure handling.
                                            gameState.launching = false;
                                            while (true) {
                                                PendingCall pendingCall = gameState.pendingCalls.pollFirst();
                                                if (pendingCall == null) {
                                                    break launch;
                                                }
                                                runtimeController.dispatchPendingCall(gameState, pendingCall);
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                    // Rollback for creation failures: the controller goes back to
                                    // READY with no game or runtime, the container is unbound if
                                    // it was bound, activation is undone, and the listener gets
                                    // 1008.
                                    if (gameState == null) {
                                        runtimeController.currentGame = null;
                                        runtimeController.runtime = null;
                                        runtimeController.state = GameState.READY;
                                        if (bindToken != null && baseHostBridge != null) {
                                            baseHostBridge.unbindGameViewContainer$minigameruntime_mtRelease(bindToken);
                                        }
                                        AGameSDK.INSTANCE.deactivate$minigameruntime_mtRelease(runtimeController.activationKey);
                                        String message = failure.getMessage();
                                        GameRuntimeController.notifyLaunchFailure(launchListener, 1008,
                                                message == null ? "Unable to create game Runtime" : message);
                                    } else if (runtimeController.currentGame == gameState && !gameState.terminated) {
                                        String message = failure.getMessage();
                                        runtimeController.failGame(gameState, 1008, message == null ? "Unable to launch game Runtime" : message);
                                    }
                                }
                            } else {
                                // The host callback threw. Its message, or "Host callback failed"
                                // when null, is appended to a fixed prefix and reported as 1008.
                                StringBuilder obtain = StringBuilderUtils.obtain().append("Unable to obtain game frame output: ");
                                String message = frameError.getMessage();
                                GameRuntimeController.notifyLaunchFailure(launchListener, 1008,
                                        StringBuilderUtils.toStr(obtain.append(message == null ? "Host callback failed" : message)));
                            }
                        } else {
                            Object frameOutput = null;
                            // Takes the host's value only when the callback succeeded; a failed
                            // callback leaves frameOutput null.
                            if (!ResultWrapper.isFailure_impl(frameOutputResult)) {
                                frameOutput = frameOutputResult;
                            }
                            DestroyReason cancelReason = launchToken.cancelReason;
                            // Cancelled by destroying the game: no failure is reported. A host
                            // that did supply frame output is told it is detached, and any
                            // exception it throws is ignored.
                            if (cancelReason == DestroyReason.DESTROY_GAME) {
                                if (frameOutput != null) {
                                    try {
                                        bridge.onGameFrameOutputDetached();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            } else {
                                // Any other cancellation reports 1007 when the runtime is gone or
                                // going away, and otherwise 1005 with the message about another
                                // launch.
                                boolean destroyed = cancelReason == DestroyReason.DESTROY_RUNTIME
                                        || runtimeController.state == GameState.DESTROYED
                                        || runtimeController.state == GameState.RUNTIME_DESTROYING;
                                GameRuntimeController.notifyLaunchFailure(launchListener, destroyed ? 1007 : 1005,
                                        destroyed ? "Game launch was cancelled while obtaining game frame output"
                                                : "Another game launch started while obtaining game frame output");
                            }
                        }
                    }
                } else {
                    GameRuntimeController.notifyLaunchFailure(launchListener, 1004, "gameViewContainer is required");
                }
            } else {
                boolean destroyed = runtimeController.state == GameState.DESTROYED || runtimeController.state == GameState.RUNTIME_DESTROYING;
                GameRuntimeController.notifyLaunchFailure(launchListener, destroyed ? 1007 : 1005,
                        destroyed ? "Runtime has been destroyed" : "Destroy the current game before launching another");
            }
        }
        return Unit.INSTANCE;
    }
}
