/*
 * Wraps EditorController.vibrate as a one-argument Kotlin function reference bound to a receiver.
 * The int argument is unboxed but not passed on.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editor.EditorController;

public final class VibrateAction extends FunctionReferenceBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        ((EditorController) this.receiver).vibrate();
        return Unit.INSTANCE;
    }

    public VibrateAction(Object obj) {
        // The receiver obj is stored in the base class and cast to EditorController on each
        // invoke.
        super(1, obj, EditorController.class, "vibrate", "vibrate(I)V", 0);
    }
}
