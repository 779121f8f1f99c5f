/*
 * Ignores its string argument and returns Unit. It is the fallback when no author-name click
 * handler is configured.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAuthorClickHandler extends LambdaBase implements Function1<String, Unit> {
    public NoOpAuthorClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
