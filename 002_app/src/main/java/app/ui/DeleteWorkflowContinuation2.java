/*
 * Carries the resume state for PersistenceWorkflowCenter.deleteWorkflow, keeping the owner and
 * several public slots beside the last result. invokeSuspend stores the value it was resumed with
 * and marks value. It then calls deleteWorkflow on the owner with null and this object as the
 * continuation, and returns that call's result unchanged between a matching TraceLogger begin and
 * end.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.deleteWorkflow.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 287,
    m = "deleteWorkflow"
)
public final class DeleteWorkflowContinuation2
    extends _03X5 {

    public long timestamp;

    public final PersistenceWorkflowCenter owner;

    public _04r6 key;

    public int value;

    public Object extra;

    public MetadataLogger registry;

    public Object result;

    public DeleteWorkflowContinuation2(
        PersistenceWorkflowCenter owner,
        _03X3<? super DeleteWorkflowContinuation2> continuation
    ) {
        super(continuation);
        this.owner =
            owner;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.deleteWorkflow$1"
        );

        this.result =
            result;

        // Only the sign bit of value is forced on, and its low bits are kept, before this object
        // goes back into deleteWorkflow.
        this.value |=
            Integer.MIN_VALUE;

        Object value =
            owner.deleteWorkflow(
                null,
                this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.deleteWorkflow$1"
        );

        return value;
    }
}
