/*
 * Abstract base for a generation component that launches, watches, cancels and reports on a
 * theater AIGC generation task. Its collaborators all come from the DI container through property
 * delegates: the enter params carry the CreativeModel, the data API holds the current creation
 * model, the task API starts and observes workflows, and the loading slot holder and mob API
 * receive progress and outcomes. The expected order is construction, then onCreate, which
 * registers workflowCallback with the task API and fires the onReady hook; startGeneration or
 * checkState then attaches the workflow observer. updateProgress, refreshProgress,
 * onResultReceived, onCreationFinished and handleGenerationFailed write task outcomes into the
 * models, slots and mob API, and a missing model, service or slot usually makes a step return
 * early instead of failing.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo;
import com.ss.android.ugc.aweme.aikit.api.common.AIAlertService;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;

import kotlin.Pair;

public abstract class TheaterGenerationComponent extends BaseComponent<TheaterGenerationApi>
        implements TheaterGenerationApi, DiContainerOwner {
    /**
     * Order matters: each getter reads its delegate with a fixed index (0 enterParams, 1 taskApi,
     * 2 dataApi, 3 draftApi, 4 loadingSlotHolder, 5 mobApi), so adding or reordering entries means
     * updating those indexes too.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties = new DelegatedProperty[] {
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "enterParams", "getEnterParams()Lcom/ss/android/ugc/aweme/theater/service/IAITheaterCreationLauncher$EnterParams;", 0),
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "taskApi", "getTaskApi()Lcom/ss/android/ugc/aweme/aikit/api/create/generation/AIGCTaskHandleApi;", 0),
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "dataApi", "getDataApi()Lcom/ss/android/ugc/aweme/aikit/api/create/generation/AIGCGenerationDataApi;", 0),
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "draftApi", "getDraftApi()Lcom/ss/android/ugc/aweme/aikit/api/create/generation/AIGCGenerationDraftApi;", 0),
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "loadingSlotHolder", "getLoadingSlotHolder()Lcom/ss/android/ugc/aweme/aiuikit/api/pages/loading/AIGCLoadingScene$AIGCLoadingSlotHolder;", 0),
            new DelegatedPropertyReference(TheaterGenerationComponent.class, "mobApi", "getMobApi()Lcom/ss/android/ugc/aweme/aiuikit/api/pages/creation/mob/AICreationMobApi;", 0)
    };
    public static final Companion COMPANION = new Companion();
    /**
     * Built around this component in the constructor and handed to the task API in onCreate; one
     * instance serves the component's whole life.
     */
    public final WorkflowCallback workflowCallback;
    public final PropertyDelegate enterParamsDelegate;
    public final PropertyDelegate taskApiDelegate;
    public final PropertyDelegate dataApiDelegate;
    public final PropertyDelegate draftApiDelegate;
    public final PropertyDelegate loadingSlotHolderDelegate;
    public final PropertyDelegate mobApiDelegate;
    public final DiContainer diContainer;

    /**
     * diContainer must be assigned first because every DiProvider call below reads it back through
     * getDiContainer; enterParams and dataApi use DiProvider.get while the other four use getLazy.
     */
    public TheaterGenerationComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.enterParamsDelegate = DiProvider.get(getDiContainer(), IAITheaterCreationLauncher.EnterParams.class, null);
        this.taskApiDelegate = DiProvider.getLazy(getDiContainer(), AIGCTaskHandleApi.class, null);
        this.dataApiDelegate = DiProvider.get(getDiContainer(), AIGCGenerationDataApi.class, null);
        this.draftApiDelegate = DiProvider.getLazy(getDiContainer(), AIGCGenerationDraftApi.class, null);
        this.loadingSlotHolderDelegate = DiProvider.getLazy(getDiContainer(), AIGCLoadingSlotHolder.class, null);
        this.mobApiDelegate = DiProvider.getLazy(getDiContainer(), AICreationMobApi.class, null);
        this.workflowCallback = new CarouselListener(this);
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Many methods below treat a null result here as nothing to do.
     */
    public CreativeModel getCreativeModel() {
        return getEnterParams().creativeModel;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, then the callback registration, then onReady, so a subclass
        // overriding onReady sees the callback already registered whenever a task API exists.
        super.onCreate();
        AIGCTaskHandleApi taskApi = getTaskApi();
        if (taskApi != null) {
            taskApi.addWorkflowCallback(this.workflowCallback);
        }
        onReady();
    }

    /**
     * Builds a generation request from the theater model, starts it through the task API and
     * begins observing its workflow.
     */
    @Override
    public void startGeneration() {
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        // This and the next three lookups each end the call silently when missing, so no task
        // starts and no observer attaches.
        if (theaterCreationModel == null) {
            return;
        }
        CreativeModel creativeModel = getCreativeModel();
        if (creativeModel == null) {
            return;
        }
        RouteHandler routeHandler = RouteResolver.resolve(AIGCSource.INSTANCE);
        if (routeHandler == null) {
            return;
        }
        AITheaterModel aiTheaterModel = creativeModel.aigcBusinessModel.aiTheaterModel;
        if (aiTheaterModel == null) {
            return;
        }
        String sourceValue;
        // Example: a theater model with a consumption model takes the route's consumptionValue as
        // the source value, otherwise creationValue; a null SourceInfo or value becomes "" before
        // buildRoute.
        if (aiTheaterModel.getConsumptionModel() != null) {
            SourceInfo sourceInfo = routeHandler.getSourceInfo();
            sourceValue = sourceInfo != null ? sourceInfo.consumptionValue : null;
        } else {
            SourceInfo sourceInfo = routeHandler.getSourceInfo();
            sourceValue = sourceInfo != null ? sourceInfo.creationValue : null;
        }
        GenerationRequest buildRoute = RouteFactory.buildRoute(aiTheaterModel.getCreationModel(), routeHandler.handlerId, routeHandler.getSourceInfo(), sourceValue == null ? "" : sourceValue);
        // buildRoute may return null, which also aborts before anything starts.
        if (buildRoute == null) {
            return;
        }
        IAITheaterCreationLauncher.EnterParams enterParams = getEnterParams();
        // copyWith attaches an event model built from the theater model and the enter params to
        // the routed request.
        GenerationRequest request = GenerationRequest.copyWith(buildRoute, null, null, null, TheaterHelper.buildEventModel(aiTheaterModel, enterParams), 14335);
        // With the settings flag on, the request is marked for the new architecture and given a
        // GenerationCallback wrapping the same request; both are set before startTask receives it.
        if (SettingsManager.getInstance().getBoolean(31744, "ai_theater_use_new_aigc_arch_framework", true, false)) {
            request.useNewArch = true;
            request.callback = new GenerationCallback(request);
        }
        AIGCTaskHandleApi taskApi = getTaskApi();
        if (taskApi != null) {
            taskApi.startTask(request);
        }
        // Runs even when taskApi is null; observeWorkflowState then stops at its own null check,
        // and it also does nothing without a client task id.
        observeWorkflowState(theaterCreationModel);
    }

    /**
     * Empty hook called at the end of onCreate for subclasses to override.
     */
    public void onReady() {
    }

    /**
     * Resyncs with a task that may already exist: an in-progress model gets its observer
     * reattached and a failed model goes through handleGenerationFailed. The two checks are
     * separate ifs, so each is evaluated on every call.
     */
    public final void checkState() {
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        if (theaterCreationModel == null) {
            return;
        }
        if (GenerationModelChecks.isInProgress(theaterCreationModel.generationModel)) {
            observeWorkflowState(theaterCreationModel);
        }
        if (GenerationModelChecks.isFailed(theaterCreationModel.generationModel)) {
            handleGenerationFailed();
        }
    }

    /**
     * Does nothing unless the generation is in progress; after cancelling the task, a
     * SELF_CAST_CREATE generation also cancels the stored self cast.
     */
    @Override
    public void cancelGeneration() {
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        if (theaterCreationModel == null) {
            return;
        }
        if (!GenerationModelChecks.isInProgress(theaterCreationModel.generationModel)) {
            return;
        }
        AIGCTaskHandleApi taskApi = getTaskApi();
        if (taskApi != null) {
            taskApi.cancelTask(theaterCreationModel);
        }
        if (((AIGCGenerationModel) theaterCreationModel.generationModel).getCreateType() == CreateType.SELF_CAST_CREATE) {
            cancelSelfCast();
        }
    }

    /**
     * Records the creation result on the theater model, then releases the quota held under the
     * creation id; each step is skipped when any link in its own chain is null, independently of
     * the other.
     */
    public void onCreationFinished(AICreateTaskInfo taskInfo) {
        CreativeInfo creativeInfo;
        String creationId;
        AIGCBusinessModelSet businessModelSet;
        AITheaterModel aiTheaterModel;
        CreativeModel creativeModel = getCreativeModel();
        if (creativeModel != null && (businessModelSet = creativeModel.aigcBusinessModel) != null && (aiTheaterModel = businessModelSet.aiTheaterModel) != null) {
            AiTheaterMentionHelper.recordCreationResult(aiTheaterModel);
        }
        CreativeModel creativeModel2 = getCreativeModel();
        if (creativeModel2 != null && (creativeInfo = creativeModel2.creativeInfo) != null && (creationId = creativeInfo.getCreationId()) != null) {
            QuotaManager.getInstance().releaseQuota(creationId);
        }
    }

    /**
     * Records the creation result, then marks the mob state only when the received result belongs
     * to the current task.
     */
    public void onResultReceived(AICreateTaskInfo taskInfo) {
        AIGCBusinessModelSet businessModelSet;
        AITheaterModel aiTheaterModel;
        CreativeModel creativeModel = getCreativeModel();
        if (creativeModel != null && (businessModelSet = creativeModel.aigcBusinessModel) != null && (aiTheaterModel = businessModelSet.aiTheaterModel) != null) {
            AiTheaterMentionHelper.recordCreationResult(aiTheaterModel);
        }
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        AIGCGenerationModel generationModel;
        String serverTaskId;
        // Prefers the model's server task id; only when the model, its generation model or that id
        // is null does it fall back to taskInfo.taskId, with an empty taskId turned into null.
        // Example: no server id and taskId "" gives null; server id "s1" is kept even if
        // taskInfo.taskId is "s2".
        if (theaterCreationModel == null || (generationModel = theaterCreationModel.generationModel) == null
                || (serverTaskId = generationModel.getServerTaskId()) == null) {
            serverTaskId = taskInfo.taskId.length() > 0 ? taskInfo.taskId : null;
        }
        // The match is made against taskInfo.id, while the fallback above comes from
        // taskInfo.taskId.
        if (TaskIdChecker.isSameTask(taskInfo.id, serverTaskId)) {
            AICreationMobApi mobApi = getMobApi();
            if (mobApi != null) {
                mobApi.updateState(true, "", 0);
            }
        }
    }

    /**
     * Syncs result info first, so that part runs even with no theater creation model, then pushes
     * progress, a progress text and, for self-cast, the cast slot's enabled state. A null slot
     * holder, slot handle or API skips only its own step.
     */
    public void updateProgress(AICreateTaskInfo taskInfo) {
        syncTaskResultInfo(taskInfo);
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        if (theaterCreationModel == null) {
            return;
        }
        AIGCLoadingSlotHolder loadingSlotHolder = getLoadingSlotHolder();
        if (loadingSlotHolder != null) {
            SlotHandle<SceneContainer2> progressSlot = loadingSlotHolder.getProgressSlot();
            if (progressSlot != null) {
                SceneContainer2 api = progressSlot.getApi();
                if (api != null) {
                    api.setProgress(((AIGCGenerationModel) theaterCreationModel.generationModel).getProgress());
                }
            }
        }
        // The model's remaining and total times go to formatProgressText with the component's
        // context; the slot then receives the raw remaining time and the formatted text together
        // as a Pair.
        long remainingTime = ((AIGCGenerationModel) theaterCreationModel.generationModel).getRemainingTime();
        Context context = ActivityResolver.getContext(this);
        long totalTime = ((AIGCGenerationModel) theaterCreationModel.generationModel).getTotalTime();
        String formatProgressText = TheaterHelper.formatProgressText(context, remainingTime, totalTime);
        AIGCLoadingSlotHolder loadingSlotHolder2 = getLoadingSlotHolder();
        if (loadingSlotHolder2 != null) {
            SlotHandle<SceneContainer2> progressSlot2 = loadingSlotHolder2.getProgressSlot();
            if (progressSlot2 != null) {
                SceneContainer2 api2 = progressSlot2.getApi();
                if (api2 != null) {
                    api2.setProgressText(new Pair<Long, String>(remainingTime, formatProgressText));
                }
            }
        }
        // For self-cast generations the cast slot is enabled only while the generation model is
        // not a draft.
        if (((AIGCGenerationModel) theaterCreationModel.generationModel).getCreateType() == CreateType.SELF_CAST_CREATE) {
            AIGCLoadingSlotHolder loadingSlotHolder3 = getLoadingSlotHolder();
            if (loadingSlotHolder3 != null) {
                SlotHandle<AIRemixEventView> castSlot = loadingSlotHolder3.getCastSlot();
                if (castSlot != null) {
                    AIRemixEventView api3 = castSlot.getApi();
                    if (api3 != null) {
                        api3.setEnabled(!TheaterHelper.isDraft(theaterCreationModel.generationModel));
                    }
                }
            }
        }
    }

    /**
     * The client task id is the key passed to observeWorkflow; without it nothing is logged or
     * observed. The log comes before the task API check, so a log line can appear with no
     * observation when the task API is missing.
     */
    private final void observeWorkflowState(AIGCCreationModel creationModel) {
        String clientTaskId = creationModel.getGenerationModel().getClientTaskId();
        if (clientTaskId == null) {
            return;
        }
        PlayerLogger.INSTANCE.info("AITheaterGenerationLogicComponent",
                StringBuilderPool.buildAndRecycle(StringBuilderPool.acquire().append("observeWorkflowState, taskId: ").append(clientTaskId)));
        AIGCTaskHandleApi taskApi = getTaskApi();
        if (taskApi == null) {
            return;
        }
        taskApi.observeWorkflow(clientTaskId, creationModel);
    }

    /**
     * Gathers error code, step and failure message from the generation model, all null when there
     * is none, then raises alert 8011 with a message built from them, reports a failure reason if
     * one maps, and finally calls onFailed, in that order.
     */
    public final void handleGenerationFailed() {
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        String failReasonMsg = null;
        AIGCGenerationModel generationModel;
        Integer errorCode;
        String step;
        if (theaterCreationModel != null && (generationModel = theaterCreationModel.generationModel) != null) {
            errorCode = generationModel.getErrorCode();
            step = generationModel.getStep();
            failReasonMsg = generationModel.getFailReasonMsg();
        } else {
            errorCode = null;
            step = null;
        }
        AIAlertService alertService = AlertServiceProvider.getAlertService();
        if (alertService != null) {
            alertService.reportAlert(8011, TheaterHelper.buildAlertMessage(errorCode, step, failReasonMsg), false);
        }
        // The reason depends on errorCode and step only; a null reason skips reportFailure but not
        // the onFailed call below.
        String failureReason = TheaterHelper.getFailureReason(errorCode, step);
        if (failureReason != null) {
            AICreationMobApi mobApi = getMobApi();
            if (mobApi != null) {
                mobApi.reportFailure(failureReason);
            }
        }
        AICreationMobApi mobApi = getMobApi();
        if (mobApi != null) {
            mobApi.onFailed();
        }
    }

    /**
     * Pushes only the numeric progress to the progress slot; unlike updateProgress it does not
     * sync result info, set the progress text or touch the cast slot.
     */
    public void refreshProgress(String taskId) {
        AITheaterCreationModel theaterCreationModel = getTheaterCreationModel();
        if (theaterCreationModel != null) {
            AIGCLoadingSlotHolder loadingSlotHolder = getLoadingSlotHolder();
            if (loadingSlotHolder != null) {
                SlotHandle<SceneContainer2> progressSlot = loadingSlotHolder.getProgressSlot();
                if (progressSlot != null) {
                    SceneContainer2 api = progressSlot.getApi();
                    if (api != null) {
                        api.setProgress(((AIGCGenerationModel) theaterCreationModel.generationModel).getProgress());
                    }
                }
            }
        }
    }

    /**
     * Stops when the profile service, record context or self cast id is missing, or when the id is
     * empty.
     */
    private final void cancelSelfCast() {
        String selfCastId;
        AITheaterProfileService profileService = ProfileServiceLocator.getService();
        if (profileService == null) {
            return;
        }
        RecordContext2 recordContext = profileService.getRecordContext();
        if (recordContext == null || (selfCastId = recordContext.getSelfCastId()) == null) {
            return;
        }
        if (selfCastId.length() == 0) {
            return;
        }
        PlayerLogger.INSTANCE.info("AITheaterGenerationLogicComponent",
                StringBuilderPool.buildAndRecycle(StringBuilderPool.acquire().append("cancel AI Self by SELF_CAST_CREATE, ").append(selfCastId)));
        // Cancellation runs as a coroutine on the IO dispatcher in this component's lifecycle
        // scope, so it is cancelled along with that scope if the lifecycle is destroyed first.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.IO, null, new CancelSelfCastTask(recordContext, selfCastId, null), 2);
    }

    public final AIGCTaskHandleApi getTaskApi() {
        return (AIGCTaskHandleApi) this.taskApiDelegate.getValue(this, delegatedProperties[1]);
    }

    public final AIGCGenerationDataApi getDataApi() {
        return (AIGCGenerationDataApi) this.dataApiDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Returns null whenever the data API's creation model is not an AITheaterCreationModel, which
     * is how the other methods decide whether there is a theater generation to act on.
     */
    public AITheaterCreationModel getTheaterCreationModel() {
        AIGCCreationModel creationModel = getDataApi().getCreationModel();
        return creationModel instanceof AITheaterCreationModel ? (AITheaterCreationModel) creationModel : null;
    }

    public final AIGCGenerationDraftApi getDraftApi() {
        return (AIGCGenerationDraftApi) this.draftApiDelegate.getValue(this, delegatedProperties[3]);
    }

    public final AIGCLoadingSlotHolder getLoadingSlotHolder() {
        return (AIGCLoadingSlotHolder) this.loadingSlotHolderDelegate.getValue(this, delegatedProperties[4]);
    }

    public final IAITheaterCreationLauncher.EnterParams getEnterParams() {
        return (IAITheaterCreationLauncher.EnterParams) this.enterParamsDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Fills in the result task id once and refreshes self-cast details on the theater context
     * model; a null creative model, business model set or theater model ends it early.
     */
    private final void syncTaskResultInfo(AICreateTaskInfo taskInfo) {
        CreativeModel creativeModel = getCreativeModel();
        if (creativeModel == null) {
            return;
        }
        AIGCBusinessModelSet businessModelSet = creativeModel.aigcBusinessModel;
        if (businessModelSet == null) {
            return;
        }
        AITheaterModel aiTheaterModel = businessModelSet.aiTheaterModel;
        if (aiTheaterModel == null) {
            return;
        }
        AITheaterContextModel contextModel = aiTheaterModel.getContextModel();
        String taskId = taskInfo.taskId;
        // Example: result taskId null or "" and taskInfo.taskId "t1" replaces the whole result
        // info with one holding only "t1" and GenType.UNKNOWN's value, resetting its other fields;
        // a later "t2" keeps "t1", so the first non-empty id wins.
        if (taskId.length() > 0) {
            String resultTaskId = contextModel.aigcCreationResultInfo.taskId;
            if (resultTaskId == null || resultTaskId.length() == 0) {
                contextModel.aigcCreationResultInfo = new AIGCCreationResultInfo(null, null, 0L, taskId, GenType.UNKNOWN.getValue());
            }
        }
        // Only self-cast inputs are touched; a payload that is not a ContextSource passes null
        // castId and castType, and updateSelfCastInfo is still called.
        if (contextModel.aigcCreationInputInfo.selfCast) {
            ContextProvider businessPayload = taskInfo.businessPayload;
            ContextSource contextSource = businessPayload instanceof ContextSource ? (ContextSource) businessPayload : null;
            String castId;
            Integer castType;
            if (contextSource != null) {
                castId = contextSource.castId;
                castType = contextSource.castType;
            } else {
                castId = null;
                castType = null;
            }
            TheaterHelper.updateSelfCastInfo(aiTheaterModel, castId, castType);
        }
    }

    private final AICreationMobApi getMobApi() {
        return (AICreationMobApi) this.mobApiDelegate.getValue(this, delegatedProperties[5]);
    }
}
