/*
 * Supplies a new EmptyStateHandler over a new EmptyState on each call, the same kind of result
 * EmptyStateFactory builds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondEmptyStateFactory extends Lambda implements Function0<BaseHandler> {
    @Override
    public final Object invoke() {
        return new EmptyStateHandler(new EmptyState());
    }

    public SecondEmptyStateFactory() {
        super(0);
    }
}
