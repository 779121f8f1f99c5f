/*
 * Wraps the presenter's back() as a no-argument function object; invoking it calls back() on the
 * bound presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackCallback2 extends FunctionReferenceBase implements Function0 {
    public BackCallback2(SearchPresenterImpl presenter) {
        super(0, presenter, SearchPresenterImpl.class, "back", "back()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SearchPresenterImpl) this.receiver).back();
        return Unit.INSTANCE;
    }
}
