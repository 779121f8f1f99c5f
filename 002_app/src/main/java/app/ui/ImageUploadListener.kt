/*
 * Collects per-file results of a batch image upload and resumes one coroutine once every file is
 * done. The caller supplies the shared counter and the result map, so each success notification
 * adds to the same totals. The map is handed back only when the count reaches the number of file
 * keys. A failure or timeout instead closes the upload session and resumes with an exception.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig
import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * 图片上传监听器
 *
 * 负责处理图片上传过程中的各种事件和回调
 */
private class ImageUploadListener(
    private val logger: WorkflowNodeRuntime<AIGCWorkflowUploadConfig>,
    private val doneCount: Ref.IntRef,
    private val fileKeys: List<String>,
    private val resultMap: MutableMap<String, String>,
    private val callback: CancellableContinuation<Map<String, String>>,
    private val uploadSession: UploadSession,
    private val progressListener: ((Int) -> Unit)?,
    private val fileIndexList: List<String>
) : UploadListenerSource {

    override fun onImageUploadNotify(what: Int, extra: Long, info: AbstractImageUploader.ImageUploadInfo?) {
        logger.log("uploader notify: what = $info")
        when (what) {
            // success
            6 -> {
                info?.let {
                    // The file index maps through fileIndexList. An out-of-range index stores
                    // nothing, yet the count below still rises, so that file can be missing from
                    // the result.
                    fileIndexList.getOrNull(it.mFileIndex)?.let { key ->
                        resultMap[key] = it.mImageToskey ?: ""
                    }
                }
                doneCount.element++
                if (doneCount.element == fileKeys.size) {
                    logger.log("upload image xid list: $resultMap")
                    CallbackDispatcher.resumeValue(resultMap, callback)
                }
            }

            // failure / timeout
            2,
            7 ->{
                uploadSession.close()
                callback.resumeWithException(
                    PollingError.UPLOAD_IMAGE_FAILURE.toException(
                        clientSdkType = ClientSdkType.CLIENT_SDK_BDIMAGEX_UPLOADER.value,
                    )
                )
            }

            // progress update
            1 -> {
                // A missing value counts as 0 and anything else is clamped, so 120.7 becomes 100.
                val progress = (info?.mProgress?.toInt() ?: 0).coerceIn(0, 100)
                progressListener?.invoke(progress)
            }
        }
    }

    override fun onLog(level: Int, code: Int, message: String) {
        logger.log("onLog $level $code $message")
    }
}
