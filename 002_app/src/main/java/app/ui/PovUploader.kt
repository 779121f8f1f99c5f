package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1

object PovUploader {

    var currentRequest: PovRequest? = null
    val helper = PovHelper()
    val primaryKey = LazyFactory.lazy(AFwS160S0000000_35_I1.`get$arr$`(999))
    val secondaryKey = LazyFactory.lazy(AFwS160S0000000_35_I1.`get$arr$`(998))
    val tertiaryKey = LazyFactory.lazy(AFwS161S0000000_36_I1.`get$arr$`(481))
    val quaternaryKey = LazyFactory.lazy(AFwS161S0000000_36_I1.`get$arr$`(482))

    fun requestPov(
        isRecord: Boolean,
        videoEditModel: VideoPublishEditModel,
        existWord: (Int) -> Unit,
        notAllow: (Int) -> Unit
    ) {
        val videoPath = ListProtector.get(videoEditModel.previewInfo.videoList, 0).videoPath
        val uri = UriProtector.parse(videoPath)
        uri?.let { ContentSourceResolver.resolvePath(appContext, it) }
        val fileIdentifier = resolveFileId(videoEditModel)
        val loadUrlRequest = PovRequest(fileIdentifier)

        // 没路径直接兜底
        if (fileIdentifier == "-1") {
            if (currentRequest == null) {
                notAllow(0)
            }
            return
        }

        // 已在处理同一个，忽略
        if (currentRequest?.fileIdentifier == fileIdentifier && currentRequest?.started == true && currentRequest?.cancelled == false) {
            return
        }

        // 其余情况：取消旧任务，走完整流程
        Logger6.log(LogCategory4.instance, "new request gpt")
        currentRequest?.cancelled = true
        currentRequest = loadUrlRequest
        currentRequest?.started = true

        val startTime = System.currentTimeMillis()
        val tosUriObservable = MusicResolver2.resolveMusic(videoEditModel, isRecord)
        Logger6.log(LogCategory4.instance, "tosUriObservable:$tosUriObservable")
        tosUriObservable?.observeOn(
            ComputationScheduler.instance()
        )?.subscribe(
            ResponseCallback5(
                startTime,
                currentRequest!!,
                notAllow,
                existWord
            )
        ) ?: notAllow(0)
    }

    fun resolveFileId(videoEditModel: VideoPublishEditModel): String {
        val useOriginal = videoEditModel.isPhotoMvMode ||
            CanvasVideoUtils.isCanvasVideo(videoEditModel.canvasVideoData) ||
            ContentSourceUtils.usesSourceMedia(videoEditModel)
        val rawPath = if (useOriginal) {
            when {
                videoEditModel.canvasVideoData != null -> videoEditModel.canvasVideoData?.sourceInfo
                videoEditModel.mvCreateVideoData != null -> videoEditModel.mvCreateVideoData?.srcSelectMediaList
                else -> videoEditModel.imageAlbumData?.imageList?.map {
                    it.srcImageInfo.path
                }
            }?.let {
                ListUtils2.elementOrNull(it) as String?
            } ?: ""
        } else {
            val uri = UriProtector.parse(ListProtector.get(videoEditModel.previewInfo.videoList, 0).videoPath)
            uri?.let { ContentSourceResolver.resolvePath(appContext, it) } ?: ""
        }
        return if (rawPath.isNotEmpty()) {
            try {
                val file = LocalFile(rawPath)
                if (file.exists()) {
                    file.length().takeIf { it > 0 } ?: -1L
                } else {
                    -1L
                }
            } catch (_: SecurityException) {
                -1L
            }
        } else {
            -1L
        }.toString()
    }

    fun uploadVideo(
        isRecord: Boolean,
        videoEditModel: VideoPublishEditModel,
        existWord: (Int) -> Unit,
        notAllow: (Int) -> Unit
    ) {
        Logger6.log(LogCategory4.instance, "try to request gpt")
        val videoPath = ListProtector.get(videoEditModel.previewInfo.videoList, 0).videoPath
        val uri = UriProtector.parse(videoPath)
        val realPath = uri?.let { ContentSourceResolver.resolvePath(appContext, it) } ?: ""
        Logger6.log(LogCategory4.instance, "uploadTask videoPath:$realPath")

        val startTime = System.currentTimeMillis()
        val tosUriObservable = MusicResolver2.resolveMusic(videoEditModel, isRecord)
        Logger6.log(LogCategory4.instance, "tosUriObservable:$tosUriObservable")
        tosUriObservable?.observeOn(
            ComputationScheduler.instance()
        )?.subscribe(
            UploadCallback3(
                startTime,
                notAllow,
                existWord,
                isRecord
            )
        ) ?: notAllow(0)
    }

    fun isPovStale(videoEditModel: VideoPublishEditModel): Boolean {
        val currentModel = videoEditModel.creativeModel.povModel
        if (currentModel == null || currentModel.povList.isNullOrEmpty()) return true
        val currentId = resolveFileId(videoEditModel)
        // 如果当前 fileIdentifier 和缓存的不一致，说明视频/内容变了，需要重新请求
        // 但排除无法获取路径的情况（-1），避免每次都触发重新请求
        if (currentModel.fileIdentifier == "-1" || currentId == currentModel.fileIdentifier) return false
        return true
    }

    fun reportError(startTime: Long, errTitle: String) {
        val frameTask = ImageEditCache.currentTask
        val frameData = frameTask?.cacheEntry
        val nowTime = System.currentTimeMillis()
        val isBackGround = frameData != null && nowTime - frameData.finishTime > 2000 && frameData.finishTime != -1L
        val payToUseCost = nowTime - startTime
        val costTime = if (isBackGround) 0L else frameData?.duration ?: payToUseCost

        val errMsg = frameTask?.errorHolder?.message() ?: ""
        val errMsgMap = MapUtils2.hashMapOf(
            Pair("err_msg", errMsg)
        )
        PovReportEvent(
            errTitle,
            costTime,
            false,
            payToUseCost,
            0
        ).let { PovReporter.report(it, errMsgMap) }
    }

    fun reportResponse(
        startTime: Long,
        errTitle: String,
        it: PovResponse
    ) {
        val frameTask = ImageEditCache.currentTask
        val frameData = frameTask?.cacheEntry
        val isBackGround = frameData != null && System.currentTimeMillis() - frameData.finishTime > 2000 && frameData.finishTime != -1L
        val nowTime = System.currentTimeMillis()
        val payToUseCost = nowTime - startTime
        val json = it.extraParams ?: ""
        val map = GsonProtectorUtils.fromJson(Gson(), json, StringMapTypeToken().type) as HashMap<String, String>?
            ?: HashMap<String, String>()
        map["err_msg"] = it.statusMessage ?: ""
        map["err_code"] = it.statusCode?.toString() ?: ""
        PovReportEvent(
            errTitle,
            if (!isBackGround) frameData?.duration ?: 0L else 0L,
            isBackGround,
            payToUseCost,
            it.povInfoList?.size ?: 0
        ).let { PovReporter.report(it, map) }
    }
}
