/*
 * No-argument function bound to a SearchHistoryPresenter; each invoke calls clearHistory on that
 * presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAllCallback extends FunctionReferenceBase implements Function0 {
    public DeleteAllCallback(SearchHistoryPresenter presenter) {
        super(0, presenter, SearchHistoryPresenter.class, "deleteAll", "deleteAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SearchHistoryPresenter) this.receiver).clearHistory();
        return Unit.INSTANCE;
    }
}
