/*
 * Holds one deferred UI or runtime action as a target object, a string argument and a case index,
 * and `run()` uses `taskIndex` to pick one of fourteen static cases (0–13). Each case casts
 * `target` to the type it needs and acts on `arg`. Cases 1–13 wrap their work in
 * `TraceLogger.begin`/`end` and a catch that rethrows any exception that
 * `ExceptionFilter.isHandled` rejects. Case 0 has tracing but no catch. Cases 1, 6, 7 and 11 first
 * compare `arg` with an id now held by the target, so a task queued for an item that has since
 * changed does nothing.
 */
package Y

import app.ui.AdDislikeEvent
import app.ui.AppContextHolder3
import app.ui.BannerContentView
import app.ui.CanvasCapsuleView
import app.ui.ConversationExtHelper
import app.ui.ConversationInfoHandler
import app.ui.DebugSettings
import app.ui.EventBus4
import app.ui.ExceptionFilter
import app.ui.FragmentRef
import app.ui.LynxCardEvent
import app.ui.RemixGuideController
import app.ui.StatusViewWrapper
import app.ui.TagInfo
import app.ui.TraceLogger
import app.ui.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent

/**
 * `target` is untyped, so a wrong type only fails as a ClassCastException inside the chosen case.
 */
class ARunnableS20S1100000_29_I1(
    var target: Any?,
    var arg: String?,
    val taskIndex: Int
) : Runnable {

    /**
     * 清除缩略图占位背景。
     */
    public fun clearThumbBackground() {
        // Throws ClassCastException if `target` is not a `CanvasCapsuleView`; `runCase1` then
        // passes it to `ExceptionFilter`.
        val capsuleView = target as CanvasCapsuleView
        val thumbState = capsuleView.thumbState
        // A thumb state that is not a `TagInfo` yields null here, which can match only a null
        // `arg`.
        val currentTag = if (thumbState is TagInfo) thumbState.id else null
        // The background is cleared only when both the bound id and the current tag still equal
        // `arg`; otherwise the view has moved on to other content and stays as it is.
        if (capsuleView.boundId == this.arg && currentTag == this.arg) {
            (target as CanvasCapsuleView).thumbView.background = null
            (target as CanvasCapsuleView).thumbView.hierarchy.LJIJI(null, 1)
        }
    }

    /**
     * Runs the core game script only when the perf-exception setting is off or the fragment's
     * ready token is the very same object as this stub's token.
     */
    public fun onCoreJsLoaded() {
        val stub = target as FragmentRef
        // Nothing runs if the fragment reference no longer yields a fragment.
        val fragment = stub.fragmentRef.get() ?: return
        val token = stub.token
        // The identity check (`===`) runs under `renderLock`, so it is serialized with any other
        // code that synchronizes on that lock.
        val isReady = synchronized(fragment.renderLock) { fragment.readyToken === token }
        if (!MinisPerfExceptionConfigSettings.isPerfExceptionEnabled() || isReady) {
            // Recorded before the try block, so this stage is logged even when the script then
            // throws.
            fragment.recordFallbackStage("game_ready")
            try {
                // In "local_test" launch mode, a logging environment script runs first, so it is
                // set before the core script executes.
                if (AppContextHolder3.appLaunchMode == "local_test") {
                    fragment.runtime?.executeJSScript(
                        "globalThis.__CLIENT_ENV__ = { logEnable: true }",
                        "debug_log_" + "native_runtime_server/game/scripts/ttmg-core.js.zip"
                    )
                }
                // If `runtime` is null both scripts are skipped, but `notifyGameReady` and the
                // "first_frame" stage still run.
                fragment.runtime?.executeJSScript(arg, "native_runtime_server/game/scripts/ttmg-core.js.zip")
                fragment.notifyGameReady(fragment.gameKey)
                // Reached only if the script and the ready notification both finish without
                // throwing.
                fragment.recordFallbackStage("first_frame")
            }
            catch (error: Throwable) {
                // Reports code 1007 with the exception's simple class name, or
                // "game_ready_exception" when that name is empty, as it is for anonymous classes.
                fragment.reportPerfException(
                    1007,
                    error.javaClass.simpleName.ifEmpty { "game_ready_exception" },
                    error.message,
                    "game_ready"
                )
                // Rethrown after reporting, so `runCase2`'s filter still decides whether the
                // exception escapes.
                throw error
            }
        }
    }

    /**
     * 把一行新日志追加到缓冲区，并按设置刷到 UI。
     */
    //com.ss.android.ugc.aweme.minis.page.main.fragment.(MiniGameFragment)
    public fun appendLogText() {
        (target as MiniGameFragment).lastRoute = "${(target as MiniGameFragment).lastRoute}\n${this.arg}"
        // `lastRoute` grows on every call, for example "a" plus arg "b" gives "a\nb", and a null
        // arg appends the text "null". The view only shows the buffer while logging is enabled.
        if (DebugSettings.isLogEnabled) {
            val fragment = target as MiniGameFragment
            fragment.logView?.text = fragment.lastRoute
        }
    }

    /**
     * Runs only if the banner's revisit key still equals `arg`, so a callback for an earlier
     * binding leaves the banner alone.
     */
    public fun hideRevisitRewardView() {
        if ((target as BannerContentView).revisitKey != this.arg) {
            return
        }
        val banner = target as BannerContentView
        // Hides the left image and gift icon and shows the icon container and centre image. Note
        // that `applyVisibility` takes the view first, while the other helpers take the visibility
        // first.
        ViewUtils.setVisibility(View.GONE, banner.leftImage)
        ViewUtils.updateVisibility(View.VISIBLE, banner.iconContainer)
        ViewUtils.setVisibility(View.VISIBLE, banner.centerImage)
        ViewUtils.applyVisibility(banner.giftIcon, View.GONE)
        (target as BannerContentView).centerImage.invalidate()
    }

    companion object {
        @JvmStatic
        fun runCase0(task: ARunnableS20S1100000_29_I1) {
            // Case 0 has no catch, so an exception from the cast or `loadConversation` propagates
            // and the trace end is skipped.
            val handler = task.target as ConversationInfoHandler
            TraceLogger.begin("GetConversationInfoHandler@b454.get${'$'}1L")
            handler.loadConversation(task.arg)
            TraceLogger.end("GetConversationInfoHandler@b454.get${'$'}1L")
        }

        @JvmStatic
        fun runCase1(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("GeneratingCapsuleView@af3f.hideThumbPlaceholder${'$'}1")
            try {
                task.clearThumbBackground()
            }
            catch (exception: Throwable) {
                // Handled exceptions are swallowed and tracing continues to `end`; any other
                // exception is rethrown before `end` runs. Every case below follows the same
                // pattern.
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("GeneratingCapsuleView@af3f.hideThumbPlaceholder${'$'}1")
        }

        @JvmStatic
        fun runCase2(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MiniGameFragment\$LaunchResultListenerImpl@cf51.onSuccess${'$'}1${'$'}onLoadCoreJSFinish${'$'}1")
            try {
                task.onCoreJsLoaded()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MiniGameFragment\$LaunchResultListenerImpl@cf51.onSuccess${'$'}1${'$'}onLoadCoreJSFinish${'$'}1")
        }

        @JvmStatic
        fun runCase3(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MiniGameFragment@6eb9.updateLogText${'$'}1")
            try {
                task.appendLogText()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MiniGameFragment@6eb9.updateLogText${'$'}1")
        }

        @JvmStatic
        fun runCase4(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MiniGameFragment@6eb9.initWSServer${'$'}1${'$'}1")
            // Forwards the status text to the fragment's `logToUiThread`; a null `arg` appears as
            // "null" in the message.
            try {
                (task.target as MiniGameFragment).logToUiThread("websocket server status changed: ${task.arg}")
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MiniGameFragment@6eb9.initWSServer${'$'}1${'$'}1")
        }

        @JvmStatic
        fun runCase5(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("AutoScrollComponent@e5d4.eventInit${'$'}1${'$'}1")
            // Hands the completed item's `arg` to the auto-scroll component unchanged.
            try {
                (task.target as AutoScrollComponent).onPlayCompleted(task.arg)
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("AutoScrollComponent@e5d4.eventInit${'$'}1${'$'}1")
        }

        @JvmStatic
        fun runCase6(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MinisOperationBannerContentView@379f.bindRevisitRewardIcon${'$'}2${'$'}onComplete${'$'}1")
            try {
                task.hideRevisitRewardView()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MinisOperationBannerContentView@379f.bindRevisitRewardIcon${'$'}2${'$'}onComplete${'$'}1")
        }

        @JvmStatic
        fun runCase7(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MinisOperationBannerContentView@379f.bindRevisitRewardIcon${'$'}2${'$'}onFailed${'$'}1")
            try {
                // Failure-path counterpart of `hideRevisitRewardView`: the reward is reset only
                // while the banner's key still matches `arg`.
                if ((task.target as BannerContentView).revisitKey == task.arg) {
                    (task.target as BannerContentView).resetRevisitReward()
                }
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MinisOperationBannerContentView@379f.bindRevisitRewardIcon${'$'}2${'$'}onFailed${'$'}1")
        }

        @JvmStatic
        fun runCase8(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MinisStatusViewWrapper@abbf.setMinisAppName${'$'}1")
            try {
                val wrapper = task.target as StatusViewWrapper
                // The stored name may be null, but the view gets an empty string in that case.
                wrapper.appName = task.arg
                wrapper.appNameView?.text = task.arg ?: ""
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MinisStatusViewWrapper@abbf.setMinisAppName${'$'}1")
        }

        @JvmStatic
        fun runCase9(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MinisStatusViewWrapper@abbf.setMinisIconUrl${'$'}1")
            try {
                val wrapper = task.target as StatusViewWrapper
                // `iconUrl` is assigned before `updateIcon` is called with the wrapper's
                // `iconCache`.
                wrapper.iconUrl = task.arg
                wrapper.updateIcon(wrapper.iconCache)
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MinisStatusViewWrapper@abbf.setMinisIconUrl${'$'}1")
        }

        @JvmStatic
        fun runCase10(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("MiniGameFragment@6eb9.loadDebugGame${'$'}1${'$'}onSuccess${'$'}1")
            // A null `arg` executes an empty script. `loadCallback` runs after the script even
            // when `runtime` is null.
            try {
                (task.target as MiniGameFragment).runtime?.executeJSScript(
                    task.arg ?: "",
                    "native_runtime_server/game/scripts/ttmg-core.js.zip"
                )
                (task.target as MiniGameFragment).loadCallback?.execute()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("MiniGameFragment@6eb9.loadDebugGame${'$'}1${'$'}onSuccess${'$'}1")
        }

        @JvmStatic
        fun runCase11(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("AiRemixBubbleController@42f0.scheduleBubbleRetirement${'$'}retirement${'$'}1")
            try {
                val controller = task.target as RemixGuideController
                // Cleared before the id check, so `retireTask` is null after this task runs
                // whether or not the bubble is dismissed.
                controller.retireTask = null
                // Dismisses the bubble only if both the current aweme and the bubble still carry
                // the aid in `arg`.
                if (controller.currentAweme?.aid == task.arg && controller.bubbleAid == task.arg) {
                    controller.dismissBubble()
                }
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("AiRemixBubbleController@42f0.scheduleBubbleRetirement${'$'}retirement${'$'}1")
        }

        @JvmStatic
        fun runCase12(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("DeleteLynxCardMethod@8334.handle${'$'}2")
            try {
                // The cast is nullable, so a null target still posts an `AdDislikeEvent` with null
                // type and model.
                val card = task.target as LynxCardEvent?
                val model = card?.aweme
                EventBus4.post(AdDislikeEvent(card?.eventType, "FUNCTION_FROM_NOT_INTERESTED", task.arg, model))
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("DeleteLynxCardMethod@8334.handle${'$'}2")
        }

        @JvmStatic
        fun runCase13(task: ARunnableS20S1100000_29_I1) {
            TraceLogger.begin("ConversationExtKvMirrorHelper@2fcd.applyDirectives${'$'}1")
            // Passes `arg` straight to the helper's mirror.
            try {
                (task.target as ConversationExtHelper).mirror.apply(task.arg)
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("ConversationExtKvMirrorHelper@2fcd.applyDirectives${'$'}1")
        }
    }

    override fun run() {
        // Any index outside 0–13 matches no branch, and the task does nothing.
        when (taskIndex) {
            0 -> runCase0(this)
            1 -> runCase1(this)
            2 -> runCase2(this)
            3 -> runCase3(this)
            4 -> runCase4(this)
            5 -> runCase5(this)
            6 -> runCase6(this)
            7 -> runCase7(this)
            8 -> runCase8(this)
            9 -> runCase9(this)
            10 -> runCase10(this)
            11 -> runCase11(this)
            12 -> runCase12(this)
            13 -> runCase13(this)
        }
    }

    override fun toString(): String {
        // Prefixes the index to `Any.toString()` (class name and hash), for example "3_" followed
        // by that text, so queued tasks can be told apart in logs.
        return "${taskIndex}_${super.toString()}"
    }
}
