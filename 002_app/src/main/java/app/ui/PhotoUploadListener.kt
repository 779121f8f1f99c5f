/*
 * Receives image upload SDK callbacks for one ImagePhotoUploadTask and turns them into updates on
 * that task. Progress and successful results are posted to the main thread, while failures are
 * passed to task.fail directly instead of being posted. On success the listener closes
 * task.uploader and reports the perf phase before posting the result. On failure it may first
 * request new upload auth, at most once per task, guarded by task.hasRetriedAuth.
 */
package app.ui

import app.runnables.ProgressRunnable
import app.runnables.UploadResultRunnable
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContentExtra
import com.ss.android.ugc.aweme.creation.config.DMImageMetaInfo
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.creation.publish.IMMediaUploadAuthProvider
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploaderBase
import com.ss.bduploader.BDImageXUploaderListener
import kotlin.jvm.internal.AwS23S1101000_29_I1

/**
 * 图片上传 SDK 回调监听器
 *
 * 三个方法对应 SDK [BDImageXUploaderListener] 的三个回调：
 *   - [onNotify]                     → 进度 / 成功 / 失败 / type 124 状态更新
 *   - [imageXUploadCheckNetState]    → 网络状态
 *   - [onLog]                        → SDK 内部日志（不处理）
 */
class PhotoUploadListener(
    val task: ImagePhotoUploadTask,
) : BDImageXUploaderListener {

    override fun onNotify(type: Int, arg: Long, info: BDImageXInfo?) {
        // type 取值：1 = 进度, 6 = 成功, 7 = 失败, 124 = 状态更新
        when (type) {
            // arg holds the progress value and is truncated to Int before posting.
            1 -> MainThreadExecutor.post(ProgressRunnable(arg.toInt(), task, 1))
            124 -> onRefreshToken(arg)
            6 -> handleSucceed(info)
            7 -> handleFail(info)
            // 其他 type 不处理
        }
    }

    /**
     * type and subType are ignored; the result is 1 when FeatureFlags10 is enabled and 0
     * otherwise, including when the flag check throws.
     */
    override fun imageXUploadCheckNetState(type: Int, subType: Int): Int {
        AccountService2.getApplication().applicationContext
        try {
            return if (FeatureFlags10.isEnabled()) 1 else 0
        } catch (e: Exception) {
            return 0
        }
    }

    override fun onLog(level: Int, code: Int, logMsg: String?) {
    }

    /** 完成回调：解析 SDK 返回的元数据拿到 [DMImageMetaInfo] → 构造 [DMUploadImageResult] */
    private fun handleSucceed(info: BDImageXInfo?) {
        // A missing info object is reported as failure code 20005 rather than as an empty result.
        if (info == null) {
            task.fail(20005, UploadException("Upload info is null"))
            return
        }

        // 加密模式：直接解析 mEncryptionMeta
        if (task.params.encryptionType == 1) {
            // Encrypted uploads take their content only from mEncryptionMeta; mMetaInfo is not
            // read on this path.
            val encryptedContent = JsonParser.parse(info.mEncryptionMeta, DMEncryptedImageContent::class.java)
            val result = DMUploadImageResult(encryptedContent, 1)
            // Close the uploader, report the perf phase, then post the result; the plaintext path
            // below follows the same order.
            val base: BDImageXUploaderBase? = task.uploader
            base?.close()
            task.perfMonitor.value.reportPhase()
            MainThreadExecutor.post(UploadResultRunnable(task, result, 20))
            return
        }

        // 非加密路径：解析明文元数据
        val dmImageInfo = JsonParser.parse(info.mMetaInfo, DMImageMetaInfo::class.java)
        if (dmImageInfo == null) {
            // The log records only whether each metadata field is present, plus the upload scene,
            // never the metadata itself.
            val message = StringBuilder()
                .append("PhotoUploadTask meta info parse failed, hasMetaInfo=")
                .append(!info.mMetaInfo.isNullOrEmpty())
                .append(", hasEncryptionMeta=")
                .append(!info.mEncryptionMeta.isNullOrEmpty())
                .append(", scene=")
                .append(task.params.uploadScene)
                .toString()
            CameraLogger.log(message)
            Logger5.logError(message)
            task.fail(20005, UploadException("Image meta info is null"))
            return
        }

        val imageKey = dmImageInfo.imageUri
        val height = dmImageInfo.height
        val width = dmImageInfo.width
        // Only the image URI, width and height are carried over; the other content fields are left
        // null.
        val extra = DMEncryptedImageContentExtra(
            width,
            height,
            null,
        )
        val encryptedContent = DMEncryptedImageContent(
            imageKey,
            null,
            null,
            extra,
        )
        val result = DMUploadImageResult(encryptedContent, 1)
        val base: BDImageXUploaderBase? = task.uploader
        base?.close()
        task.perfMonitor.value.reportPhase()
        MainThreadExecutor.post(UploadResultRunnable(task, result, 20))
    }

    /** 失败回调：解析 BDImageXInfo → 区分 token 过期重取 / 直接失败 */
    private fun handleFail(info: BDImageXInfo?) {
        if (UploadDebugConfig.enabled && info != null) {
            val errorCode = info.mErrorCode
            // token 过期时只重新获取一次凭证
            if (errorCode == 100028L && !task.hasRetriedAuth) {
                // The flag is set before the request, so a second expiry on this task goes to the
                // plain failure at the end.
                task.hasRetriedAuth = true
                val errMsg = info.mErrorMsg ?: "token is expired, retry fetch failed"
                val code = errorCode.toInt()
                val provider: IMMediaUploadAuthProvider? = MediaUploadAuthHolder.provider.value
                // Without an auth provider, the expiry code 100028 and its message are reported as
                // the failure.
                if (provider == null) {
                    task.fail(code, UploadException(errMsg))
                    return
                }
                // Returns without failing; the task is left to the two AwS23S1101000_29_I1
                // callbacks, built from the same task, message and code and differing only in the
                // last argument.
                provider.requestUploadAuth(
                    task.params.uploadScene,
                    AwS23S1101000_29_I1(task, errMsg, code, 0),
                    AwS23S1101000_29_I1(task, errMsg, code, 1),
                    true,
                )
                return
            }
        }

        // Falls back to code 20006 and a generic message when info or its fields are null; when
        // UploadDebugConfig is off, an expired token also ends up here.
        task.fail(
            info?.mErrorCode?.toInt() ?: 20006,
            UploadException(info?.mErrorMsg ?: "dm photo upload failed"),
        )
    }

    /** type 124 回调：按 arg 是否为 1 更新上传任务状态 */
    private fun onRefreshToken(arg: Long) {
        // arg.toInt() keeps only the low 32 bits, so 1 and 4294967297 both give true, and any
        // other value gives false.
        ImServiceHolder.getMessageService()
            .getUploadStateManager()
            .get(task.params.taskId)
            .updateStatus(arg.toInt() == 1)
    }
}
