/*
 * Bridges the video editor and an AI chat editing container. It gathers the project's media,
 * launches the chat container scene with it, and afterwards pulls progress snapshots and completed
 * result cards from the progress and draft services. Completed cards are turned from editor drafts
 * into templates and put at the front of both the auto-cut template list and the auto-pick draft
 * list. A per-creation cache in the companion lets those chat templates be put back into a rebuilt
 * model. Order matters: cards that arrive while stopped are parked until onStart, and while the
 * chat is pushed, onStop may hide the surface and release the engine, which onChatResult prepares
 * again.
 */
package app.ui

import android.os.Bundle
import android.util.LruCache
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentMV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorDraftMobBaseParam
import com.ss.android.ugc.aweme.creative.model.aichateditor.TaskDraftMeta
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.common.utils.FileUtils
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorContainerLaunchService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorProgressManagerService
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Session state is held in plain mutable fields with no locking, except the companion cache.
 * Coroutines are started on lifecycleScope. The open path (openConversation, launchEditor) and the
 * return path (onChatResult, refreshCards, applyCompletedCards) both read and write these fields.
 */
class AutoCutChatCoordinator(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
) : BaseComponent(), AutoCutFeatureFlags, DiContainerOwner {

    /**
     * The companion is shared by every coordinator instance in the process. Its template cache
     * outlives one editor session and is read back by getChatTemplateIds when a model with the
     * same creation id is shown again. Every read and write of the cache synchronizes on the cache
     * object.
     */
    companion object {
        private const val TAG = "AutoCutChat-Coordinator"

        /**
         * Only records telemetry mark 2. convertDraftToTemplate and extractAudioPaths record the
         * same mark before each draft restore.
         */
        @JvmStatic
        fun warmUp() {
            AutoCutTelemetry.mark(2)
        }

        // Chat templates per creation id, kept for the two most recent creations.
        private val cachedTemplates =
            LruCache<String, List<CachedTemplate>>(2)
    }

    /**
     * The coordinator is its own feature-flag API. apiComponent and getChatApi both hand out this
     * same instance.
     */
    private val chatApi: AutoCutFeatureFlags = this

    override val apiComponent: ApiComponent
        get() = chatApi

    /**
     * These are resolved from diContainer through DiDelegates.inject. editToolbarApi is nullable,
     * so every toolbar state update below is skipped when it resolves to null.
     */
    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)
    val editToolbarApi: EditToolbarView? by DiDelegates.inject(diContainer, EditToolbarView::class.java, null)
    val activity: HostActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)

    /**
     * Flags consumed by resume handling. They are written here by openConversation, onChatResult,
     * resetSession and applyCompletedCards.
     */
    val sessionState = AutoCutSessionState()
    /**
     * Sticky request to force a release. setEngineState ORs each new request into it, and the flag
     * is cleared only once it has been handed to EditAutoCutApi.updateTrackInfo.
     */
    var forceRelease = false
    /**
     * This field and the next two are overwritten by each snapshot fetch in refreshCards and
     * nulled by its reset branch. A progressPercent in 1..99 is what the code treats as a chat
     * task still running.
     */
    var lastConversationId: String? = null
    var progressPercent: Int? = null
    var completeCoverPath: String? = null
    /**
     * Holds the current snapshot fetch. refreshCards cancels it before starting another, so a
     * slower older fetch cannot overwrite newer values.
     */
    var progressJob: Job? = null
    /**
     * A non-null job makes startCardsSubscription return early, so each coordinator has at most
     * one card collector.
     */
    var cardsJob: Job? = null
    /**
     * True between onStart and onStop. Card batches received while false are parked in
     * pendingThemes instead of being applied.
     */
    var started = false
    var trackInfo: AutoCutTrackInfo = NoTrackInfo
    var engineReady = false
    /**
     * Set just before the launch coroutine in openConversation. Together with conversationPushed
     * it makes further openConversation calls return early. In the shown code it is reset only in
     * onDestroy.
     */
    var launchInProgress = false
    var conversationPushed = false
    var apiListenerRegistered = false
    /**
     * Only the newest batch received while stopped is kept, because each new batch overwrites this
     * field.
     */
    var pendingThemes: List<AutoCutThemeData>? = null
    /**
     * Media paths of each chat template, filled by buildChatThemes. They are stored under the
     * template id and also under the task id when the two differ. applyCompletedCards reads them
     * first when building drafts.
     */
    val templateMediaPaths: MutableMap<String, List<String>> = LinkedHashMap()

    fun getChatApi(): AutoCutFeatureFlags = chatApi

    /**
     * Every failure path maps to toMobStatus(null): no conversation id, no progress service, a
     * thrown snapshot call, or a missing snapshot. Otherwise the snapshot's raw status is mapped.
     */
    override suspend fun resolveMobStatus(): String {
        val conversationId = getConversationId() ?: run {
            Logger.i(
                LogChannel.EDITOR,
                TAG,
                "resolveAiAutoCutMobStatus: no resolved conversationId, no active AIChat MAE parent task",
            )
            return AiAutoCutMobParams.toMobStatus(null)
        }
        val progressService = pluggableSpi(IAIChatEditorProgressManagerService::class.java)
        if (progressService == null) {
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "resolveAiAutoCutMobStatus: progressManager unavailable, conversationId=$conversationId",
            )
            return AiAutoCutMobParams.toMobStatus(null)
        }
        val snapshot = runCatching {
            progressService.getSnapshots(listOf(conversationId))[conversationId]
        }.onFailure { error ->
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "resolveAiAutoCutMobStatus: snapshot failed, conversationId=$conversationId, error=${error.message}",
            )
        }.getOrNull()
        val aiCreationSceneStatus = AiAutoCutMobParams.toMobStatus(snapshot?.status)
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "resolveAiAutoCutMobStatus: conversationId=$conversationId, rawStatus=${snapshot?.status}, mapped=$aiCreationSceneStatus",
        )
        return aiCreationSceneStatus
    }

    /**
     * With a nullable Int, a null value is not in the range. Examples: 0 → false, 57 → true, 100 →
     * false.
     */
    override val isInProgress: Boolean
        get() = progressPercent in 1 until 100

    /**
     * Uses the same 1..99 window as isInProgress but returns the value itself. For example, 100
     * yields null.
     */
    override fun getActiveProgressPercent(): Int? =
        progressPercent?.takeIf { it in 1 until 100 }

    /**
     * First stores the current chat pick in the cache, then collects the task ids of chat-sourced
     * drafts. If the cache holds templates for this creation id, they are put at the front of both
     * model lists and their ids are added to the result. This lets a freshly built model regain
     * chat templates created earlier for the same creation.
     */
    override fun getChatTemplateIds(): Set<String> {
        syncChatFromResult()
        val model = this.model
        val chatDrafts = model.creativeModel.autoPickModel.templateInfos
            .filter { it.source == "chat" }
        val result = chatDrafts.mapTo(mutableSetOf()) { it.taskId }

        val creationId = getValidCreationId() ?: return result
        // Each cached theme and draft is copied under the lock. The model's lists therefore get
        // their own objects rather than the instances held in the cache.
        val cached = synchronized(cachedTemplates) {
            cachedTemplates[creationId]?.map { CachedTemplate(it.theme.copy(), it.draft.copy()) }
                ?: emptyList()
        }
        if (cached.isEmpty()) return result

        val templateList = model.creativeModel.autoCutModel.templateList
        val insertedTemplateIds = cached.mapTo(mutableSetOf()) { it.theme.templateId }
        val chatThemes = cached.map { it.theme.copy() }

        // Remove-then-prepend keeps one entry per id, with the cache order on top. Example: a list
        // [A, B] with cache [C, A] becomes [C, A, B].
        templateList.removeAll { it.templateId in insertedTemplateIds }
        templateList.addAll(0, chatThemes)

        val templateInfos = model.creativeModel.autoPickModel.templateInfos
        // Drafts are matched on taskId against the theme template ids. This relies on chat drafts
        // using the template id as their taskId, as applyCompletedCards builds them.
        templateInfos.removeAll { it.taskId in insertedTemplateIds }
        templateInfos.addAll(0, cached.map { it.draft })

        result.addAll(insertedTemplateIds)
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "syncChatTemplatesWithCurrentModel: restored ${cached.size} templates",
        )
        return result
    }

    /**
     * Readiness alone is not enough; the track info must also be an ActiveTrackInfo.
     */
    override fun isChatEngineActive(): Boolean = engineReady && trackInfo is ActiveTrackInfo

    /**
     * Tri-state engineReady: true sets the field, false clears it, and null clears it only when
     * selectedCount, durationSeconds and videoSize are all null (keywordCount is not checked).
     * Inside this method, engineReady names the parameter, so toolbar item 21 receives the passed
     * value, possibly null, not the field. Existing card data is kept through copy, with null
     * counts shown as 0 and null strings as empty.
     */
    fun updateState(
        selectedCount: Int?,
        durationSeconds: Long?,
        videoSize: String?,
        keywordCount: String?,
        engineReady: Boolean?,
    ) {
        // Because && binds tighter than ||, updateState(null, null, null, "3", null) takes the
        // second branch and clears readiness.
        if (engineReady == true) {
            this.engineReady = true
        } else if (engineReady == false || selectedCount == null && durationSeconds == null && videoSize == null) {
            // All card fields null means the card was cleared.
            this.engineReady = false
        }
        editToolbarApi?.updateItemState(21) { editState ->
            AutoCutChatState(
                isChatEngineReady = engineReady,
                cardData = (editState as? AutoCutChatState)?.cardData?.copy(
                    selectedCount = selectedCount ?: 0,
                    durationSeconds = durationSeconds ?: 0L,
                    videoSize = videoSize.orEmpty(),
                    keywordCount = keywordCount.orEmpty(),
                )
                    ?: AutoCutChatCardData(
                        selectedCount = selectedCount ?: 0,
                        durationSeconds = durationSeconds ?: 0L,
                        videoSize = videoSize.orEmpty(),
                        keywordCount = keywordCount.orEmpty(),
                    ),
            )
        }
    }

    /**
     * Stores the track info and drops readiness for any non-active info. If EditAutoCutApi is
     * already registered, the info and the accumulated release flag go out at once. Otherwise a
     * one-time observer delivers them later. Example: setEngineState(X, true) with no API, then
     * setEngineState(Y, false): when the API appears, it receives Y with true.
     */
    fun setEngineState(
        info: AutoCutTrackInfo,
        forceRelease: Boolean,
    ) {
        trackInfo = info
        if (info !is ActiveTrackInfo) {
            engineReady = false
        }
        this.forceRelease = this.forceRelease || forceRelease
        diContainer.require(ComponentRegistry4::class.java, null).query(EditAutoCutApi::class.java)
            ?.let {
                // The flag is read and cleared before the call, so one release request is
                // delivered at most once.
                val pendingForceRelease = this.forceRelease
                this.forceRelease = false
                it.updateTrackInfo(info, pendingForceRelease)
            } ?: registerApiListener()
    }

    /**
     * Registers at most once. The observer reads trackInfo and forceRelease when it fires, not
     * when it is registered, so it sends the latest values.
     */
    private fun registerApiListener() {
        if (apiListenerRegistered) return
        apiListenerRegistered = true
        diContainer.require(ComponentRegistry4::class.java, null).observe(EditAutoCutApi::class.java) { api ->
            val pendingForceRelease = forceRelease
            forceRelease = false
            api.updateTrackInfo(trackInfo, pendingForceRelease)
        }
    }

    /**
     * Returns early when the activity is finishing, a chat is already pushed or a launch has
     * started, or there is no media. launchInProgress is set only after the media check. The media
     * list is copied before the coroutine starts, so later model changes do not alter what is
     * launched.
     */
    override fun openConversation() {
        if (activity.isFinishing) return
        if (conversationPushed || launchInProgress) {
            Logger.i(
                LogChannel.EDITOR,
                TAG,
                "openConversation skipped: launch already in progress, conversationPushed=$conversationPushed",
            )
            return
        }
        // A restore key is produced only while a chat task is mid-progress (1..99) and the last id
        // is not blank. Otherwise null is written, which overwrites any earlier value.
        val pendingRestoreUniqueKey = lastConversationId?.takeIf {
            progressPercent in 1 until 100 && it.isNotBlank()
        }
        sessionState.explicitResetOnResume = pendingRestoreUniqueKey
        val mediaList = ArrayList(collectMediaList())
        if (mediaList.isEmpty()) {
            Logger.w(LogChannel.EDITOR, TAG, "openConversation skipped: empty media list")
            return
        }

        launchInProgress = true
        lifecycleScope.launch {
            // May return a new context with a fresh random key when the stored chat draft no
            // longer exists.
            val conversationContext = resolveConversationContext()
            openConversationWith(
                conversationContext = conversationContext,
                mediaList = mediaList,
            )
        }
    }

    /**
     * Subscribes only when the model already holds a non-blank conversation id.
     */
    private fun startCardsFromConversation() {
        val conversationId = getConversationId() ?: return
        startCardsSubscription(conversationId)
    }

    fun startCardsSubscription(conversationId: String) {
        if (cardsJob != null) return
        val progressManagerService =
            pluggableSpiForReal(IAIChatEditorProgressManagerService::class.java)
        if (progressManagerService == null) {
            Logger.w(LogChannel.EDITOR, TAG, "startCardsSubscription: ProgressManagerService unavailable")
            return
        }
        // Each emitted list of completed cards is converted into themes. They are applied
        // immediately while started, and otherwise kept until onStart applies them.
        cardsJob = lifecycleScope.launch {
            progressManagerService.observeCompletedCards(conversationId)
                .collectLatest { cards ->
                    val themes = buildChatThemes(cards)
                    if (started) {
                        applyCompletedCards(themes)
                    } else {
                        pendingThemes = themes
                    }
                }
        }
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "startCardsSubscription: started for conversationId=$conversationId",
        )
    }

    /**
     * With a conversation id and a progress service, it replaces any running fetch with a new one
     * that overwrites progress, last id and cover; a missing snapshot nulls all three. Without
     * either, it resets the session: fields are nulled, track info becomes NoTrackInfo without a
     * forced release, and the card is cleared. That all-null updateState call also sets
     * engineReady to false.
     */
    override fun refreshCards() {
        val conversationContext = model.creativeModel.aiChatEditorConversationContext
        val conversationId = conversationContext?.conversationId?.takeIf { it.isNotBlank() }
        val progressManagerService =
            pluggableSpi(IAIChatEditorProgressManagerService::class.java)
        if (conversationId != null && progressManagerService != null) {
            progressJob?.cancel()
            progressJob = lifecycleScope.launch {
                val snapshot = progressManagerService.getSnapshots(listOf(conversationId))[conversationId]
                progressPercent = snapshot?.progressPercent
                // The id comes from the snapshot, not from the request, so it becomes null when no
                // snapshot exists for the conversation.
                lastConversationId = snapshot?.conversationId
                completeCoverPath = snapshot?.coverPath?.takeIf { it.isNotBlank() }
            }
            return
        }

        progressJob?.cancel()
        progressJob = null
        progressPercent = null
        lastConversationId = null
        completeCoverPath = null
        setEngineState(NoTrackInfo, false)
        updateState(
            selectedCount = null,
            durationSeconds = null,
            videoSize = null,
            keywordCount = null,
            engineReady = null,
        )
    }

    /**
     * Clears the track info and asks EditAutoCutApi to open the completed result. Only if that
     * reports success is the cover marked consumed and the toolbar card emptied.
     */
    override fun onCompletedResultClicked() {
        val conversationContext = model
            .creativeModel
            .aiChatEditorConversationContext
        val conversationId = conversationContext
            ?.conversationId
            ?.takeIf { it.isNotBlank() }
        val editAutoCutApi = diContainer.find(null, EditAutoCutApi::class.java)
        if (editAutoCutApi == null) {
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "onCompletedResultClicked: EditAutoCutApi unavailable, conversationId=$conversationId",
            )
            return
        }
        editAutoCutApi.updateTrackInfo(NoTrackInfo, false)
        val opened = editAutoCutApi.openCompletedResult()
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "onCompletedResultClicked: conversationId=$conversationId, coverPath=$completeCoverPath, opened=$opened",
        )
        if (!opened) return
        val consumedCoverPath = consumeCoverPath(conversationContext)
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "onCompletedResultClicked: consumedCoverPath=$consumedCoverPath",
        )
        // The all-null call clears readiness and zeroes the card. The update right after it then
        // replaces item 21 with a default-constructed card and readiness false, so that value is
        // what the toolbar ends up with.
        updateState(
            selectedCount = null,
            durationSeconds = null,
            videoSize = null,
            keywordCount = null,
            engineReady = null,
        )
        engineReady = false
        editToolbarApi?.updateItemState(21) {
            AutoCutChatState(
                isChatEngineReady = false,
                cardData = AutoCutChatCardData(),
            )
        }
    }

    // Marks the complete cover as consumed and drops it from the restorable slot.
    private fun consumeCoverPath(conversationContext: AIChatEditorConversationContext?): String? {
        val coverPath = completeCoverPath
        // A missing or blank cover returns null. With no context, the cover is returned without
        // recording anything.
        if (coverPath == null || coverPath.isBlank()) return null
        if (conversationContext == null) return coverPath
        val notConsumed = conversationContext.consumedAutoCutCompleteCoverPath != coverPath
        val isRestorable = conversationContext.restorableAutoCutCompleteCoverPath == coverPath
        // Skips the write when this cover is already recorded as consumed and is not the
        // restorable one.
        if (!notConsumed && !isRestorable) return coverPath
        // The whole context is replaced through copy. The restorable path is blanked only when it
        // equals this cover. Example: consumed "a", restorable "b", cover "c" gives consumed "c"
        // while restorable stays "b".
        model.creativeModel.aiChatEditorConversationContext = conversationContext.copy(
            consumedAutoCutCompleteCoverPath = coverPath,
            restorableAutoCutCompleteCoverPath = if (isRestorable) "" else conversationContext.restorableAutoCutCompleteCoverPath,
        )
        return coverPath
    }

    /**
     * Keeps the engine ready only when the clear is not explicit, progress is in 1..99, and no new
     * chat theme has been inserted. Example: explicitClear false, progress 40, no inserted theme →
     * kept ready, and resetPreviewOnResume becomes false. resumedFromResult is consumed here. The
     * trailing refreshCards call either re-fetches progress asynchronously or fully resets the
     * session when there is no conversation.
     */
    override fun resetSession(explicitClear: Boolean) {
        syncChatFromResult()
        val resumedFromResult = sessionState.resumedFromResult
        val keepEngineReady = !explicitClear &&
            progressPercent in 1 until 100 &&
            !sessionState.hasInsertedNewTheme

        // The preview is reset on the next resume unless the engine stays ready or this reset
        // follows a chat result.
        sessionState.resetPreviewOnResume = !(keepEngineReady || resumedFromResult)
        sessionState.resumedFromResult = false
        if (explicitClear) {
            clearRestorableCoverPath()
        }
        if (!keepEngineReady) {
            updateState(
                selectedCount = null,
                durationSeconds = null,
                videoSize = null,
                keywordCount = null,
                engineReady = null,
            )
        }
        engineReady = keepEngineReady
        // Whatever the branch, the toolbar ends with an empty card whose readiness matches
        // keepEngineReady.
        editToolbarApi?.updateItemState(21) {
            AutoCutChatState(
                isChatEngineReady = keepEngineReady,
                cardData = AutoCutChatCardData(),
            )
        }
        refreshCards()
    }

    /**
     * Does nothing when there is no context or the field is already blank. Otherwise it replaces
     * the context with a copy.
     */
    fun clearConsumedCoverPath() {
        val conversationContext = model.creativeModel.aiChatEditorConversationContext ?: return
        if (conversationContext.consumedAutoCutCompleteCoverPath.isBlank()) return
        model.creativeModel.aiChatEditorConversationContext =
            conversationContext.copy(consumedAutoCutCompleteCoverPath = "")
    }

    /**
     * Same pattern as clearConsumedCoverPath, for the restorable cover field.
     */
    fun clearRestorableCoverPath() {
        val conversationContext = model.creativeModel.aiChatEditorConversationContext ?: return
        if (conversationContext.restorableAutoCutCompleteCoverPath.isBlank()) return
        model.creativeModel.aiChatEditorConversationContext =
            conversationContext.copy(restorableAutoCutCompleteCoverPath = "")
    }

    /**
     * Writes only when the value changes and a context exists.
     */
    fun updateRestorableCoverPath(coverPath: String) {
        val conversationContext = model.creativeModel.aiChatEditorConversationContext ?: return
        if (conversationContext.restorableAutoCutCompleteCoverPath == coverPath) return
        model.creativeModel.aiChatEditorConversationContext =
            conversationContext.copy(restorableAutoCutCompleteCoverPath = coverPath)
    }

    /**
     * Has no effect beyond writing the log line.
     */
    fun retainInitialMedia(conversationId: String, inputCount: Int) {
        Logger.i(
            LogChannel.EDITOR,
            TAG, "retainInitialMediaForResolvedConversation: conversationId=$conversationId, mediaCount=$inputCount, retain=true, policy=deferToConversationVisibleMessage",
        )
    }

    /**
     * Replaces the global key provider before launching. conversationPushed is set after
     * SceneLauncher.launch returns, and it blocks further openConversation calls until
     * onChatResult clears it.
     */
    fun openConversationWith(
        conversationContext: AIChatEditorConversationContext,
        mediaList: List<AutoCutMediaModel>,
    ) {
        setConversationKey(conversationContext.conversationUniqueKey)
        launchEditor(
            mediaList = mediaList,
            conversationUniqueKey = conversationContext.conversationUniqueKey,
        )
        conversationPushed = true
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "openConversation: pushed convKey=${conversationContext.conversationUniqueKey}, conversationId=${conversationContext.conversationId}, mediaCount=${mediaList.size}",
        )
    }

    /**
     * When the release-on-stop setting reads false, the preview editor is prepared again, which
     * pairs with the engine release in onStop. Marks the session as returned with a result,
     * refreshes progress, and clears conversationPushed so the chat can be opened again.
     */
    fun onChatResult() {
        if (!Tenor.getInstance().getBooleanValue(31744, "studio_autocut_chat_release_engine_on_stop_disabled", true, false)) {
            editPreviewApi.getPreviewEditor()?.prepare(true)
            Logger.i(LogChannel.EDITOR, TAG, "onResult: prepare after releaseEngine")
        }
        sessionState.returnedFromChat = true
        sessionState.resultReceived = true
        sessionState.resumedFromResult = true
        refreshCards()
        conversationPushed = false
    }

    /**
     * Card collection starts only when a conversation id is already stored. The resolved context
     * is discarded here, but resolving can replace a stale context in the model and trigger
     * refreshCards.
     */
    override fun onCreate() {
        super.onCreate()
        startCardsFromConversation()
        lifecycleScope.launch {
            resolveConversationContext()
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        // pendingThemes is cleared before the themes are applied, so the same batch is not applied
        // again.
        pendingThemes?.let {
            pendingThemes = null
            applyCompletedCards(it)
        }
    }

    override fun onStop() {
        super.onStop()
        started = false
        // The memory steps run only while the chat container is pushed. Each has its own setting,
        // and the surface is hidden only when parentScene is an EditSurfaceScene.
        if (!conversationPushed) return
        if (!Tenor.getInstance().getBooleanValue(31744, "studio_autocut_chat_hide_surface_on_stop_disabled", true, false)) {
            (parentScene as? EditSurfaceScene)?.hideSurfaceView()
            Logger.i(LogChannel.EDITOR, TAG, "onStop: hideSurfaceView for memory opt")
        }
        if (!Tenor.getInstance().getBooleanValue(31744, "studio_autocut_chat_release_engine_on_stop_disabled", true, false)) {
            editPreviewApi.getPreviewEditor()?.getEngine()?.releaseEngine()
            Logger.i(LogChannel.EDITOR, TAG, "onStop: releaseEngine for memory opt")
        }
    }

    /**
     * Cancels the pending snapshot fetch and resets the launch guard and parked themes.
     */
    override fun onDestroy() {
        progressJob?.cancel()
        progressJob = null
        launchInProgress = false
        super.onDestroy()
        cardsJob = null
        pendingThemes = null
    }

    /**
     * Replaces a provider that is reachable statically, so the key of the most recently opened
     * conversation is the one it returns.
     */
    private fun setConversationKey(uniqueKey: String) {
        ConversationKeyHolder.provider = { uniqueKey }
    }

    /**
     * Only asks EditAutoSaveDraftApi for a save with argument true. When that API is absent, it
     * logs and returns.
     */
    fun persistConversationForRecovery(conversationId: String) {
        val autoSaveDraft = diContainer.find(null, EditAutoSaveDraftApi::class.java)
        if (autoSaveDraft == null) {
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "persistConversationContextForKillRecovery: EditAutoSaveDraftApi unavailable, conversationId=$conversationId",
            )
            return
        }
        autoSaveDraft.requestSave(true)
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "persistConversationContextForKillRecovery: requested save, conversationId=$conversationId",
        )
    }

    /**
     * Converts the media, then builds effect-from JSON. shoot_way is added when not blank. clip_id
     * is added only for single-song or music-detail flows, and only when it is neither blank nor
     * "0". entry_scene is always added. The result callback type depends on
     * FeatureFlags.enableSceneHostCallback, and both variants receive this coordinator.
     */
    private fun launchEditor(
        mediaList: List<AutoCutMediaModel>,
        conversationUniqueKey: String,
    ) {
        val mediaModels = mediaList.map { toMediaModel(it) }
        val title = activity.getString(2131841072)
        val model = this.model
        val effectFrom = JSONObject()
        val shootWay = model.mShootWay
        if (shootWay != null && shootWay.isNotBlank()) {
            effectFrom.put("shoot_way", shootWay)
        }
        if (MusicOriginResolver.resolve(model) == "single_song" ||
            model.musicOriginWithCheck == "single_song" ||
            model.mShootWay == "single_song" ||
            model.mShootWay == "autocut_music_detail" ||
            model.creativeModel.autoCutModel.clickFrom == "music_detail"
        ) {
            val clipId = MusicBuzModelHelper.getClipId(model.creativeModel.musicBuzModel)
            if (!clipId.isNullOrBlank() && clipId != "0") {
                effectFrom.put("clip_id", clipId)
            }
        }
        effectFrom.put("entry_scene", "ai_chat_editor")
        // Serialized JSON that equals "{}" is passed as null extra data.
        val extraData = ViewUtils.stringify(effectFrom)
            .takeIf { it != "{}" }
        val safLaunchParams: Bundle = IAIChatEditorContainerLaunchService.buildLaunchArgs(
            mediaModels,
            "autocut_panel",
            title,
            conversationUniqueKey,
            extraData,
            mobBaseParam = buildMobParam(mediaModels),
        )
        val safResultCallback: SafResultCallback = if (FeatureFlags.enableSceneHostCallback) {
            HostedChatResultCallback(this, parentScene)
        } else {
            ChatResultCallback(this)
        }
        val safSceneConfig = SafSceneConfig()
            .apply {
                resultCallback = safResultCallback
            }

        SceneLauncher.launch(
            activity,
            safLaunchParams,
            "AIChatEditorStandaloneContainerScene",
            safConfig = safSceneConfig,
        )
    }

    private fun toMediaModel(media: AutoCutMediaModel): MediaModel {
        var sourcePath: String = media.fileUriPath ?: ""
        if (sourcePath.isEmpty()) {
            sourcePath = media.oriFilePath
            if (sourcePath.isEmpty() || sourcePath.startsWith("file://")) {
                sourcePath = media.filePath
            }
        }
        val isMediaStoreUri = FileNameResolver.isContentUri(sourcePath)
        val resolvedPath = if (isMediaStoreUri) {
            FileNameResolver.parseUri(sourcePath).toString()
        } else if (sourcePath.startsWith("file://")) {
            UriProtector.parse(sourcePath).path?.takeIf { it.isNotEmpty() } ?: sourcePath
        } else {
            sourcePath
        }
        // A media store uri ends with its numeric row id.
        val parsedId = if (sourcePath.isNotEmpty()) {
            runCatching {
                UriProtector.parse(sourcePath).lastPathSegment
                    ?.takeIf { segment -> segment.isNotEmpty() && segment.all { it.isDigit() } }
            }.getOrNull()
        } else {
            null
        }
        // The numeric id is used only for content URIs. Every other path gets a random UUID, so
        // repeated calls for the same file produce different ids.
        val mediaId = parsedId?.takeIf { isMediaStoreUri && it.isNotEmpty() }
            ?: UUID.randomUUID().toString()
        val mediaModel = MediaModel(mediaId)
        mediaModel.setFilePath(resolvedPath)
        // Type 4 is set for video and 1 otherwise. mediaSource follows the same content-URI test.
        mediaModel.type = if (media.isVideoType) 4 else 1
        mediaModel.width = media.width
        mediaModel.height = media.height
        mediaModel.duration = media.duration
        mediaModel.mediaSource = if (isMediaStoreUri) "MEDIA_STORE" else "ALBUM_CAMERA"
        return mediaModel
    }

    /**
     * A blank conversation id is treated as absent, and every caller relies on this.
     */
    private fun getConversationId(): String? =
        model.creativeModel.aiChatEditorConversationContext
            ?.conversationId
            ?.takeIf { it.isNotBlank() }

    private fun getValidCreationId(): String? =
        model.creationId?.takeIf { it.isNotBlank() }

    /**
     * Caches the current pick only under these conditions: the context came from a chat result, a
     * current template id is set, a chat draft with a non-blank editor draft matches it, and its
     * theme resolves to MIX_EDITING. The theme comes from the resolver, or from a list lookup by
     * id when the resolver's theme does not match.
     */
    private fun syncChatFromResult() {
        val conversationContext = model.creativeModel.aiChatEditorConversationContext
        if (conversationContext == null || !conversationContext.isFromChatResult) return
        val autoCutModel = model.creativeModel.autoCutModel
        val curTemplateId = autoCutModel.curTemplateId
        if (curTemplateId == null || curTemplateId.isBlank()) return
        val chatDraft = model.creativeModel.autoPickModel.templateInfos.firstOrNull {
            it.source == "chat" && it.taskId == curTemplateId && it.nleDraft.isNotBlank()
        } ?: return
        var theme = AutoCutThemeResolver.getCurrentTheme(autoCutModel)
        if (theme == null || theme.templateId != curTemplateId) {
            theme = autoCutModel.templateList.firstOrNull { it.templateId == curTemplateId } ?: return
        }
        if (theme.resolveSource() != AutoCutSource.MIX_EDITING) return
        cacheTemplates(listOf(theme), listOf(chatDraft))
    }

    /**
     * Drafts with a blank editor draft, or whose conversion yields null, are dropped. A raw
     * template JSON that fails to parse is only logged, and the built fallback item is used
     * instead.
     */
    fun buildChatThemes(chatDrafts: List<ChatTemplateSource>): List<AutoCutThemeData> =
        chatDrafts
            .filter { it.nleDraft.isNotBlank() }
            .mapNotNull { draft ->
                val templateJson = convertDraftToTemplate(draft.nleDraft)
                    ?: return@mapNotNull null
                // Each draft is restored twice: once here and once in convertDraftToTemplate, each
                // with its own NLEEditor.
                val mediaFilePaths = extractAudioPaths(draft.nleDraft)
                val chatTheme = draft.rawTemplateJson.takeIf { it.isNotBlank() }?.let { json ->
                    runCatching {
                        GsonProvider2.getInstance().gson.fromJson(json, CutsameDataItem::class.java)
                    }.onFailure { error ->
                        Logger.w(
                            LogChannel.EDITOR,
                            TAG,
                            "buildChatThemes: parse failed, taskId=${draft.taskId}, error=${error.message}",
                        )
                    }.getOrNull()
                }
                val pugcType = TemplateType.PUGC_TEMPLATE.value
                // PUGC wins if either the draft or the parsed item says so. Otherwise the first
                // non-zero value is used, from the draft and then the parsed item, with AUTO_PICK
                // as the last resort. Example: draft type 0 and parsed type 0 → AUTO_PICK.
                val templateType = if (draft.templateType == pugcType || chatTheme?.templateType == pugcType) {
                    pugcType
                } else {
                    draft.templateType.takeUnless { it == 0 }
                        ?: chatTheme?.templateType?.takeUnless { it == 0 }
                        ?: TemplateType.AUTO_PICK_TEMPLATE.value
                }
                // Only PUGC templates may carry an id different from the task id: the draft's
                // template id, then the parsed one, then the task id. All other types always use
                // the task id.
                val templateId = if (templateType == pugcType) {
                    draft.templateId.takeIf { it.isNotBlank() }
                        ?: chatTheme?.templateId.orEmpty().ifBlank { draft.taskId }
                } else {
                    draft.taskId
                }
                // The fallback item carries only id, type and title, with the title from a string
                // resource when the draft title is blank. The remaining fields are placeholders or
                // empty collections.
                val cutsameDataItem = chatTheme ?: CutsameDataItem(
                    templateId, templateType,
                    draft.title.ifBlank { activity.getString(2131841155) },
                    "not_set", "not_set", null, null, 0, 0L, "not_set",
                    "not_set", "not_set", null, null, ArrayList<String>(), ArrayList<String>(), false,
                    0, "", "", null, null, null, false, 0, null, null, ArrayList<String>(), null,
                    -1.0f, null, null, null, null, false, null, null, null, null, null, null, null, null, null,
                    null, null,
                )
                // Stored under both ids so applyCompletedCards, which looks up by theme template
                // id, finds the paths whichever id it holds.
                templateMediaPaths[templateId] = mediaFilePaths
                if (templateId != draft.taskId) {
                    templateMediaPaths[draft.taskId] = mediaFilePaths
                }
                // The draft thumbnail wins, then the item's icon URL, then an empty string.
                val coverUrl = draft.coverThumb.takeIf { it.isNotBlank() }
                    ?: cutsameDataItem.iconUrl.orEmpty()
                // The factory output is overridden with the resolved id, type, cover and template
                // JSON. musicId falls back from the draft, to the item's music model, to the first
                // of its music ids.
                AutoCutItemFactory.fromCutsameItem(
                    cutsameDataItem,
                    AutoCutSource.MIX_EDITING,
                    0,
                    null,
                    true,
                ).copy(
                    templateId = templateId,
                    templateType = templateType,
                    musicId = draft.musicId.takeIf { it.isNotBlank() }
                        ?: cutsameDataItem.music?.convertToMusicModel()?.musicId
                        ?: cutsameDataItem.musicIds?.firstOrNull(),
                    coverUrl = coverUrl,
                    autoPickNleDraft = templateJson,
                    maeEffectChainType = draft.maeEffectChainType.takeIf { it.isNotBlank() },
                )
            }

    /**
     * Returns null when the service, draft or task list is missing. A non-blank messageId needs an
     * exact match, with no fallback. A blank messageId selects the task with the greatest
     * createdAt.
     */
    suspend fun findMatchingTask(
        conversationId: String,
        messageId: String,
        draftService: IAIChatEditorDraftService?,
    ): TaskDraftMeta? {
        if (draftService == null) return null
        val draft = draftService.get(conversationId) ?: return null
        val tasks = draft.tasks ?: return null
        return if (messageId.isNotBlank()) {
            tasks.firstOrNull { it.messageId == messageId }
        } else {
            tasks.maxByOrNull { it.createdAt }
        }
    }

    /**
     * A blank cover path is reported as null.
     */
    suspend fun resolveCompleteCoverPath(
        conversationId: String,
        messageId: String,
        draftService: IAIChatEditorDraftService?,
    ): String? {
        val task = findMatchingTask(conversationId, messageId, draftService)
        val coverPath = task?.coverPath?.takeIf { it.isNotBlank() }
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "resolveCompleteCoverPath: conversationId=$conversationId, messageId=$messageId, matchedMessageId=${task?.messageId}, coverPath=$coverPath",
        )
        return coverPath
    }

    /**
     * Without a service, this emits a single null. The initial value comes from findMatchingTask,
     * which for a blank messageId picks the newest task, while later draft emissions match
     * messageId exactly. distinctUntilChanged drops repeats, so an initial "p" followed by a draft
     * still holding "p" emits once.
     */
    fun observeCompleteCoverPath(
        conversationId: String,
        messageId: String,
        draftService: IAIChatEditorDraftService?,
    ): Flow<String?> {
        val draftFlow = draftService?.observeDraft(conversationId) ?: return flowOf(null)
        return draftFlow
            .map { draft ->
                draft?.tasks
                    ?.firstOrNull { it.messageId == messageId }
                    ?.coverPath
                    ?.takeIf { it.isNotBlank() }
            }
            .onStart { emit(resolveCompleteCoverPath(conversationId, messageId, draftService)) }
            .distinctUntilChanged()
    }

    /**
     * 将编辑草稿 JSON 转换为模板草稿 JSON。
     */
    private fun convertDraftToTemplate(editorDraftJson: String): String? {
        // A fresh editor per call. When the restored draft has no model, or template creation
        // returns null, the caller gets null and the draft is skipped.
        AutoCutTelemetry.mark(2)
        val editor = NLEEditor()
        editor.restore(editorDraftJson)
        val draftModel = editor.model ?: return null
        return NLETemplateModel
            .createFromDraft(draftModel)
            ?.store()
    }

    /**
     * Returns the resource file of each main-track slot whose main segment casts to
     * NLESegmentVideo, in sorted slot order. Other segment kinds and blank paths are skipped. A
     * missing model, track or slot list gives an empty list.
     */
    private fun extractAudioPaths(editorDraftJson: String): List<String> {
        AutoCutTelemetry.mark(2)
        val editor = NLEEditor()
        editor.restore(editorDraftJson)
        val model = editor.model ?: return emptyList()
        val track = model.mainTrack ?: return emptyList()
        val sortedSlots = track.sortedSlots ?: return emptyList()
        return sortedSlots
            .mapNotNull { NLESegmentVideo.dynamicCast(it.mainSegment) }
            .mapNotNull { it.avFile?.resourceFile?.takeIf(String::isNotBlank) }
    }

    /**
     * Falls back in several cases. With no stored context, it returns a new context keyed by a
     * random UUID without storing it. A blank id, an absent service, a thrown lookup or an
     * existing chat draft all keep the stored context. Only a successful lookup that returns no
     * draft stores a new context and calls refreshCards.
     */
    suspend fun resolveConversationContext(): AIChatEditorConversationContext {
        val context = model.creativeModel.aiChatEditorConversationContext
            ?: return AIChatEditorConversationContext(
                UUID.randomUUID().toString(), "", "", "", "", "", "", "", null, null,
                "", "", "", "", "", "", false, "", "",
            )
        val conversationId = context.conversationId.takeIf { it.isNotBlank() }
            ?: return context
        val draftService = pluggableSpi(IAIChatEditorDraftService::class.java)
        if (draftService == null) {
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "resolveConversationContextForOpen: draftService unavailable, keep existing conversationId=$conversationId",
            )
            return context
        }
        val getResult = runCatching { draftService.get(conversationId) }
        getResult.onFailure { error ->
            Logger.w(
                LogChannel.EDITOR,
                TAG,
                "resolveConversationContextForOpen: get failed, conversationId=$conversationId, error=${error.message}",
            )
        }
        if (getResult.isSuccess) {
            if (getResult.getOrNull() != null) return context
            Logger.i(
                LogChannel.EDITOR,
                TAG,
                "resolveConversationContextForOpen: ChatDraft missing for conversationId=$conversationId, create new uniqueKey",
            )
            // Built with a fresh random UUID as its first argument and empty values elsewhere, the
            // same shape as the no-context fallback above.
            val newContext = AIChatEditorConversationContext(
                UUID.randomUUID().toString(), "", "", "", "", "", "", "", null, null,
                "", "", "", "", "", "", false, "", "",
            )
            model.creativeModel.aiChatEditorConversationContext = newContext
            refreshCards()
            return newContext
        }
        return context
    }

    private fun collectMediaList(): List<AutoCutMediaModel> {
        val activity = this.activity
        val model = this.model
        val diContainerOrNull: DiContainer? = diContainer
        val autoCutModel = model.creativeModel.autoCutModel
        var candidates: List<AutoCutMediaModel>
        // Media is read from the live editor model only when chat conversation is enabled and the
        // flow is not music-first. Otherwise the candidates start empty and the later fallbacks
        // decide.
        if (AutoCutContextFactory.isChatConversationEnabled(model) && !MusicBuzListUtils.isMusicFirstFlow(model)) {
            val mediaFromNle = ArrayList<AutoCutMediaModel>()
            candidates = mediaFromNle
            val nleModel = diContainerOrNull
                ?.require(ComponentRegistry4::class.java, null)
                ?.query(PreviewEditorApi::class.java)
                ?.getPreviewEditor()
                ?.let { NleModelResolver.resolve(it.getEngine()) }
            // Slots marked is_from_template "true" are skipped. Video and MV segments with a
            // resource become media entries, and the album URI extra becomes fileUriPath.
            nleModel?.tracks?.forEach { track ->
                track.slots
                    ?.filterNot { it.getExtra("is_from_template") == "true" }
                    ?.forEach { slot ->
                        val segment = slot.mainSegment
                        val albumUri = slot.getExtra("autocut_album_uri") ?: ""
                        val media = if (NLESegmentVideo.dynamicCast(segment) != null && segment?.resource != null) {
                            val filePath = AutoCutContextFactory.resolveFilePath(
                                activity,
                                segment.resource?.resourceFile,
                                true,
                            ) ?: ""
                            val isVideo = segment.resource?.resourceType == NLEResType.VIDEO
                            AutoCutMediaModel(
                                filePath, albumUri, "", 0, 0, isVideo, 0L, 0L, -1L, 1.0f,
                                false, "", null,
                            )
                        } else if (NLESegmentMV.dynamicCast(segment) != null && segment?.resource != null) {
                            val filePath = AutoCutContextFactory.resolveFilePath(
                                activity,
                                segment.resource?.resourceFile,
                                true,
                            ) ?: ""
                            val isVideo = segment.resource?.resourceType == NLEResType.VIDEO
                            AutoCutMediaModel(
                                filePath, albumUri, "", 0, 0, isVideo, 0L, 0L, -1L, 1.0f,
                                false, "", null,
                            )
                        } else {
                            null
                        }
                        Logger.d(
                            AutoCutLogChannel.DEFAULT,
                            buildString {
                                append("AutoCutEditHelper getMediaListFromNLEForChatConversation: ")
                                append("mediaModel = ").append(media)
                                append(", filePath = ").append(media?.filePath)
                                append(", exist? ")
                                append(FileUtils.checkFileExists(media?.filePath))
                            },
                        )
                        // Only entries whose file exists, that pass isValidMedia, and whose width
                        // and height are positive are kept.
                        if (media != null && FileUtils.checkFileExists(media.filePath) &&
                            AutoCutContextFactory.isValidMedia(media) && media.width > 0 && media.height > 0
                        ) {
                            mediaFromNle.add(media)
                        }
                    }
            }
            // The import infos come from the model when useModelImportInfo says so. Otherwise they
            // come from ImportVideoApi, falling back to the model's list when that result is null
            // or empty.
            if (mediaFromNle.any { it.fileUriPath.isNullOrEmpty() }) {
                val importInfos: List<ImportVideoInfo> = if (AutoCutContextFactory.useModelImportInfo(model)) {
                    model.importInfoList ?: emptyList()
                } else {
                    diContainerOrNull
                        ?.require(ComponentRegistry4::class.java, null)
                        ?.query(ImportVideoApi::class.java)
                        ?.getImportVideoInfos(false, false)
                        ?.takeUnless { it.isEmpty() }
                        ?: model.importInfoList ?: emptyList()
                }
                // The two lists are paired by index only when their sizes match. Example: 3 slots
                // and 2 import infos leaves the candidates unchanged.
                if (mediaFromNle.size == importInfos.size) {
                    candidates = ArrayList(
                        mediaFromNle.mapIndexed { index, media ->
                            if (!media.fileUriPath.isNullOrEmpty()) media else {
                                // A missing URI is filled from the import info at the same index,
                                // only when that info's resolved real path equals the media file
                                // path and its origin path is non-empty.
                                importInfos.getOrNull(index)?.takeIf { info ->
                                    media.filePath == AutoCutContextFactory
                                        .resolveFilePath(activity, info.realImportPath, true) &&
                                        !info.originImportPath.isNullOrEmpty()
                                }?.let { info ->
                                    media.copy(fileUriPath = info.originImportPath ?: "")
                                } ?: media
                            }
                        },
                    )
                }
            }
        } else {
            candidates = emptyList()
        }

        // When no candidate has a URI, the list is rebuilt entirely from import infos. If that
        // yields nothing, the candidates without URIs are still returned below.
        if (candidates.isNotEmpty() && candidates.all { it.fileUriPath.isNullOrEmpty() }) {
            val importInfos: List<ImportVideoInfo> = if (AutoCutContextFactory.useModelImportInfo(model)) {
                model.importInfoList ?: emptyList()
            } else {
                diContainerOrNull
                    ?.require(ComponentRegistry4::class.java, null)
                    ?.query(ImportVideoApi::class.java)
                    ?.getImportVideoInfos(false, false)
                    ?.takeUnless { it.isEmpty() }
                    ?: model.importInfoList ?: emptyList()
            }
            val importedMedia = if (importInfos.isEmpty()) {
                emptyList()
            } else {
                // Duration prefers importfileDuration when it is positive, and anything that
                // FileNameResolver does not treat as an image counts as video.
                importInfos.map { importInfo ->
                    AutoCutMediaModel(
                        AutoCutContextFactory.resolveFilePath(
                            activity,
                            importInfo.realImportPath,
                            true,
                        ) ?: "",
                        importInfo.originImportPath ?: "",
                        importInfo.realImportPath ?: "",
                        importInfo.videoWidth,
                        importInfo.videoHeight,
                        !FileNameResolver.isImage(importInfo.realImportPath, true, null),
                        if (importInfo.importfileDuration > 0L) importInfo.importfileDuration else importInfo.duration,
                        0L,
                        -1L,
                        1.0f,
                        false,
                        "",
                        importInfo.date,
                    )
                }
            }
            if (importedMedia.isNotEmpty()) {
                return importedMedia
            }
        }

        if (candidates.isNotEmpty()) {
            return candidates
        }

        // Later fallbacks in order: the current media list, the original media list, then a fresh
        // load through AutoCutContextFactory. A null list from that load ends as empty.
        val curMediaList = autoCutModel.curMediaList
        if (!curMediaList.isNullOrEmpty()) {
            return autoCutModel.curMediaList ?: emptyList()
        }
        if (autoCutModel.oriMediaList.isNotEmpty()) {
            return autoCutModel.oriMediaList
        }
        return AutoCutContextFactory.loadMediaList(activity, model, diContainerOrNull, false).mediaList
            ?: emptyList()
    }

    /**
     * Counts come from the converted models. Blank creation id, shoot way, pick id, pick type and
     * theme are sent as null, while a blank pick method becomes "edit_agent".
     */
    private fun buildMobParam(mediaList: List<MediaModel>): AIChatEditorDraftMobBaseParam {
        val mediaTotal = mediaList.size
        val picCnt = mediaList.count { it.isPicture() }
        val videoCnt = mediaList.count { it.isVideo() }
        val sceneName = AiAutoCutMobParams.getAiCreationSceneName(model)
        val autoPickModel = model.creativeModel.autoPickModel
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "[AiChatMobParamFlow][buildMobInput] " +
                "aiCreationSceneName=$sceneName " +
                "clickFrom=${model.creativeModel.autoCutModel.clickFrom} " +
                "pickId=${autoPickModel.pickId} " +
                "pickMethod=${autoPickModel.pickMethod} " +
                "pickType=${autoPickModel.pickType} " +
                "pickTheme=${autoPickModel.themeName} " +
                "mediaTotal=$mediaTotal picCnt=$picCnt videoCnt=$videoCnt",
        )
        return AIChatEditorDraftMobBaseParam(
            enterFrom = ("ai_autocut"),
            aiCreationSceneName = sceneName,
            creationId = model.creationId?.takeIf { it.isNotBlank() },
            shootWay = model.mShootWay?.takeIf { it.isNotBlank() },
            mediaTotal = mediaTotal,
            picCnt = picCnt,
            videoCnt = videoCnt,
            pickId = autoPickModel.pickId.takeIf { it.isNotBlank() },
            pickMethod = autoPickModel.pickMethod.ifBlank { "edit_agent" },
            pickType = autoPickModel.pickType.takeIf { it.isNotBlank() },
            pickTheme = autoPickModel.themeName?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * An empty batch is a no-op, so it never strips existing chat templates. inserted is computed
     * before the removal. Example: list [A, B] with items [B, C] → C is new, so the flag is set
     * and the list becomes [B', C', A].
     */
    fun applyCompletedCards(items: List<AutoCutThemeData>) {
        if (items.isEmpty()) return
        val templateList = model.creativeModel.autoCutModel.templateList
        val chatTemplateIds = items.mapTo(mutableSetOf()) { it.templateId }
        val copiedThemes = items.map { it.copy() }
        val inserted = chatTemplateIds.any { id ->
            templateList.none { it.templateId == id }
        }
        templateList.removeAll { it.templateId in chatTemplateIds }
        templateList.addAll(0, copiedThemes)
        if (inserted) {
            sessionState.hasInsertedNewTheme = true
        }
        val templateInfos = model.creativeModel.autoPickModel.templateInfos
        // Existing chat drafts are indexed before removal, so their media paths remain available
        // as a fallback for the rebuilt drafts.
        val existingChatDrafts = templateInfos
            .filter { it.source == "chat" }
            .associateBy { it.taskId }
        // Removal matches on taskId for drafts of any source, not only chat ones.
        templateInfos.removeAll { it.taskId in chatTemplateIds }
        val copiedDrafts = copiedThemes.map { theme ->
            AutoPickTemplateDraft(
                taskId = theme.templateId,
                musicId = theme.musicId.orEmpty(),
                nleDraft = theme.autoPickNleDraft.orEmpty(),
                coverThumb = theme.coverUrl?.let { coverUrl ->
                    if (coverUrl.startsWith("file://")) {
                        runCatching { UriProtector.parse(coverUrl).path }
                            .getOrNull()
                            ?: coverUrl
                    } else {
                        coverUrl
                    }
                }.orEmpty(),
                title = theme.name.orEmpty(),
                source = "chat",
                templateType = theme.templateType,
                templateUrl = theme.templateUrl,
                mediaFilePaths = templateMediaPaths[theme.templateId]
                    ?: existingChatDrafts[theme.templateId]?.mediaFilePaths
                    ?: emptyList(),
                maeEffectChainType = theme.maeEffectChainType.orEmpty(),
            )
        }
        templateInfos.addAll(0, copiedDrafts)
        // The copies are cached, then the new list is pushed to AutoCutHelper and to the process
        // view model when the provider returns one.
        cacheTemplates(copiedThemes, copiedDrafts)
        AutoCutHelper.notifyTemplateList(templateList)
        AutoCutViewModelProvider
            .of(activity)
            ?.get(AutoCutProcessViewModel::class.java)
            ?.updateTemplateList(templateList)
        Logger.i(
            LogChannel.EDITOR,
            TAG,
            "applyCompletedCards: inserted ${items.size} chat themes, templateList.size=${templateList.size}",
        )
    }

    /**
     * Nothing is cached without a non-blank creation id. Themes are paired with drafts whose
     * taskId equals their template id, and unpaired themes are dropped.
     */
    private fun cacheTemplates(
        themes: List<AutoCutThemeData>,
        drafts: List<AutoPickTemplateDraft>,
    ) {
        val creationId = getValidCreationId() ?: return
        val draftByTaskId = drafts.associateBy { it.taskId }
        val newEntries = themes.mapNotNull { theme ->
            val draft = draftByTaskId[theme.templateId] ?: return@mapNotNull null
            CachedTemplate(theme.copy(), draft.copy())
        }
        if (newEntries.isEmpty()) return
        synchronized(cachedTemplates) {
            // New entries come first and distinctBy keeps the first per id, so newer versions
            // replace cached ones and move to the front. Example: cached [A, B] plus new [B', C]
            // gives [B', C, A]. put also marks this creation as most recently used, and with
            // capacity 2 the least recently used creation is evicted.
            val merged = newEntries + (cachedTemplates[creationId] ?: emptyList())
            val unique = merged.distinctBy { it.theme.templateId }
            cachedTemplates.put(creationId, unique)
        }
    }
}
