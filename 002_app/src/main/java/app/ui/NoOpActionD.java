/*
 * Zero-argument Kotlin function object with an empty body whose invoke only returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionD extends LambdaBase implements Function0 {
    public NoOpActionD() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
