/*
 * Creates a generator with a reset tracker, starts a session and hands it to the caller on the
 * main thread. It then runs the session with the progress, cancel and percent callbacks. Failures
 * are reported under channel "popup". Cancellation cancels the generator and propagates, while
 * other errors become a cancel callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动文生图合成会话：会话创建后在主线程回调，再驱动会话执行；
 * 失败时上报，取消则重新抛出，其余错误在主线程通知取消回调。
 */
internal suspend fun startSynthesisSession(
    context: Context,
    forwardMedia: ForwardMedia,
    forwardRequest: ForwardRequest,
    modelReadyCallback: Function1<VideoPublishEditModel, Unit>,
    progressCallback: Function1<AiResult, Unit>,
    cancelCallback: Function0<Unit>,
    percentCallback: Function1<Int, Unit>,
    sessionCallback: Function1<AiSession?, Unit>
) {
    TraceLogger.begin("TextImageForwardResolver\u00407aa9.startSynthesisSession\$1")
    val generator = Text2ImageGenerator(null)
    // The start time is stamped now, and the end time and stage are zeroed before any session
    // work.
    generator.tracker.startTime = System.currentTimeMillis()
    generator.tracker.endTime = 0L
    generator.tracker.stage = 0
    var isCommentCard = false

    try {
        // 仅 AI 请求读取评论卡片标记
        if (forwardRequest.isAi()) {
            // A null extraParams falls back to false, and non-AI requests keep the initial false.
            isCommentCard = forwardRequest.extraParams?.getBoolean("comment_card", false) ?: false
        }
        val session = AiCoroutineManager.startSession(
            generator, context, forwardMedia, forwardRequest, isCommentCard, modelReadyCallback
        )
        // The session is delivered on Main before runSession starts, so the caller holds it before
        // any progress callback fires.
        withContext(Dispatchers.Main) {
            sessionCallback(session)
        }
        AiCoroutineManager.runSession(
            session,
            progressCallback,
            cancelCallback,
            percentCallback
        )
    } catch (t: Throwable) {
        // Cancellation is reported too. After reporting it is rethrown rather than converted into
        // a cancel callback.
        val isCancelled = t is CancellationException
        generator.reportFailure(
            "popup",
            t,
            forwardRequest.shootWay,
            forwardRequest.commentInfo?.cid
        )
        if (isCancelled) {
            generator.cancel()
            throw t
        } else {
            withContext(Dispatchers.Main) {
                cancelCallback()
            }
        }
    }
    TraceLogger.end("TextImageForwardResolver\u00407aa9.startSynthesisSession\$1")
}
