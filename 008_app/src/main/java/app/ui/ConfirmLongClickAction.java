/*
 * Binds a PreviewPageComponent receiver into a no-argument Boolean function. Each invoke calls
 * startShare and boxes its primitive boolean result with Boolean.valueOf.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfirmLongClickAction extends FunctionReferenceImpl implements Function0<Boolean> {
    public ConfirmLongClickAction(Object obj) {
        super(0, obj, PreviewPageComponent.class, "onConfirmLongClick", "onConfirmLongClick()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((PreviewPageComponent) this.receiver).startShare());
    }
}
