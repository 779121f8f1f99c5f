/*
 * Wraps MultiColTemplateUIComponent.onCreatorCenterShow as a no-argument Kotlin function, so any
 * holder of a Function0 can trigger it on the bound component and receive Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreatorCenterShowRef extends FunctionReferenceBase implements Function0 {
    public CreatorCenterShowRef(MultiColTemplateUIComponent multiColTemplateUIComponent) {
        super(0, multiColTemplateUIComponent, MultiColTemplateUIComponent.class, "onCreatorCenterShow", "onCreatorCenterShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MultiColTemplateUIComponent) receiver).onCreatorCenterShow();
        return Unit.INSTANCE;
    }
}
