/*
 * Function1 that calls init() on its argument, which must be a StreakPetListener, and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreakPetInitAction extends LambdaBase implements Function1 {
    public StreakPetInitAction() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((StreakPetListener)o).init();
        return Unit.INSTANCE;
    }
}
