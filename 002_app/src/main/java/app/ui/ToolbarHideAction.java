/*
 * Hide callback tied to one GuestSession, which is fixed at construction and then read on each
 * call.
 */
package app.ui;

import kotlin.Unit;

public final class ToolbarHideAction extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public final GuestSession host;

    public ToolbarHideAction(GuestSession viewModel) {
        super(1);
        this.host = viewModel;
    }

    @Override
    public final Object invoke(Object tip) {
        // The tip argument is ignored, so every call marks the same session hidden.
        host.setHidden(true);
        return Unit.INSTANCE;
    }
}
