package app.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.AudioRatioInfo
import com.ss.android.ugc.aweme.edit.TTStoryUploadModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.setting.performance.AutoMusicDiskCacheOpt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AutoApplyMusicResponse
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import com.ss.android.ugc.aweme.tools.music.utils.IEditMusicServiceApi
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS139S0400000_31_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import lambdas.BackupResultCallbacks
import lambdas.LoaderCallbacks

class MusicCapsuleLoader {
    var loading: Boolean = false
    var editModel: VideoPublishEditModel? = null
    var context: Context? = null
    var startTime: Long = 0L
    var callback: LoadCallback? = null
    var requestState: AwS388S0200000_23_I1? = null
    var disposable: StreamSubscription? = null
    var activityRef: WeakReference<Activity>? = null
    val resultLiveData: MutableLiveData<MusicFetchResult<MusicInfoResult>> =
        MutableLiveData()
    val stateHolder = ProcessState()
    var processStartTime: Long = -1L

    fun cancelLoad() {
        LogUtils.info("MusicCapsuleProcessTracker", "cancelLoad")
        synchronized(stateHolder) {
            stateHolder.order += 1L
            stateHolder.deferredTask = null
            stateHolder.status = ProcessStatus.CANCELLED
        }
        resultLiveData.setLiveDataValue(MusicFetchResult(state = MusicFetchState.CANCEL))
        disposable?.dispose()
        disposable = null
        editModel?.let {
            CapsuleTracker.trackMusicCapsuleRequest(processStartTime)
            CapsuleTracker.trackMusicButtonLoadTime(processStartTime, it, false)
        }
    }

    fun resetState() {
        synchronized(stateHolder) {
            stateHolder.order += 1L
            stateHolder.deferredTask = null
            stateHolder.status = ProcessStatus.CANCELLED
        }
    }

    fun resumeDeferred() {
        var task: (() -> Unit)? = null
        synchronized(stateHolder) {
            if (stateHolder.status == ProcessStatus.DEFERRED) {
                stateHolder.status = ProcessStatus.ACTIVE
                task = stateHolder.deferredTask
                stateHolder.deferredTask = null
            }
        }
        task?.invoke()
    }

    fun needsMusicRecommend(): Boolean {
        if (ServiceManager.get().getService(IMusicService::class.java)
                .enableDirectShootAutoMusic() && editModel?.mShootWay == "direct_shoot"
        ) {
            return true
        }
        if (ServiceManager.get().getService(IMusicService::class.java)
                .enableUploadAutoMusic() && editModel?.mShootWay != "direct_shoot"
        ) {
            return true
        }
        return false
    }

    fun loadAutoMusic(
        model: VideoPublishEditModel,
        task: MusicRequestContext?
    ): ReactiveStream<*> {
        val service = ToolsServiceLocator.get().musicService() as IAnotherMusicService?
        if (!AutoMusicKillSwitch.isOn() && service != null) {
            val ttStoryUploadModel: TTStoryUploadModel? = model.ttStoryUploadModel
            val isDraft = ttStoryUploadModel != null || model.mShootWay == "story"
            val currentTimeMillis = System.currentTimeMillis()
            val value = "key_$currentTimeMillis"
            val fetcher = service.tm()
            val isDraft2 = if (AbSettings.getInstance().getIntValue(31744, 1, "studio_recommend_music_with_frame_story", true) != 0) 1 else 0
            val hasDraftToMusicExtra = MediaEditorLauncher.canUsePreEmbedding(model)
            val restricted = ToolsServiceLocator.get().restrictModeService().isEnabled()
            var musicRecognitionResult: ReactiveStream<*>? = null
            var source = "tos_uri"
            if (!restricted && ToolsServiceLocator.get().getAccountService().isLogin()
                && (if (model.videoCount > 0) RecommendMusicSettings.enabledForVideo() else RecommendMusicSettings.enabledForImage())
            ) {
                if (isDraft && isDraft2 == 0) {
                    source = "demotion"
                } else if (CloudUnderstandingFeature.enabledOverride() && hasDraftToMusicExtra
                    || ContentUnderstandingExperiment.isEnabled()
                ) {
                    if (ContentUnderstandingExperiment.isEnabled()) {
                        loadPicAutoMusic(model, hasDraftToMusicExtra, task)
                    }
                    val request: ContentUnderstandingRequest =
                        ContentUnderstandingRequestFactory.create(model, requestContext = task)
                    musicRecognitionResult = ContentUnderstandingApi.request(request)
                    source = "cloud_understanding_key"
                } else {
                    musicRecognitionResult = loadPicAutoMusic(model, hasDraftToMusicExtra, task)
                }
                CapsuleTracker.singleMusicRecognitionHint(musicRecognitionResult != null)
            }
            val shootWay = editModel?.mShootWay ?: ""
            val params = model.buildMusicRecommendParam(startTime)
            var sourceResult = fetcher.fetchRecommendMusic(
                currentTimeMillis, shootWay, params, musicRecognitionResult, true,
                hasDraftToMusicExtra, "", value, activityRef?.get(), source
            )
            val isVideo = model.videoCount > 0
            val backupMusic = ValueHolder<List<MusicModel>?>()
            backupMusic.element = requireNotNull(EditMusicServices.editMusicServiceApi()).getCachedBackupMusic()
            val fromDisk = FlagHolder()
            if (AutoMusicDiskCacheOpt.isEnabled() && backupMusic.element == null || ForceDiskBackupSetting.setting.value) {
                val diskList = requireNotNull(EditMusicServices.editMusicServiceApi()).getDiskBackupMusic()
                val diskMusicId = diskList?.let { ListUtils.firstOrNull(it) }?.musicId
                val memoryMusicId = backupMusic.element?.let { ListUtils.firstOrNull(it) }?.musicId
                LogUtils.log(
                    LogLevel.INFO,
                    "AIMusicPreRequestCacheManager",
                    "autoMusicDiskCache : get backup result form disk, disk MusicId: $diskMusicId , memory musicID: $memoryMusicId"
                )
                backupMusic.element = diskList
                fromDisk.element = true
            }
            val backupMusicId = backupMusic.element?.let { ListUtils.firstOrNull(it) }?.musicId
            LogUtils.log(
                LogLevel.INFO,
                "MusicCapsuleProcessTracker",
                "autoMusicDiskCache : get backup result, hasBackup: ${backupMusic.element != null}, backupMusicId: $backupMusicId"
            )
            val isPhotoMode = PhotoModeUtils.isPhotoMode(model)
            if (backupMusic.element != null) {
                val list = SuggestMusicList()
                list.musicList = backupMusic.element
                list.cursor = 0
                list.hasMore = false
                // Without a backup timeout the recommendation is awaited in full.
                val backupTimeout: Long? = when {
                    !BackupTimeoutSetting.isEnabled(isVideo) ->
                        if (isPhotoMode) PhotoBackupTimeout.setting.value else null
                    isPhotoMode -> PhotoBackupTimeout.setting.value
                    isVideo -> VideoBackupTimeout.setting.value
                    else -> ImageBackupTimeout.setting.value
                }
                if (backupTimeout != null) {
                    sourceResult = sourceResult.timeoutWithFallback(
                        backupTimeout, TimeUnit.MILLISECONDS,
                        ReactiveStream.just(list).doOnNext(
                            BackupResultCallbacks(
                                currentTimeMillis, service, backupMusic, this, model, fromDisk,
                                backupTimeout, value, 1
                            )
                        )
                    )
                }
                if (BackupOnErrorSetting.isEnabled(isVideo) || isPhotoMode) {
                    sourceResult = sourceResult.onErrorResume(SuggestListFallback(list, backupMusic, this, model, fromDisk))
                }
            }
            return sourceResult.map(RecommendResultMapper.INSTANCE)
        }
        return ReactiveStream.error<Any>(RuntimeException())
    }

    fun loadPicAutoMusic(
        model: VideoPublishEditModel?,
        canUseCache: Boolean,
        task: MusicRequestContext?
    ): ReactiveStream<String>? {
        model ?: return null
        val cachedZipUrl = MediaEditorLauncher.preZipUrl()
        if (MediaEditorLauncher.isPreZipCacheEnabled() && canUseCache && cachedZipUrl != null) {
            LogUtils.info(
                "PreEmbTaskManager",
                "use cache in pic preZipUrl: $cachedZipUrl"
            )
            return ReactiveStream.just(cachedZipUrl)
        }
        val timeout = RecommendMusicSettings.imageRecommendDelay()
        if (canUseCache) {
            val runningTaskSubject = MediaEditorLauncher.runningTask()
                .second as ReactiveStream<String>?
            if (runningTaskSubject != null) {
                LogUtils.info("PreEmbTaskManager", "StaticImageVideoAutoMusicLoader:has runningTaskSubject")
                return runningTaskSubject
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .onErrorResume(PreEmbTaskFallback(this, model, task))
                    .take(1L)
            }
            return buildTimeoutRequest(model, task)
        }
        return buildTimeoutRequest(model, task)
    }

    fun bindContext(
        ctx: Context?,
        model: VideoPublishEditModel?,
        time: Long,
        activity: Activity?
    ) {
        editModel = model
        context = ctx
        startTime = time
        activityRef = WeakReference(activity)
    }

    fun runWhenActive(
        expectedOrder: Long,
        midProcess: VideoPublishEditModel?,
        context: AVMusic?,
        callback: MusicBuzCallback?
    ) {
        val task = AwS139S0400000_31_I1(callback, this, midProcess, context, 4)
        val immediateTask = synchronized(stateHolder) {
            if (expectedOrder != stateHolder.order) {
                null
            } else {
                when (stateHolder.status) {
                    ProcessStatus.ACTIVE -> task
                    ProcessStatus.DEFERRED -> {
                        stateHolder.deferredTask = task
                        null
                    }
                    ProcessStatus.CANCELLED -> null
                }
            }
        }
        immediateTask?.invoke()
    }

    companion object {
        @JvmField
        var audioRatioInfo: AudioRatioInfo? = null

        @JvmField
        var loadingResult: ResultInfo? = null

        @JvmField
        var autoApplyResponse: AutoApplyMusicResponse? = null

        @JvmField
        var autoApplyEnabled = false

        @JvmField
        var lastLoadId = -1L

        @JvmField
        val listeners: List<(ResultInfo) -> Unit> = ArrayList()

        const val TIMEOUT_TAG = "aed check by server time out"
        const val CHOOSE_MUSIC_TAG = "choose-music"

        @JvmField
        var createTime = System.currentTimeMillis()

        @JvmField
        val editMusicServiceApi: LazyValue<IEditMusicServiceApi> =
            LazyValues.of(AFwS156S0000000_31_I1.`get$arr$`(583))

        @JvmField
        val musicEditService: LazyValue<IMusicEditService> =
            LazyValues.of(AFwS156S0000000_31_I1.`get$arr$`(582))

        @JvmStatic
        fun updateTrackerEntry(
            recommendType: String?,
            errorMessage: String?
        ) {
            val entry = CapsuleTracker.requestTracker[recommendType]
                ?: RequestTrackerEntry().also { it.requestId = recommendType }
            if (errorMessage != null) {
                entry.errorCode = errorMessage
            }
            entry.status = 1
            entry.isRequested = true
            CapsuleTracker.updateRequestTracker(entry)
        }

        @JvmStatic
        fun buildTimeoutRequest(
            model: VideoPublishEditModel?,
            task: MusicRequestContext?
        ): ReactiveStream<String>? {
            if (model == null) return null
            val request = MusicManager.aggregate(model, task = task) ?: return null
            val timeout = if (EditModelChecks.isFromDraft(model)) {
                DraftRecommendTimeout.setting.value
            } else if (model.videoCount > 0) {
                SettingsManager.getInstance().getLongValue("studio_recommend_music_delay_video", 0L)
            } else {
                RecommendMusicSettings.imageRecommendDelay()
            }
            LogUtils.info(
                CHOOSE_MUSIC_TAG,
                "timeOut: $timeout"
            )
            return when {
                timeout <= 0L -> request
                else -> request.timeout(timeout, TimeUnit.MILLISECONDS)
            }
        }

        @JvmStatic
        fun reportResourceDuration(
            success: Boolean,
            processStartTime: Long,
            hitCache: Boolean,
            isMusicStream: Boolean
        ) {
            val builder = ParamBuilder()
            builder.putString("resource_type", "edit_auto_music")
            builder.putLong(System.currentTimeMillis() - processStartTime, "duration")
            builder.putInt(if (success) 1 else 0, "status")
            builder.putInt(if (hitCache) 1 else 0, "hit_cache")
            builder.putString("scene", if (isMusicStream) "music_stream" else "default")
            EventReporter.onEvent("tool_performance_resource_download", builder.values)
        }

        @JvmStatic
        fun loadStaticImageMusic(
            audioMusic: AVMusic,
            callback: MusicCapsuleLoader,
            loadSuccess: (String) -> Unit,
            resourceStartTime: Long,
            loadError: (Int, String) -> Unit,
            context: Context
        ) {
            ToolsServiceLocator.get().musicService().downloadMusic(
                "static_image_auto_music", context, audioMusic, 6, false,
                StaticImageMusicCallback(loadSuccess, callback, resourceStartTime, audioMusic, loadError),
                callback.needsMusicRecommend()
            )
        }

        @JvmStatic
        fun startMusicProcess(
            loader: MusicCapsuleLoader,
            model: VideoPublishEditModel?,
            oh: MusicBuzCallback?,
            forceRefresh: Boolean = false,
            reportOnly: Boolean = false,
            silent: Boolean = false,
            nleModel: NLEModel? = null,
            ji: MusicRequestContext? = MusicRequestContext(0)
        ): SubscriptionHandle {
            LogUtils.info("MusicCapsuleProcessTracker", "start request music process")
            loader.processStartTime = System.currentTimeMillis()
            LogUtils.info("MusicCapsuleProcessTracker", "startProcess")
            CapsuleTracker.resetProcess()
            CapsuleTracker.task.set(true)
            CapsuleEntryHolder.entry = null
            val currentResult = synchronized(loader.stateHolder) {
                loader.stateHolder.order += 1L
                loader.stateHolder.deferredTask = null
                loader.stateHolder.status = ProcessStatus.ACTIVE
                loader.stateHolder.order
            }
            val scene = RecommendScene.current()
            val service = ToolsServiceLocator.get().musicService() as IAnotherMusicService?

            val musicStream: ReactiveStream<*>
            if (!AutoMusicKillSwitch.isOn() && service != null) {
                val isDraft = model?.ttStoryUploadModel != null || model?.mShootWay == "story"
                val currentTimeMillis = System.currentTimeMillis()
                val value = "key_$currentTimeMillis"
                val fetcher = service.tm()
                val isDraft2 = if (AbSettings.getInstance().getIntValue(31744, 1, "studio_recommend_music_with_frame_story", true) != 0) 1 else 0
                val hasDraftToMusicExtra = MediaEditorLauncher.canUsePreEmbedding(model)
                val restricted = ToolsServiceLocator.get().restrictModeService().isEnabled()
                var musicRecognitionResult: ReactiveStream<*>? = null
                var source = "tos_uri"
                if (!restricted && ToolsServiceLocator.get().getAccountService().isLogin() && model != null
                    && (if (model.videoCount > 0) RecommendMusicSettings.enabledForVideo() else RecommendMusicSettings.enabledForImage())
                ) {
                    val recognitionStarted: Boolean
                    if (isDraft && isDraft2 == 0) {
                        source = "demotion"
                        recognitionStarted = false
                    } else {
                        if (CloudUnderstandingFeature.enabledOverride() && hasDraftToMusicExtra
                            || ContentUnderstandingExperiment.isEnabled()
                        ) {
                            if (ContentUnderstandingExperiment.isEnabled()) {
                                loader.loadPicAutoMusic(model, hasDraftToMusicExtra, ji)
                            }
                            val request: ContentUnderstandingRequest =
                                ContentUnderstandingRequestFactory.create(model)
                            musicRecognitionResult = ContentUnderstandingApi.request(request)
                            source = "cloud_understanding_key"
                        } else {
                            musicRecognitionResult = loader.loadPicAutoMusic(model, hasDraftToMusicExtra, ji)
                        }
                        recognitionStarted = musicRecognitionResult != null
                    }
                    CapsuleTracker.singleMusicRecognitionHint(recognitionStarted)
                }
                val shootWay = loader.editModel?.mShootWay ?: ""
                val isPhotoModeParam = model != null && PhotoModeUtils.isPhotoMode(model)
                val params = model.buildMusicRecommendParam(loader.startTime, isPhotoMode = isPhotoModeParam)
                var sourceResult = fetcher.fetchRecommendMusicByScene(
                    scene, currentTimeMillis, false, shootWay, params, musicRecognitionResult, false,
                    hasDraftToMusicExtra, "", value, loader.activityRef?.get(), source
                )
                if (model != null) {
                    val isVideo = model.videoCount > 0
                    val backupMusic = ValueHolder<List<MusicModel>?>()
                    backupMusic.element = requireNotNull(EditMusicServices.editMusicServiceApi()).getCachedBackupMusic()
                    val fromDisk = FlagHolder()
                    if (AutoMusicDiskCacheOpt.isEnabled() && backupMusic.element == null || ForceDiskBackupSetting.setting.value) {
                        val diskList = requireNotNull(EditMusicServices.editMusicServiceApi()).getDiskBackupMusic()
                        val diskMusicId = diskList?.let { ListUtils.firstOrNull(it) }?.musicId
                        val memoryMusicId = backupMusic.element?.let { ListUtils.firstOrNull(it) }?.musicId
                        LogUtils.log(
                            LogLevel.INFO,
                            "AIMusicPreRequestCacheManager",
                            "autoMusicDiskCache : get backup result form disk, disk MusicId: $diskMusicId , memory musicID: $memoryMusicId"
                        )
                        backupMusic.element = diskList
                        fromDisk.element = true
                    }
                    val backupMusicId = backupMusic.element?.let { ListUtils.firstOrNull(it) }?.musicId
                    LogUtils.log(
                        LogLevel.INFO,
                        "MusicCapsuleProcessTracker",
                        "autoMusicDiskCache : get backup result, hasBackup: ${backupMusic.element != null}, backupMusicId: $backupMusicId"
                    )
                    val isPhotoMode = PhotoModeUtils.isPhotoMode(model)
                    if (backupMusic.element != null) {
                        // Without a backup timeout the recommendation is awaited in full.
                        val backupTimeout: Long? = when {
                            !BackupTimeoutSetting.isEnabled(isVideo) ->
                                if (isPhotoMode) PhotoBackupTimeout.setting.value else null
                            isPhotoMode -> PhotoBackupTimeout.setting.value
                            isVideo -> VideoBackupTimeout.setting.value
                            else -> ImageBackupTimeout.setting.value
                        }
                        if (backupTimeout != null) {
                            sourceResult = sourceResult.timeoutWithFallback(
                                backupTimeout, TimeUnit.MILLISECONDS,
                                ReactiveStream.just(backupMusic.element).doOnNext(
                                    BackupResultCallbacks(
                                        currentTimeMillis, service, backupMusic, loader, model, fromDisk,
                                        backupTimeout, value, 0
                                    )
                                )
                            )
                        }
                        if (BackupOnErrorSetting.isEnabled(isVideo) || isPhotoMode) {
                            sourceResult = sourceResult.onErrorResume(BackupListFallback(backupMusic, loader, model, fromDisk))
                        }
                    }
                }
                musicStream = sourceResult.map(MusicResultMapper.INSTANCE)
            } else {
                musicStream = ReactiveStream.error<Any>(RuntimeException())
            }

            val pipeline = (if (MusicPreloadHelper.isEnabled(model)) musicStream.doOnNext(MusicPreloadConsumer.INSTANCE) else musicStream)
                .take(1L)
                .map(MusicListMapper.INSTANCE)
                .flatMap(AutoApplyMusicFunction(model, loader, reportOnly, silent), false)
                .map(AutoApplyResultMapper.INSTANCE)

            val timeoutValue = AbSettings.getInstance().getLongValue(31744, 0L, "studio_auto_music_timeout", true)
            val timeout = if (timeoutValue <= 0L) 20000L else timeoutValue
            val unit = TimeUnit.MILLISECONDS
            return pipeline.timeoutWithFallback(timeout, unit, ReactiveStream.error<Any>(RuntimeException("load music time out")))
                .retryWithDelay(AutoMusicRetrySetting.setting.value, unit)
                .subscribeOn(WorkSchedulers.io())
                .observeOn(UiSchedulers.main())
                .doOnSubscribe(ProcessSubscribeAction(loader, forceRefresh))
                .doOnError(ProcessErrorConsumer(loader))
                .doOnNext(ProcessResultConsumer(loader, oh, forceRefresh, nleModel, model, currentResult))
                .subscribe(LoaderCallbacks(loader, 32))
        }
    }
}
