/*
 * Shared singleton function that accepts a monitoring map, ignores it and returns Unit; callers
 * reuse INSTANCE.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpMapConsumer extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public static final NoOpMapConsumer INSTANCE = new NoOpMapConsumer();

    public NoOpMapConsumer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
