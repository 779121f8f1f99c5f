/*
 * Stateless ArtifactBuilderInterface shared through INSTANCE; build uses neither its input nor the
 * continuation.
 */
package app.ui;

/**
 * 忽略传入对象，返回 CoroutineResults 提供的结果。
 */
public final class SuspendNoOpConsumer<OUT> implements ArtifactBuilderInterface {
    public static final SuspendNoOpConsumer INSTANCE = new SuspendNoOpConsumer();

    public final Object build(Object input, SuspendContinuation continuation) {
        return CoroutineResults.suspendedResult();
    }
}
