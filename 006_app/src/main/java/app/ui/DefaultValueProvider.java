/*
 * Zero-argument supplier that returns the shared EventCategory.DEFAULT constant, so every call
 * yields the same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 返回默认的 EventCategory 值。
public final class DefaultValueProvider extends LambdaBase implements Function0<EventName> {

    public DefaultValueProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EventCategory.DEFAULT;
    }
}
