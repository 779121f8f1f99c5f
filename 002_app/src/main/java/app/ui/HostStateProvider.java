/*
 * Supplies a new state flow seeded from the popup window's message each time it is invoked; the
 * message is read at call time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HostStateProvider extends LambdaBase implements Function0 {
    public final InnerPushPopupWindow popupWindow;

    public HostStateProvider(InnerPushPopupWindow popupWindow) {
        super(0);
        this.popupWindow = popupWindow;
    }

    @Override
    public Object invoke() {
        return StateFlowFactory.create(popupWindow.message);
    }
}
