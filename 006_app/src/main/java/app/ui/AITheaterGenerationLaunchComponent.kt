/*
 * Checks a draft AI theater creation and submits it as a generation workflow, with an optional AI
 * self recording or wait first. generationPrecheck validates the view, cast members, network and
 * quota, and then claims the generationInProgress guard; startGeneration then records, waits or
 * submits according to the mode. startGenerationFlow writes the filtered draft into the creative
 * model and, in a coroutine, submits through submitWorkflowDirect or submitWorkflowRemix. Both
 * register a session callback under the returned task id before launchCreation opens the next
 * page. The record path stores the draft, and onCameoRecordResult rebuilds AiSelfData from the
 * result intent and submits it as deferred.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.bytedance.aigc.proto.Level
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService
import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra
import com.ss.android.ugc.aweme.aiuikit.api.pages.base.activityresult.AIActivityResultApi
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.mob.AICreationMobApi
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.CameoTelemetryContext
import com.ss.android.ugc.aweme.theater.common.GenerationConfig
import com.ss.android.ugc.aweme.theater.common.ProfileCustomConfig
import com.ss.android.ugc.aweme.theater.common.SkipConfig
import com.ss.android.ugc.aweme.theater.common.SkipConfirmDialogConfig
import com.ss.android.ugc.aweme.theater.creation.component.AITheaterStageCarouselComponentApi
import com.ss.android.ugc.aweme.theater.model.AITheaterDeferCameoMob
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override createGenerationParams, onBeforeSubmit,
 * submitDeferredGeneration, onWorkflowSubmitted and launchCreation. onStart runs each time the AI
 * self record flow is opened. Every dependency below is resolved lazily from diContainer.
 */
open class AITheaterGenerationLaunchComponent(
    val scene: BaseMediaScene,
    override val diContainer: DiContainer,
    private val onStart: (() -> Unit)?,
) : BaseComponent<AITheaterGenerationLaunchApi>(),
    DiContainerOwner, AITheaterGenerationLaunchApi {

    /**
     * Properties built with inject are non-null and are expected to be in diContainer; those built
     * with injectOptional may be absent, and every use of them in this class goes through a safe
     * call or an early return.
     */
    val creationSlotHolder: AICreationScene.CreationSlotHolder by DiDelegates.inject(
        diContainer,
        AICreationScene.CreationSlotHolder::class.java,
        null,
    )
    /**
     * Each use is a safe call or sits behind an early return, so a missing analytics API only
     * skips reporting and never blocks generation.
     */
    val mobApi: AICreationMobApi? by DiDelegates.injectOptional(diContainer, AICreationMobApi::class.java, null)
    val aiTheaterModel: AITheaterModel by DiDelegates.inject(diContainer, AITheaterModel::class.java, null)
    val creativeModel: CreativeModel by DiDelegates.inject(diContainer, CreativeModel::class.java, null)
    val enterParams: IAITheaterCreationLauncher.EnterParams by DiDelegates.inject(
        diContainer,
        IAITheaterCreationLauncher.EnterParams::class.java,
        null,
    )
    private val activityResultApi: AIActivityResultApi? by DiDelegates.injectOptional(
        diContainer,
        AIActivityResultApi::class.java,
        null,
    )
    private val stageCarouselApi: AITheaterStageCarouselComponentApi? by DiDelegates.injectOptional(
        diContainer,
        AITheaterStageCarouselComponentApi::class.java,
        null,
    )

    /**
     * Used only as the lookup key for AIGCConfigs in reportLevelEvent, together with eventParams,
     * which prefixes every level event name.
     */
    private val config: AIGCSource by lazy { AIGCSource }

    private val eventParams: EventName by lazy { EventCategory.THEATER_CREATION }

    /**
     * Holds the draft while the record flow is open. onCameoRecordResult takes it and clears it,
     * so a second completed result does not submit the same draft again.
     */
    private var deferredGenerationData: DraftState2? = null
    /**
     * Set by startGeneration and navigateToAiSelfRecord and never cleared here.
     * retakeAiSelfFromFail replays it, and isEnabled reports whether it exists.
     */
    private var lastDeferGenerationData: DraftState2? = null

    /**
     * Duplicate-submit guard. Only the final step of generationPrecheck sets it. It is cleared by
     * onResume, handleGenerationFailure, navigateToAiSelfRecord and a failed or throwing
     * submission. After a successful submission it stays set until one of those runs.
     */
    val generationInProgress: AtomicBoolean = AtomicBoolean(false)

    /**
     * Builds the profile entry event for the record flow. biz falls back to AI_THEATER when there
     * is no entrance info or it has no aiBiz, and shootWay is read from the creative model's
     * theater context rather than from enterParams.
     */
    private fun buildProfileEventModel(): AITheaterProfileEventModel {
        val enterParams = enterParams
        val aigcEntranceInfo = enterParams.entranceInfo
        return AITheaterProfileEventModel(
            biz = aigcEntranceInfo?.aiBiz ?: BusinessType.AI_THEATER,
            enterFrom = AiSelfEnterFrom.get(),
            creationScenario = "create_video",
            aiSelfScene = "ai_theatre_create_flow",
            enterMethod = aigcEntranceInfo?.recallWay?.LIZ(),
            shootWay = creativeModel.aigcBusinessModel.aiTheaterModel?.getContextModel()?.aigcEntranceInfo?.shootWay,
            photoSource = "ai_cast_create_flow_no_aiself",
            creationId = creativeModel.creativeInfo.getCreationId(),
            enterType = 1,
            fromGroupId = "create",
        )
    }

    /**
     * Null data leaves any earlier deferCameoMob in place. usePhoto is 1 outside the V3 photo
     * workflow; inside it, it is 3, or 4 when audio was skipped. For example,
     * isV3PhotoWorkflow=true with isAudioSkipped=true stores 4.
     */
    private fun setDeferCameoMob(aiSelfData: AiSelfData?) {
        val data = aiSelfData ?: return
        val usePhoto = if (data.isV3PhotoWorkflow) {
            if (data.isAudioSkipped) 4 else 3
        } else {
            1
        }
        val deferCameoMob = AITheaterDeferCameoMob(
            usePhoto,
            "ai_theatre_create_flow",
            true,
        )
        aiTheaterModel.getExtraModel().deferCameoMob = deferCameoMob
    }

    /**
     * Runs the cast checks in order and stops at the first failure, which shows a toast, reports a
     * reason through reportFailure and returns that PrecheckFailure. A null result means every
     * check passed. Outside mention mode, at least one input block must carry a userItem.
     */
    private fun validateCastMembers(data: DraftState2): PrecheckFailure? {
        val view = (scene as Scene).mView
            ?: return PrecheckViewNull
        if (!data.isMentionMode && data.inputBlocks.none { it.userItem != null }) {
            ToastBuilder(view).apply {
                setMessageRes(R.string.ps_AIGCLanguage4saySelect)
                show()
            }
            reportFailure("cast_member_required")
            return PrecheckNoActor
        }
        // Null mentions count as zero.
        val mentionCount = data.mentions?.size ?: 0
        // The empty-mention check applies only when RemixCarouselSettings is enabled; otherwise an
        // empty mention list passes on to the minimum-count check.
        if (data.isMentionMode && mentionCount == 0 && RemixCarouselSettings.isEnabled()) {
            ToastBuilder(view).apply {
                setMessageRes(R.string.ps_AIGCLanguage4saySelect)
                show()
            }
            reportFailure("cast_member_required")
            return PrecheckNoInputInFollow
        }
        // The minimum mention count applies only in mention mode while generation is not yet enabled.
        if (!data.isGenerateEnabled && data.isMentionMode) {
            val requiredCount = data.minMentionCount
            if (requiredCount != null && mentionCount < requiredCount) {
                // The plural form is picked by requiredCount, and the placeholder is replaced with
                // that same number. For example, minMentionCount=3 with one mention shows the
                // string for 3 with "3" filled in.
                val quantityString = view.resources.getQuantityString(
                    R.plurals.ps_mention_butler_cast_member_count,
                    requiredCount,
                )
                ToastBuilder(view).apply {
                    setMessage(AIStringUtils.PLACEHOLDER_REGEX.replace(quantityString, requiredCount.toString()))
                    show()
                }
                reportFailure("cast_member_count_insufficient")
                return PrecheckNoInputInFollow
            }
        }
        val aiSelfRestricted = DeferAiSelfSettings.isEnabled()
        val currentUserId = AccountServiceProxy.get().accountService.currentUserID
        // Fails if any single mention is unavailable for the current user under the AI self
        // restriction flag. Null mentions make the expression false, so the check passes.
        if (data.mentions?.any { !MentionChecker.isMentionAvailable(it, aiSelfRestricted, currentUserId) } == true) {
            ToastBuilder(view).apply {
                setMessageRes(R.string.ps_19926_auth_toast_logout_user_create)
                show()
            }
            reportFailure("cast_member_ai_self_unavailable")
            return PrecheckUnauthorizedUser
        }
        return null
    }

    /**
     * Called only when RemixCarouselSettings is enabled. It rewrites the context's stageMobInfo in
     * place and mirrors setActorsCnt into the extra model, so later reporting reads the values
     * chosen here.
     */
    private fun updateStageMobInfo(data: DraftState2) {
        val model = aiTheaterModel
        val contextStageInfo = model.getContextModel().stageMobInfo

        // Either music creation scenario counts as loading audio, which makes ideaMaterial
        // "music"; every other scenario, including null, gives "video".
        val loadAudio = if (data.creationScenario == InputListener.VIDEO_AUTHORIZED_MUSIC_MODE || data.creationScenario == InputListener.VIDEO_UNAUTHORIZED_MUSIC_MODE) 1 else 0
        val ideaMaterial = if (loadAudio == 1) "music" else "video"
        // The stored flag is an Int: 1 maps to true, 0 maps to false, and any other value or null
        // maps to null.
        val originIdeaAuth = when (contextStageInfo.isAllowRemixOriginContent) {
            1 -> true
            0 -> false
            else -> null
        }

        val followType = data.creationScenario
        val parentVid = model.getConsumptionModel()?.remixVideoId
        val episodePrompt = StageMobHelper.promptFingerprint(data.inputBlocks)
        val topicCardId = model.getContextModel().aigcEntranceInfo.specialShapedCardId

        // An existing page kind is kept. Otherwise, the presence of a remix video id gives "trend"
        // and its absence gives "landing". The value is written back, so the next call keeps it.
        val inferredPageKind =
            contextStageInfo.currentPageKind
                ?: if (!parentVid.isNullOrEmpty()) "trend" else "landing"
        contextStageInfo.currentPageKind = inferredPageKind
        val fromRemixEntry =
            contextStageInfo.entrancePageKind == "remix" ||
                !contextStageInfo.entranceRemixVideoId.isNullOrEmpty()
        val noSlidingAction = inferredPageKind != "trend"

        // The slide type combines the entry page with whether the user is now on a trend page.
        val ideaSlideType = when {
            // For example, a user who entered from remix video "A" and is now on the trend page of
            // "B" gets "remix2hot". The same user back on "A" gets "remix", and a non-remix entry
            // still on landing gets "create".
            !fromRemixEntry -> if (noSlidingAction) "create" else "create2hot"
            noSlidingAction -> "remix2create"
            contextStageInfo.entranceRemixVideoId.isNullOrEmpty() ||
                contextStageInfo.entranceRemixVideoId != parentVid -> "remix2hot"
            else -> "remix"
        }
        contextStageInfo.ideaSlideType = ideaSlideType

        // Off the trend page, every remix-specific field is cleared, so values from an earlier
        // trend visit are not reported.
        if (noSlidingAction) {
            contextStageInfo.ideaMaterial = null
            contextStageInfo.isAllowRemixOriginContent = null
            contextStageInfo.entranceIsAllowRemixOriginContent = null
            contextStageInfo.isPromptEdit = null
            contextStageInfo.followType = null
            contextStageInfo.setActorsCnt = null
            contextStageInfo.specialShapedCardId = null
        } else {
            contextStageInfo.ideaMaterial = ideaMaterial
            contextStageInfo.isAllowRemixOriginContent =
                StageMobHelper.resolveAllowRemixOrigin(
                    originIdeaAuth,
                    followType == InputListener.CAST_FOLLOW,
                    inferredPageKind,
                )
            // NORMAL_CAST reports no follow type, CAST_FOLLOW reports "ai_theater", and null or
            // any other scenario reports "ai_remix".
            contextStageInfo.followType = when (followType) {
                InputListener.NORMAL_CAST -> null
                InputListener.CAST_FOLLOW -> "ai_theater"
                null -> "ai_remix"
                else -> "ai_remix"
            }
            contextStageInfo.isPromptEdit =
                if (contextStageInfo.seedPromptFingerprint.orEmpty() != episodePrompt.orEmpty()) 1 else 0
            contextStageInfo.specialShapedCardId =
                topicCardId
                    ?.takeIf { it.isNotEmpty() }
                    ?.takeIf {
                        inferredPageKind == "trend" &&
                            !contextStageInfo.entranceRemixVideoId.isNullOrEmpty() &&
                            contextStageInfo.entranceRemixVideoId == parentVid
                    }
        }

        // currentPageKind equals inferredPageKind here. Off trend, the extra model's actor count
        // is cleared. On trend, it is copied only when the context has a value, so a null context
        // value leaves the earlier extra value unchanged.
        if (contextStageInfo.currentPageKind != "trend") {
            model.getExtraModel().setActorsCnt = null
        } else {
            contextStageInfo.setActorsCnt?.let { model.getExtraModel().setActorsCnt = it }
        }
    }

    /**
     * Maps each stored input image id through the resource service and writes the resolved paths
     * back through CreationModelUpdater. Ids that resolve to null are dropped, and an empty list
     * is left untouched. startGenerationFlow runs this after the draft is applied and before
     * submission reads the image ids.
     */
    private fun updateGenerationInputs() {
        val model = aiTheaterModel
        val creationModel = model.getCreationModel()
        val originalImageIds = creationModel.generationModel.vH()
        if (originalImageIds.isEmpty()) {
            return
        }

        val updatedImageIds = originalImageIds.mapNotNull { imageId ->
            AIKitServices.resourceService().resolveInputPath(
                CreationEntryWrapper.wrap(creationModel),
                creativeModel.creativeInfo,
                imageId,
            )
        }.let { ImagePathsUpdate(it) }

        CreationModelUpdater.update(creationModel, updatedImageIds)
    }

    override fun asComponent(): AITheaterGenerationLaunchApi = this

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    private fun reportEntranceInfo() {
        // Without the mob API nothing is reported; otherwise the entrance info, the origin info
        // and the whole theater model are each passed to Hx1 in that order.
        val aiCreationMobApi = mobApi ?: return

        aiCreationMobApi.Hx1(aiTheaterModel.getContextModel().aigcEntranceInfo)
        aiCreationMobApi.Hx1(aiTheaterModel.getContextModel().aigcOriginInfo)
        aiCreationMobApi.Hx1(aiTheaterModel)
    }

    private fun reportProfileEvent(model: AITheaterProfileEventModel) {
        val entranceInfo = enterParams.entranceInfo
        val draftService = AITheaterProfileService.profileServiceOrNull()
        // Both the profile service and the result of its ba() call are required; if either is
        // missing, nothing is reported.
        val service = draftService?.ba() ?: return

        // isDraft is 1 only when entrance info exists and is marked as a draft.
        val isDraft = if (entranceInfo != null && entranceInfo.isDraft) 1 else 0
        val sceneName = entranceInfo?.sceneName?.LIZ()
        service.reportProfileEnter(model, isDraft, null, null, null, sceneName, null)
    }

    /**
     * May return null; submission then receives an empty task id and treats it as a failed
     * submission.
     */
    fun getAiCreateService(): AICreateService? {
        return AIKitCreateServices.createService()
    }

    fun getAiQuotaService(): AIQuotaService {
        return AIKitCreateServices.quotaService()
    }

    /**
     * Writes taskId into the creation model first. One GenerationSessionCallback instance is
     * shared by both map entries. For example, traceId "t1" with taskId "k9" adds two entries, a
     * null or empty traceId adds only "k9", and taskId equal to traceId adds one entry.
     */
    private fun registerSessionCallback(workflowId: String?, taskId: String) {
        val model = aiTheaterModel.getCreationModel()
        CreationModelUpdater.update(model, TaskIdUpdate(taskId))

        // The callback is registered under both the trace id and the task id.
        val ttaigcExtensionsCommon = GenerationSessionCallback(this)
        if (!workflowId.isNullOrEmpty()) {
            SessionCallbackRegistry.callbacks.put(workflowId, ttaigcExtensionsCommon)
        }
        if (taskId.isNotEmpty() && taskId != workflowId) {
            SessionCallbackRegistry.callbacks.put(taskId, ttaigcExtensionsCommon)
        }
    }

    private fun reportLevelEvent(
        fullEventName: String,
        customParams: (Map<String, String>) -> Unit,
        level: Level,
    ) {
        // Logs nothing when no tag provider is configured for this source. The event name is
        // composed from the THEATER_CREATION category and fullEventName.
        val tag = AIGCConfigs.configFor(config)?.reportTagConfig?.value?.tagProvider?.invoke(creativeModel) ?: return
        AIGCEventLogger.log(
            level,
            tag,
            AIGCConfigs.bizTagOf(config),
            EventName.compose(eventParams, fullEventName),
            customParams,
        )
    }

    /**
     * Registers the quota listener and observes generation data with this component as the
     * lifecycle owner, then decides whether to show a stored failure.
     */
    override fun onCreate() {
        super.onCreate()

        AITheaterProfileService.profileServiceOrNull()?.V9("creation", true)
        getAiQuotaService().LJ(Source.AI_THEATER, QuotaChangeListener(this))

        creationSlotHolder.LIZ()?.api?.getGenerationData()?.observe(this, GenerationDataObserver(this))

        val enterParams = enterParams
        // Entering from a generate failure (outside follow change) shows the failure directly;
        // otherwise only a failed stored workflow does.
        val entranceInfo = enterParams.entranceInfo
        // For example, fromGenerateFailure=true with isFollowChange=false skips the stored-status
        // check and shows the failure. Setting isFollowChange=true instead falls through to the
        // check, and a missing generation model then returns without showing anything.
        if (entranceInfo?.isFollowChange == true || enterParams.entranceInfo?.fromGenerateFailure != true) {
            val generationModel = creativeModel.aigcBusinessModel.aiTheaterModel
                ?.getCreationModel()
                ?.generationModel
            if (generationModel == null || !WorkflowStatus.hasFailed(generationModel)) {
                return
            }
        }
        handleGenerationFailure()
    }

    override fun onDestroy() {
        // Clears the listener that navigateToAiSelfRecord installs with G9, before the superclass
        // teardown runs.
        AITheaterProfileService.profileServiceOrNull()?.G9(null)
        super.onDestroy()
    }

    /**
     * Clears the duplicate guard and stops the deferred carousel state first, so the user can
     * retry. It then shows an alert built from the stored error code, step and message.
     */
    override fun handleGenerationFailure() {
        generationInProgress.set(false)
        cancelDefer()

        val model = aiTheaterModel.getCreationModel()
        val generationModel = model.generationModel
        val errorCode = generationModel.getErrorCode()
        val step = generationModel.getStep()
        val failReasonMsg = generationModel.getFailReasonMsg()

        val alertService = AIKitServices.alertService()
        if (alertService != null) {
            val params = AITheaterParamsHelper.alertParamsOf(errorCode, step, failReasonMsg)
            alertService.LIZIZ(8011, params, false)
        }

        val failReason = AITheaterParamsHelper.failReasonOf(errorCode, step)
        // Nothing is reported when the error code and step map to no reason.
        failReason?.let(::reportFailure)

        mobApi?.Ae2()
        // The extra mob call is made only when this generation's client or server task ids are
        // found in GenerationRetryStore.
        val isAiSelf = GenerationRetryStore.contains(generationModel.getClientTaskId(), generationModel.getServerTaskId())
        if (isAiSelf) {
            mobApi?.uV0(true, "", 0)
        }
    }

    /**
     * Reopens the record flow with the last stored draft. With no stored draft it logs an error
     * and calls onCancel. Before reopening, it gives the creative model a fresh CreativeInfo and
     * resets the theater session model; onCancel becomes the reject callback of the record flow.
     */
    override fun retakeAiSelfFromFail(onCancel: () -> Unit) {
        val data = lastDeferGenerationData
        if (data == null) {
            AILog.e(
                "AITheaterGenerationBaseLaunchComponent",
                "retakeAiSelfFromFail: lastDeferGenerationData is null",
                null,
            )
            onCancel()
            return
        }

        creativeModel.creativeInfo = CreativeInfo()
        val aiTheaterModel = creativeModel.aigcBusinessModel.aiTheaterModel
        aiTheaterModel?.getCreationModel()?.let { creationModel ->
            SessionModelReset(creativeModel).invoke(creationModel.sessionModel)
        }

        navigateToAiSelfRecord(data, onCancel)
    }

    /**
     * Empty hook. startGeneration calls it before storing lastDeferGenerationData, and
     * submitDeferredGeneration calls it before submitting.
     */
    override fun onBeforeSubmit(data: DraftState2) {
    }

    /**
     * The default carries no business extra, so submitWorkflowDirect falls back to building its
     * own extra.
     */
    open fun createGenerationParams(data: DraftState2, mode: GenerationMode): GenerationParams = GenerationParams(0)

    /**
     * Reporting side effects (stage info, entrance info, input mob) run before any validation, so
     * they happen even when a check later fails. The first failing check returns its
     * PrecheckFailure. Only a full pass sets generationInProgress, so the caller owns clearing it.
     */
    override fun generationPrecheck(data: DraftState2, mode: GenerationMode?): PrecheckFailure? {
        val view = (scene as Scene).mView
            ?: return PrecheckViewNull
        if (RemixCarouselSettings.isEnabled()) updateStageMobInfo(data)
        reportEntranceInfo()
        val inputInfo = CreationInputHelper.buildInputInfo(data)
        // Entry type 2 is sent only for an enabled button in RECORD_THEN_GENERATE mode; in every
        // other case it is null.
        val entryType = if (data.isGenerateEnabled && mode == GenerationMode.RECORD_THEN_GENERATE) 2 else null
        mobApi?.PU1(inputInfo, entryType)

        validateCastMembers(data)?.let { return it }

        // Network precheck - before quota/duplicate checks
        if (!NetworkUtils.isNetworkAvailable(ComponentContexts.contextOf(this))) {
            ToastBuilder(view).apply {
                setMessage(AIStringUtils.getText(R.string.ps_CarouselCastNoNetworkcast))
                show()
            }
            mobApi?.SU2()
            return PrecheckNetworkUnavailable
        }

        // Recorded once the cast and network checks pass and before quota is checked, so the
        // funnel separates precheck failures from quota failures.
        GenerationFunnelTracker.track(creativeModel, GenerationFunnelStage.PRECHECK_PASS, 1)

        // Fails when either the source-wide quota or the cast quota for the mentioned members is
        // exhausted; null mentions are checked as an empty list.
        if (!getAiQuotaService().LIZ(Source.AI_THEATER) || !CastQuotaChecker(this).hasQuota(data.mentions ?: emptyList())) {
            val quotaMessage = AIStringUtils.formatText(R.string.ps_CarouselCastCartoonquotacast)
            // The toast is skipped when the text cannot be formatted, but the failure is still
            // reported.
            if (quotaMessage != null) {
                ToastBuilder(view).apply {
                    setMessage(quotaMessage)
                    show()
                }
            }
            mobApi?.LE()
            reportFailure("ai_cast_quota_exhausted")
            return PrecheckNoQuota
        }
        GenerationFunnelTracker.track(creativeModel, GenerationFunnelStage.QUOTA_PASS, 1)

        // A disabled button still runs every check above, including the funnel events, and returns
        // without claiming the guard.
        if (!data.isGenerateEnabled) return PrecheckButtonNotEnabled

        // getAndSet is atomic: the first caller reads false and proceeds with the flag set, and
        // any caller before it is cleared gets PrecheckDuplicateGuard.
        if (generationInProgress.getAndSet(true)) return PrecheckDuplicateGuard

        AILog.i("generationPrecheck", "generationPrecheck passed all checks")
        return null
    }

    override fun onResume() {
        super.onResume()
        // Any resume releases the guard, including a resume after a successful submission.
        generationInProgress.set(false)
    }

    /**
     * True once any generation has started or the record flow has been opened, because
     * lastDeferGenerationData is never cleared.
     */
    override fun isEnabled(): Boolean = lastDeferGenerationData != null

    override fun startGeneration(data: DraftState2, mode: GenerationMode) {
        stageCarouselApi?.A33()
        onBeforeSubmit(data)
        lastDeferGenerationData = data
        when (mode) {
            GenerationMode.RECORD_THEN_GENERATE -> navigateToAiSelfRecord(data)
            // The AiSelfData carries only the current session's server task id, which may be null.
            // A non-null AiSelfData always takes the remix path, so a null id leads to
            // SELF_CAST_CREATE and a present id leads to CAST_ONLY_CREATE.
            GenerationMode.AWAIT_AI_SELF_THEN_GENERATE -> {
                val draftService = AITheaterProfileService.profileServiceOrNull()
                val session = draftService?.X9()
                val aiSelfData = AiSelfData(
                    serverTaskId = session?.getServerTaskId(),
                )
                AILog.i(
                    "AITheaterGenerationBaseLaunchComponent",
                    "awaitAiSelfGeneration: aiSelfData=$aiSelfData",
                )
                startGenerationFlow(data, aiSelfData, mode)
            }
            GenerationMode.DIRECT, GenerationMode.REMIX_CAROUSEL -> startGenerationFlow(data, null, mode)
        }
    }

    /**
     * Reached from onCameoRecordResult. The mode falls back to resolveGenerationMode, and with
     * null aiSelfData only REMIX_CAROUSEL takes the remix path; every other mode submits directly.
     */
    open fun submitDeferredGeneration(data: DraftState2, aiSelfData: AiSelfData?) {
        setDeferCameoMob(aiSelfData)
        onBeforeSubmit(data)
        startGenerationFlow(data, aiSelfData, isDeferred = true)
    }

    /**
     * Default: open the creation page with the submitted model; subclasses may add work before or
     * instead of this.
     */
    open fun onWorkflowSubmitted(model: CreativeModel, params: GenerationParams, isDeferred: Boolean) {
        launchCreation(model, isDeferred)
    }

    open fun launchCreation(model: CreativeModel, isDeferred: Boolean) {
        // The copy is taken before SessionModelRefresh runs on the original model's session, and
        // enterParams is rebuilt from the copy's creativeInfo and model. The host context is
        // resolved from diContainer when the page is launched.
        val copiedModel = model.copy()
        model.aigcBusinessModel.aiTheaterModel?.getCreationModel()?.let { creationModel ->
            SessionModelRefresh().invoke(creationModel.sessionModel)
        }
        val params = enterParams.copy(
            creativeInfo = copiedModel.creativeInfo,
            creativeModel = copiedModel,
        )
        IAITheaterFeatureService.featureServiceOrNull()?.LIZIZ()?.LIZJ(
            params,
            diContainer.resolve(HostContextKey::class.java, null) as Context,
            isDeferred,
        )
    }

    /**
     * Returns the component's creativeModel on success. It returns null when the config service or
     * config pack is missing, when the workflow cannot be built, or when the service returns no
     * task id; startGenerationFlow then clears the guard.
     */
    suspend fun submitWorkflowDirect(extra: AICreateBusinessExtra?): CreativeModel? {
        val configService = AIKitServices.configService() ?: return null
        val pack = configService.LIZJ(AIGCSource) ?: return null
        val model = aiTheaterModel.getCreationModel()
        val consumptionModel = aiTheaterModel.getConsumptionModel()
        val aigcSessionParams = DirectSessionUpdate(this, model)

        CreationModelUpdater.update(model, aigcSessionParams)

        val inputs = pack.sdkBusinessNames()
        // A present consumption model selects the cast-follow SDK business name; otherwise the
        // normal cast name is used.
        val entranceSdkParams = if (consumptionModel != null) {
            inputs?.castFollowName
        } else {
            inputs?.normalCastName
        }

        // Without a caller-supplied extra, one is built whose only set value is the scene read
        // from the generation model.
        val resolvedExtra = extra ?: AICreateBusinessExtra(
            null,
            model.generationModel.E6().getScene(),
            null,
            null,
        )

        val workflowObj = WorkflowRequestBuilder.build(
            aiTheaterModel.getCreationModel(),
            pack.workflowKey,
            pack.sdkBusinessNames(),
            entranceSdkParams.orEmpty(),
        ) ?: return null

        val aiTheaterParams = AITheaterParamsHelper.businessParamsOf(
            aiTheaterModel,
            enterParams,
        )

        val enrichedWorkflowObj = workflowObj.copy(
            extraJson = resolvedExtra.toMap(),
            componentParams = aiTheaterParams,
        )

        val generationModel = model.generationModel
        val promptText = consumptionModel?.prompt
        val inputPrompt = generationModel.getPromptText()
        val promptImages = AITheaterParamsHelper.serializeInputs(generationModel.z1())
        // Serialized rich inputs win; otherwise the typed prompt, then the template prompt.
        val promptStored: String = if (promptImages.isNullOrBlank() || promptImages == "[]") {
            // For example, serialized inputs of "[]" with an empty typed prompt and a template
            // prompt "hi" store "hi". A typed prompt "cat" stores "cat", and non-empty serialized
            // inputs win over both.
            if (inputPrompt.isEmpty()) promptText.orEmpty() else inputPrompt
        } else promptImages
        val inputParams = PromptInputs(inputPrompt, promptStored)

        val inputImages = model.generationModel.vH()

        // The prompt item, typed 1, always comes first, followed by one item typed 2 for each
        // input image URI in stored order.
        val promptItem = AIGCInputItem(promptStored, 1)

        val imageItems = inputImages.map { imageUri ->
            AIGCInputItem(imageUri, 2)
        }

        val combinedItems = buildList {
            add(promptItem)
            addAll(imageItems)
        }

        val runParams = enrichedWorkflowObj.copy(
            workflowInputs = combinedItems,
            extraConfig = inputParams.payload,
        )

        // Check if plugin framework is enabled
        val usePluginFramework = AppSettings.get()
            .getBoolean(31744, "ai_theater_use_new_aigc_arch_framework", true, false)
        // With the setting off, the request is sent without a plugin handler and without the
        // new-framework flag set here.
        if (usePluginFramework) {
            runParams.useNewAigcArchFramework = true
            runParams.pluginHandler = DirectPluginHandler(runParams, resolvedExtra)
        }

        // Submit workflow via AICreateService
        val taskId = getAiCreateService()?.LJIIJ(runParams).orEmpty()

        if (taskId.isEmpty()) {
            AILog.e("AITheaterGenerationBaseLaunchComponent", "DIRECT submitWorkflow returned empty taskId", null)
            return null
        }

        // The session's trace id serves as the workflow key, so the callback can be found by
        // either id.
        registerSessionCallback(workflowId = model.sessionModel.traceId, taskId = taskId)
        return creativeModel
    }

    /**
     * Chooses a workflow scene from the submission type, applies it to the session, merges the
     * theater and deferred AI self parameters into one config, and always sends through the new
     * framework with a RemixPluginHandler. Returns null for the same missing-config and
     * empty-task-id cases as the direct path.
     */
    suspend fun submitWorkflowRemix(
        data: GenerationSubmission,
        mode: InputListener,
        generationParams: GenerationParams,
    ): CreativeModel? {
        val configService = AIKitServices.configService() ?: return null
        val pack = configService.LIZJ(AIGCSource) ?: return null
        val model = aiTheaterModel.getCreationModel()
        val consumptionModel = aiTheaterModel.getConsumptionModel()

        // Determine scene type from data
        val isRemix = data is RemixSubmission
        val workflowScene = when (data) {
            is RemixSubmission -> WorkflowScene.REMIX_CREATE
            is DeferredAiSelfSubmission -> {
                // A known server task means the AI self is already generating, which gives
                // CAST_ONLY_CREATE; without one, SELF_CAST_CREATE is used.
                if (data.aiSelfData.serverTaskId != null) {
                    WorkflowScene.CAST_ONLY_CREATE
                } else {
                    WorkflowScene.SELF_CAST_CREATE
                }
            }
        }

        // Build single-layer Dynamic Tracing params
        val aigcSessionParams = RemixSessionUpdate(workflowScene, mode)

        // Execute __aigc_session__ rule
        CreationModelUpdater.update(model, aigcSessionParams)

        val inputs = pack.sdkBusinessNames()
        // Scenarios other than the two cast modes use the other-scene SDK name. A missing name
        // becomes "", as does a missing default name.
        val entranceSdkParams = when (mode) {
            InputListener.NORMAL_CAST -> inputs?.normalCastName
            InputListener.CAST_FOLLOW -> inputs?.castFollowName
            else -> inputs?.otherSceneName
        }
        val defaultSdkName = pack.sdkBusinessNames()?.defaultName ?: ""
        val sdkBusinessName = entranceSdkParams ?: ""

        val modeValue = mode.value
        val parentVideoId = consumptionModel?.playId

        // Generate business params
        val modelTag = AITheaterParamsHelper.modelTagOf(aiTheaterModel)

        val aiTheaterParams = AITheaterParamsHelper.businessParamsOf(
            aiTheaterModel,
            enterParams,
        )

        // Copied into a new LinkedHashMap so the theater params map is not changed. extraParams is
        // added last, so a pass-through key such as "defer_ai_self" replaces the value set above.
        val mergedExtraConfig = LinkedHashMap(aiTheaterParams)
        if (data is DeferredAiSelfSubmission) {
            val deferredAiSelf = data.aiSelfData
            mergedExtraConfig["defer_ai_self"] = "true"
            deferredAiSelf.serverTaskId?.let { mergedExtraConfig["ai_self_server_task_id"] = it }
            deferredAiSelf.clientTaskId?.let { mergedExtraConfig["ai_self_client_task_id"] = it }
            deferredAiSelf.mediaPath?.let { mergedExtraConfig["ai_self_media_path"] = it }
            mergedExtraConfig.putAll(deferredAiSelf.extraParams)
            // Runs before WorkflowRequestBuilder.build reads the model.
            CreationModelUpdater.update(model, DeferredAiSelfUpdate(deferredAiSelf))
        }

        // Build workflow parameters
        val workflowRunParams = WorkflowRequestBuilder.build(
            model,
            pack.workflowKey,
            pack.sdkBusinessNames(),
            sdkBusinessName,
        ) ?: return null
        // Unlike the direct path, the new framework is always on here, whatever the app setting
        // says.
        workflowRunParams.useNewAigcArchFramework = true
        workflowRunParams.pluginHandler = RemixPluginHandler(
            this,
            model,
            consumptionModel,
            generationParams,
            data,
            defaultSdkName,
            sdkBusinessName,
            modeValue,
            modelTag,
            parentVideoId,
            mergedExtraConfig,
            pack,
        )
        // Used only in log messages.
        val modeLabel = when (data) {
            is RemixSubmission ->
                if (generationParams.businessExtra?.dmMessageParams != null) "RemixCarousel-DM" else "RemixCarousel"
            is DeferredAiSelfSubmission -> "Self+Cast"
        }
        // Read after the session update above has been applied to the model.
        val traceId = model.sessionModel.traceId

        // Submit workflow via AICreateService
        val taskId = getAiCreateService()?.LJIIJ(workflowRunParams).orEmpty()

        if (taskId.isEmpty()) {
            AILog.e(
                "AITheaterGenerationBaseLaunchComponent",
                "$modeLabel submitWorkflow returned empty taskId",
                null,
            )
            return null
        }

        registerSessionCallback(workflowId = traceId, taskId = taskId)

        AILog.i(
            "AITheaterGenerationBaseLaunchComponent",
            "$modeLabel workflow submitted via AICreateService, taskId=$taskId",
        )

        return creativeModel
    }

    /**
     * The order matters: generation params, cameo filter, writing the draft into the creative
     * model, then resolving input paths, all before the coroutine reads the model. Non-null
     * aiSelfData goes to the deferred remix path, REMIX_CAROUSEL goes to the carousel remix path,
     * and every other mode goes to direct submission.
     */
    fun startGenerationFlow(
        data: DraftState2,
        aiSelfData: AiSelfData? = null,
        mode: GenerationMode = resolveGenerationMode(data),
        isDeferred: Boolean = false,
    ) {
        stageCarouselApi?.A33()
        val generationParams = createGenerationParams(data, mode)
        val filteredData = applyCameoFilter(data)
        CreationInputHelper.applyToCreativeModel(
            creativeModel,
            filteredData,
            enterParams.socialParams,
        )
        updateGenerationInputs()

        lifecycleScope.launch {
            try {
                val submittedModel = when {
                    aiSelfData != null ->
                        submitWorkflowRemix(DeferredAiSelfSubmission(aiSelfData), filteredData.creationScenario!!, generationParams)

                    mode == GenerationMode.REMIX_CAROUSEL ->
                        submitWorkflowRemix(RemixSubmission, filteredData.creationScenario!!, generationParams)

                    else -> submitWorkflowDirect(generationParams.businessExtra)
                }
                // On success the guard stays set; a null result clears it so that precheck can
                // pass again.
                if (submittedModel != null) {
                    onWorkflowSubmitted(submittedModel, generationParams, isDeferred)
                } else {
                    generationInProgress.set(false)
                }
            } catch (e: Exception) {
                AILog.e("AITheaterGenerationBaseLaunchComponent", e.message.orEmpty(), e)
                generationInProgress.set(false)
            }
        }
    }

    /**
     * Points the current user's mentions at their AI self profile. Mentions are left unchanged
     * when there is no profile, no non-empty aiSelfId or no mentions. A rewritten mention keeps
     * its relationType, or gets "MySelf" if it had none, and prefers the profile's cameo filter
     * over its own.
     */
    private fun applyCameoFilter(data: DraftState2): DraftState2 {
        val profile = CameoFilterHelper.currentAiSelfProfile() ?: return data
        val inputBlocks = CameoFilterHelper.applyToInputBlocks(
            data.inputBlocks,
            profile,
            AccountServiceProxy.get().accountService.currentUserID,
        )
        var mentions = data.mentions
        if (mentions != null) {
            val currentUserId = AccountServiceProxy.get().accountService.currentUserID
            val aiSelfId = profile.aiSelfId
            if (aiSelfId != null && aiSelfId.length > 0 && mentions.isNotEmpty()) {
                var changed = false
                val updatedMentions = mentions.map { item ->
                    if (CameoFilterHelper.isCurrentUser(currentUserId, item)) {
                        changed = true
                        item.copy(
                            aiSelfId = aiSelfId,
                            relationType = item.relationType ?: "MySelf",
                            cameoFilter = profile.cameoFilter ?: item.cameoFilter,
                        )
                    } else {
                        item
                    }
                }
                if (changed) {
                    mentions = updatedMentions
                }
            }
        }
        // Reference equality: the original draft is returned only when both lists are the very
        // same instances; otherwise a new DraftState2 is built that copies every other field.
        if (inputBlocks === data.inputBlocks && mentions === data.mentions) {
            return data
        }
        return DraftState2(
            inputBlocks,
            data.mediaModels,
            data.mentionPairs,
            mentions,
            data.isMentionMode,
            data.isGenerateEnabled,
            data.extraIds,
            data.creationScenario,
            data.minMentionCount,
        )
    }

    /**
     * Opens the AI self recording flow before generation and keeps [data] for the
     * recording result and for a later retake.
     */
    fun navigateToAiSelfRecord(
        data: DraftState2,
        onRejectCallback: (() -> Unit)? = null,
    ) {
        // Without an activity nothing is stored, and only the stage carousel defer state is
        // cancelled.
        val activity = (scene as Scene).mActivity ?: run {
            cancelDefer()
            return
        }

        AILog.i(
            "AITheaterGenerationBaseLaunchComponent",
            "navigateToAiSelfRecordForDefer",
        )

        // Store for fallback generation on record failure (also used for retake)
        deferredGenerationData = data
        lastDeferGenerationData = data

        val profileEventModel = buildProfileEventModel()
        reportProfileEvent(profileEventModel)
        // Runs on every opening of the record flow, including a retake.
        onStart?.invoke()

        // The listener is installed before the record flow opens; onCameoRecordResult and
        // onDestroy clear it with G9(null).
        AITheaterProfileService.profileServiceOrNull()?.G9(DeferRecordListener(this))
        val draftService = AITheaterProfileService.profileServiceOrNull()
        if (draftService != null) {
            draftService.I9(
                activity,
                ProfileLaunchParams(
                    navigateToEditor = true,
                    aiSelfScene = "ai_theater_profile_intro",
                    creationScenario = 12001,
                    model = profileEventModel,
                    jumpBack = true,
                    config = ProfileCustomConfig(
                        skipConfig = SkipConfig(
                            dialogConfig = SkipConfirmDialogConfig(
                                activity.getString(R.string.ai_self_skip_dialog_title),
                                activity.getString(R.string.ai_self_skip_dialog_subtitle),
                                activity.getString(R.string.ai_self_skip_dialog_skip),
                                activity.getString(R.string.ai_self_skip_dialog_go_photo),
                            ),
                        ),
                        generationConfig = GenerationConfig(true),
                    ),
                ),
                scene,
                onRejectCallback,
            )
        }
        // Cleared even when no profile service was found, because generation now resumes through
        // onCameoRecordResult rather than through this call.
        generationInProgress.set(false)
    }

    /**
     * Handles the AI self recording result and starts the deferred generation.
     * Rebuilds [AiSelfData] from the returned extras.
     */
    fun onCameoRecordResult(data: Intent?) {
        // Only a result that explicitly reports a completed cameo recording continues; a cancelled
        // or missing result leaves the stored draft and listener in place.
        if (data == null || !data.getBooleanExtra(
                "cameo_record_completed_for_cast",
                false,
            )
        ) {
            return
        }

        // The stored draft is taken and cleared before the listener is removed, so one recording
        // submits at most once.
        val dataArgs = deferredGenerationData ?: return
        deferredGenerationData = null
        AITheaterProfileService.profileServiceOrNull()?.G9(null)

        val aiSelfData = data?.let { d ->
            val serverTaskId = AiSelfIntentHelper.getStringExtra(d, "ai_self_server_task_id")
            val clientTaskId = AiSelfIntentHelper.getStringExtra(d, "ai_self_client_task_id")
            val mediaPath = AiSelfIntentHelper.getStringExtra(d, "ai_self_media_path")
            // Empty strings for the video, photo, audio, business scene and task type count as
            // absent. The task ids and media path are kept as they are returned.
            val videoPath = AiSelfIntentHelper.getStringExtra(d, "ai_self_video_path")?.takeIf { it.isNotEmpty() }
            val photoPath = AiSelfIntentHelper.getStringExtra(d, "ai_self_photo_path")?.takeIf { it.isNotEmpty() }
            val audioPath = AiSelfIntentHelper.getStringExtra(d, "ai_self_audio_path")?.takeIf { it.isNotEmpty() }
            val businessScene = AiSelfIntentHelper.getStringExtra(d, "ai_self_business_scene")?.takeIf { it.isNotEmpty() }
            val taskType = AiSelfIntentHelper.getStringExtra(d, "ai_self_task_type")?.takeIf { it.isNotEmpty() }
            val serverWorkflowId = d.getLongExtra("ai_self_server_workflow_id", 0L)
            val creationId = AiSelfIntentHelper.getStringExtra(d, "ai_self_telemetry_creation_id")
            val sessionId = AiSelfIntentHelper.getStringExtra(d, "ai_self_telemetry_session_id")
            // Telemetry is attached only when both ids are non-empty, and the retake count
            // defaults to 0.
            val telemetry = if (!creationId.isNullOrEmpty() && !sessionId.isNullOrEmpty()) {
                CameoTelemetryContext(creationId, sessionId, d.getIntExtra("ai_self_telemetry_retake_cnt", 0))
            } else null
            // When the flag extra is missing, a positive server workflow id implies the V3 photo
            // workflow; for example, id 42 without the flag gives true and the default 0 gives
            // false.
            val isV3PhotoWorkflow = d.getBooleanExtra(
                "ai_self_is_v3_photo_workflow",
                serverWorkflowId > 0L,
            )
            val hasMaterialMedia = videoPath != null || photoPath != null || audioPath != null
            val isAudioSkipped = d.getBooleanExtra("ai_self_is_audio_skipped", false)

            // With no task id, media path or material media, aiSelfData becomes null and the
            // deferred submission goes ahead without AI self input.
            if (serverTaskId != null || clientTaskId != null || mediaPath != null || hasMaterialMedia) {
                val returnData = mutableMapOf<String, String>()
                // Collect the prefixed pass-through extras without their prefix
                val extrasBundle = try {
                    d.extras
                } catch (e: Exception) {
                    null
                }
                extrasBundle?.keySet()?.forEach { key ->
                    if (key.startsWith("ai_self_extra_")) {
                        AiSelfIntentHelper.getStringExtra(d, key)?.let { value ->
                            returnData[key.removePrefix("ai_self_extra_")] = value
                        }
                    }
                }
                AiSelfData(
                    serverTaskId = serverTaskId,
                    clientTaskId = clientTaskId,
                    mediaPath = mediaPath,
                    videoPath = videoPath,
                    photoPath = photoPath,
                    audioPath = audioPath,
                    isAudioSkipped = isAudioSkipped,
                    isV3PhotoWorkflow = isV3PhotoWorkflow,
                    businessScene = businessScene,
                    taskType = taskType,
                    serverWorkflowId = serverWorkflowId,
                    telemetryContext = telemetry,
                    extraParams = returnData,
                )
            } else null
        }

        AILog.d(
            "AITheaterGenerationBaseLaunchComponent",
            "deferToCastGeneration: record done, aiSelfData=${aiSelfData ?: "null"}",
        )

        submitDeferredGeneration(dataArgs, aiSelfData)
    }

    /**
     * Does nothing when no stage carousel API is injected.
     */
    fun cancelDefer() {
        val stageCarousel = stageCarouselApi
        stageCarousel?.Rw0()
    }

    fun reportPrecheckFailure(failure: PrecheckFailure) {
        // This when has no else branch, so every PrecheckFailure subtype needs a reason string
        // here.
        val reason = when (failure) {
            is PrecheckViewNull -> "view_null"
            is PrecheckNoActor -> "no_actor"
            is PrecheckNoInputInFollow -> "no_input_in_follow"
            is PrecheckUnauthorizedUser -> "unauthorized_user"
            is PrecheckNetworkUnavailable -> "network_unavailable"
            is PrecheckNoQuota -> "no_quota"
            is PrecheckButtonNotEnabled -> "button_not_enabled"
            is PrecheckDuplicateGuard -> "duplicate_guard"
        }
        val message = "generationPrecheck failed: $reason"
        if (failure.isError) {
            AILog.e("generationPrecheck", message, null)
        } else {
            AILog.i("generationPrecheck", message)
        }
        // Only quota, disabled button and duplicate guard get their own funnel stage. For example,
        // PrecheckNetworkUnavailable is logged as "network_unavailable" under PRECHECK_FAIL.
        val stage = when (failure) {
            is PrecheckNoQuota -> GenerationFunnelStage.QUOTA_INSUFFICIENT
            is PrecheckButtonNotEnabled -> GenerationFunnelStage.BUTTON_NOT_ENABLED
            is PrecheckDuplicateGuard -> GenerationFunnelStage.GENERATE_DUPLICATE_GUARD
            else -> GenerationFunnelStage.PRECHECK_FAIL
        }
        GenerationFunnelTracker.track(creativeModel, stage, 0, extraParams = mapOf("fail_reason" to reason))
        // isError picks both the log level above and the event level here.
        reportLevelEvent(
            "precheck_failed",
            PrecheckFailParams(message),
            if (failure.isError) Level.ERROR else Level.INFO,
        )
    }

    /**
     * With the AI self defer setting off, or with no mention that is the current user's AI self,
     * the default mode is used. Otherwise the profile session decides: generating with a server
     * task id gives AWAIT_AI_SELF_THEN_GENERATE, completed gives the default mode, and anything
     * else gives RECORD_THEN_GENERATE.
     */
    fun resolveGenerationMode(data: DraftState2): GenerationMode {
        val mode = if (!DeferAiSelfSettings.isEnabled()) {
            resolveDefaultMode(data)
        } else {
            val currentUserId = AccountServiceProxy.get().accountService.currentUserID
            val aiSelfAvailable = data.mentions?.any { mention ->
                MentionChecker.isCurrentUserAiSelf(mention, true, currentUserId)
            } == true

            when {
                !aiSelfAvailable -> resolveDefaultMode(data)
                else -> {
                    val draftService = AITheaterProfileService.profileServiceOrNull()
                    val session = draftService?.X9()
                    val state = session?.getState()
                    when {
                        // A session that is generating but has no server task id falls through to
                        // RECORD_THEN_GENERATE.
                        state is AiSelfGeneratingState && session?.getServerTaskId() != null ->
                            GenerationMode.AWAIT_AI_SELF_THEN_GENERATE
                        state is AiSelfCompletedState -> resolveDefaultMode(data)
                        else -> GenerationMode.RECORD_THEN_GENERATE
                    }
                }
            }
        }

        AILog.i(
            "AITheaterGenerationBaseLaunchComponent",
            "resolveGenerationMode: mode=$mode, creationScenario=${data.creationScenario}",
        )

        return mode
    }

    /**
     * Skipped silently when the mob API is absent.
     */
    fun reportFailure(reason: String) {
        mobApi?.uA0(reason)
    }

    companion object {
        @JvmStatic
        fun resolveDefaultMode(data: DraftState2): GenerationMode {
            val mode = when {
                data.creationScenario != InputListener.NORMAL_CAST && RemixCarouselSettings.isEnabled() ->
                    GenerationMode.REMIX_CAROUSEL
                else ->
                    GenerationMode.DIRECT
            }
            return mode
        }
    }
}
