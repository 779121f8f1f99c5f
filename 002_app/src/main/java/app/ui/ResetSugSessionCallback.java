/*
 * Zero-argument function bound to a SearchPresenterImpl; invoke calls resetSugSessionId on that
 * presenter and returns Unit, for callers that expect a Kotlin Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSugSessionCallback extends FunctionReferenceBase implements Function0 {
    public ResetSugSessionCallback(SearchPresenterImpl presenter) {
        super(0, presenter, SearchPresenterImpl.class, "resetSugSessionId", "resetSugSessionId()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SearchPresenterImpl) this.receiver).resetSugSessionId();
        return Unit.INSTANCE;
    }
}
