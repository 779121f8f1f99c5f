/*
 * Stateless InputFactory shared through INSTANCE. consume touches neither the map nor the
 * continuation, so any input, null included, yields Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

/**
 * 忽略传入的输入，直接返回 Unit。
 */
public final class EmptyMapConsumer<IN> implements InputFactory {
    public static final EmptyMapConsumer INSTANCE = new EmptyMapConsumer();

    public final Object consume(Map<String, ? extends InputValue> inputs, SuspendContinuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
