/*
 * Supplies a new EmptyStateHandler wrapping a new EmptyState on each call; nothing is shared
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda implements Function0<BaseHandler> {
    @Override
    public final Object invoke() {
        return new EmptyStateHandler(new EmptyState());
    }

    public EmptyStateFactory() {
        super(0);
    }
}
