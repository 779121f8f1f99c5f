/*
 * Uploads a batch of image files through one BDImageXUploader, which is set up once from the given
 * credentials and the shared image upload config. If any setup step throws, the uploader stays
 * null, and upload and cancel then skip every call on it through safe calls. upload hands the
 * uploader the paths and a BatchUploadListener that shares a fresh BatchUploadState and start
 * time. It then launches a coroutine holding the same start reference, and only after that starts
 * the uploader. cancel cancels that job and closes the uploader.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.bduploader.BDImageXUploader
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// ---------------------------
// 图片批量上传
// ---------------------------

class ImageBatchUploader constructor(
    d: BatchUploadParams,
    concurrency: Int
) {
    val initialState: Int = 0
    val lock: Any = Any()

    // 上传参数与单图上传任务一致；初始化失败时为 null
    val uploader: BDImageXUploader?

    init {
        val cfg = ChatService.getConfig().imageBDConfig
        // Any exception while building or configuring leaves uploader null instead of propagating,
        // so the object is still constructed.
        uploader = try {
            BDImageXUploader().apply {
                setOpenBoe(pluggableSpi(LocalTestApi::class.java)?.enableBoe() == true)
                setUploadDomain(d.host)
                setTopAccessKey(d.accessKey)
                setTopSecretKey(d.secretKey)
                setTopSessionToken(d.sessionToken)
                setServiceID(d.serviceId)
                setNetworkType(403, cfg.mainNetworkType)
                setNetworkType(404, cfg.backupNetworkType)
                setSocketNum(cfg.socketNum)
                setFileRetryCount(cfg.fileRetryCount)
                setRWTimeout(cfg.rwTimeout)
                setMaxFailTime(cfg.maxFailTimes)
                setEnableHttps(cfg.httpsEnable)
                setProcessActionType(0)
                // Caps how many files of the batch upload at once; with 3, at most three paths are
                // in flight.
                setMaxConcurrentFileNum(concurrency)
                setConfig(TreeMap<String, Any?>().apply { put("copies", "cipher_v2") })
            }
        } catch (exception: Exception) {
            null
        }
    }

    var job: Job? = null
    @Volatile
    var closing: Boolean = false

    fun upload(files: Array<String>, callback: UploadCallback) {
        val state = BatchUploadState()
        // A LongRef box lets the listener and the coroutine hold the same mutable start time and
        // see any update to element.
        val start = Ref.LongRef().apply { element = SystemClock.elapsedRealtime() }
        uploader?.setFilePath(files.size, files)
        uploader?.setListener(BatchUploadListener(this, state, start, callback))
        // The job is kept so cancel can stop this coroutine later.
        job = CoroutineLauncher.launch(
            CoroutineScopeFactory.create(DispatcherProvider.dispatcher),
            null,
            null,
            BatchUploadCoroutine(start, this, callback, null),
            3
        )
        // Started last, after paths, listener and job are in place.
        uploader?.start()
    }

    fun cancel() {
        // The job is cancelled before the uploader is closed.
        job?.cancel(null)
        uploader?.close()
    }
}
