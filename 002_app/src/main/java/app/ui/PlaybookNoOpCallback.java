/*
 * A one-argument Kotlin function, used as a run-task result callback, that ignores its Boolean
 * result and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookNoOpCallback extends LambdaBase implements Function1 {
    public PlaybookNoOpCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
