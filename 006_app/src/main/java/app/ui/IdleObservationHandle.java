/*
 * A shared, stateless handle whose dispose has no effect, for cases with nothing to release.
 */
package app.ui;

/** 单例空 Disposable，无需退订 */
public final class IdleObservationHandle implements ObservationHandle {
    public static final IdleObservationHandle INSTANCE = new IdleObservationHandle();
    @Override public void dispose() {}
}
