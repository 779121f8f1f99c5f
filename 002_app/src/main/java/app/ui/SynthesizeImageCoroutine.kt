/*
 * Follows the same start-and-run flow, but never exposes the session and passes no model-ready
 * callback. The comment-card flag picks both the report channel and the tracker source. The
 * session is released in finally after success, failure or cancellation.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 合成图片：评论卡片入口记为 "preview_card"，否则为 "popup"；
 * 失败时上报，取消则重新抛出，其余错误在主线程通知取消回调；结束后总会释放会话。
 */
internal suspend fun synthesizeImage(
    forwardRequest: ForwardRequest,
    context: Context,
    forwardMedia: ForwardMedia,
    progressCallback: Function1<AiResult, Unit>,
    cancelCallback: Function0<Unit>,
    percentCallback: Function1<Int, Unit>
) {
    TraceLogger.begin("TextImageForwardResolver\u00407aa9.synthesizeImage\$1")
    val generator: Text2ImageGenerator = Text2ImageGenerator(null)
    generator.tracker.startTime = System.currentTimeMillis()
    generator.tracker.endTime = 0L
    generator.tracker.stage = 0
    // The flag is read for every request, not only AI ones, and a null extraParams gives false.
    val isCommentCard = forwardRequest.extraParams?.getBoolean("comment_card", false) ?: false
    val channel = if (isCommentCard) "preview_card" else "popup"
    // For example, comment_card=true sets the source to "preview_card"; otherwise the source is
    // left as the generator set it.
    if (isCommentCard) generator.tracker.source = channel
    var session: AiSession? = null

    try {
        session = AiCoroutineManager.startSession(generator, context, forwardMedia, forwardRequest, isCommentCard, null)
        AiCoroutineManager.runSession(session, progressCallback, cancelCallback, percentCallback)
    } catch (t: Throwable) {
        val isCancelled = t is CancellationException
        generator.reportFailure(channel, t, forwardRequest.shootWay, forwardRequest.commentInfo?.cid)
        if (isCancelled) {
            generator.cancel()
            throw t
        } else {
            withContext(Dispatchers.Main) {
                cancelCallback()
            }
        }
    } finally {
        // The session is still null if startSession threw, so release is skipped then.
        session?.release()
    }

    TraceLogger.end("TextImageForwardResolver\u00407aa9.synthesizeImage\$1")
}
