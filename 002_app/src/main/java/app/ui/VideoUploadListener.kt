/*
 * Receives video uploader notifications for a batch of files, putting each file's video id into a
 * caller-owned map and counting finished files in a shared counter. When the count equals the size
 * of fileIndexList, the uploader is closed and the map resumes the waiting coroutine. A failure
 * closes the uploader and resumes it with an error. The remaining hooks answer network checks and
 * external string requests with fixed values.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig
import com.ss.bduploader.BDVideoInfo
import com.ss.bduploader.BDVideoUploader
import com.ss.bduploader.BDVideoUploaderListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class VideoUploadListener(
    private val doneCount: Ref.IntRef,
    private val fileIndexList: List<String>,
    private val logger: WorkflowNodeRuntime<AIGCWorkflowUploadConfig>,
    private val resultMap: MutableMap<String, String>,
    private val uploader: BDVideoUploader,
    private val callback: CancellableContinuation<Map<String, String>>,
    private val progressListener: ((Int) -> Unit)?,
    private val fileKeys: List<String>
) : BDVideoUploaderListener {
    override fun onNotify(what: Int, extra: Long, info: BDVideoInfo) {
        when (what) {
            // progress update
            1 -> {
                // mProgress is used when it is already within 0 to 100; otherwise extra is
                // clamped, so mProgress 150 with extra 42 reports 42.
                val progress = info.mProgress.toInt().takeIf { it in 0..100 } ?: extra.toInt().coerceIn(0, 100)
                progressListener?.invoke(progress)
            }

            // success
            8 -> {
                // Here the lookup goes through fileKeys, and a null video id is stored as an empty
                // string.
                fileKeys.getOrNull(info.mFileIndex.toInt())?.let {
                    resultMap[it] = info.mVideoId ?: ""
                }
                doneCount.element++
                if (doneCount.element == fileIndexList.size) {
                    logger.log("upload image xid list: $resultMap")
                    uploader.close()
                    CallbackDispatcher.resumeValue(resultMap, callback)
                }
            }

            // failure
            9 -> {
                uploader.close()
                CallbackDispatcher.resumeError(
                    PollingError.UPLOAD_IMAGE_FAILURE.toException(
                        clientSdkType = ClientSdkType.CLIENT_SDK_BDVIDEO_UPLOADER.value,
                    ),
                    callback
                )
            }
        }
    }

    /**
     * Returns 1 when a network is available and 0 otherwise, whatever what and extra are.
     */
    override fun videoUploadCheckNetState(what: Int, extra: Int): Int = if (NetworkChecker.isNetworkAvailable(ServiceLocator.context)) {
        1
    } else {
        0
    }

    override fun getStringFromExtern(key: Int): String? = ""

    override fun onLog(level: Int, code: Int, message: String?) {
        logger.log("onLog $level $code $message")
    }

    override fun onUploadVideoStage(
        stage: Int,
        timestamp: Long
    ) {
    }
}
