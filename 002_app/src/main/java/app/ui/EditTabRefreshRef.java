/*
 * Wraps MultiColTemplateUIComponent.onEditTabRefresh as a no-argument Kotlin function, so any
 * holder of a Function0 can trigger it on the bound component and receive Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTabRefreshRef extends FunctionReferenceBase implements Function0 {
    public EditTabRefreshRef(MultiColTemplateUIComponent multiColTemplateUIComponent) {
        super(0, multiColTemplateUIComponent, MultiColTemplateUIComponent.class, "onEditTabRefresh", "onEditTabRefresh()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MultiColTemplateUIComponent) receiver).onEditTabRefresh();
        return Unit.INSTANCE;
    }
}
