/*
 * Wraps a PreviewPageComponent receiver as a no-argument Boolean function. Each invoke calls
 * onBackPressed on it and boxes the primitive result with Boolean.valueOf.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackPressedAction extends FunctionReferenceImpl implements Function0<Boolean> {
    public BackPressedAction(Object obj) {
        super(0, obj, PreviewPageComponent.class, "onBackPressed", "onBackPressed()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((PreviewPageComponent) this.receiver).onBackPressed());
    }
}
