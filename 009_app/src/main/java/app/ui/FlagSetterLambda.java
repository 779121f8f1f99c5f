/*
 * Mutator that sets all three flags of the given FlagState to true in place and returns Unit. A
 * null state throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagSetterLambda extends Lambda implements Function1<FlagState, Unit> {
    public FlagSetterLambda() {
        super(1);
    }

    @Override
    public Unit invoke(FlagState state) {
        state.flagOne = true;
        state.flagTwo = true;
        state.flagThree = true;
        return Unit.INSTANCE;
    }
}
