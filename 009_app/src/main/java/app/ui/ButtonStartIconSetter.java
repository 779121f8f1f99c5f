/*
 * Sets one fixed resource id as the start icon of the ActionButton2 it receives; it holds no
 * state, so a single instance can be reused.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonStartIconSetter extends Lambda implements Function1<ActionButton2, Unit> {
    public ButtonStartIconSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        $this$actionButton.setButtonStartIcon(2130774794);
        return Unit.INSTANCE;
    }
}
