/*
 * Replays a list of task states onto one draft. It restores a single editor from the draft's
 * framework data, then handles each task by its status and logs the draft and status. STARTED and
 * STOPPED tasks are retried, FINISHED tasks are applied by source and then synced, and FAILED
 * tasks update the creative state and store. invoke creates a new instance over the same draft and
 * list and runs it with Unit, between trace markers.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.helper.DraftAIGCRestoreHelper$updateAIGCShootingEffectsWithLegacyFramework$4", f = "DraftAIGCRestoreHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdateShootingEffectsLambda extends SuspendLambda implements Function2 {
    public final List<TaskState2> tasks;
    public final AwemeDraft draft;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithLegacyFramework$4");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before the editor is created or any task is touched.
        ResultUtils.throwOnFailure(obj);
        NLEEditor nLEEditor = EditorFactory.create();
        // All tasks share this one editor, so edits from earlier tasks carry into later ones.
        nLEEditor.restore(this.draft.frameworkRestoreData);
        for (TaskState2 taskState : this.tasks) {
            AwemeDraft awemeDraft = this.draft;
            DraftAIGCRestoreHelper draftAIGCRestoreHelper = DraftAIGCRestoreHelper.INSTANCE;
            draftAIGCRestoreHelper.getClass();
            // A new manager is built for each task, but all of them wrap the same editor and
            // draft.
            AILiveDraftManager aILiveDraftManager = new AILiveDraftManager(nLEEditor, awemeDraft);
            String str = taskState.status;
            // A null status throws NullPointerException here. Statuses not listed, such as
            // CANCELED, change nothing but are still logged.
            switch (str) {
                case "STARTED":
                    // Retries use the current creative model with the converted state, which is
                    // Running for STARTED and STOPPED.
                    aILiveDraftManager.onCreativeRetry(awemeDraft.creativeModel, CreateStateConverter.toCreateState(taskState));
                    break;
                case "STOPPED":
                    aILiveDraftManager.onCreativeRetry(awemeDraft.creativeModel, CreateStateConverter.toCreateState(taskState));
                    break;
                case "FINISHED": {
                    Source source = taskState.source;
                    // A null source or any source other than the two below skips applying, but the
                    // sync step still runs.
                    if (source != null) {
                        switch (source) {
                            case EDIT_AI_LIVE_PHOTO:
                                // An edit-mode live photo task is restored through the shared
                                // editor and manager with its Finished state.
                                DraftAIGCRestoreHelper.restoreEditAiLivePhoto(nLEEditor, aILiveDraftManager, CreateStateConverter.toCreateState(taskState), awemeDraft);
                                break;
                            case EFFECT_AIGC:
                                // An effect task is converted to an effect request and written
                                // into the editor for shooting.
                                DraftAIGCRestoreHelper.updateNleForShooting(nLEEditor, EffectRequestConverter.toEffectRequest(taskState), awemeDraft);
                                break;
                            default:
                                break;
                        }
                    }
                    // Sync the draft once the task manager exposes its task flow
                    String draftId = awemeDraft.getDraftId();
                    ICreationAsyncTaskManager taskManager = AsyncTaskManagerProvider.getTaskManager();
                    if (taskManager != null && taskManager.getTaskFlow() != null) {
                        // Both sync calls in this loop pass true and use the draft id read just
                        // before the manager check.
                        DraftTaskSyncer.syncTask(draftId, true);
                    }
                    break;
                }
                case "FAILED":
                    // The converted state here is Failed, because the status is FAILED.
                    aILiveDraftManager.onCreativeStateChanged(awemeDraft.creativeModel, CreateStateConverter.toCreateState(taskState));
                    // Within this loop, only the FAILED branch writes the editor store back into
                    // the draft directly.
                    awemeDraft.updateStore(nLEEditor.store());
                    // After a failure the draft is synced only while its live photo model still
                    // reports itself valid.
                    if (awemeDraft.creativeModel.aiLivePhotoModel.isValid()) {
                        String draftId2 = awemeDraft.getDraftId();
                        ICreationAsyncTaskManager taskManager2 = AsyncTaskManagerProvider.getTaskManager();
                        if (taskManager2 != null && taskManager2.getTaskFlow() != null) {
                            DraftTaskSyncer.syncTask(draftId2, true);
                        }
                    }
                    break;
                default:
                    break;
            }
            // One log line is written per task, whatever its status, including statuses that
            // matched no case.
            Logger.info(LogChannel.DEFAULT, "DraftAIGCRestoreHelper",
                    StringBuilderCache.release(StringBuilderCache.obtain().append("processByTaskInfo: draft ").append(awemeDraft).append(", status: ")
                    .append(taskState.status)));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithLegacyFramework$4");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance, which shares the same draft and task list.
        return (Continuation<Unit>) (Continuation) new UpdateShootingEffectsLambda(this.draft, this.tasks, (Continuation) continuation);
    }

    public UpdateShootingEffectsLambda(AwemeDraft awemeDraft, List<TaskState2> list, Continuation<? super UpdateShootingEffectsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.draft = awemeDraft;
        this.tasks = list;
    }
}
