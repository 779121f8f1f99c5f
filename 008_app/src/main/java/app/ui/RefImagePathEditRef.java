/*
 * Bound (String) -> Unit reference that forwards a reference image path to onRefImagePathEdit of
 * an AIEffectPresetEditPageComponent after casting it from Object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RefImagePathEditRef extends FunctionReferenceImpl implements Function1<String, Unit> {
    public RefImagePathEditRef(Object obj) {
        super(1, obj, AIEffectPresetEditPageComponent.class, "onRefImagePathEdit", "onRefImagePathEdit(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AIEffectPresetEditPageComponent) this.receiver).onRefImagePathEdit((String) obj);
        return Unit.INSTANCE;
    }
}
