package app.ui

import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.performance.IAVPerformance
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.vesdk.VEUtils
import java.io.FileNotFoundException
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS253S0300000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import xsi.LiveShortChecker
import Y.AkS468S0100000_31_I1

object CoverExtractor2 {
    val coverWriteEnabled = VideoCoverFeatureToggle.isEnabled()
    val multiEditProcessor = ServiceLocator.get().multiEditProcessor()
    val extractedCreations = LinkedHashMap<String, Boolean>()
    val performance = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1702))
    var extractionBlocked = false
    val callback = CoverCallbacks

    // Runs the function directly on the main thread, otherwise blocks until it has run.
    fun <T> invokeBlocking(function: () -> T): T {
        return if (MainThreadExecutor5.isMainThread()) {
            function()
        } else {
            CoroutineLauncher.runBlocking(BlockingLambda(function, null))
        }
    }

    fun extractCover(gz: CoverExtractConfig): Int {
        if (PerformanceProbe.isEnabled()) {
            (performance.value as IAVPerformance).enter(AppContextHolder2.get(), "av_video_extra_cover")
        }
        val model = gz.model
        val gb = CoverSaveCallback(gz, model)
        run {
            val s = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("extract cover: config = ")
                    .append(gz))
            CoverPathStore.logMessage(s)
        }
        val enabledFlag = run {
            val getVal = SettingsManager2.get()
                    .getInt(31744, 0, "studio_cover_async_extraction_manager_enable", true)
            getVal == 1
        }
        if (!enabledFlag || (gz.livePhoto && model.isLivePhotoEdit() && model.getLivePhotoPreviewMode() == LivePhotoPreviewMode.STATIC)) {
            val onStart = gz.onStart
            onStart?.invoke()
            val hostActivityOrNull = ActivityProvider.currentActivity()
            val owner: LifecycleOwner? = if (hostActivityOrNull is HostActivity) {
                ActivityChecker.owner(hostActivityOrNull)
            } else {
                null
            }
            if (owner != null) {
                val canSmart = SmartCoverExtractor.canExtractSmart(gz)
                if (canSmart) {
                    val resultWrapper = runCatching {
                        val path1 = gz.path ?: CoverPathStore.pathFor(model, gz.pathSeed)
                        if (SmartCoverExtractor.extractSmart(
                                        gz,
                                        path1,
                                        AppContextHolder2.get(),
                                        owner,
                                        gb
                                )) {
                            return 0
                        }
                    }
                    if (resultWrapper.isFailure) {
                        val s4 = "extract smart cover failed"
                        CoverPathStore.logMessage(s4)
                    }
                }
            }
            var captionRequestHolder = gz.captionRequest
            if (captionRequestHolder == null) {
                val capEnabledFlag = run {
                    val getVal = SettingsManager2.get()
                            .getInt(31744, 0, "publish_cover_init_editor", true)
                    getVal != 0
                }
                if (capEnabledFlag) {
                    captionRequestHolder = invokeBlocking(AwS427S0200000_31_I1(owner, gz, 61)) as CoverEditor?
                }
            }
            if (captionRequestHolder != null) {
                val path = gz.path ?: CoverPathStore.pathFor(model, gz.pathSeed)
                val time = gz.timeMs
                val handler =
                        gz.onResult?.let { AkS468S0100000_31_I1(it, 8) }
                val resultCallback = gz.resultCallback
                val resultListener = gz.listener
                val keepFlag = gz.smartCover
                val mvCoverFlag = gz.mvCoverFlag
                val mvCoverExtraFlag = gz.mvCoverExtraFlag
                val flag2 = gz.timestamp
                val shortModel = gz.model
                val liveShort = LiveShortChecker.isLiveShort(shortModel, false)
                val saveOnly = if (coverWriteEnabled || gz.keepCallback) gb else null
                saveOnly.let {
                    MvChooseCoverBitmapCreator(
                            captionRequestHolder,
                            path,
                            time,
                            handler,
                            resultCallback,
                            resultListener,
                            keepFlag,
                            mvCoverFlag,
                            mvCoverExtraFlag,
                            flag2,
                            liveShort,
                            it
                    )
                }
                return 0
            }
            val shouldProcessMultiEdit = !gz.skipMultiEdit
            if (shouldProcessMultiEdit) {
                val multiEditData = model.getCurMultiEditVideoRecordData() ?: return -1
                val recordData = VideoRecordMapper.toVERecordData(multiEditData)
                val playInOutTime = model.getCurMultiEditVideoRecordData()
                        ?.getPlayInOutTime()
                        ?: return -1
                val startMs = ((playInOutTime.first
                        ?: throw IllegalArgumentException("Required value was null.")) as Number).toInt() *
                        1000
                val endMs = ((playInOutTime.second
                        ?: throw IllegalArgumentException("Required value was null.")) as Number).toInt() *
                        1000
                recordData.setTimeRange(startMs.toLong(), endMs.toLong())
                val context = AppContextHolder2.get()
                val path1 = gz.path ?: CoverPathStore.pathFor(model, gz.pathSeed)
                val streaksFlag = (StreaksFlag.value as Number).toInt()
                val handleImages = streaksFlag != 0 || model.creativeModel.streaksData.isStreaksPost()
                if (handleImages && recordData.getSegmentData().size > 0) {
                    val segmentVideo = ListProtector.get(recordData.getSegmentData(), 0).mVideo
                    val segmentUri = UriProtector.parse(segmentVideo)
                    val uri = segmentUri
                    val isImage = if (uri != null) {
                        val mimeType = when {
                            "content" == uri.scheme -> context.getContentResolver().getType(uri)
                            else -> MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(
                                            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                                    )
                        }
                        mimeType?.startsWith("image/")
                    } else null
                    // Images and readable files are decoded directly; everything else goes through the video thumbnail path.
                    if (isImage == true ||
                            FileNameResolver.isValid(ListProtector.get(recordData.getSegmentData(), 0).mVideo, true, null)) {
                        val segPath = ListProtector.get(recordData.getSegmentData(), 0).mVideo
                        val minWidth = gz.minWidth
                                .let { if (it == 0) -1 else it }
                        val minHeight = gz.minHeight
                                .let { if (it == 0) -1 else it }
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        val bitmapDecoded = try {
                            val stream1 = FileNameResolver.resolve(0, segPath)
                            stream1.use {
                                BitmapFactory.decodeStream(it, null, options)
                            }
                            options.inJustDecodeBounds = false
                            val origWidth = options.outWidth
                            val origHeight = options.outHeight
                            // Halve the sample size until the image fits into the requested bounds.
                            var sampleSize = 1
                            if (minWidth > 0 && minHeight > 0) {
                                while (origWidth / sampleSize > minWidth || origHeight / sampleSize > minHeight) {
                                    sampleSize *= 2
                                }
                            }
                            options.inSampleSize = sampleSize
                            val stream2 = FileNameResolver.resolve(0, segPath)
                            stream2.use {
                                BitmapFactory.decodeStream(it, null, options)
                            }
                        } catch (e: FileNotFoundException) {
                            null
                        }
                        if (bitmapDecoded == null) {
                            gz.onBitmap?.invoke(null)
                            gz.listener?.onDone()
                            return 0
                        }
                        gz.onBitmap?.invoke(bitmapDecoded)
                        return when {
                            gz.saveOnly -> {
                                CoverPathStore.saveBitmap(
                                        model,
                                        bitmapDecoded,
                                        gz.coverWidth,
                                        gz.pathSeed,
                                        path1,
                                        gz.quality
                                )
                                gz.listener?.onDone()
                                0
                            }
                            coverWriteEnabled -> {
                                CoverPathStore.saveBitmapAsync(
                                        model,
                                        bitmapDecoded,
                                        gz.coverWidth,
                                        gz.pathSeed,
                                        path1,
                                        gz.quality,
                                        gz.format,
                                        AwS565S0100000_31_I1(gz, 459)
                                )
                                0
                            }
                            else -> {
                                CoverImageWriter.write(
                                        bitmapDecoded,
                                        path1,
                                        gz.quality,
                                        AwS534S0100000_31_I1(gz, 543)
                                )
                                0
                            }
                        }
                    }
                }
                if (gz.saveOnly) {
                    VEUtils.getVideoThumb(
                            recordData,
                            gz.timeMs,
                            gz.minWidth
                                    .let { if (it == 0) -1 else it },
                            gz.minHeight
                                    .let { if (it == 0) -1 else it },
                            false,
                            ThumbCallbackA(model, context, gz, path1)
                    )
                    return 0
                }
                VEUtils.getVideoThumb(
                        recordData,
                        gz.timeMs,
                        gz.minWidth
                                .let { if (it == 0) -1 else it },
                        gz.minHeight
                                .let { if (it == 0) -1 else it },
                        false,
                        ThumbCallbackB(model, context, gz, path1)
                )
                return 0
            }
            val path2 = gz.path ?: CoverPathStore.pathFor(model, gz.pathSeed)
            multiEditProcessor.fetchCover(
                    model,
                    gz.timeMs,
                    CoverInfoCallback(model, gz, path2)
            )
            return 0
        }
        if (gz.path == null) {
            gz.path = CoverPathStore.pathFor(model, gz.pathSeed)
        }
        val taskModel = gz.model
        val editor = gz.captionRequest
        val coverWidth = gz.coverWidth
        val taskPath = gz.path
        val time = gz.timeMs
        val width = gz.minWidth
                .let { if (it == 0) -1 else it }
        val height = gz.minHeight
                .let { if (it == 0) -1 else it }
        val quality = gz.quality
        val format = gz.format
        val smartEnabled = if (SettingsManager2.get()
                        .getBoolean(31744, "studio_cover_extraction_force_enable_smart_cover", true, false)) {
            val checkAlgorithm = SmartCoverAlgorithm()
            runCatching {
                CoroutineLauncher.runBlocking(SmartCoverSupportCheck(checkAlgorithm, null)) as Boolean
            }.getOrNull() ?: false
        } else {
            SmartCoverExtractor.canExtractSmart(gz)
        }
        val effectTextModel = gz.model.getCoverPublishModel()?.getEffectTextModel()
        val task = AsyncCoverTask(
                taskModel,
                editor,
                coverWidth,
                taskPath,
                time,
                width,
                height,
                quality,
                format,
                smartEnabled,
                gz.smartCover,
                gz.onResult,
                gz.skipMultiEdit,
                gz.skipSmartCoverAlgo,
                effectTextModel,
                gz.onStart,
                gz.onBitmap,
                gz.listener,
                gz.resultCallback
        )
        if (task.smartCoverEnabled) {
            val hostActivity = ActivityProvider.currentActivity()
            val taskOwner: LifecycleOwner? = if (hostActivity is HostActivity) {
                ActivityChecker.owner(hostActivity)
            } else {
                null
            }
            // The algorithm is only kept when all preconditions hold and it initialized successfully.
            val algorithm: SmartCoverAlgorithm? = run {
                val candidate = if (!SettingsManager2.get()
                                .getBoolean(31744, "studio_cover_extraction_force_enable_smart_cover", true, false)) {
                    if (ThreadHelper.currentThread() == MainThreadHolder.thread ||
                            EditModelChecks.isSmartCoverUnsupported(gz.model) ||
                            EditModelChecks.isSmartCoverBlocked(gz.model) ||
                            hasCoverSetting(gz.model) ||
                            gz.skipSmartCoverAlgo) {
                        return@run null
                    }
                    val creationId = gz.model.getCreationId()
                    if (extractedCreations[creationId] == true ||
                            EditModelChecks.isSmartCoverDisabled(gz.model) ||
                            gz.model.isFromCrash() ||
                            SmartCoverGate.isRestricted() ||
                            extractionBlocked) {
                        return@run null
                    }
                    SmartCoverResources.prepare(AppContextHolder2.get())
                    AlgorithmCallbackRegistry.register(callback)
                    val extracting = ServiceManager.get()
                            .getService(IMixEditingFeatureExtractionService::class.java)
                            .isExtractionActive()
                    MixEditingReporter.report(gz.model, extracting)
                    if (extracting) {
                        return@run null
                    }
                    SmartCoverAlgorithm()
                } else {
                    SmartCoverAlgorithm()
                }
                val initialized = CoroutineLauncher.runBlocking(SmartCoverInitBlock(candidate, null)) as Boolean
                CreativeLog.log(
                        LogScene.COVER,
                        "loadVideoCover",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("isInitAlgo: ")
                                .append(initialized))
                )
                if (initialized) candidate else null
            }
            val algorithmModel = task.model
            val editorRef = ValueHolder<Any?>()
            editorRef.element = task.editor
            if (algorithm != null && taskOwner != null && !task.bypassAlgorithm &&
                    !EditModelChecks.skipsAlgorithmEditor(algorithmModel) &&
                    !algorithmModel.isMvThemeVideoType()) {
                if (editorRef.element == null) {
                    editorRef.element = invokeBlocking(AwS427S0200000_31_I1(taskOwner, algorithmModel, 60))
                }
                val element = editorRef.element
                if (element != null) {
                    task.coverAlgorithm = algorithm
                    task.editor = element as CoverEditor
                    task.extractionMode = 3
                    task.algoSession = invokeBlocking(
                            AwS253S0300000_31_I1(algorithmModel, editorRef, taskOwner, 24)
                    ) as SmartCoverSession?
                }
            }
        }
        CoroutineLauncher.launch(CoverExtractionScope.scope, null, null, AsyncCoverRunner(task, null), 3)
        return 0
    }

    fun hasCoverSetting(model: VideoPublishEditModel): Boolean {
        val coverType = model.creativeModel.coverPublishModel
                ?.getCoverInfo()
                ?.getCoverType()
                ?: 0
        if (coverType == 2) {
            return true
        }
        val tangram = model.creativeModel.tangramPersistenceModel
        val tangramConfig = tangram?.getCover()
        if (tangramConfig != null) {
            val pos = tangramConfig.getStartTimeMilliseconds()
            if (pos != null && pos.toInt() >= 0) {
                return true
            }
        }
        return model.getVideoCoverStartTm() > 0.0f && coverType != 0
    }
}
