/*
 * Carries the resume state for PersistenceWorkflowCenter.updateServerTaskId. invokeSuspend stores
 * the incoming value, marks value, and re-enters updateServerTaskId with two nulls and this
 * object. The outcome is returned raw when it is the object _03Y4.LJFF() returns, and boxed in
 * Result2 in every other case, with the trace ended first.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.updateServerTaskId.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 103,
    m = "updateServerTaskId-0E7RQCE"
)
public final class UpdateServerTaskIdContinuation
extends _03X5 {

    public MetadataLogger registry;

    public Object result;

    public long timestamp;

    public final
    PersistenceWorkflowCenter owner;

    public _04r6 key;

    public Object extra;

    public int value;

    public UpdateServerTaskIdContinuation(
        PersistenceWorkflowCenter center,
        _03X3<? super
            UpdateServerTaskIdContinuation> continuation
    ) {
        super(continuation);
        this.owner = center;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad" +
                ".updateServerTaskId$1"
        );

        this.result =
            result;

        // The OR adds the sign bit and keeps the other bits of value.
        this.value |=
            Integer.MIN_VALUE;

        Object outcome =
            owner.updateServerTaskId(
                null,
                null,
                this
            );

        // An identity comparison: only the exact object from _03Y4.LJFF() skips boxing and is
        // returned directly.
        if (outcome ==
            _03Y4.LJFF()) {

            TraceLogger.end(
                "PersistenceWorkflowCenter@73ad" +
                    ".updateServerTaskId$1"
            );

            return outcome;
        }

        // Any other outcome is boxed by Result2.box_impl. TraceLogger.end is reached on both
        // return paths, so begin and end stay paired for each completed step.
        Result2 challengeResponse =
            Result2.box_impl(
                outcome
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad" +
                ".updateServerTaskId$1"
        );

        return challengeResponse;
    }
}
