/*
 * Keeps the state needed to resume PersistenceWorkflowCenter.getOldFrameworkData. On invokeSuspend
 * the incoming value goes into result and value is marked. getOldFrameworkData is then re-entered
 * on the owner with null and this object. Its result is returned as is, and the begin and end
 * trace calls bracket the whole step.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getOldFrameworkData.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 152,
    m = "getOldFrameworkData"
)
public final class GetOldFrameworkDataContinuation
    extends _03X5 {

    public Object result;

    public long timestamp;

    public MetadataLogger registry;

    public Object extra;

    public final
    PersistenceWorkflowCenter owner;

    public int value;

    public _04r6 key;

    public GetOldFrameworkDataContinuation(
        PersistenceWorkflowCenter owner,
        _03X3<? super GetOldFrameworkDataContinuation> k
    ) {
        super(k);

        this.owner =
            owner;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@" +
                "73ad.getOldFrameworkData$1"
        );

        this.result =
            result;

        // The sign bit is set with OR, leaving the other bits of value untouched.
        this.value |=
            Integer.MIN_VALUE;

        // The first argument is null; this continuation, with result just stored, is what the call
        // receives.
        Object value =
            owner.getOldFrameworkData(
                null,
                GetOldFrameworkDataContinuation.this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@" +
                "73ad.getOldFrameworkData$1"
        );

        return value;
    }
}
