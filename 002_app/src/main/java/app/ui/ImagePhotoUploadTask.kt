package app.ui

import Y.ARunnableS24S0201000_29_I1
import com.ss.android.ugc.aweme.creation.config.DMBDImageUploadConfig
import com.ss.android.ugc.aweme.creation.config.DMImageAuthConfig
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDUploadUtil
import java.util.TreeMap
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1

/**
 * 图片上传任务：通过 BDImageXUploader 上传单个图片文件，
 * 结果经 PhotoUploadListener 回传，失败时在主线程分发错误。
 */
class ImagePhotoUploadTask(
    photoParams: PhotoUploadParameterData
) : BaseUploadTask<ImagePhotoUploadTask, PhotoUploadParameterData, DMUploadImageResult>(photoParams) {

    val useServiceFlag: Int = FeatureFlags9.mode
    var uploadConfig: DMBDImageUploadConfig? = null
    val lazyUploadConfig: Lazy<DMBDImageUploadConfig>? =
        if (useServiceFlag < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(325)) else null

    var uploader: BDImageXUploader? = null
    var debugFlag: Boolean = false
    var authConfig: DMImageAuthConfig = photoParams.authConfig
    // 上传阶段性能埋点
    val perfMonitor: Lazy<UploadPerfTracker> = lazy(AwS532S0100000_29_I1(photoParams, 975))

    override fun startUpload() {
        // 本地测试：离线模式下可模拟上传失败
        if (AnalyticsParams.get().isOffline()) {
            val currentResourceState: DmResourceMarker? = ResourceMarkerStore.currentMarker.value
            if (currentResourceState != null && currentResourceState.getState() == DmResourceState.UPLOAD) {
                fail(-1, UploadException("mock to fail"))
                return
            }
        }
        // 空路径直接失败
        if (params.filePath.isNullOrEmpty()) {
            fail(ERROR_EMPTY_PATH, UploadException("file path is empty"))
            return
        }
        perfMonitor.value.markStart()
        CameraLogger.log("PhotoUploadTask start upload $this")
        configureUploader()
        uploader?.setListener(PhotoUploadListener(this))
    }

    fun resolveUploadConfig(): DMBDImageUploadConfig {
        if (useServiceFlag >= 0) {
            return uploadConfig ?: ChatService.getConfig().imageBDConfig.also { uploadConfig = it }
        } else {
            return lazyUploadConfig!!.value
        }
    }

    fun configureUploader() {
        try {
            BDImageXUploader().apply {
                setOpenBoe(ServiceManager.get().getService(LocalTestApi::class.java).enableBoe())
                setUploadDomain(authConfig.host)
                setTopAccessKey(authConfig.authToken.accessKeyId)
                setTopSecretKey(authConfig.authToken.secretAccessKey)
                setTopSessionToken(authConfig.authToken.sessionToken)
                setServiceID(authConfig.service_id)
                setNetworkType(403, resolveUploadConfig().mainNetworkType)
                setNetworkType(404, resolveUploadConfig().backupNetworkType)
                setSocketNum(resolveUploadConfig().socketNum)
                setFileRetryCount(resolveUploadConfig().fileRetryCount)
                setRWTimeout(resolveUploadConfig().rwTimeout)
                setMaxFailTime(resolveUploadConfig().maxFailTimes)
                setEnableHttps(resolveUploadConfig().httpsEnable)
                setProcessActionType(params.processActionType)
                val extraConfig = TreeMap<String, Any?>()
                extraConfig.put("copies", "cipher_v2")
                setConfig(extraConfig)
                setFilePath(1, arrayOf(params.filePath))
                setServerParameter(ServerParameterBuilder().build())
                setPreheatUploader(3)
                if (AnalyticsParams.get().isDebug()) {
                    BDUploadUtil.setEnableNativeLog(true)
                }
                uploader = this
                start()
            }
        } catch (exception: Exception) {
            fail(ERROR_UPLOAD, exception)
        }
    }

    fun fail(errorCode: Int, exception: Exception) {
        uploader?.close()
        perfMonitor.value.reportPhase()
        MainHandler2.post(ARunnableS24S0201000_29_I1(errorCode, exception, this, 4))
    }

    companion object {
        private const val ERROR_EMPTY_PATH = 20011
        private const val ERROR_UPLOAD = 20004
    }
}
