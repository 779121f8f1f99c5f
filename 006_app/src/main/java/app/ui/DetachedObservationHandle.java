/*
 * A shared, stateless handle for observations that need no cleanup; calling dispose does nothing.
 */
package app.ui;

/** 单例空 Disposable，无需退订 */
public final class DetachedObservationHandle implements ObservationHandle {
    public static final DetachedObservationHandle INSTANCE = new DetachedObservationHandle();
    @Override public void dispose() {}
}
