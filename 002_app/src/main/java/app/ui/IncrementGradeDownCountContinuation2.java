/*
 * Carries the resume state for PersistenceWorkflowCenter.incrementGradeDownCount. invokeSuspend
 * stores the incoming value, marks value, and calls incrementGradeDownCount on the owner with null
 * and itself. The result is returned in one of two ways: the object from _03Y4.LJFF() goes back
 * raw, and any other result is boxed in Result2.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.incrementGradeDownCount.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 126,
    m = "incrementGradeDownCount-gIAlu-s"
)
public final class IncrementGradeDownCountContinuation2
extends _03X5 {

    public MetadataLogger registry;

    public long timestamp;

    public Object result;

    public _04r6 key;

    public Object extra;

    public final
    PersistenceWorkflowCenter owner;

    public int value;

    public IncrementGradeDownCountContinuation2(
        PersistenceWorkflowCenter center,
        _03X3<? super
            IncrementGradeDownCountContinuation2>
            continuation
    ) {
        super(continuation);
        this.owner = center;
    }

    @Override
    public final Object invokeSuspend(
        Object value
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.incrementGradeDownCount$1"
        );

        this.result =
            value;

        // Only the sign bit is set; the lower bits of value are kept.
        this.value |=
            Integer.MIN_VALUE;

        Object result =
            this.owner.incrementGradeDownCount(
                null,

                IncrementGradeDownCountContinuation2.this
            );

        // This is an identity check. If the call returns the very object _03Y4.LJFF() gives, it is
        // returned at once and never boxed.
        if (result ==
            _03Y4.LJFF()) {

            TraceLogger.end(
                "PersistenceWorkflowCenter@73ad.incrementGradeDownCount$1"
            );

            return result;
        }

        // Any other outcome is wrapped by Result2.box_impl, so a completed call hands its caller a
        // Result2 and not the raw value. TraceLogger.end runs before each of the two returns.
        Result2 boxed =
            Result2.box_impl(
                result
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.incrementGradeDownCount$1"
        );

        return boxed;
    }
}
