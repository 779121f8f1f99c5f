/*
 * Carries the resume state for PersistenceWorkflowCenter.getServerTaskId. When resumed,
 * invokeSuspend stores the incoming value and marks value. It calls getServerTaskId on the owner
 * with null and this continuation. Whatever comes back is returned without change, between a
 * TraceLogger begin and end with the same label.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getServerTaskId.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 140,
    m = "getServerTaskId"
)
public final class GetServerTaskIdContinuation2
    extends _03X5 {

    public MetadataLogger registry;

    public long timestamp;

    public _04r6 key;

    public final PersistenceWorkflowCenter owner;

    public int value;

    public Object extra;

    public Object result;

    public GetServerTaskIdContinuation2(
        PersistenceWorkflowCenter centre,
        _03X3<? super GetServerTaskIdContinuation2> continuation
    ) {
        super(continuation);

        this.owner = centre;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.getServerTaskId$1"
        );

        this.result =
            result;

        // Forces the sign bit of value on while keeping its lower bits, before this object is
        // handed back to getServerTaskId.
        this.value |=
            Integer.MIN_VALUE;

        Object value =
            this.owner.getServerTaskId(
                null,
                this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.getServerTaskId$1"
        );

        return value;
    }
}
