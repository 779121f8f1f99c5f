/*
 * Holds resume state for PersistenceWorkflowCenter.getWorkflowByServerTaskId. invokeSuspend writes
 * the incoming value to result and sets the sign bit of value. It then calls
 * getWorkflowByServerTaskId on the owner with null and this object. The returned value is handed
 * back as is, and the same label is used for the begin and end trace calls.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getWorkflowByServerTaskId.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 222,
    m = "getWorkflowByServerTaskId"
)
public final class GetWorkflowByServerTaskIdContinuation
extends _03X5 {

    public long timestamp;

    public Object result;

    public Object extra;

    public int value;

    public _04r6 key;

    public MetadataLogger registry;

    public final
    PersistenceWorkflowCenter owner;

    public GetWorkflowByServerTaskIdContinuation(
        PersistenceWorkflowCenter centre,
        _03X3<? super
            GetWorkflowByServerTaskIdContinuation>
            continuation
    ) {
        super(continuation);

        this.owner = centre;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad" +
                ".getWorkflowByServerTaskId$1"
        );

        this.result =
            result;

        // OR with Integer.MIN_VALUE turns on the top bit only, so the low bits of value survive.
        this.value |=
            Integer.MIN_VALUE;

        // The first argument is null; only this object, with result already set, goes back into
        // the call.
        Object value =
            this.owner.getWorkflowByServerTaskId(
                null,
                this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad" +
                ".getWorkflowByServerTaskId$1"
        );

        return value;
    }
}
