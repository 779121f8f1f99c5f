/*
 * A singleton handle with an empty dispose, returned where an observation has nothing to undo.
 */
package app.ui;

/** 单例空 Disposable，无需退订 */
public final class InertObservationHandle implements ObservationHandle {
    public static final InertObservationHandle INSTANCE = new InertObservationHandle();
    @Override public void dispose() {}
}
