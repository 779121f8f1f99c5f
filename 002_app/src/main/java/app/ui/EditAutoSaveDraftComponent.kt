/*
 * Saves the video edit model as a draft in the background while the editor is open. onCreate
 * registers observers for sticker, subtitle, editor-state, lyric, live-photo and editor-pro
 * events, and subscribes a debounced pipeline on autoSaveRequests that autoSaveDebouncer2 feeds.
 * saveDraftInternal copies preview and NLE state into publishEditModel, then either goes through
 * the checkpoint path or launches a coroutine that writes a normal draft. saveInProgress is set
 * before a save starts and blocks new requests until onDraftSaved or the no-checkpoint branch
 * clears it. onDraftSaved then runs the deferred size calculation and reportAutoSaveLink, which
 * may link the saved draft to an AI chat conversation.
 */
package app.ui

import Y.ACallableS251S0200000_31_I1
import Y.ACallableS383S0100000_20_I1
import Y.AObjectS233S0100000_20_I1
import Y.AObjectS235S0100000_23_I1
import Y.AObserverS114S0300000_20_I1
import Y.AObserverS211S0100000_23_I1
import Y.AfS177S0100000_20_I1

import androidx.lifecycle.Lifecycle

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.service.IAIChatEditorDebugService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService

import previewsync.PreviewModelSync

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EditAutoSaveDraftComponent(private val diContainer: DiContainer) : BaseComponent(), AutoCutCallback, DiContainerOwner {

    companion object {
        private val TAG = LogTag.DEFAULT
        /**
         * Passed to TextStickerDiagnostics.describeTextStickers by describeEditModel, for
         * diagnostics only.
         */
        private const val sceneTypeIndex = 8

        /**
         * Guards run in a fixed order. A cached NLE model ends the call before any work. The size
         * calculation then runs eagerly unless the calculator defers it, even if the lifecycle
         * check rejects the save afterwards. Next comes the lifecycle gate, then the reentrancy
         * gate. Calculation errors are swallowed by runCatching, and a null calculator makes the
         * call do nothing.
         */
        @JvmStatic
        fun saveDraftInternal(component: EditAutoSaveDraftComponent, force: Boolean, updateFromPreviewApi: Boolean) {
            if (component.hasCachedNleModel()) {
                return
            }
            val calculator = pluggableSpi(IPublishGuideDraftService::class.java)?.draftSizeCalculator()
            if (calculator == null || !calculator.isDeferred()) {
                runCatching { calculator?.calculate(component.publishEditModel) }
            }
            // Example: with force=false and the lifecycle at STARTED, the state is logged and the
            // call returns before saveInProgress is set, so a later request can still save.
            if (!force && !component.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                Logger11.log(TAG, "EditAutoSaveDraftComponent saveDraftInternal ${component.lifecycle.currentState}")
                return
            }
            if (component.saveInProgress) {
                return
            }
            // Set before any asynchronous work so that requests arriving during the save are
            // dropped by autoSaveDebouncer2 and by the check above.
            component.saveInProgress = true
            // Runs before the sync so that an advanced-edit flag found in the live NLE model is
            // part of the model being saved.
            component.syncAdvancedEditStateFromNle((component.editPreviewApi as? NleModelHolder)?.currentNleModel())
            if (updateFromPreviewApi) {
                val editModel = component.publishEditModel
                // The cast to a nullable type lets an empty preview state through to
                // syncFromPreview.
                PreviewModelSync.syncFromPreview(component.editPreviewApi.previewState().value as PreviewState?, editModel)
                if (!AdvancedEditChecker.skipsNleDataSync(component.publishEditModel)) {
                    val nleModel = (component.editPreviewApi as? NleModelHolder)?.currentNleModel()
                    if (nleModel != null) {
                        // If serialization yields null, the previously stored nleData stays in the
                        // model unchanged.
                        val nleData = NleSerializer.serialize(nleModel)
                        if (nleData != null) {
                            val model = component.publishEditModel
                            model.setNleData(nleData)
                            if (NleCacheSwitch.isEnabled()) {
                                // With the cache switch on, the model also keeps a deep clone of
                                // the live NLE model, cast back to NLEModel, and its NLE data is
                                // marked as unchanged.
                                model.setNleModel(NLEModel.dynamicCast(nleModel.deepClone()))
                                model.setNleDataChange(false)
                            }
                        }
                    }
                }
            }
            Logger11.logTagged(
                TAG,
                "AutoPickTextDiag",
                "EditAutoSaveDraftComponent.saveDraftInternal beforeSave updateFromPreviewApi=$updateFromPreviewApi live=" +
                    "${TextStickerDiagnostics.describeNleModel((component.editPreviewApi as? NleModelHolder)?.currentNleModel(), 6)} " +
                    component.describeEditModel(component.publishEditModel),
            )
            component.publishEditModel
            (component.editPreviewApi as? NleModelHolder)?.currentNleModel()
            DraftSaveTracer.record(DraftSaveTracer, 32496)
            // Checkpoint drafts never reach the coroutine save below. They either create a
            // checkpoint first or save through CheckPointSaver.
            if (component.isCheckPointDraft()) {
                val hasCheckPoint = component.editDraftApi.hasCheckPoint()
                Logger11.log(TAG, "EditAutoSaveDraftComponent saveDraftInternal check point $hasCheckPoint")
                // With no checkpoint and creation enabled, the method returns with saveInProgress
                // still true. Otherwise the flag is cleared here so that later requests are not
                // blocked.
                if (!hasCheckPoint) {
                    if (CheckPointCreateFlag.enabled.value) {
                        component.editDraftApi.createCheckPoint(AwS554S0100000_20_I1(component, 318))
                        return
                    }
                    component.saveInProgress = false
                    return
                }
                CheckPointSaver.save(
                    ServiceLocator.get().draftService(),
                    component.publishEditModel,
                    component.publishEditModel.creationId,
                    1,
                    AwS554S0100000_20_I1(component, 319),
                )
                return
            }
            Logger11.log(TAG, "EditAutoSaveDraftComponent saveDraftInternal save draft")
            // When the flag is on, the coroutine receives a clone of the edit model rather than
            // the live instance.
            val model = if (CloneBeforeSaveFlag.enabled.value) {
                component.publishEditModel.clone()
            } else {
                component.publishEditModel
            }
            // Without cloning, this assignment also changes the live model's draftInfoModel,
            // because model is the same object.
            model.creativeModel.draftInfoModel.saveDraftScene = "silence"
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(ServiceConstants.defaultDispatcher),
                null,
                null,
                _0kWx(model, component, null),
                3,
            )
        }

        /**
         * The single entry point for queued save requests. A request is dropped while a save runs,
         * when shouldSkipSave is true, or once the subscription is disposed. A null subscription
         * handle, as before onCreate subscribes, does not block the request.
         */
        @JvmStatic
        fun autoSaveDebouncer2(component: EditAutoSaveDraftComponent, z: Boolean) {
            if (component.saveInProgress) {
                return
            }
            if (component.shouldSkipSave()) {
                return
            }
            component.autoSaveDisposable?.let { if (it.isDisposed) return }
            component.autoSaveRequests.onNext(z)
        }
    }

    /** 编辑态 VideoPublishEditModel。 */
    val publishEditModel: VideoPublishEditModel by DiProvider.required(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Supplies the draftChanged, editChanged and contentChanged events observed in onCreate's
     * helpers.
     */
    private val editAdapterApi: EditStateApi by DiProvider.required(diContainer, EditStateApi::class.java, null)

    val editPreviewApi: EditPreviewApi2 by DiProvider.required(diContainer, EditPreviewApi2::class.java, null)

    val editStickerApi: EditStickerApi by DiProvider.required(diContainer, EditStickerApi::class.java, null)

    val editorProApi: EditorProApi? by DiProvider.optional(diContainer, EditorProApi::class.java, null)

    val editDraftApi: EventSource3 by DiProvider.required(diContainer, EventSource3::class.java, null)

    private val stickerScene: LegacyStickerScene? by DiProvider.optional(diContainer, LegacyStickerScene::class.java, null)

    private val videoSizeProvider: DisplaySizeProvider? by DiProvider.optional(diContainer, DisplaySizeProvider::class.java, null)

    private val editSubtitleApi: EditorPanelView? by DiProvider.optional(diContainer, EditorPanelView::class.java, null)

    private val aiLivePhotoApi: PublishStateController? by DiProvider.optional(diContainer, PublishStateController::class.java, null)

    val epPanelApi: BottomBarApi? by DiProvider.optional(diContainer, BottomBarApi::class.java, null)

    private val lyricBusinessApi: LyricPanelApi? by DiProvider.optional(diContainer, LyricPanelApi::class.java, null)

    private var editorContext: EditorHost3? = null

    /**
     * saveWithStickerExtras walks this map in insertion order and writes each key's extra data
     * into its sticker model before saving.
     */
    val stickerByKey: MutableMap<StickerItem6, StickerItemModel> = LinkedHashMap()

    /** 清理字幕用。 */
    private val addedStickers: MutableList<StickerItemModel> = ArrayList()

    /**
     * Carries the request flag into the debounce pipeline subscribed in onCreate.
     */
    private val autoSaveRequests: RequestSubject<Boolean> = RequestSubject()

    /**
     * Volatile so that a write made on one thread is seen by request checks on another.
     */
    @Volatile
    var saveInProgress = false
    private var autoSaveDisposable: SubscriptionHandle? = null

    /**
     * Read by hasRecoverableEditorProDraft and recoverDraft. Null means there is nothing to
     * recover.
     */
    @Volatile
    var cachedCheckPointDraft: AwemeDraft? = null

    /**
     * These lazy holders exist only when lazyMode is negative. The !! in getDraftComponent and
     * isCheckPointDraft depends on the same test. Otherwise, editorContext and featureEnabledCache
     * do the caching by hand.
     */
    private val lazyApiComponent: LazyValue<EditorHost3>? = if (FeatureFlags52.lazyMode < 0) {
        LazyFactory.create { BottomBarProvider.from(diContainer) }
    } else null

    /** isCheckPointDraft() の遅延キャッシュ。 */
    private val lazyCheckPointFlag: LazyValue<Boolean>? = if (FeatureFlags52.lazyMode < 0) {
        LazyFactory.create { ContentSourceUtils.isCheckPointDraft(publishEditModel) }
    } else null

    /**
     * Stays null until the first non-lazy isCheckPointDraft call stores its result.
     */
    private var featureEnabledCache: Boolean? = null

    private val lazyRecoverState: LazyValue<RecoverState> = LazyFactory.create(AwS526S0100000_23_I1(this, 429))

    /**
     * EventBus registration comes first. The auto-save switch gates the draft observers. The model
     * picks either the subtitle path or the editor-state path, never both.
     */
    override fun onCreate() {
        super.onCreate()
        Logger11.log(TAG, "EditAutoSaveDraftComponent onCreate")
        registerEventBus()
        if (AutoSaveSwitch.isEnabled()) {
            setupDraftObservers()
            if (!CaptionModelUtil.usesSubtitleEditor(publishEditModel)) observeEditorState() else observeSubtitleData()
        }
        observeEditorLiveData()
        observeAiLivePhotoEvents()
        observeEditEvents()
        restoreFilterFromDraft()
        getLyricBusinessApi2Data()

        // Debounce keeps only the last request of a burst. Example: with a 500 ms delay, three
        // requests 100 ms apart produce one emission 500 ms after the last one, carrying that
        // request's flag, delivered on the main thread.
        autoSaveDisposable = autoSaveRequests
            .debounce(SpeedTestTimeoutHolder.delay.value.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(AfS177S0100000_20_I1(this, 55))
    }

    private fun observeEditEvents() {
        editorProApi?.recoverEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 95))
    }

    private fun observeAiLivePhotoEvents() {
        aiLivePhotoApi?.livePhotoEvent()?.observe(this, AObjectS233S0100000_20_I1(this, 209))
    }

    /**
     * Editor-pro enter, exit and state events are observed only when the editor-pro draft switch
     * is on and the optional API is present.
     */
    private fun observeEditorLiveData() {
        if (!EditorProDraftSwitch.isEnabled()) {
            return
        }
        editorProApi?.enterEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 96))
        editorProApi?.exitEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 97))
        editorProApi?.stateSignal()?.observe(this, AObjectS235S0100000_23_I1(this, 98))
    }

    /**
     * Sticker changes are reached in one of two ways. When loading is async, deferred or lazy for
     * this model, the component waits for the sticker API through whenReady. Otherwise it observes
     * the API directly, and if the API is not found, nothing is observed. The draft-changed event
     * is observed in every case.
     */
    private fun setupDraftObservers() {
        if (ComponentLoadConfig.from(diContainer).asyncLoad) {
            diContainer.get(ComponentRegistry4::class.java, null)
                .whenReady(EditStickerApi::class.java, AwS557S0100000_23_I1(this, 306))
        } else {
            val container = diContainer
            val model = publishEditModel
            if (ComponentLoadConfig.from(container).deferLoad) {
                container.get(ComponentRegistry4::class.java, null)
                    .whenReady(EditStickerApi::class.java, AwS557S0100000_23_I1(this, 304))
            } else if (!LazyComponentPolicy.isLazy(model)) {
                container.find(null, EditStickerApi::class.java)?.stickerChanges()
                    ?.observe(this, AObserverS211S0100000_23_I1(this, 125))
            } else {
                container.get(ComponentRegistry4::class.java, null)
                    .whenReady(EditStickerApi::class.java, AwS557S0100000_23_I1(this, 305))
            }
        }
        editAdapterApi.draftChangedEvent().observe(this, AObjectS235S0100000_23_I1(this, 99))
    }

    private fun getLyricBusinessApi2Data() {
        lyricBusinessApi?.lyricState()?.observe(this, AObserverS211S0100000_23_I1(this, 126))
    }

    /**
     * Mirrors setupDraftObservers for the subtitle panel API. The direct path observes at once and
     * returns before the shared whenReady call below.
     */
    private fun observeSubtitleData() {
        editAdapterApi.editChangedEvent().observe(this, AObjectS235S0100000_23_I1(this, 100))
        val container = diContainer
        val model = publishEditModel
        val registry: ComponentRegistry4
        val callback: AwS557S0100000_23_I1
        if (ComponentLoadConfig.from(container).deferLoad) {
            registry = container.get(ComponentRegistry4::class.java, null)
            callback = AwS557S0100000_23_I1(this, 307)
        } else {
            if (!LazyComponentPolicy.isLazy(model)) {
                container.find(null, EditorPanelView::class.java)?.subtitleChanges()
                    ?.observe(this, AObserverS211S0100000_23_I1(this, 127))
                return
            }
            registry = container.get(ComponentRegistry4::class.java, null)
            callback = AwS557S0100000_23_I1(this, 308)
        }
        registry.whenReady(EditorPanelView::class.java, callback)
    }

    private fun observeEditorState() {
        editAdapterApi.contentChangedEvent().observe(this, AObjectS235S0100000_23_I1(this, 102))
    }

    /**
     * Runs only for drafts opened through restore recovery. The filter source is keyed by the
     * current project id when the model has a separate filter source, and by null otherwise.
     */
    private fun restoreFilterFromDraft() {
        if (!publishEditModel.isFromRestoreRecover) return
        val source: DownloadStateSource = if (AdvancedEditChecker.hasSeparateFilterSource(publishEditModel)) {
            resolveFilterSource(EditFlowUtils.currentProjectId())
        } else {
            resolveFilterSource(null)
        }
        val filter = ContentSourceUtils.resolveFilter(publishEditModel, source)
        val filterIdInitial = filter.id
        // A null, empty or "-1" filter id is treated as no filter yet. The source's filter state
        // is then observed so the value can be picked up once it arrives.
        if (filterIdInitial.isNullOrEmpty() || filterIdInitial == "-1") {
            val filterStateLiveData = source.filterState().liveData()
            filterStateLiveData.observe(
                this,
                AObserverS114S0300000_20_I1(this, source, filterStateLiveData, 2)
            )
        }
    }

    private fun resolveFilterSource(projectId: String?): DownloadStateSource =
        ServiceLocator.get().filterService(projectId).source()

    /**
     * The pipeline is disposed before EventBus unregistration, so no debounced save fires during
     * teardown.
     */
    override fun onDestroy() {
        cancelAutoSave()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread and handled by recoverDraft.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecoverDraftEvent) {
        recoverDraft()
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun asComponentRoot(): AutoCutCallback = this

    override fun getApiComponent(): ApiComponent = asComponentRoot()

    /**
     * Does nothing when the auto-save switch is off, even though the pipeline was still subscribed
     * in onCreate.
     */
    override fun requestAutoSave(z: Boolean) {
        if (!AutoSaveSwitch.isEnabled()) return
        autoSaveDebouncer2(this, z)
    }

    /**
     * Once disposed, the pipeline is not subscribed again in this class, so autoSaveDebouncer2
     * drops every later request.
     */
    override fun cancelAutoSave() {
        val disposable = autoSaveDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onAutoSaveIdle() {}

    /**
     * Checkpoint drafts skip registration, so they never receive RecoverDraftEvent. Otherwise a
     * background task is started right after registering.
     */
    private fun registerEventBus() {
        if (isCheckPointDraft()) return
        EventBus.getDefault().register(this)
        TaskExecutor.call(ACallableS383S0100000_20_I1(this, 3), ExecutorHolder.background, null)
    }

    /**
     * True only when the cached checkpoint draft has a valid editor-pro NLE path and the current
     * edit model does not. Example: draft path valid and edit path empty gives true, while both
     * valid gives false.
     */
    override fun hasRecoverableEditorProDraft(): Boolean {
        if (!EditorProDraftSwitch.isEnabled()) return false
        val draftNlePath = cachedCheckPointDraft?.creativeModel?.editorProDraftModel?.nleDataPath
        val draftHasNle = StringUtils2.isValidPath(draftNlePath)
        val editHasNle = StringUtils2.isValidPath(publishEditModel.editorProDraftModel.nleDataPath)
        return draftHasNle && !editHasNle
    }

    /**
     * Each mode computes ContentSourceUtils.isCheckPointDraft once and reuses the result for the
     * component's lifetime.
     */
    private fun isCheckPointDraft(): Boolean {
        if (FeatureFlags52.lazyMode < 0) {
            return lazyCheckPointFlag!!.value
        }
        return featureEnabledCache ?: (ContentSourceUtils.isCheckPointDraft(publishEditModel)
            .also { featureEnabledCache = it })
    }

    /**
     * Auto-save is cancelled before the cache is checked, so it stays stopped even when no cached
     * draft exists and nothing is recovered.
     */
    override fun recoverDraft() {
        Logger11.log(TAG, "EditAutoSaveDraftComponent recoverDraft ${cachedCheckPointDraft}")
        cancelAutoSave()
        val draft = cachedCheckPointDraft ?: return

        TaskExecutor.call(ACallableS251S0200000_31_I1(this, draft, 1), ExecutorHolder.background, null)
    }

    /**
     * Decides whether saving should be skipped because an NLE model is already cached. Outside NLE
     * mode the answer is false. If the preview holds a live model, the answer is whether it
     * matches publishEditModel. Otherwise it is whether the stored NLE model is cached, or else
     * whether nleData starts with an http or https scheme.
     */
    private fun hasCachedNleModel(): Boolean {
        if (!SkipSaveHelper.isNleMode(publishEditModel)) return false
        val previewState = editPreviewApi.previewState().value as PreviewState?
        if (previewState != null) {
            val liveModel = PreviewNleExtractor.extract(previewState)
            if (liveModel != null) {
                return ModelChecks.matches(publishEditModel, liveModel)
            }
        }
        val editModel = publishEditModel
        if (SkipSaveHelper.isNleMode(editModel)) {
            val nleModel = editModel.creativeModel?.nleInfoModel?.nleModel
            if (nleModel != null) {
                val cached = ModelCheck.isCached(nleModel)
                if (cached) {
                    ModelChecks.log("cached NLE model")
                }
                return cached
            }
            val nleData = editModel.nleData
            if (!nleData.isNullOrEmpty() && (nleData.startsWith("http://") || nleData.startsWith("https://"))) {
                ModelChecks.log("serialized nleData payload")
                return true
            }
        }
        return false
    }

    /**
     * Returns the same editor host on every call, created on first use by either caching mode.
     */
    fun getDraftComponent(): EditorHost3 {
        if (FeatureFlags52.lazyMode < 0) return lazyApiComponent!!.value
        return editorContext ?: BottomBarProvider.from(diContainer).also { editorContext = it }
    }

    /**
     * Returns the first failing check as a reason string, or null when linking may proceed.
     * Example: a failed save with a null context gives "save_failed", because the save result is
     * checked first.
     */
    private fun validateConversationContext(
        context: AIChatEditorConversationContext?,
        workDraftId: String,
        saveOutcome: DraftSaveOutcome,
    ): String? = when {
        !saveOutcome.result.isSuc() -> "save_failed"
        context == null -> "empty_chat_context"
        !context.isFromChatResult -> "not_from_chat_result"
        workDraftId.isBlank() -> "empty_work_draft_id"
        context.parentConversationId.isBlank() -> "empty_parent_conversation_id"
        context.messageId.isBlank() -> "empty_message_id"
        else -> null
    }

    /**
     * Blocks when the content source or add-yours permission forbids auto-save, when an auto-cut
     * dispatcher is running, or when hasCachedNleModel is true.
     */
    private fun shouldSkipSave(): Boolean {
        if (ContentSourceUtils.blocksAutoSave(publishEditModel) || AddYoursPermissionChecker.blocksAutoSave(
                publishEditModel
            )
        ) {
            return true
        }
        val dispatcher = diContainer.get(ComponentRegistry4::class.java, null).findApi(AutoCutDispatcher::class.java)
        if (dispatcher?.isRunning() == true || hasCachedNleModel()) {
            return true
        }
        return false
    }

    /**
     * Installs the text listener only when the publish params support text callbacks. A null owner
     * is ignored.
     */
    fun bindPreviewCallback(callbackOwner: TextStickerEditor2?) {
        if (!PublishParamsFactory.supportsTextCallback(publishEditModel)) {
            return
        }
        callbackOwner?.setTextListener(_0rjF(this))
    }

    fun observeTextStickerEditor(editor: TextStickerEditor2?) {
        editor?.textChangedEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 101))
    }

    fun getLazyRecoverState(): RecoverState = lazyRecoverState.value

    /**
     * The flag is cleared first so new requests are accepted again. The size calculation runs here
     * only when it is deferred, which complements the eager run in saveDraftInternal. With a null
     * calculator, neither runs.
     */
    fun onDraftSaved(saveOutcome: DraftSaveOutcome) {
        saveInProgress = false
        Logger11.log(TAG, "EditAutoSaveDraftComponent saveDraftInternal save draft done ${saveOutcome.result.isSuc()}")
        publishEditModel
        (editPreviewApi as? NleModelHolder)?.currentNleModel()
        val extra = JSONObject()
        extra.put("saveSuccess", saveOutcome.result.isSuc())
        extra.put("saveResult", saveOutcome.result.toString())
        DraftSaveTracer.record(DraftSaveTracer, 24304)
        reportAutoSaveLink(saveOutcome)
        val service = pluggableSpi(IPublishGuideDraftService::class.java)
        if (service != null) {
            val calculator = service.draftSizeCalculator()
            if (calculator != null && calculator.isDeferred()) {
                runCatching { calculator.calculate(publishEditModel) }
            }
        }
    }

    /**
     * Sticker extras are written into their models before a non-forced save that also syncs from
     * the preview API.
     */
    fun saveWithStickerExtras() {
        for ((key, value) in stickerByKey) {
            value.extra = GsonProtectorUtils.toJson(ServiceLocator.get().gson, key.toExtraData())
        }
        saveDraftInternal(this, false, true)
    }

    /**
     * Only ever sets isAdvancedEdit to true and never clears it. The log is written only on the
     * false-to-true transition.
     */
    fun syncAdvancedEditStateFromNle(model: NLEModel?) {
        if (!AdvancedEditSyncFlag.enabled.value) {
            return
        }
        if (model != null && NleFeatureDetector.hasAdvancedEdit(model)) {
            val editorProModel = publishEditModel.editorProModel
            if (!editorProModel.isAdvancedEdit) {
                Logger11.log(
                    TAG,
                    "EditAutoSaveDraftComponent syncAdvancedEditStateFromNLE mark advanced edit creationId=${publishEditModel.creationId}",
                )
            }
            editorProModel.isAdvancedEdit = true
        }
    }

    fun clearInlineCaptionStickers() {
        for (model in addedStickers) {
            publishEditModel.infoStickerModel?.removeSticker(model)
        }
        addedStickers.clear()
    }

    /**
     * Does nothing when the inline caption model or its utterances are null. An info sticker model
     * is created first when none exists.
     */
    fun addInlineCaptionStickers() {
        val inlineCaptionModel = publishEditModel.creativeModel.inlineCaptionModel
        if (inlineCaptionModel != null) {
            val utterances = inlineCaptionModel.utterances
            if (utterances != null) {
                if (!publishEditModel.hasInfoStickers()) {
                    publishEditModel.infoStickerModel = InfoStickerModel(
                        ServiceLocator.get().avService().pathAdapter.stickerDir(publishEditModel)
                    )
                }
                for (model in utterances) {
                    addedStickers.add(model)
                    // Each utterance is inserted at index 0, so the order is reversed. Example:
                    // utterances a, b, c end up as c, b, a at the front of the list.
                    publishEditModel.infoStickerModel?.addSticker(0, model)
                }
            }
        }
    }

    /**
     * Clearing before adding keeps utterances from being inserted twice.
     */
    fun refreshInlineCaptions() {
        clearInlineCaptionStickers()
        addInlineCaptionStickers()
        requestAutoSave(false)
    }

    /**
     * Does nothing without a conversation context. Otherwise a start or skip event is always
     * reported, and only the start case goes on to link the draft.
     */
    private fun reportAutoSaveLink(saveOutcome: DraftSaveOutcome) {
        val context = publishEditModel.creativeModel.aiChatEditorConversationContext ?: return
        val workDraftId = saveOutcome.savedDraft.draftId()
        val reason = validateConversationContext(context, workDraftId, saveOutcome)
        val event = if (reason == null) {
            "auto_save_link_work_draft_start"
        } else {
            "auto_save_link_work_draft_skip"
        }
        reportDraftLinkEvent(
            event,
            context,
            MapUtils2.of(
                "skipReason" to (reason ?: ""),
                "workDraftId" to workDraftId,
                "saveSuccess" to saveOutcome.result.isSuc(),
                "saveResult" to saveOutcome.result.toString(),
                "isCheckPointDraft" to isCheckPointDraft(),
                "draftKind" to if (isCheckPointDraft()) "checkpoint" else "normal",
                "editModelCreationId" to publishEditModel.creationId,
                "savedDraftNlePath" to saveOutcome.savedDraft.creativeModel.nleInfoModel.nleDataPath,
            ),
        )
        if (reason != null) {
            return
        }
        // A missing draft service is reported as a failed link and not launched. Otherwise linking
        // runs in a coroutine on the IO dispatcher.
        val editorDraftService = pluggableSpiForReal(
            IAIChatEditorDraftService::class.java,
        )
        if (editorDraftService == null) {
            reportDraftLinkEvent(
                "auto_save_link_work_draft_failed",
                context,
                MapUtils2.of(
                    "reason" to "draft_service_unavailable",
                    "workDraftId" to workDraftId,
                ),
            )
            return
        }
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(ServiceConstants.ioDispatcher),
            null,
            null,
            _0kSY(editorDraftService, context, workDraftId, this, null),
            3,
        )
    }

    /**
     * Only checkpoint drafts trigger the video size refresh.
     */
    fun flushCheckPointSave() {
        if (isCheckPointDraft()) {
            videoSizeProvider?.refresh(false, false)
        }
    }

    /**
     * Builds a one-line diagnostic string of creation id, draft flag, NLE data and text stickers
     * for the pre-save log.
     */
    private fun describeEditModel(model: VideoPublishEditModel): String {
        val creativeModel = model.creativeModel
        return "editModel(creationId=${model.creationId},isDraft=${creativeModel.draftInfoModel.isDraft}," +
            "${TextStickerDiagnostics.describeNleData(model.nleData)}," +
            "${TextStickerDiagnostics.describeTextStickers(sceneTypeIndex, creativeModel.stickerModel.textStickerModels)})"
    }

    /**
     * Common fields are written first, then the caller's fields. JSONObject.put replaces any key
     * that already exists, so a caller field with the same name wins. Null values are stored as
     * JSONObject.NULL so the key stays present.
     */
    fun reportDraftLinkEvent(
        event: String,
        context: AIChatEditorConversationContext?,
        fields: Map<String, Any?>,
    ) {
        val payload = JSONObject().apply {
            put("event", event)
            put("component", "EditAutoSaveDraftComponent")
            put("ts", System.currentTimeMillis())
            put("editModelCreationId", publishEditModel.creationId)
            put("isFromChatResult", context?.isFromChatResult == true)
            put("parentConversationId", context?.parentConversationId ?: "")
            put("messageId", context?.messageId ?: "")
            put("conversationId", context?.conversationId.orEmpty())
            fields.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) }
        }
        Logger11.logTagged(LogTags2.DEFAULT, "EditAutoSaveDraftComponent", "draft_link_debug: $payload")
        // The payload is attached and the debug service refreshed only when that service is
        // available. Otherwise the event is only logged.
        pluggableSpi(IAIChatEditorDebugService::class.java)?.let {
            ViewUtils.attachPayload(payload)
            it.refresh()
        }
    }
}
