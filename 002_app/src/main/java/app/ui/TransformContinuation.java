/*
 * Keeps the state of transform on CreationTaskStateTransform across its suspension points. Ids,
 * task info, status, failure, error context, timing values and counters are saved in fields, so
 * transform can pick up where it stopped after each resumption.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationAsyncTaskInfoWorkflowStateTransform", f = "CreationAsyncTaskInfoWorkflowStateTransform.kt", l = {192, 195, 196, 204, 207, 209}, m = "transform")
public final class TransformContinuation extends ContinuationImpl {
    public boolean cancelled;
    public Object creationId;
    public Object data;
    public Object errorContext;
    public int flags;
    public Object failure;
    public PollingContext state;
    public Object statusResult;
    public Object taskInfo;
    public Object timeouts;
    public Object remoteStatus;
    public Object serverTaskId;
    public long startTime;
    public int pollCount;
    public int retryCount;
    public int stage;
    public int label;

    public final CreationTaskStateTransform owner;
    public Object result;

    public TransformContinuation(CreationTaskStateTransform creationTaskStateTransform, Continuation<? super TransformContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = creationTaskStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("CreationAsyncTaskInfoWorkflowStateTransform@bb65.transform$1");
        // The resumed value is saved in result. The other fields hold what transform stored before
        // it suspended.
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // transform is re-entered with a null input and this object, so on resumption its inputs
        // come from these fields.
        Object outcome = this.owner.transform(null, this);
        MethodTrace.exit("CreationAsyncTaskInfoWorkflowStateTransform@bb65.transform$1");
        return outcome;
    }
}
