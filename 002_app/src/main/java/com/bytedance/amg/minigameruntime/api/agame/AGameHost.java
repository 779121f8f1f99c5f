/*
 * Wraps the SDK for one host. The host holds at most one runtime, creates it on the first launch,
 * and forwards pause, resume and teardown to it. The public operations send their work through
 * runOnMainThread, which serialises changes to runtime, pendingLaunch, isCreatingRuntime and
 * destroyed. runtime and destroyed are volatile so getGameRuntime can read them from any thread. A
 * launch made while no runtime exists is stored as a PendingLaunch and completed by the SDK create
 * callback; destroy or destroyGame cancel it first with code 1007.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import app.ui.AsyncDispatcher;
import app.ui.MapUtils2;
import app.ui.ObsoleteMarker;
import app.ui.PendingLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AGameHost {

    /**
     * Rebuilt field by field in the constructor, so setter calls made later on the caller's config
     * object do not change what this host passes to createRuntime.
     */
    public final AGameRuntimeConfig config;

    public volatile AGameRuntime runtime;

    /**
     * Set when a create request is issued and reset when its listener fires; while it is true,
     * further launches fail with 1005 instead of starting a second creation.
     */
    public boolean isCreatingRuntime;

    /**
     * The launch waiting for runtime creation. The create callback clears it only if it still
     * refers to the same request; destroy and destroyGame clear it and mark it cancelled.
     */
    public PendingLaunch pendingLaunch;

    /**
     * One-way flag: once set, launches fail with 1007 and getGameRuntime returns null.
     */
    public volatile boolean destroyed;

    public AGameHost(AGameRuntimeConfig config) {
        this.config = new AGameRuntimeConfig(config.getBusinessId(), config.getLanguage(), config.getTheme(),
                config.getModel(), config.isDebugMode(), MapUtils2.toMap(config.getAbSettings()),
                config.getRafMode());
    }

    /**
     * Marked obsolete; it delegates to destroy and behaves the same.
     */
    @ObsoleteMarker
    public final void destory() {
        destroy();
    }

    public final void destroy() {
        runOnMainThread(() -> {
            // A second destroy call does nothing.
            if (this.destroyed) {
                return Unit.INSTANCE;
            }

            this.destroyed = true;
            // Cancel a launch still waiting on creation first; its cancelled flag makes onSuccess
            // destroy the runtime it receives instead of adopting it.
            PendingLaunch pending = this.pendingLaunch;
            if (pending != null) {
                this.pendingLaunch = null;
                pending.cancelled = true;
                pending.fail(1007,
                        "Game launch was cancelled");
            }

            // The field is cleared before the runtime is passed to AGameSDK.destroyRuntime, so
            // getGameRuntime stops returning it at once.
            AGameRuntime current = this.runtime;
            this.runtime = null;
            if (current != null) {
                AGameSDK.destroyRuntime(current);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Ends the current game but keeps the runtime for reuse. If no runtime exists yet, it cancels
     * the pending launch instead, and the later create callback then discards the new runtime.
     */
    public final void destroyGame() {
        runOnMainThread(() -> {
            AGameRuntime current = this.runtime;
            if (current != null) {
                current.destroyGame();
            } else {
                PendingLaunch pending = this.pendingLaunch;
                if (pending != null) {
                    this.pendingLaunch = null;
                    pending.cancelled = true;
                    pending.fail(1007,
                            "Game launch was cancelled");
                }
            }
            return Unit.INSTANCE;
        });
    }

    public final AGameRuntime getGameRuntime() {
        AGameRuntime current = this.runtime;
        // Returns null in three cases: there is no runtime, the host is destroyed, or the runtime
        // reports itself already destroyed.
        if (current == null || this.destroyed || current.isDestroyed$minigameruntime_mtRelease()) {
            return null;
        }
        return current;
    }

    public final void pauseGame() {
        runOnMainThread(() -> {
            AGameRuntime current = this.runtime;
            if (current != null) {
                current.pause();
            }
            return Unit.INSTANCE;
        });
    }

    public final void resumeGame() {
        runOnMainThread(() -> {
            AGameRuntime current = this.runtime;
            if (current != null) {
                current.resume();
            }
            return Unit.INSTANCE;
        });
    }

    public final void launchGame(AGameLaunchConfig config, IAGameHostBridge bridge, IAGameSuccessCallback success,
            IAGameFailureCallback failure) {
        runOnMainThread(() -> {
            if (this.destroyed) {
                // Exceptions thrown by the caller's failure callback are swallowed so they cannot
                // escape the main-thread task.
                try {
                    notifyDestroyedFailure(failure);
                } catch (Throwable error) {
                }
                return Unit.INSTANCE;
            }

            AGameRuntime current = this.runtime;
            // Drop a runtime that was destroyed elsewhere so that a fresh one is created below.
            if (current != null && current.isDestroyed$minigameruntime_mtRelease()) {
                this.runtime = null;
                current = null;
            }

            if (current != null) {
                launchOnRuntime(current, config, bridge, success, failure);
                return Unit.INSTANCE;
            }

            // Only one creation at a time per host: a second launch made during creation fails
            // with 1005 rather than replacing the pending launch.
            if (this.isCreatingRuntime) {
                try {
                    notifyInProgressFailure(failure);
                } catch (Throwable error) {
                }
                return Unit.INSTANCE;
            }

            // The request is recorded before createRuntime is called, so destroy or destroyGame
            // can cancel it while creation is still running.
            PendingLaunch launch = new PendingLaunch(config, bridge, success, failure);
            this.isCreatingRuntime = true;
            this.pendingLaunch = launch;
            AGameSDK.createRuntime(this.config, new IAGameRuntimeCreateListener() {
                @Override
                public void onSuccess(AGameRuntime nextRuntime) {
                    AGameHost.this.isCreatingRuntime = false;
                    // Identity check: pendingLaunch is cleared only if it is still this request.
                    if (AGameHost.this.pendingLaunch == launch) {
                        AGameHost.this.pendingLaunch = null;
                    }

                    // Cancellation after the request was issued: the new runtime is torn down and
                    // the caller gets 1007 instead of a launched game.
                    if (AGameHost.this.destroyed || launch.cancelled) {
                        AGameSDK.destroyRuntime(nextRuntime);
                        launch.fail(
                                1007,
                                "Game launch was cancelled before Runtime creation completed");
                        return;
                    }

                    AGameHost.this.runtime = nextRuntime;
                    launchOnRuntime(
                            nextRuntime,
                            launch.config,
                            launch.bridge,
                            launch.successCallback,
                            launch.failureCallback);
                }

                @Override
                public void onFailure(int code, String message) {
                    AGameHost.this.isCreatingRuntime = false;
                    if (AGameHost.this.pendingLaunch == launch) {
                        AGameHost.this.pendingLaunch = null;
                    }
                    // Forwards the SDK's own code and message, for example 1001 when businessId is
                    // zero or negative.
                    launch.fail(code, message);
                }
            });

            return Unit.INSTANCE;
        });
    }

    /**
     * Adapts the separate success and failure callbacks into the single listener that
     * AGameRuntime.launchGame takes. Both fresh and existing runtimes use this path.
     */
    public final void launchOnRuntime(AGameRuntime runtime, AGameLaunchConfig config, IAGameHostBridge bridge,
            IAGameSuccessCallback success, IAGameFailureCallback failure) {
        runtime.launchGame(config, bridge, new DefaultGameLaunchListener(
                () -> success.onSuccess(),
                (code, message) -> failure.onFailure(code, message)));
    }

    /**
     * When already on the main thread, runs the action inline so its effects are visible before
     * the call returns; otherwise it hands the action to AsyncDispatcher.post.
     */
    public static void runOnMainThread(Function0<Unit> action) {
        if (AsyncDispatcher.isMainThread()) {
            action.invoke();
        } else {
            AsyncDispatcher.post(action);
        }
    }

    private static Unit notifyDestroyedFailure(IAGameFailureCallback callback) {
        callback.onFailure(1007,
                "AGameHost has been destroyed");
        return Unit.INSTANCE;
    }

    private static Unit notifyInProgressFailure(IAGameFailureCallback callback) {
        callback.onFailure(1005,
                "Runtime creation is already in progress");
        return Unit.INSTANCE;
    }
}
