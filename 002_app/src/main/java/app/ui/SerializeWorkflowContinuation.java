/*
 * Carries the resume state for PersistenceWorkflowCenter.serializeWorkflow: the owner, the last
 * result and public slots for key, registry, timestamp and extra. invokeSuspend saves the incoming
 * object and marks value. It calls serializeWorkflow with two nulls and this continuation, and
 * returns the result unchanged between a TraceLogger begin and end.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.serializeWorkflow.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 41,
    m = "serializeWorkflow"
)
public final class SerializeWorkflowContinuation
extends _03X5 {

    public int value;

    public final
    PersistenceWorkflowCenter owner;

    public Object extra;

    public Object result;

    public long timestamp;

    public MetadataLogger registry;

    public _04r6 key;

    public SerializeWorkflowContinuation(
        PersistenceWorkflowCenter center,
        _03X3<? super
            SerializeWorkflowContinuation>
            continuation
    ) {
        super(continuation);
        this.owner = center;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.serializeWorkflow$1"
        );

        this.result =
            result;

        // Turns on the top bit of value without touching its other bits.
        this.value |=
            Integer.MIN_VALUE;

        // Both leading arguments are null; this continuation, with result just stored, is the only
        // data handed back into serializeWorkflow.
        Object value =
            owner.serializeWorkflow(
                null,
                null,
                SerializeWorkflowContinuation
                    .this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.serializeWorkflow$1"
        );

        return value;
    }
}
