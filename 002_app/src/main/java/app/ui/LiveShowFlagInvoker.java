/*
 * One-argument function that ignores its argument and marks the owning LiveShowController as
 * hidden. It also sets the controller's wrapper view to GONE (8) when one exists, and returns Unit
 * in either case.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveShowFlagInvoker extends LambdaBase implements Function1 {
    public final LiveShowController owner;

    @Override
    public Object invoke(Object p1) {
        this.owner.liveShowHidden = true;
        AlphaViewWrapper wrapper = this.owner.wrapperView;
        if (wrapper != null) {
            ViewUtils.applyVisibility(wrapper, 8);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public LiveShowFlagInvoker(LiveShowController liveshow) {
        // 1 is this function's arity.
        super(1);
        this.owner = liveshow;
    }
}
