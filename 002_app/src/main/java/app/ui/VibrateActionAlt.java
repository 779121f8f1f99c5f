/*
 * Wraps EditorController.vibrate as a bound one-argument Kotlin function reference whose Number
 * argument is unboxed and then ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editor.EditorController;

public final class VibrateActionAlt extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        ((EditorController) this.receiver).vibrate();
        return Unit.INSTANCE;
    }

    public VibrateActionAlt(Object obj) {
        // Binds obj as the receiver that invoke casts to EditorController.
        super(1, obj, EditorController.class, "vibrate", "vibrate(I)V", 0);
    }
}
