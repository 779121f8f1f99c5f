/*
 * Sets the scale type of the given DraweeHierarchy to ScaleTypes.DEFAULT, changing the hierarchy
 * in place rather than returning a new one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPageTabReducer extends LambdaBase implements Function1<DraweeHierarchy, Unit> {
    public SetPageTabReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((DraweeHierarchy) obj).setScaleType(ScaleTypes.DEFAULT);
        return Unit.INSTANCE;
    }
}
