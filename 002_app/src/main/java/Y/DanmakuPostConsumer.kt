/*
 * Handles two callbacks, chosen by the fixed type: type 0 attaches an ExploreChunkCallback, built
 * from the stored fields, to an incoming ExploreFeedRequest, and type 1 reacts to a failed danmaku
 * post. The constructor slots are untyped and cast per branch, so the same field holds different
 * objects for each type; activity, for example, is an ExploreChunkType for type 0 but a
 * HostActivity for type 1. On a failed post, a rethink toast in the error response can lead to a
 * one-time rethink dialog or a silent repost; otherwise the danmaku is just dropped from the
 * queue.
 */
package Y

import app.ActiveJob
import app.ui.ApiException2
import app.ui.CommentServiceProvider
import app.Consumer2
import app.ui.DanmakuFilter
import app.ui.DanmakuPanel
import app.ui.DanmakuQueue
import app.ExploreChunkCallback
import app.ExploreChunkType
import app.ExploreFeedRequest
import app.HostActivity
import app.MainExecutor
import app.ProfileJumpStateFactory
import app.TaskScheduler
import app.TraceLogger
import app.ValueHolder
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.repo.CreateDanmakuResponse
import kotlin.jvm.internal.AwS142S0400000_34_I1
import kotlin.jvm.internal.AwS68S0500000_34_I1

// type 0 handles an explore feed chunk, type 1 handles a failed danmaku post
class DanmakuPostConsumer(
    var danmakuSource: Any?,
    var danmaku: Any?,
    var activity: Any?,
    var rethinkHelper: Any?,
    var request: Any?,
    var showRethink: Boolean,
    val type: Int,
) : Consumer2 {

    /**
     * Any type other than 0 or 1 does nothing.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> onExploreChunk(t)
            1 -> onDanmakuPostFailed(t)
        }
    }

    /**
     * The argument and every field are cast here, so a consumer built with the type 1 field layout
     * throws ClassCastException.
     */
    fun onExploreChunk(t: Any?) {
        TraceLogger.begin("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$5")
        (t as ExploreFeedRequest).addCallback(
            ExploreChunkCallback(
                danmakuSource as ValueHolder,
                danmaku as ValueHolder,
                showRethink,
                activity as ExploreChunkType,
                rethinkHelper as ValueHolder,
                request as ActiveJob,
            ),
        )
        TraceLogger.end("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$5")
    }

    fun onDanmakuPostFailed(t: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.postDanmakuWithRethink\$d\$2")
        // The toast is found only when the throwable is an ApiException2 whose raw response is a
        // CreateDanmakuResponse; any other failure yields null and takes the plain removal branch.
        val t1 = t as Throwable
        val res = if (t1 is ApiException2) {
            t1.rawResponse
        } else {
            null
        }
        val rethinkToast = if (res is CreateDanmakuResponse) res.rethinkToast else null

        if (rethinkToast != null) {
            // If the failed danmaku is still in the queue's list, removing it is all that happens;
            // the rethink flow runs only when it is absent.
            if ((danmakuSource as DanmakuQueue).danmakus.contains(danmaku as IDanmakuData)) {
                (danmakuSource as DanmakuQueue).danmakus.remove(danmaku as IDanmakuData)
            } else {
                val host = activity as HostActivity
                // The dialog is suppressed if either flag is already set in the per-host state
                // store.
                val alreadyShown = ProfileJumpStateFactory.get(host, null).getBoolean("input_danmaku") ||
                    ProfileJumpStateFactory.get(host, null).getBoolean("show_danmaku_rethink")
                if (!alreadyShown && (rethinkHelper as DanmakuPanel).shouldShowRethink(
                        (request as DanmakuFilter).aweme.aid ?: ""
                    )
                ) {
                    // The flag is set before the dialog opens, so a later failure reading the same
                    // store sees alreadyShown as true and skips to the repost branch.
                    ProfileJumpStateFactory.get(activity as HostActivity, null).putBoolean("show_danmaku_rethink", true, null)
                    val commentSvc = CommentServiceProvider.get()
                    // A null aid is passed as an empty string, the same value given to
                    // shouldShowRethink above.
                    commentSvc.showRethinkDialog(
                        activity as HostActivity,
                        (activity as HostActivity).getSupportFragmentManager(),
                        rethinkToast,
                        showRethink,
                        "danmaku",
                        (request as DanmakuFilter).aweme.aid ?: "",
                        AwS68S0500000_34_I1(activity as HostActivity, rethinkHelper as DanmakuPanel, danmakuSource as DanmakuQueue, request as DanmakuFilter, danmaku as IDanmakuData, 2),
                        AwS142S0400000_34_I1(activity as HostActivity, danmakuSource as DanmakuQueue, danmaku as IDanmakuData, rethinkHelper as DanmakuPanel, 3),
                        null,
                        "RethinkDialogTag",
                    )
                    // The panel runnable is queued 300 ms later on the main executor; the early
                    // return ends the trace here so the skip-and-repost steps below are not
                    // reached.
                    TaskScheduler.runDelayed(300L, MainExecutor.INSTANCE, DanmakuPanelRunnable(rethinkHelper as DanmakuPanel, 120))
                    TraceLogger.end("DanmakuSource@cd25.postDanmakuWithRethink\$d\$2")
                    return
                }
                // Reached when the dialog was already shown or the panel declines it: the service
                // is told the rethink was skipped and the danmaku is posted again.
                val commentService = CommentServiceProvider.get()
                commentService.onRethinkSkipped((request as DanmakuFilter).aweme.aid ?: "", showRethink)
                val source = danmakuSource as DanmakuQueue
                // The repost subscription is kept in the queue's disposables alongside its other
                // subscriptions.
                val disposable = source.post(DanmakuFilter.copy(
                    request as DanmakuFilter,
                    null, true, null, 23
                ), danmaku as IDanmakuData).subscribe()
                source.disposables.add(disposable)
            }
        } else {
            (danmakuSource as DanmakuQueue).danmakus.remove(danmaku as IDanmakuData)
        }
        // Closes the trace for every path except the dialog path, which closed it before
        // returning.
        TraceLogger.end("DanmakuSource@cd25.postDanmakuWithRethink\$d\$2")
    }
}
