/*
 * Sets one fixed resource id as the start icon of the ActionButton2 passed in; having no fields,
 * an instance can serve any number of buttons.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonStartIconSetterB extends Lambda implements Function1<ActionButton2, Unit> {
    public ButtonStartIconSetterB() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        $this$actionButton.setButtonStartIcon(2130774794);
        return Unit.INSTANCE;
    }
}
