/*
 * Handles the outcome of mix-video and add-yours topic requests, picked by the fixed branch. Each
 * branch measures elapsed time from startTimeMillis to the moment accept runs. Branches 0 and 4
 * report a success event and hand the response to the view model's withState. Branch 1 reports a
 * topic-suggest failure to the repo. Branches 2 and 3 report a failure and resume a waiting
 * continuation with it. owner must be the view model, repo or continuation that the branch casts
 * it to.
 */
package Y

import app.ui.Consumer2
import app.ui.ContinuationHandle
import app.ui.Failure
import app.ui.MapUtils2
import app.ui.MixEventReporter
import app.ui.Result2
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import kotlin.Pair
import kotlin.jvm.internal.AwS389S0200000_24_I1

/**
 * duration_ms is the current time minus startTimeMillis. For example, a start of 1000 and accept
 * running at 1350 reports "350".
 */
class MixVideoResultConsumer(
    @JvmField var startTimeMillis: Long,
    @JvmField var owner: Any?,
    @JvmField val branch: Int,
) : Consumer2 {

    override fun accept(o: Any?) {
        when (branch) {
            0 -> acceptLoadMoreSuccess(o)
            1 -> acceptSuggestFailure(o)
            2 -> acceptLoadLatestOnPowerListFailure(o)
            3 -> acceptRefreshOnPowerListFailure(o)
            4 -> acceptLoadLatestSuccess(o)
        }
    }

    private fun acceptLoadMoreSuccess(o: Any?) {
        TraceLogger.begin("MixVideosViewModel@67cc.doLoadMore\$1")
        val result = o as MixVideosResponse?
        MixEventReporter.report(
            MapUtils2.buildMap(
                Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                Pair("reason", "success"),
                Pair("scene", "detail_page")
            )
        )
        val viewModel = owner as MixVideosViewModel
        // The load-more and load-latest success branches differ only in the int passed here (45
        // here, 229 in the load-latest branch).
        viewModel.withState(AwS389S0200000_24_I1(result, viewModel, 45))
        TraceLogger.end("MixVideosViewModel@67cc.doLoadMore\$1")
    }

    private fun acceptSuggestFailure(o: Any?) {
        TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestTopicsForAYEditPage\$2")
        // o must be a non-null Throwable here, because a null value makes this cast throw.
        val e = o as Throwable
        (owner as AddYoursStickerTopicRepo).reportSuggestFailure(
            (System.currentTimeMillis() - startTimeMillis).toInt(),
            "1",
            e.message ?: "",
            "request_add_yours_topic_suggest_info"
        )
        TraceLogger.end("AddYoursStickerTopicRepo@822c.requestTopicsForAYEditPage\$2")
    }

    private fun acceptLoadLatestOnPowerListFailure(o: Any?) {
        TraceLogger.begin("MixVideosViewModel@67cc.doLoadLatestOnPowerList\$3")
        val e = o as Throwable
        MixEventReporter.report(
            MapUtils2.buildMap(
                Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                Pair("reason", "failed"),
                Pair("scene", "detail_page")
            )
        )
        @Suppress("UNCHECKED_CAST")
        val continuation = owner as ContinuationHandle<Any?>
        // Only the message of the original throwable is carried into the new Exception, so its
        // type and stack trace do not reach the resumed caller.
        val failure = Failure(Exception(e.message))
        Result2.constructor_impl(failure)
        continuation.resumeWith(failure)
        TraceLogger.end("MixVideosViewModel@67cc.doLoadLatestOnPowerList\$3")
    }

    private fun acceptRefreshOnPowerListFailure(o: Any?) {
        TraceLogger.begin("MixVideosViewModel@67cc.doRefreshOnPowerList\$6")
        val e = o as Throwable
        MixEventReporter.report(
            MapUtils2.buildMap(
                Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                Pair("result", "failed"),
                Pair("scene", "detail_page")
            )
        )
        @Suppress("UNCHECKED_CAST")
        val continuation = owner as ContinuationHandle<Any?>
        // As in the load-latest branch, the continuation resumes with a failure that wraps just
        // the error message.
        val failure = Failure(Exception(e.message))
        Result2.constructor_impl(failure)
        continuation.resumeWith(failure)
        TraceLogger.end("MixVideosViewModel@67cc.doRefreshOnPowerList\$6")
    }

    private fun acceptLoadLatestSuccess(o: Any?) {
        TraceLogger.begin("MixVideosViewModel@67cc.doLoadLatest\$1")
        val result = o as MixVideosResponse?
        MixEventReporter.report(
            MapUtils2.buildMap(
                Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                Pair("reason", "success"),
                Pair("scene", "detail_page")
            )
        )
        val viewModel = owner as MixVideosViewModel
        viewModel.withState(AwS389S0200000_24_I1(result, viewModel, 229))
        TraceLogger.end("MixVideosViewModel@67cc.doLoadLatest\$1")
    }
}
