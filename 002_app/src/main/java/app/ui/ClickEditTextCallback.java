/*
 * Turns SearchPresenterImpl.clickEditText() into a zero-argument Kotlin function bound to one
 * presenter; each invoke calls it once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickEditTextCallback extends FunctionReferenceBase implements Function0 {
    public ClickEditTextCallback(SearchPresenterImpl presenter) {
        super(0, presenter, SearchPresenterImpl.class, "clickEditText", "clickEditText()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SearchPresenterImpl) this.receiver).clickEditText();
        return Unit.INSTANCE;
    }
}
