/*
 * Holds the resume state for PersistenceWorkflowCenter.updateCentralRegistry. invokeSuspend stores
 * the incoming value and marks value. It then calls updateCentralRegistry on the owner with two
 * nulls and itself. The result is returned raw when it is the object from _03Y4.LJFF(), and is
 * otherwise wrapped in Result2. Tracing is closed on each path.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.updateCentralRegistry.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 91,
    m = "updateCentralRegistry-0E7RQCE"
)
public final class UpdateCentralRegistryContinuation
extends _03X5 {

    public MetadataLogger registry;

    public _04r6 key;

    public int value;

    public Object extra;

    public Object result;

    public long timestamp;

    public final PersistenceWorkflowCenter owner;

    public UpdateCentralRegistryContinuation(
        PersistenceWorkflowCenter center,
        _03X3<? super UpdateCentralRegistryContinuation> continuation
    ) {
        super(continuation);
        this.owner =
            center;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad.updateCentralRegistry$1"
        );

        this.result =
            result;

        // Only the sign bit is forced on here; the lower bits of value stay as they were.
        this.value |=
            Integer.MIN_VALUE;

        Object value =
            this.owner.updateCentralRegistry(
                null,
                null,
                this
            );

        // Suspended: hand the marker back unboxed
        if (value ==
            _03Y4.LJFF()) {

            TraceLogger.end(
                "PersistenceWorkflowCenter@73ad.updateCentralRegistry$1"
            );

            return value;
        }

        // Every other return is boxed with Result2.box_impl before TraceLogger.end, so a caller
        // resumed through this path receives a Result2 and never the bare value.
        Result2 boxed =
            Result2.box_impl(
                value
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad.updateCentralRegistry$1"
        );

        return boxed;
    }
}
