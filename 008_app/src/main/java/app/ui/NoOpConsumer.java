/*
 * Ignores the ActivityRequester it is given, null included, and returns Unit without doing
 * anything else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpConsumer extends LambdaBase implements Function1<ActivityRequester, Unit> {
    public NoOpConsumer() {
        super(1);
    }

    @Override
    public final Unit invoke(ActivityRequester it) {
        return Unit.INSTANCE;
    }
}
