/*
 * Holds a deferred action as a target, a string argument, an extra object and a case index, and
 * `run()` uses the index to dispatch to one of six static cases (0–5). Case 2 fetches a cover
 * bitmap and posts a new instance with index 1 to the cell's view. That task stores the bitmap
 * only if the cell still shows the same aid. Cases 1–5 use the `TraceLogger` begin/end pattern,
 * and rethrow exceptions that `ExceptionFilter` does not handle. Case 0 treats a handled guard
 * exception as a skip and ignores fetch failures.
 */
package Y

import app.ui.ActionTask2
import app.ui.AwemeFeedItem
import app.ui.BanTracker
import app.ui.DefaultLinkParams
import app.ui.DeferredLinkGuard
import app.ui.DialogBuilder2
import app.ui.DialogHelper
import app.ui.DialogPresenter
import app.ui.DrawableLeadingSpan
import app.ui.ErrorLogger
import app.ui.EventDispatcher8
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.EventParamsBuilder
import app.ui.EventSender
import app.ui.ExceptionFilter
import app.ui.GidFlag
import app.ui.GuideState
import app.ui.GuideType
import app.ui.ImageLoader
import app.ui.ImageUrlModel2
import app.ui.ParamsReporter
import app.ui.ReporterHolder
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.WelcomeEvent

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell

import applink.RequestHelper

import kotlin.jvm.internal.AwS395S0200000_30_I1

import online.lihon.tiktok.R

class ARunnableS20S1200000_30_I1 : Runnable {
    /**
     * Selects the branch in `run()`; values outside 0–5 do nothing.
     */
    val taskIndex: Int
    var target: Any?
    var arg: String?
    var extra: Any?

    constructor(context: Context?, arg: String?, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.target = context
        this.arg = arg
        // Deferred-link tasks get `DefaultLinkParams` as `extra`, and `runCase0` casts it to
        // `RequestHelper.BaseRequestHandler?`.
        this.extra = DefaultLinkParams
    }

    /**
     * The parameter named `arg` becomes `extra`, while `key` becomes the string `arg`.
     */
    constructor(target: Any?, arg: Any?, key: String?, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.target = target
        this.arg = key
        this.extra = arg
    }

    public fun prefetchCoverBitmap() {
        try {
            // `target` must be the list that `ImageUrlModel2` is built from. A null or recycled
            // bitmap ends the method with nothing posted.
            val bitmap = ImageLoader.instance().fetchBitmap(ImageUrlModel2(target as MutableList<*>)) ?: return
            if (bitmap.isRecycled) {
                return
            }
            // `extra` must be the `ExploreFeedCell` that requested the cover; a cast failure is
            // caught below as an Exception.
            val viewHolder: RecyclerView.ViewHolder = extra as ExploreFeedCell
            // Posts case 1 with the cell as target, the bitmap as extra and the same `arg`, so the
            // store happens later through that item view's post.
            HandlerHook.viewPost(viewHolder.itemView, ARunnableS20S1200000_30_I1(viewHolder, bitmap, arg, 1))
        }
        catch (e: Exception) {
            // Only `Exception` is logged here; other Throwables reach `runCase2`'s filter.
            ErrorLogger.logException(e, "explore_prefetch_cover_bitmap")
        }
    }

    /**
     * `target` is the tracking map and `extra` the report map; both casts accept null.
     */
    public fun sendSessionlessBanTrigger() {
        BanTracker.instance().track("ban_type_sessionless_ban", target as Map<*, *>?)
        ReporterHolder.reporter().report("pns_ban_sessionless_ban_trigger", extra as Map<String, String>?)
        // the message is built but never logged
        "UserBan Triggered. BanType: ban_type_sessionless_ban, enterFromUrl: $arg"
    }

    public fun hideLottieGuide() {
        // The guide view is hidden first. Each following pair cancels or dismisses a guide part
        // and then nulls its reference.
        ViewUtils.setVisibilityHidden(View.GONE, target as View?)
        (extra as GuideState).lottieView?.cancelAnimation()
        (extra as GuideState).lottieView = null
        (extra as GuideState).swipeGuide?.dismiss()
        (extra as GuideState).swipeGuide = null
        // Only the swipe-up guide sends a disappear event; the not-interested tutorial only
        // disables itself, and other types stop after cleanup.
        if ((extra as GuideState).guideType == GuideType.SWIPE_UP_GUIDE) {
            (extra as GuideState).guideController.setSwipeGuideEnabled(false)
            // "swipe_up_dot_gesture" when the detector reports a dot gesture, otherwise
            // "swipe_up_phone_gesture".
            val uiType = if ((extra as GuideState).gestureDetector.isDotGesture) "swipe_up_dot_gesture" else "swipe_up_phone_gesture"
            val disappear = WelcomeEvent.NEW_USER_GUIDE_DISAPPEAR
            // The `apply` block fills the params and sends and reports them from inside the
            // builder, before the dispatch below.
            val params = EventParams3().apply {
                putEncoded("exit_method", arg)
                putEncoded("ui_type", uiType)
                // "gid" is added only while `GidFlag` is enabled.
                if (GidFlag.enabled.value) putString("gid", (extra as GuideState).gid)
                putValue((extra as GuideState).duration, "duration")
                EventSender.send(this)
                ParamsReporter.report(values)
            }
            // The same `values` are dispatched a third time, under `NEW_USER_GUIDE_DISAPPEAR`.
            EventDispatcher8.dispatch(disappear, params.values)
        } else if ((extra as GuideState).guideType == GuideType.NOT_INTERESTED_TUTORIAL) {
            (extra as GuideState).guideController.setTutorialEnabled(false)
        }
    }

    public fun showVerifyEmailDialog() {
        // `target` must be an Activity; it supplies the icon, the title string and the dialog
        // context.
        val builder = DialogBuilder2(target as Activity)
        builder.iconSpan = DrawableLeadingSpan(target as Activity, R.raw.icon_color_tiktok_logo_dark, null, 12)
        builder.setTitle((target as Activity).getString(R.string.log_out_verify_email_title))
        builder.setMessage(arg)
        // The dialog cannot be cancelled, so it closes only through the action bound next.
        builder.cancelable = false
        DialogHelper.bind(builder, AwS395S0200000_30_I1(target as Activity, extra as ActionTask2?, 231))
        DialogPresenter(builder).show()
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("enter_from", "log_out")
        // Logged after `show()`, with "enter_from" set to "log_out".
        EventLogger2.logEvent("show_verify_email_popup", eventParams.params)
    }

    override fun run() {
        when (taskIndex) {
            0 -> runCase0(this)
            1 -> runCase1(this)
            2 -> runCase2(this)
            3 -> runCase3(this)
            4 -> runCase4(this)
            5 -> runCase5(this)
        }
    }

    companion object {
        @JvmStatic
        fun runCase0(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("AppLinkData@fc20.fetchDeferredAppLinkData${'$'}1")
            // A guard exception that the filter handles counts as a skip (true); any other is
            // rethrown before the fetch.
            val skip = try {
                DeferredLinkGuard.shouldSkip(task)
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
                true
            }
            if (!skip) {
                try {
                    // `target` is the Context and `extra` the request handler; either may be null.
                    RequestHelper.fetchDeferredData(
                        task.target as Context?,
                        task.arg,
                        task.extra as RequestHelper.BaseRequestHandler?
                    )
                }
                catch (exception: Throwable) {
                    // failures of the fetch are ignored
                }
            }
            TraceLogger.end("AppLinkData@fc20.fetchDeferredAppLinkData${'$'}1")
        }

        @JvmStatic
        fun runCase1(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("ExploreFeedCell@544c.prefetchCoverBitmapIfNeeded${'$'}1${'$'}1")
            try {
                // The aid is null when the cell has no item or the item is not an `AwemeFeedItem`.
                val aid = ((task.target as ExploreFeedCell).item as AwemeFeedItem?)?.aweme?.aid
                // The bitmap is rechecked for recycling because this runs later than the check in
                // `prefetchCoverBitmap`. The cell keeps it only if it still shows the aid the
                // fetch was for.
                if (aid == task.arg && !(task.extra as Bitmap).isRecycled) {
                    (task.target as ExploreFeedCell).cachedCover = task.extra as Bitmap
                }
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("ExploreFeedCell@544c.prefetchCoverBitmapIfNeeded${'$'}1${'$'}1")
        }

        @JvmStatic
        fun runCase2(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("ExploreFeedCell@544c.prefetchCoverBitmapIfNeeded${'$'}1")
            try {
                // Runs the fetch and, on success, queues case 1.
                task.prefetchCoverBitmap()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("ExploreFeedCell@544c.prefetchCoverBitmapIfNeeded${'$'}1")
        }

        @JvmStatic
        fun runCase3(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("UserBanAdapterServiceImpl@f71e.tryTriggerBanWith${'$'}${'$'}inlined${'$'}runOnMain${'$'}1")
            try {
                // The ban tracking and report run inside the usual filter.
                task.sendSessionlessBanTrigger()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("UserBanAdapterServiceImpl@f71e.tryTriggerBanWith${'$'}${'$'}inlined${'$'}runOnMain${'$'}1")
        }

        @JvmStatic
        fun runCase4(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("LottieGuide@52eb.dismiss${'$'}1${'$'}1")
            try {
                // Cleanup runs inside the filter; an exception stops the steps that follow it.
                task.hideLottieGuide()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("LottieGuide@52eb.dismiss${'$'}1${'$'}1")
        }

        @JvmStatic
        fun runCase5(task: ARunnableS20S1200000_30_I1) {
            TraceLogger.begin("LogoutVerifyEmailHandler@148e.showDialog${'$'}1")
            try {
                // Shows the dialog, then logs the popup event.
                task.showVerifyEmailDialog()
            }
            catch (exception: Throwable) {
                if (!ExceptionFilter.isHandled(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("LogoutVerifyEmailHandler@148e.showDialog${'$'}1")
        }
    }

    /**
     * Index prefix plus `Any.toString()`, matching the other task class.
     */
    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }
}
