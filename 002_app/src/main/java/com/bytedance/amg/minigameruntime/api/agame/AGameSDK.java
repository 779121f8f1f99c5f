/*
 * Process-wide runtime manager built on static state. createRuntime copies the config and posts a
 * request onto a FIFO queue. processNextCreate handles one request at a time, guarded by creating:
 * it validates the request, refuses it while another runtime has a game running, and destroys the
 * previously created runtime before building the next. Teardown is serialised through
 * destroyingRuntime, and work that must wait for a teardown is parked in pendingMainTasks until
 * finishDestroy drains it.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import app.ui.AsyncDispatcher;
import app.ui.ListUtils3;
import app.ui.MapUtils2;
import app.ui.RuntimeCreateRequest;
import app.ui.StringBuilderUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AGameSDK {
    public static final AGameSDK INSTANCE = new AGameSDK();

    /**
     * The most recently created runtime; it is destroyed before the next one is built.
     */
    public static AGameRuntime runtime;

    /**
     * The runtime currently running a game, claimed through activate. It is used to refuse a
     * second concurrent game.
     */
    public static AGameRuntime activeRuntime;

    /**
     * The runtime whose asynchronous teardown is under way, or null when none is.
     */
    public static AGameRuntime destroyingRuntime;

    /**
     * Callbacks deferred until the current teardown finishes, including retried destroy calls for
     * other runtimes.
     */
    public static final List<Function0<Unit>> pendingMainTasks = new ArrayList<>();

    public static final ArrayDeque<RuntimeCreateRequest> createQueue =
            new ArrayDeque<>();

    /**
     * True while a request is being handled, including while the previous runtime is being
     * destroyed, so queued requests wait their turn.
     */
    public static boolean creating;

    public static final String getSDKVersion() {
        return "0.0.1";
    }

    /**
     * Snapshots the config on the caller's thread so later setter calls do not affect the request,
     * then defers enqueueing through AsyncDispatcher.post.
     */
    public static final void createRuntime(AGameRuntimeConfig config, IAGameRuntimeCreateListener listener) {
        AGameRuntimeConfig configCopy = new AGameRuntimeConfig(
                config.getBusinessId(),
                config.getLanguage(),
                config.getTheme(),
                config.getModel(),
                config.isDebugMode(),
                MapUtils2.toMap(config.getAbSettings()),
                config.getRafMode());
        AsyncDispatcher.post(() -> {
            createQueue.addLast(new RuntimeCreateRequest(configCopy, listener));
            INSTANCE.processNextCreate();
            return Unit.INSTANCE;
        });
    }

    public final void processNextCreate() {
        // A request is already in progress; it calls processNextCreate again when it finishes.
        if (creating) {
            return;
        }

        RuntimeCreateRequest pending = createQueue.pollFirst();
        if (pending == null) {
            return;
        }

        creating = true;
        // A rejected request still sets and resets creating, then recurses to the next request, so
        // a run of rejections recurses once per request.
        if (pending.config.getBusinessId() <= 0) {
            IAGameRuntimeCreateListener rejected = pending.listener;
            try {
                notifyCreateFailure(rejected, 1001,
                        "businessId must be greater than zero");
            } catch (Throwable ignored) {
            }
            creating = false;
            processNextCreate();
            return;
        }

        // Refuse rather than displace a runtime that is still alive and has a game in progress;
        // the request fails with 1003.
        AGameRuntime active = activeRuntime;
        if (active != null && !active.isDestroyed$minigameruntime_mtRelease() &&
                active.getHasActiveGame$minigameruntime_mtRelease()) {
            IAGameRuntimeCreateListener rejected = pending.listener;
            String message = StringBuilderUtils.release(StringBuilderUtils.acquire()
                    .append("Only one AGameRuntime can run a game in the current process; active runtime businessId: ")
                    .append(active.getBusinessId$minigameruntime_mtRelease()));
            try {
                notifyCreateFailure(rejected, 1003, message);
            } catch (Throwable ignored) {
            }
            creating = false;
            processNextCreate();
            return;
        }

        // Destroy the previous runtime first and create the new one only in the completion
        // callback. creating stays true meanwhile, so later requests keep queuing.
        AGameRuntime previous = runtime;
        if (previous != null) {
            destroyRuntimeOnMain(previous, () -> {
                INSTANCE.createRuntimeNow(pending);
                return Unit.INSTANCE;
            });
        } else {
            runtime = null;
            createRuntimeNow(pending);
        }
    }

    public final void createRuntimeNow(RuntimeCreateRequest pending) {
        AGameRuntime nextRuntime;
        // Any exception from creation becomes failure 1007 with the exception's message, or a
        // generic message when it has none.
        try {
            nextRuntime = AGameRuntime.Companion.create$minigameruntime_mtRelease(pending.config);
        } catch (Throwable error) {
            IAGameRuntimeCreateListener failed = pending.listener;
            String message = error.getMessage();
            if (message == null) {
                message = "Unable to create AGameRuntime";
            }
            try {
                notifyCreateFailure(failed, 1007, message);
            } catch (Throwable ignored) {
            }
            creating = false;
            processNextCreate();
            return;
        }

        // Record the runtime and release the guard before notifying. Listener exceptions are
        // swallowed, so processNextCreate still runs for the next request.
        runtime = nextRuntime;
        creating = false;
        try {
            notifyCreateSuccess(pending, nextRuntime);
        } catch (Throwable ignored) {
        }
        processNextCreate();
    }

    /**
     * Returns an error message instead of throwing when a different live runtime has an active
     * game; otherwise it claims the slot and returns null. Activating the runtime that already
     * holds the slot succeeds.
     */
    public final String activate$minigameruntime_mtRelease(AGameRuntime nextRuntime) {
        AGameRuntime active = activeRuntime;
        if (active != null && active != nextRuntime &&
                !active.isDestroyed$minigameruntime_mtRelease() &&
                active.getHasActiveGame$minigameruntime_mtRelease()) {
            return StringBuilderUtils.release(StringBuilderUtils.acquire()
                    .append("Only one AGameRuntime can run a game in the current process; active runtime businessId: ")
                    .append(active.getBusinessId$minigameruntime_mtRelease()));
        }
        activeRuntime = nextRuntime;
        return null;
    }

    /**
     * Clears the slot only when the exiting runtime owns it, so an exit from another runtime
     * leaves the current claim in place.
     */
    public final void deactivate$minigameruntime_mtRelease(AGameRuntime exitedRuntime) {
        if (activeRuntime == exitedRuntime) {
            activeRuntime = null;
        }
    }

    /**
     * Three cases are handled before teardown starts. If the same target is already being torn
     * down, only its completion is queued. If the target is already destroyed, references are
     * cleared and the completion runs at once. If a different teardown is busy, the whole call is
     * retried after it finishes.
     */
    public static void destroyRuntimeOnMain(AGameRuntime target, Function0<Unit> completion) {
        if (destroyingRuntime == target) {
            if (completion != null) {
                pendingMainTasks.add(completion);
            }
            return;
        }

        if (target.isDestroyed$minigameruntime_mtRelease()) {
            if (activeRuntime == target) {
                activeRuntime = null;
            }
            if (runtime == target) {
                runtime = null;
            }
            if (completion != null) {
                completion.invoke();
            }
            return;
        }

        if (destroyingRuntime != null) {
            pendingMainTasks.add(() -> {
                INSTANCE.destroyRuntimeOnMain(target, completion);
                return Unit.INSTANCE;
            });
            return;
        }

        // Mark the target and start a fresh task list that holds this completion.
        destroyingRuntime = target;
        pendingMainTasks.clear();
        if (completion != null) {
            pendingMainTasks.add(completion);
        }

        try {
            target.destroyRuntime$minigameruntime_mtRelease(() -> {
                // Finish the teardown on the main thread once the runtime reports completion.
                Function0<Unit> finishAction = () -> finishDestroyOnMain(target);
                if (AsyncDispatcher.isMainThread()) {
                    finishAction.invoke();
                } else {
                    AsyncDispatcher.post(finishAction);
                }
                return Unit.INSTANCE;
            });
        } catch (Throwable error) {
            // If starting the teardown throws, the bookkeeping is finished at once, so
            // destroyingRuntime is released and waiting tasks still run.
            finishDestroy(target);
        }
    }

    /**
     * Ignores calls for a runtime other than the one being torn down, so a late or duplicate
     * completion has no effect.
     */
    public static void finishDestroy(AGameRuntime target) {
        if (destroyingRuntime != target) {
            return;
        }

        if (activeRuntime == target) {
            activeRuntime = null;
        }
        if (runtime == target) {
            runtime = null;
        }
        destroyingRuntime = null;

        // Copy the list and clear it before running the tasks, because a task may start another
        // teardown that adds to pendingMainTasks. A task that throws does not stop the rest.
        List<Function0<Unit>> queued = ListUtils3.toList(pendingMainTasks);
        pendingMainTasks.clear();
        for (Function0<Unit> task : queued) {
            try {
                task.invoke();
            } catch (Throwable ignored) {
            }
        }
    }

    private static Unit finishDestroyOnMain(AGameRuntime target) {
        INSTANCE.finishDestroy(target);
        return Unit.INSTANCE;
    }

    private static Unit destroyRuntimeNow(AGameRuntime target) {
        INSTANCE.destroyRuntimeOnMain(target, null);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point with no completion: it runs the teardown inline on the main thread and
     * otherwise posts it through AsyncDispatcher.
     */
    public static final void destroyRuntime(AGameRuntime target) {
        Function0<Unit> destroyAction = () -> destroyRuntimeNow(target);
        if (AsyncDispatcher.isMainThread()) {
            destroyAction.invoke();
            return;
        }
        AsyncDispatcher.post(destroyAction);
    }

    private static Unit notifyCreateSuccess(
            RuntimeCreateRequest pending,
            AGameRuntime nextRuntime
    ) {
        pending.listener.onSuccess(nextRuntime);
        return Unit.INSTANCE;
    }

    private static Unit notifyCreateFailure(
            IAGameRuntimeCreateListener listener,
            int code,
            String message
    ) {
        listener.onFailure(code, message);
        return Unit.INSTANCE;
    }
}
