/*
 * A singleton handle whose dispose does nothing, used where there is nothing to unsubscribe.
 */
package app.ui;

/** 单例空 Disposable，无需退订 */
public final class EmptyObservationHandle implements ObservationHandle {
    public static final EmptyObservationHandle INSTANCE = new EmptyObservationHandle();
    @Override public void dispose() {}
}
