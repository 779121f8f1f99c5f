/*
 * Observer callback that hands a (flag, amount) pair to the crop control scene's edit view as an
 * overlay animation; a null pair is ignored and Unit is returned.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropAnimationApplier extends LambdaBase implements Function1<Pair<? extends Boolean, ? extends Float>, Unit> {
    public final CropControlScene owner;

    public CropAnimationApplier(CropControlScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair<? extends Boolean, Float> pair = (Pair) obj;
        if (pair != null) {
            EditView editView = this.owner.getEditView();
            // The call takes the pair in reverse order, with the float second element first and
            // the boolean first element second.
            editView.animateOverlay(((Number) pair.getSecond()).floatValue(), ((Boolean) pair.getFirst()).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
