/*
 * Turns polled task status into restore feedback: handleStatus pushes a phase's starting progress
 * into the PhaseStore subject, or launches a download observer, and subscribes the adapter to that
 * subject. onRestoreFailed and onRestoreFinished stop the store's progress job, then report
 * failure or completion to the workflow adapter on the IO dispatcher. The store and adapter are
 * created once per handler and shared by all methods, through lazy delegates or cache fields
 * depending on LazyInitConfig.mode.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import services.DraftServiceLocator

/**
 * Routes status updates, failure and completion of one restore task.
 * Holds progress subscription state for asynchronous task events.
 */
class AILivePhotoRestoreTaskHandler(
    val key: String,
    var resultMessage: String?,
    val scope: TaskScope,
    val callback: RestoreCallback,
    val isDraftMode: Boolean,
) {
    /**
     * Sent as the task id when the restore finishes; a null value is passed through orEmpty.
     */
    var taskId: String? = null
    var adapterCache: AILiveWorflowAdapterApi? = null
    var phaseStoreCache: PhaseStore? = null
    var progressJob: kotlinx.coroutines.Job? = null
    /**
     * Set by handleStatus and disposed in onRestoreFailed unless it is already disposed.
     */
    var progressSubscription: SubscriptionHandle? = null

    // A negative mode resolves the members below through lazy delegates; otherwise they are cached on first access.
    val lazyMode: Int = LazyInitConfig.mode
    val lazyAdapter: Lazy<AILiveWorflowAdapterApi>? =
        if (lazyMode < 0) lazy { AILiveWorkflowProvider.getWorkflowAdapter() } else null
    val lazyPhaseStore: Lazy<PhaseStore>? = if (lazyMode < 0) lazy { PhaseStore(scope) } else null

    val phaseStore: PhaseStore
        get() {
            if (lazyMode < 0) {
                // lazyPhaseStore is built exactly when lazyMode is negative, so the non-null
                // assertion holds in this branch; the same holds for lazyAdapter below.
                return lazyPhaseStore!!.value
            }
            return phaseStoreCache ?: PhaseStore(scope).also { phaseStoreCache = it }
        }

    val adapter: AILiveWorflowAdapterApi
        get() {
            if (lazyMode < 0) {
                return lazyAdapter!!.value
            }
            return adapterCache ?: AILiveWorkflowProvider.getWorkflowAdapter().also { adapterCache = it }
        }

    /**
     * Handles polling status updates and starts phase animations.
     */
    fun handleStatus(task: AICreateTaskInfo) {
        // Acts only for a STARTED task whose phase ranks above the store's current phase by
        // phaseIndex; unknown phases rank -1.
        if (PhaseStore.phaseIndex(task.phase) > PhaseStore.phaseIndex(phaseStore.currentPhase) &&
            task.status == "STARTED"
        ) {
            if (task.phase == "DOWNLOAD") {
                if (task.phase == "DOWNLOAD") {
                    phaseStore.progressJob?.cancel(null)
                    phaseStore.progressJob = CoroutineLauncher.launch(
                        phaseStore.scope,
                        block = ObserveResultDownloadContinuation(task, phaseStore, null),
                    )
                }
            } else {
                phaseStore.progressJob?.cancel(null)
                phaseStore.progressJob = null
                val calculator: ResultResolver2 = if (phaseStore.lazyMode < 0) {
                    phaseStore.lazyProgressCalculator!!.value
                } else {
                    phaseStore.progressCalculator ?: ProgressCalculator().also { phaseStore.progressCalculator = it }
                }
                // A raw progress of 0 yields the start of the phase's range, e.g. SERVER gives 20
                // + 0 * 25 / 100 = 20.
                val progress = calculator.computeProgress(task, 0)
                phaseStore.progressSubject.onNext(progress)
            }
        }
        val description = ListUtils.joinLines(task.results)
        // Only DOWNLOAD results replace resultMessage, which onRestoreFinished later passes as the
        // description.
        if (task.phase == "DOWNLOAD" && ParamChecker.isValid(description) && description != null) {
            resultMessage = description
        }
        // Forwards every value pushed to the subject to the adapter as a running animation state,
        // on the provider's scheduler.
        progressSubscription = ReadOnlyObservable(phaseStore.progressSubject)
            .observeOn(SchedulerProvider.get())
            .subscribe { progress ->
                adapter.onRestoreAnimationProgress(
                    AILiveRestoreAnimationState(
                        progress = progress,
                        isRunning = true,
                    ),
                )
            }
    }

    /**
     * Handles workflow failure: stops progress tracking and reports the failure.
     */
    suspend fun onRestoreFailed(task: AICreateTaskInfo) {
        phaseStore.progressJob?.cancel(null)
        phaseStore.progressJob = null
        progressSubscription?.let { subscription ->
            if (!subscription.isDisposed()) {
                subscription.dispose()
            }
        }
        CoroutineLauncher.withContext(DispatcherProvider.IO) {
            adapter.onRestoreFailed(
                context = key,
                errorCode = task.errorCode,
                errorMessage = task.systemMsg.raw.etc,
            )
        }
    }

    /**
     * Handles successful workflow completion and dispatches result callback.
     */
    suspend fun onRestoreFinished(task: AICreateTaskInfo) {
        phaseStore.progressJob?.cancel(null)
        phaseStore.progressJob = null
        val draft: AwemeDraft? = if (isDraftMode) {
            // Copied to a local so the predicate compares against the task's id, not the handler's
            // taskId field.
            val taskId = task.id
            // In draft mode only the latest draft counts, and only if it belongs to this task;
            // otherwise draft is null.
            DraftServiceLocator.getDraftRepo().getLatestDraft()?.takeIf { draft ->
                draft.model.aiLivePhotoModel.taskId == taskId
            }
        } else {
            ServiceLocator.get().getCreativeRepo().getDraftRepo().queryDraft(
                DraftQuery(CreativeInfo(task.creativeId)),
            )
        }
        CoroutineLauncher.withContext(DispatcherProvider.IO) {
            // Always reports success; the draft may be null when no matching draft was found.
            adapter.onRestoreFinish(
                context = key,
                draftModel = draft,
                taskId = this.taskId.orEmpty(),
                success = true,
                description = resultMessage,
            )
        }
    }
}
