/*
 * Carries the resume state for PersistenceWorkflowCenter.getGradeDownCount. invokeSuspend saves
 * the value it is resumed with into result and marks value. It then calls getGradeDownCount on the
 * owner with null and this object as the continuation. The call's result is returned unchanged,
 * inside a matching TraceLogger begin and end.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getGradeDownCount.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 115,
    m = "getGradeDownCount"
)
public final class GetGradeDownCountContinuation
extends _03X5 {

    public _04r6 key;

    public int value;

    public MetadataLogger registry;

    public Object extra;

    public final
    PersistenceWorkflowCenter owner;

    public long timestamp;

    public Object result;

    public GetGradeDownCountContinuation(
        PersistenceWorkflowCenter owner,
        _03X3<? super GetGradeDownCountContinuation> k
    ) {
        super(k);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad" +
                ".getGradeDownCount$1"
        );

        this.result =
            result;

        // Only the sign bit is forced on; the lower bits of value stay as they were, so an OR on
        // an already marked value changes nothing.
        this.value |=
            Integer.MIN_VALUE;

        Object value =
            this.owner.getGradeDownCount(
                null,
                this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad" +
                ".getGradeDownCount$1"
        );

        return value;
    }
}
