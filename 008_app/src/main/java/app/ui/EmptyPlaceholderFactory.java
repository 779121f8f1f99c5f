/*
 * Supplies a new EmptyHandler on every call; the factory holds no state of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyPlaceholderFactory extends Lambda implements Function0<BaseHandler> {
    @Override
    public final Object invoke() {
        return new EmptyHandler();
    }

    public EmptyPlaceholderFactory() {
        super(0);
    }
}
