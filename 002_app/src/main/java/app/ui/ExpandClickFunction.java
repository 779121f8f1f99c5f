/*
 * Wraps an InspirationSlidePanel as a no-argument function. Invoking it calls the panel's
 * onExpandClick and returns Unit, so it can fill the expand slot of InspirationCallbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandClickFunction extends FunctionReferenceBase implements Function0 {
    public ExpandClickFunction(InspirationSlidePanel inspirationSlidePanel) {
        super(0, inspirationSlidePanel, InspirationSlidePanel.class, "onExpandClick", "onExpandClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InspirationSlidePanel) this.receiver).onExpandClick();
        return Unit.INSTANCE;
    }
}
