/*
 * Wraps an InspirationSlidePanel as a no-argument function. Invoking it calls the panel's
 * onCloseClick and returns Unit, so it can fill the close slot of InspirationCallbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseClickFunction extends FunctionReferenceBase implements Function0 {
    public CloseClickFunction(InspirationSlidePanel inspirationSlidePanel) {
        super(0, inspirationSlidePanel, InspirationSlidePanel.class, "onCloseClick", "onCloseClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InspirationSlidePanel) this.receiver).onCloseClick();
        return Unit.INSTANCE;
    }
}
