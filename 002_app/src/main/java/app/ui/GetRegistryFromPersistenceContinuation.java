/*
 * Holds the resume state for PersistenceWorkflowCenter.getRegistryFromPersistence, keeping the
 * owner plus public slots for a registry, key, timestamp and extra value. invokeSuspend records
 * the object it is resumed with and sets the top bit of value. It then calls
 * getRegistryFromPersistence on the owner with null and itself. That call's return value is passed
 * straight back, with tracing around the step.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getRegistryFromPersistence.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 253,
    m = "getRegistryFromPersistence"
)
public final class GetRegistryFromPersistenceContinuation
extends _03X5 {

    public MetadataLogger registry;

    public Object extra;

    public long timestamp;

    public Object result;

    public _04r6 key;

    public final PersistenceWorkflowCenter owner;

    public int value;

    public GetRegistryFromPersistenceContinuation(
        PersistenceWorkflowCenter centre,
        _03X3<? super
            GetRegistryFromPersistenceContinuation>
            continuation
    ) {
        super(continuation);
        this.owner = centre;
    }

    @Override
    public final Object invokeSuspend(
        Object obj
    ) {

        TraceLogger.begin(
            "PersistenceWorkflowCenter@73ad" +
                ".getRegistryFromPersistence$1"
        );

        this.result =
            obj;

        // The OR keeps the low bits of value and only turns the sign bit on.
        this.value |=
            Integer.MIN_VALUE;

        // Only this object carries data into the call; the other argument is null.
        Object value =
            owner.getRegistryFromPersistence(
                null,
            GetRegistryFromPersistenceContinuation.this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad" +
                ".getRegistryFromPersistence$1"
        );

        return value;
    }
}
