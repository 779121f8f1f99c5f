/*
 * Suspend block that registers a workflow under a scene and hands it to the management API's
 * auto-lifecycle controller. It adds workflowId to the scene's set in the service's shared
 * registry. If both the API and its controller exist, it enqueues a flagged task for the workflow.
 * It returns a boxed result: Unit after enqueuing, null when the API or controller is absent, and
 * a failure wrapper when any error other than cancellation is thrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl$registerWorkflowWithScene$2",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RegisterWorkflowWithSceneContinuation extends SuspendLambda implements Function2 {
    public final AIGCWorkflowCreationServiceImpl impl;
    public final String sceneName;
    public final String workflowId;

    // Captures the service, scene and workflow id; create copies them into every new instance.
    public RegisterWorkflowWithSceneContinuation(AIGCWorkflowCreationServiceImpl impl, String sceneName, String workflowId,
            Continuation<? super RegisterWorkflowWithSceneContinuation> completion) {
        super(2, (Continuation) completion);
        this.impl = impl;
        this.sceneName = sceneName;
        this.workflowId = workflowId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RegisterWorkflowWithSceneContinuation(this.impl, this.sceneName, this.workflowId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call starts a new instance and runs its body once, starting from Unit.
        return ((SuspendBody) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.registerWorkflowWithScene$2");
        SuspendIntrinsics.suspendedMarker();
        // If the starting value is a failure, it is rethrown here before the registry is touched.
        ResultUtils.throwOnFailure(result);
        ConcurrentHashMap registry = this.impl.registry;
        String key = this.sceneName;
        Object entry = registry.get(key);
        // Creation uses putIfAbsent, so when two callers register the same scene at once, both add
        // to whichever set landed in the map first.
        if (entry == null) {
            entry = new LinkedHashSet();
            Object prev = registry.putIfAbsent(key, entry);
            if (prev != null) {
                entry = prev;
            }
        }
        ((Set) entry).add(this.workflowId);
        AIGCWorkflowCreationServiceImpl impl = this.impl;
        String wfId = this.workflowId;
        String sceneName = this.sceneName;
        Object wrapped;
        try {
            // wrapped stays null when the API or its controller is absent, so the caller receives
            // a boxed null instead of Unit.
            AIGCWorkflowManagementApi api = impl.managementApi;
            wrapped = null;
            if (api != null) {
                WorkflowQueue queue = WorkflowLifecycleUtils.getWorkflowAutoLifecycleController(api);
                if (queue != null) {
                    // On the WorkflowQueue interface the scene name fills the text slot, and the
                    // flag is false.
                    queue.enqueueFlagged(wfId, sceneName, false);
                    wrapped = Unit.INSTANCE;
                }
            }
            ResultWrapper.constructor_impl(wrapped);
        } catch (Throwable err) {
            // Cancellation is rethrown so coroutine cancellation still propagates; other errors
            // are recorded and returned as a failure value.
            if (err instanceof CancellationException) {
                throw err;
            }
            DraftWorkflowRecord.record(err);
            wrapped = new ResultFailure(err);
            ResultWrapper.constructor_impl(wrapped);
        }
        ResultWrapper boxed = ResultWrapper.box_impl(wrapped);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.registerWorkflowWithScene$2");
        return boxed;
    }
}
