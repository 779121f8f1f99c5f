/*
 * Keeps what is needed to resume PersistenceWorkflowCenter.getStateFromPersistence: the owner, a
 * stored result, and public slots for key, registry, timestamp and extra. invokeSuspend saves the
 * incoming object into result and marks value. It re-enters getStateFromPersistence with null and
 * this object, and returns its result unchanged, traced from begin to end.
 */
package app.ui;

/**
 * Continuation of PersistenceWorkflowCenter.getStateFromPersistence.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.persistence.PersistenceWorkflowCenter",
    f = "PersistenceWorkflowCenter.kt",
    l = 271,
    m = "getStateFromPersistence"
)
public final class GetStateFromPersistenceContinuation
extends _03X5 {

    public long timestamp;

    public Object result;

    public Object extra;

    public final PersistenceWorkflowCenter owner;

    public MetadataLogger registry;

    public _04r6 key;

    public int value;

    public GetStateFromPersistenceContinuation(
        PersistenceWorkflowCenter centre,
        _03X3<? super
            GetStateFromPersistenceContinuation>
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
                ".getStateFromPersistence$1"
        );

        this.result =
            obj;

        // Only the sign bit is added; the other bits of value are preserved.
        this.value |=
            Integer.MIN_VALUE;

        // The null first argument leaves this continuation, with its stored result, as the only
        // data passed back in.
        Object state =
            this.owner.getStateFromPersistence(
                null,
                GetStateFromPersistenceContinuation.this
            );

        TraceLogger.end(
            "PersistenceWorkflowCenter@73ad" +
                ".getStateFromPersistence$1"
        );

        return state;
    }
}
