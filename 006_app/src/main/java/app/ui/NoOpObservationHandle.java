/*
 * A shared handle that does nothing on dispose, for observations that need no teardown.
 */
package app.ui;

/** 单例空 Disposable，无需退订 */
public final class NoOpObservationHandle implements ObservationHandle {
    public static final NoOpObservationHandle INSTANCE = new NoOpObservationHandle();
    @Override public void dispose() {}
}
