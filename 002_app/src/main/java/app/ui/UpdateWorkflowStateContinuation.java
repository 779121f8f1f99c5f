/*
 * Keeps the resume state for PersistenceWorkflowCenter.updateWorkflowState. invokeSuspend records
 * the incoming object and marks value. It then calls updateWorkflowState on the owner with two
 * nulls and this continuation. An outcome equal to the object from _03Y4.LJFF() is handed back
 * raw, while any other outcome is returned inside a Result2 box.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.updateWorkflowState.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 64,
    m = "updateWorkflowState-BWLJW6A"
)
public final class UpdateWorkflowStateContinuation
extends _03X5 {

    public Object result;

    public Object extra;

    public MetadataLogger registry;

    public long timestamp;

    public _04r6 key;

    public final PersistenceWorkflowCenter owner;

    public int value;

    public UpdateWorkflowStateContinuation(
        PersistenceWorkflowCenter center,
        _03X3<? super UpdateWorkflowStateContinuation>
            continuation
    ) {

        super(continuation);
        this.owner = center;
    }

    @Override
    public final Object invokeSuspend(
        Object obj
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.updateWorkflowState$1"
        );

        this.result =
            obj;

        // Only the top bit of value is set; its low bits remain unchanged.
        this.value |=
            Integer.MIN_VALUE;

        Object result =
            this.owner
                .updateWorkflowState(
                    null,
                    null,
                    UpdateWorkflowStateContinuation.this
                );

        // The test uses reference equality, so only that exact object is passed back unboxed.
        if (result ==
            _03Y4.LJFF()) {

            TraceLogger.end(
                "PersistenceWorkflowCenter@73ad.updateWorkflowState$1"
            );

            return result;
        }

        // Completed results are wrapped with Result2.box_impl, giving the caller a Result2.
        // TraceLogger.end runs before either return.
        Result2 value =
            Result2.box_impl(
                result
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.updateWorkflowState$1"
        );

        return value;
    }
}
