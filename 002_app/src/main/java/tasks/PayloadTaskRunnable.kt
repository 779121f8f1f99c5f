/*
 * Runs one of nine small deferred tasks selected by taskKind: removing a panel sticker, showing
 * toasts, preloading a group story, reporting tracking events, initialising location and draining
 * pending prefetch items. Every task uses the same two fields. payload is an untyped object cast
 * per kind. text is passed on as a toast message, event name, request id or call argument,
 * depending on the kind. The secondary constructor fills text with a trending-words event name.
 * Each companion wrapper runs its task between TraceLogger enter and exit and swallows only
 * throwables that ExceptionFilter.isRecoverable accepts.
 */
package tasks

import android.app.Activity
import android.content.Context
import app.ui.AppContextHolder6
import app.ui.ContextUtils
import app.ui.EmptyList
import app.ui.EventTracker2
import app.ui.ExceptionFilter
import app.ui.ListUtils3
import app.ui.LiveComposerManager
import app.ui.LocationPermissionManager
import app.ui.PrefetchDataStore
import app.ui.PrefetchStats
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.ToastBuilder
import app.ui.TraceLogger
import com.bytedance.common.utility.Logger
import com.google.gson.n_2
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import java.util.Collections
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS107S1200000_13_I1

class PayloadTaskRunnable(
    var payload: Any?,
    var text: String?,
    val taskKind: Int,
) : Runnable {

    /** 类型为 3 时事件名为 trending_words_show，否则为 trending_words_click。 */
    constructor(payload: Map<*, *>?, taskKind: Int) : this(
        payload = payload,
        text = if (taskKind != 3) "trending_words_click" else "trending_words_show",
        taskKind = taskKind,
    )

    /**
     * Kinds outside 0 to 8 match no branch and do nothing.
     */
    override fun run() {
        when (taskKind) {
            0 -> runRemovePanelSticker(this)
            1 -> runShowCommentToast(this)
            2 -> runPreloadGroupStory(this)
            3 -> runReportLifecycleEvent(this)
            4 -> runReportViewEvent(this)
            5 -> runShowUiToast(this)
            6 -> runShowBulletinToast(this)
            7 -> runRequestLocationInit(this)
            8 -> runDrainPendingItems(this)
        }
    }

    override fun toString(): String = "${taskKind}_${super.toString()}"

    /**
     * 请求已完成或没有挂起项时回调空列表；
     * 否则把该请求的挂起项排序后从表中移除，再交给回调。
     */
    fun drainPendingItems() {
        // The store is initialised before completedKeys and pendingItems are read.
        PrefetchDataStore.ensureInitialized()
        val requestId = text
        val callback = payload as Function1<Any?, Unit>
        // A request id already in completedKeys gets an empty list, even if pending items are
        // still stored for it.
        if (PrefetchDataStore.completedKeys.containsKey(requestId)) {
            callback.invoke(EmptyList.INSTANCE)
            return
        }
        val perRequest = PrefetchDataStore.pendingItems[requestId]
        if (perRequest == null) {
            callback.invoke(EmptyList.INSTANCE)
            return
        }
        // The pending values are copied into a sorted list before any removal, so the callback
        // receives them in comparator order.
        val comparator = ChainedComparator(KindComparator(85), 7)
        val valueList = ListUtils3.sortedCopy(comparator, perRequest.values)
        for (item in valueList) {
            // The two-argument remove deletes an entry only while its key still maps to this exact
            // item, so an entry replaced in the meantime stays.
            perRequest.remove(item.key, item)
        }
        // An emptied per-request map is dropped only if pendingItems still holds this same map.
        // For example, with three pending items the callback gets three items, and a later call
        // for that id finds no map and gets an empty list.
        if (perRequest.isEmpty()) {
            PrefetchDataStore.pendingItems.remove(requestId, perRequest)
        }
        AwS107S1200000_13_I1(requestId, valueList, perRequest, 4)
        PrefetchStats.report()
        callback.invoke(valueList)
    }

    companion object {
        /**
         * payload must be a LiveComposerManager. A failed cast throws ClassCastException, which
         * goes through the same ExceptionFilter check.
         */
        @JvmStatic
        fun runRemovePanelSticker(runnable: PayloadTaskRunnable) {
            val caller = "LiveComposerManagerB@e202.removeCurrentPanelSticker\$1"
            TraceLogger.enter(caller)
            try {
                (runnable.payload as LiveComposerManager).removePanelSticker(runnable.text)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /** 在 Context 对应的 Activity 上显示评论异常吐司。 */
        @JvmStatic
        fun runShowCommentToast(runnable: PayloadTaskRunnable) {
            val caller = "CommentExceptionUtils@3bf8.displayToast\$1"
            TraceLogger.enter(caller)
            try {
                // The inner catch passes ordinary Exceptions to Logger.throwException, so only
                // non-Exception throwables reach the ExceptionFilter check. No toast appears when
                // the Context resolves to no Activity.
                try {
                    val activity = ContextUtils.findActivity(runnable.payload as Context)
                    activity?.let { ToastBuilder(it).apply { runnable.text.let(::setText) }.show() }
                } catch (e: Exception) {
                    Logger.throwException(e)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /** 把 text 包成单元素列表交给 preload。 */
        @JvmStatic
        fun runPreloadGroupStory(runnable: PayloadTaskRunnable) {
            val caller = "InboxGroupChatSocialStatusViewModelImpl@9cd5.updateNewPublishedGroupStoryDetail\$preloadAction\$1"
            TraceLogger.enter(caller)
            // Nothing is preloaded when debugScoreView is null.
            try {
                (runnable.payload as InboxGroupChatSocialStatusViewModelImpl).debugScoreView?.preload(Collections.singletonList(runnable.text), true)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /** 用事件名和参数上报埋点。 */
        @JvmStatic
        fun runReportLifecycleEvent(runnable: PayloadTaskRunnable) {
            val caller = "MusicChartSearchBannerLifecycleProvider@eb14.reportEvent\$1"
            TraceLogger.enter(caller)
            try {
                EventTracker2.track(runnable.text, runnable.payload as Map<String, Any?>)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        @JvmStatic
        fun runReportViewEvent(runnable: PayloadTaskRunnable) {
            // Makes the same tracking call as runReportLifecycleEvent; only the trace label
            // differs.
            val caller = "MusicChartSearchBannerViewProvider@a02.reportEvent\$1"
            TraceLogger.enter(caller)
            try {
                EventTracker2.track(runnable.text, runnable.payload as Map<String, Any?>)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /** 取当前 Activity，未结束时显示吐司，有时长就设置时长；失败都被吞掉。 */
        @JvmStatic
        fun runShowUiToast(runnable: PayloadTaskRunnable) {
            // For this kind, payload is an optional duration rather than a Context. A null
            // duration leaves the builder's default duration.
            val duration = runnable.payload as Long?
            val caller = "UIContext@5cdd.showToast-6Au4x4Y\$1L"
            TraceLogger.enter(caller)
            var activity: Any?
            try {
                // A failed activity lookup is stored as a ResultFailure rather than thrown, so the
                // toast is simply skipped.
                activity = AppContextHolder6.instance.getCurrentActivity()
                Result2.constructor_impl(activity)
            } catch (throwable: Throwable) {
                activity = ResultFailure(throwable)
                Result2.constructor_impl(activity)
            }
            // A failure value or a null activity becomes null. A finishing Activity is also
            // skipped, so no toast is shown on a closing screen.
            val resolved = (if (Result2.isFailure_impl(activity)) null else activity) as Activity?
            if (resolved != null && !resolved.isFinishing) {
                // ExceptionFilter is not consulted here. Any failure while building or showing the
                // toast is wrapped in ResultFailure and dropped.
                try {
                    val toast = ToastBuilder(resolved).apply {
                        runnable.text.let(::setText)
                    }
                    duration?.let(toast::setDuration)
                    toast.show()
                    Result2.constructor_impl(Unit)
                } catch (throwable: Throwable) {
                    Result2.constructor_impl(ResultFailure(throwable))
                }
            }
            TraceLogger.exit(caller)
        }

        /** 在 Context 对应的 Activity 上显示评论异常吐司。 */
        @JvmStatic
        fun runShowBulletinToast(runnable: PayloadTaskRunnable) {
            val caller = "BulletinCommentExceptionUtils@c669.displayToast\$1"
            TraceLogger.enter(caller)
            try {
                // Handles the Context and errors the same way as runShowCommentToast, under a
                // different trace label.
                try {
                    val activity = ContextUtils.findActivity(runnable.payload as Context)
                    activity?.let { ToastBuilder(it).apply { runnable.text.let(::setText) }.show() }
                } catch (e: Exception) {
                    Logger.throwException(e)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        @JvmStatic
        fun runRequestLocationInit(runnable: PayloadTaskRunnable) {
            val caller = "LocationPermissionManager@1882.createInitRunnable\$1\$2\$onSuccess\$1"
            TraceLogger.enter(caller)
            // payload must be an n_2 instance. requestInit receives the manager's defaultListener
            // and text, and flush follows in the same task.
            try {
                LocationPermissionManager.requestInit(LocationPermissionManager.defaultListener, runnable.payload as n_2, runnable.text)
                LocationPermissionManager.flush()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        @JvmStatic
        fun runDrainPendingItems(runnable: PayloadTaskRunnable) {
            val caller = "EcLynxMultiPrefetchDataStore@421d.consumePendingItems\$1"
            TraceLogger.enter(caller)
            // If drainPendingItems throws a recoverable throwable before its last line, the
            // throwable is swallowed and the callback may never be invoked.
            try {
                runnable.drainPendingItems()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }
    }
}
