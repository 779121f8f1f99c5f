/*
 * Adapts SearchPresenterImpl.cancel() to a no-argument Kotlin function: invoke runs cancel() on
 * the presenter given at construction and yields Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelCallback3 extends FunctionReferenceBase implements Function0 {
    public CancelCallback3(SearchPresenterImpl presenter) {
        super(0, presenter, SearchPresenterImpl.class, "cancel", "cancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SearchPresenterImpl) this.receiver).cancel();
        return Unit.INSTANCE;
    }
}
