/*
 * Exposes a PreviewPageComponent receiver as a no-argument Kotlin function. Each invoke calls
 * reloadPreviewIfReady on it and then returns Unit.INSTANCE to satisfy Function0<Unit>.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickAction2 extends FunctionReferenceImpl implements Function0<Unit> {
    public ConfirmClickAction2(Object obj) {
        super(0, obj, PreviewPageComponent.class, "onConfirmClick", "onConfirmClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((PreviewPageComponent) this.receiver).reloadPreviewIfReady();
        return Unit.INSTANCE;
    }
}
