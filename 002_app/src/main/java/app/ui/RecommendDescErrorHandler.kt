/*
 * Handles a failed recommended-description request. It reports a result code to the caller, then
 * records an upload failure event. A TimeoutException maps to TIMEOUT and any other throwable to
 * NO_RESULT_RETURN, each after a log line. Text length and model are read from the shared holder
 * at the time of failure.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.AwS401S0200000_36_I1

class RecommendDescErrorHandler(
    onResultLambda: AwS401S0200000_36_I1,
    val requestHolder: RecommendDescHolder,
    val startTimeMillis: Long,
    val flag: Int
) : (Throwable) -> Unit {
    val onResult: (LabelResultCode) -> Unit = onResultLambda

    override fun invoke(e: Throwable) {
        if (e is TimeoutException) {
            ServiceLocator5.get().publishService.publishLogger().log("ai_tip", "ai_tip upload_task error timeout")
            onResult(LabelResultCode.TIMEOUT)
        } else {
            ServiceLocator5.get().publishService.publishLogger().log("ai_tip", "ai_tip upload_task error ${e.message}")
            onResult(LabelResultCode.NO_RESULT_RETURN)
        }
        
        val body: RecommendDescRequestBody? = requestHolder.body
        // With no stored body the length is 0. Example: texts of 10, description of 5 and title of
        // 3 characters give 18.
        val textLength = if (body != null) body.texts.length + body.description.length + body.title.length else 0
        val model: VideoPublishEditModel = requestHolder.publishModel
        
        // Duration is measured from startTimeMillis, and a missing message is sent as an empty
        // string.
        UploadReporter.report(
            model,
            UploadStatus4.FAILURE,
            UploadErrorType.UPLOAD_TOS_FAIL,
            e.message ?: "",
            System.currentTimeMillis() - startTimeMillis,
            0L,
            textLength,
            flag,
            false
        )
    }
}
