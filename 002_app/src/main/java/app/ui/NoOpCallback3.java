/*
 * One-argument function that ignores its argument and returns Unit, giving the preload call a
 * callback that does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No-op callback passed to BoardResourceLoader.preload by PreviewLoadAction.
 */
public final class NoOpCallback3 extends LambdaBase implements Function1<Object, Unit> {
    public NoOpCallback3() {
        super(1);
    }

    @Override
    public final Unit invoke(final Object unused) {
        return Unit.INSTANCE;
    }
}
