/*
 * Registers the recording screen's preload tasks with a task registrar, or builds the AIGC input
 * slots on a task builder, depending on which of two bodies the single invoke entry point runs.
 * Each constructor packs its four objects into the generic fields first to fourth plus a boolean,
 * and the matching companion function casts them back to the types that constructor took. Most
 * registrations depend on flags, A/B values or context data, so the set of tasks varies per call,
 * while a fixed core of tasks is registered every time. The variant must match the constructor
 * used, or the casts fail.
 */
package kotlin.jvm.internal

import app.AIEffectTask
import app.ui.AIPortraitServiceHolder
import app.AbTestManager
import app.AigcInputConfig
import app.AigcMediaFlag
import app.BaseEditTask
import app.BaseWarmupTask
import app.CallbackFactory
import app.ui.CollectEnabledFlag
import app.DebugConfigHolder
import app.ui.DefaultRecordTask
import app.DeferredCleanupDisabledFlag
import app.DraftCleanFlag
import app.EditorPrewarmFlag
import app.ExtraPreloadTask
import app.HostActivity
import app.LambdaBase
import app.ui.LegacyInputHelper
import app.ListTypeTask
import app.MusicPreloadTask
import app.OfflineTemplateNode
import app.PaidCollectionSettings
import app.PaidContentTask
import app.PortraitTask
import app.PreloadEligibility
import app.RecordContextTask
import app.RecordTask
import app.ui.RemoveActivityConfigHolder
import app.SceneGroupSwitch
import app.ui.SharedState
import app.ShootModeFlag
import app.ShootModeTask
import app.ShortVideoPreloadGate
import app.SingleSongPreloadFlag
import app.SlotTriple
import app.TaskBuilder
import app.TaskCollector
import app.ui.TaskRegistrarBase
import app.TemplateDownloadNode

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.storage.StorageSensitivityService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.componentservices.RecordComponentService
import com.ss.android.ugc.aweme.shortvideo.ui.RecordSceneTask
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.task.CacheChooseMediaViewHolderTask
import com.ss.android.ugc.aweme.shortvideo.ui.task.CleanHistoricalCreationFilesTask
import com.ss.android.ugc.aweme.shortvideo.ui.task.CreationAppExitBizMetricTask
import com.ss.android.ugc.aweme.shortvideo.ui.task.EffectAndMusicStorageCleanTask
import com.ss.android.ugc.aweme.shortvideo.ui.task.ShortVideoPrewarmTask
import com.ss.android.ugc.aweme.shortvideo.ui.task.EffectPreloadTask
import com.ss.android.ugc.tiktok.tools.performance.api.task.IRecordPreloadTaskFactory

import recordtasks.AigcMediaItemRepo
import recordtasks.AigcPreloadTask
import recordtasks.AigcTaskHelper
import recordtasks.CameraTask
import recordtasks.ClipPreloadTask
import recordtasks.DeferredCleanupTask
import recordtasks.EffectPlatformSyncTask
import recordtasks.FilterPreloadTask
import recordtasks.RecordSetupTask
import recordtasks.ResumeTask
import recordtasks.SceneGroupTask
import recordtasks.ShareTask
import recordtasks.SingleSongTask
import recordtasks.TransitionHelper

import storageclean.StorageCleanConfig

open class PreloadTasksRegistrar : LambdaBase, (Any?) -> Any? {
    // Selects which body invoke() runs: 0 registers record tasks, 1 builds the AIGC slots.
    @JvmField
    val variant: Int

    /**
     * Holds the SharedState for variant 0 and the CreativeInfo for variant 1. The fields second to
     * fourth also change type with the constructor, so read them only through the matching
     * companion function.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    @JvmField
    var fourth: Any?

    @JvmField
    var flag: Boolean

    /**
     * Variant 0 layout: first is the shared state, second the nullable host activity, third the
     * camera scene and fourth the nullable video context. When z is true, registerRecordTasks
     * skips RecordContextTask.
     */
    constructor(sharedState: SharedState, host: HostActivity?, scene: TikTokCameraBaseGroupScene, context: ShortVideoContext?, z: Boolean, variant: Int) : super(1) {
        this.variant = variant
        this.first = sharedState
        this.second = host
        this.third = scene
        this.fourth = context
        this.flag = z
    }

    /**
     * Variant 1 layout: first is the creative info, second the preprocess config, third the
     * callback factory and fourth the input config. z is forwarded unchanged to buildMinimalSlots.
     */
    constructor(creativeInfo: CreativeInfo, z: Boolean, aIGCWorkflowImagePreprocessConfig: AIGCWorkflowImagePreprocessConfig, callbackFactory: CallbackFactory, aigcInputConfig: AigcInputConfig, variant: Int) : super(1) {
        this.variant = variant
        this.first = creativeInfo
        this.flag = z
        this.second = aIGCWorkflowImagePreprocessConfig
        this.third = callbackFactory
        this.fourth = aigcInputConfig
    }

    /**
     * Any variant other than 0 or 1 returns null and ignores p1. The variant is not checked
     * against the constructor, so an object built with the record-task constructor but given
     * variant 1 throws ClassCastException at one of the casts.
     */
    final override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> registerRecordTasks(this, p1)
            1 -> buildAigcSlots(this, p1)
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun registerRecordTasks(lambda: PreloadTasksRegistrar, arg: Any?): Any {
            // The argument must be a TaskRegistrarBase and the fields must hold the variant-0
            // layout. Host and context may be null, but a null shared state or scene fails its
            // cast.
            val registrar = arg as TaskRegistrarBase
            val sharedState = lambda.first as SharedState
            val host = lambda.second as HostActivity?
            val scene = lambda.third as TikTokCameraBaseGroupScene
            val context = lambda.fourth as ShortVideoContext?

            val recordSetupTask = RecordSetupTask()
            registrar.register(RecordSetupTask::class.java, sharedState.keyOf(recordSetupTask), TaskProviderLambda(recordSetupTask as RecordTask, 66))
            // The flag is inverted: deferred cleanup is registered unless the disable flag is on.
            if (!DeferredCleanupDisabledFlag.flag.value) {
                val deferredCleanupTask = DeferredCleanupTask()
                registrar.register(DeferredCleanupTask::class.java, sharedState.keyOf(deferredCleanupTask), TaskProviderLambda(deferredCleanupTask as RecordTask, 74))
            }
            if (AigcMediaFlag.flag.value) {
                val aigcMediaItemRepo = AigcMediaItemRepo()
                registrar.register(AigcMediaItemRepo::class.java, sharedState.keyOf(aigcMediaItemRepo), TaskProviderLambda(aigcMediaItemRepo as RecordTask, 85))
            }
            val cameraTask = CameraTask()
            registrar.register(CameraTask::class.java, sharedState.keyOf(cameraTask), TaskProviderLambda(cameraTask as RecordTask, 86))
            DebugConfigHolder.get().isDebugConfigOpen()
            val filterPreloadTask = FilterPreloadTask()
            registrar.register(FilterPreloadTask::class.java, sharedState.keyOf(filterPreloadTask), TaskProviderLambda(filterPreloadTask as RecordTask, 87))
            val transitionHelper = TransitionHelper()
            registrar.register(TransitionHelper::class.java, sharedState.keyOf(transitionHelper), TaskProviderLambda(transitionHelper as RecordTask, 88))
            // Effect preload is left out when storage sensitivity limits effect preloading.
            // Otherwise the task receives the scene and the host, which may be null.
            if (!StorageSensitivityService.getLimitEffectPreload()) {
                val effectPreloadTask = EffectPreloadTask(host, scene)
                registrar.register(EffectPreloadTask::class.java, sharedState.keyOf(effectPreloadTask), TaskProviderLambda(effectPreloadTask as RecordTask, 89))
            }
            val shortVideoPrewarmTask = ShortVideoPrewarmTask()
            registrar.register(ShortVideoPrewarmTask::class.java, sharedState.keyOf(shortVideoPrewarmTask), TaskProviderLambda(shortVideoPrewarmTask, 90))
            val lifecycle = scene.lifecycle
            // A scene that is not a ViewInflaterProviderAlias yields null here instead of failing
            // the cast.
            val inflaterScene = scene as? ViewInflaterProviderAlias
            val cacheChooseMediaTask = CacheChooseMediaViewHolderTask(host, lifecycle, inflaterScene)
            registrar.register(CacheChooseMediaViewHolderTask::class.java, sharedState.keyOf(cacheChooseMediaTask), TaskProviderLambda(cacheChooseMediaTask, 92))
            // Draft cleanup needs both the flag and a context. A missing argument bundle and an
            // absent need_clean_draft key both give false, so the task is still registered but
            // told not to clean drafts.
            if (DraftCleanFlag.flag.value && context != null) {
                val needCleanDraft = scene.mArguments?.getBoolean("need_clean_draft", false) ?: false
                val cleanTask = CleanHistoricalCreationFilesTask(context.creativeInfo, scene.lifecycle, needCleanDraft)
                registrar.register(CleanHistoricalCreationFilesTask::class.java, sharedState.keyOf(cleanTask), TaskProviderLambda(cleanTask, 94))
            }
            // The configured value is read as any Number and truncated. So 1 or 1.9 both become 1
            // and select this task, while 0 or 2 do not. A value that is not a Number throws
            // ClassCastException.
            if ((StorageCleanConfig.cleanMode.value as Number).toInt() == 1) {
                val storageCleanTask = EffectAndMusicStorageCleanTask()
                registrar.register(EffectAndMusicStorageCleanTask::class.java, sharedState.keyOf(storageCleanTask), TaskProviderLambda(storageCleanTask, 96))
            }
            // Factory tasks are considered only when unified preload is configured and the
            // pluggable factory resolves. A null factory skips every registration in this block
            // without error.
            if (RemoveActivityConfigHolder.getConfig().unifyPreloadTasks) {
                val factory: IRecordPreloadTaskFactory? = pluggableSpi(IRecordPreloadTaskFactory::class.java)
                if (factory != null) {
                    if (ShortVideoPreloadGate.isEnabled()) {
                        val warmupTask = factory.createWarmupTask()
                        registrar.register(BaseWarmupTask::class.java, sharedState.moduleKey, TaskProviderLambda(warmupTask, 91))
                    }
                    // Editor prewarm is skipped for a null context, for the social-camera entrance
                    // and for entries with enterFromDM set, even when the prewarm flag is on.
                    if (context != null && !context.creativeModel.storyModel.isSocialCameraEntrance()
                            && !context.creativeModel.initialModel.dmCameraModel.enterFromDM
                            && EditorPrewarmFlag.isEnabled()) {
                        val editorPrewarmTask = factory.createEditorPrewarmTask()
                        registrar.register(BaseEditTask::class.java, sharedState.moduleKey, TaskProviderLambda(editorPrewarmTask, 93))
                    }
                    if (context != null && PreloadEligibility.isEligible(context)) {
                        val aiEffectTask = factory.createAIEffectTask()
                        registrar.register(AIEffectTask::class.java, sharedState.moduleKey, TaskProviderLambda(aiEffectTask, 95))
                    }
                    val portraitService = AIPortraitServiceHolder.getService()
                    if (portraitService != null && portraitService.isFeatureEnabled()) {
                        val portraitTask = factory.createPortraitTask()
                        registrar.register(PortraitTask::class.java, sharedState.moduleKey, TaskProviderLambda(portraitTask, 97))
                    }
                    // The safe-call chain yields null when the context or any link in it is null,
                    // and null counts as empty below. So with no context, this task depends only
                    // on the two flags.
                    val collectionId = context?.creativeModel?.paidContentModel?.collectionId
                    // Only when the video is not yet part of a paid collection.
                    if (collectionId.isNullOrEmpty() && (CollectEnabledFlag.isEnabled() || PaidCollectionSettings.isEnabled())) {
                        val paidContentTask = factory.createPaidContentTask()
                        registrar.register(PaidContentTask::class.java, sharedState.moduleKey, TaskProviderLambda(paidContentTask, 57))
                    }
                    // Music preload needs the A/B value, a context and a shoot way of exactly
                    // direct_shoot. The factory then receives the host and the context's music
                    // preload info.
                    if (AbTestManager.getInstance().getBooleanValue(31744, "improve_preload_music_ab", true, false)) {
                        if (context != null && context.shootWay == "direct_shoot") {
                            val musicPreloadTask = factory.createMusicPreloadTask(host, context.musicPreloadInfo())
                            registrar.register(MusicPreloadTask::class.java, sharedState.moduleKey, TaskProviderLambda(musicPreloadTask, 59))
                        }
                    }
                }
            }
            val aigcPreloadTask = AigcPreloadTask()
            registrar.register(AigcPreloadTask::class.java, sharedState.keyOf(aigcPreloadTask), TaskProviderLambda(aigcPreloadTask as RecordTask, 56))
            val aigcTaskHelper = AigcTaskHelper()
            registrar.register(AigcTaskHelper::class.java, sharedState.keyOf(aigcTaskHelper), TaskProviderLambda(aigcTaskHelper, 58))
            val effectPlatformSyncTask = EffectPlatformSyncTask()
            registrar.register(EffectPlatformSyncTask::class.java, sharedState.keyOf(effectPlatformSyncTask), TaskProviderLambda(effectPlatformSyncTask, 60))
            val shareTask = ShareTask()
            registrar.register(ShareTask::class.java, sharedState.keyOf(shareTask), TaskProviderLambda(shareTask, 63))
            if (SceneGroupSwitch.isEnabled()) {
                val sceneGroupTask = SceneGroupTask(host)
                registrar.register(SceneGroupTask::class.java, sharedState.keyOf(sceneGroupTask), SceneTaskProviderLambda(sceneGroupTask, 179))
            }
            if (ShootModeFlag.flag.value) {
                // Without a context, the task gets shoot mode 0.
                val shootMode = context?.shootMode ?: 0
                val shootModeTask = ShootModeTask(host, shootMode)
                registrar.register(ShootModeTask::class.java, sharedState.keyOf(shootModeTask), TaskProviderLambda(shootModeTask as RecordTask, 64))
            }
            // When flag is true, RecordContextTask is not registered. When flag is false, it is
            // registered even if the context is null, so its provider may wrap null.
            if (!lambda.flag) {
                registrar.register(RecordContextTask::class.java, sharedState.moduleKey, TaskProviderLambda(context, 61))
            }
            val clipPreloadTask = ClipPreloadTask(host)
            registrar.register(ClipPreloadTask::class.java, sharedState.keyOf(clipPreloadTask), TaskProviderLambda(clipPreloadTask as RecordTask, 65))
            val recordSceneTask = RecordSceneTask()
            registrar.register(RecordSceneTask::class.java, sharedState.keyOf(recordSceneTask), TaskProviderLambda(recordSceneTask as RecordTask, 67))
            if (context != null) {
                val exitMetricTask = CreationAppExitBizMetricTask(context)
                registrar.register(CreationAppExitBizMetricTask::class.java, sharedState.keyOf(exitMetricTask), TaskProviderLambda(exitMetricTask, 68))
            }
            val resumeTask = ResumeTask()
            registrar.register(ResumeTask::class.java, sharedState.keyOf(resumeTask), TaskProviderLambda(resumeTask, 69))
            val listTypeTask = ListTypeTask()
            registrar.register(ListTypeTask::class.java, sharedState.keyOf(listTypeTask), TaskProviderLambda(listTypeTask, 70))
            val extraPreloadTask = ExtraPreloadTask()
            registrar.register(ExtraPreloadTask::class.java, sharedState.keyOf(extraPreloadTask), TaskProviderLambda(extraPreloadTask as RecordTask, 71))
            val musicOrigin = context?.creativeModel?.musicBuzModel?.musicOrigin
            // musicOrigin is null when the context or a link in the chain is null, so the equality
            // check fails and the task is skipped.
            if (musicOrigin == "single_song" && context != null && SingleSongPreloadFlag.isEnabled()) {
                val singleSongTask = SingleSongTask(context)
                registrar.register(SingleSongTask::class.java, sharedState.keyOf(singleSongTask), TaskProviderLambda(singleSongTask, 72))
            }
            // Every component service registers into the same registrar and shares one
            // TaskCollector. A non-null context is required only when at least one service exists.
            // In that case, a null context throws IllegalArgumentException before the first
            // service registers anything.
            val services = ServiceManager.get().getServices(RecordComponentService::class.java, true)
            if (services != null && !services.isEmpty()) {
                val taskCollector = TaskCollector()
                for (recordComponentService in services) {
                    val shortVideoContext = requireNotNull(context)
                    val creativeModel = requireNotNull(shortVideoContext.creativeModel)
                    recordComponentService.registerTasks(registrar, shortVideoContext, creativeModel, taskCollector)
                }
            }
            // DefaultRecordTask is registered after all component services have run, and Unit is
            // returned as the lambda's result.
            val defaultRecordTask = DefaultRecordTask()
            registrar.register(DefaultRecordTask::class.java, sharedState.keyOf(defaultRecordTask), TaskProviderLambda(defaultRecordTask as RecordTask, 73))
            return Unit
        }

        @JvmStatic
        fun buildAigcSlots(lambda: PreloadTasksRegistrar, arg: Any?): Any {
            // The argument must be a TaskBuilder and the fields must hold the variant-1 layout.
            val taskBuilder = arg as TaskBuilder
            val creativeInfo = lambda.first as CreativeInfo
            val z = lambda.flag
            val config = lambda.second as AIGCWorkflowImagePreprocessConfig
            val callbackFactory = lambda.third as CallbackFactory
            // The minimal slots are always added. The call passes false, the callback factory
            // itself and a provider that wraps that same factory.
            val minimalSlots = LegacyInputHelper.buildMinimalSlots(taskBuilder, creativeInfo, z, config, false, callbackFactory, TaskProviderLambda(callbackFactory, 378))
            val aigcInputConfig = lambda.fourth as AigcInputConfig
            // The offline template node needs both the A/B value and a non-empty template key,
            // while the download node needs only the key. An empty key gives
            // SlotTriple(minimalSlots, null, null). A key with the A/B value off gives
            // SlotTriple(minimalSlots, null, downloadSlot).
            val offlineSlot = if (AbTestManager.getInstance().getBooleanValue(31744, "studio_offline_effect_template_opt", true, false)
                    && aigcInputConfig.templateKey.length > 0) taskBuilder.add(OfflineTemplateNode(), SharedLambdas.instanceAt(218)) else null
            val downloadSlot = if (aigcInputConfig.templateKey.length > 0)
                // The download node's provider wraps the creative info from first, which is the
                // same object passed to buildMinimalSlots.
                taskBuilder.add(TemplateDownloadNode(), TaskProviderLambda(lambda.first as CreativeInfo, 376)) else null
            // The triple order is minimal slots, then offline slot, then download slot, and either
            // of the last two may be null.
            return SlotTriple(minimalSlots, offlineSlot, downloadSlot)
        }
    }
}
