/*
 * Sets the captured state's showFlag to false; running it again leaves it false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowFlagResetAction extends Lambda implements Function0<Unit> {
    public final ShowFlagState $state;

    public ShowFlagResetAction(ShowFlagState showFlagState) {
        super(0);
        this.$state = showFlagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$state.showFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
