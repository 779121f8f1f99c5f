/*
 * Acts as a 30-second upload timeout for a user message. After the wait, if cancelFlag is still
 * false, it cancels the upload controller and reports an ImageUploadTimeoutException failure
 * through handleUploadResult.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 作用：等待30秒后，若cancelFlag仍未置位，则以超时失败结果结束消息发送。
 *
 * 详细说明：本协程沿用依赖的cancelFlag、viewModel、text、media、requestId、messageId。
 */
internal class SendUserMessageCoroutine(
    private val cancelFlag: AtomicBoolean,
    private val viewModel: AIGESessionViewModel,
    private val text: String,
    private val media: AigeMedia,
    private val requestId: String,
    private val messageId: String
) {
    suspend fun run() {
        TraceLogger.begin("AIGESessionViewModel@da8a.sendUserMessage\$2")
        // delay is cancellable, so cancelling this coroutine during the wait skips the timeout
        // handling entirely.
        kotlinx.coroutines.delay(30_000)
        if (!cancelFlag.get()) {
            // The upload is cancelled before the failure is reported.
            viewModel.uploadController().cancel()
            AIGESessionViewModel.handleUploadResult(
                cancelFlag,
                viewModel,
                text,
                media,
                requestId,
                messageId,
                Result.failure(ImageUploadTimeoutException)
            )
        }
        TraceLogger.end("AIGESessionViewModel@da8a.sendUserMessage\$2")
    }
}
