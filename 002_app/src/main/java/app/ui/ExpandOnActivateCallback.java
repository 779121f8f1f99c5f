/*
 * No-argument callback run when an expand request is activated. It logs success with the request
 * id and hands the caller an ExpandResult copied from the expand info, with the stored component
 * and a TRUE success flag. The frequency-fail and inactivate callbacks build the same result with
 * FALSE or null there instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandOnActivateCallback extends LambdaBase implements Function0 {
    public final ShortTouchExpandInfo state;
    public final Function1<ExpandResult, Unit> callback;
    public final String component;

    public ExpandOnActivateCallback(ShortTouchExpandInfo state,
                             Function1<? super ExpandResult, Unit> callback, String component) {
        // The arity 0 given to the base matches Function0.
        super(0);
        this.state = state;
        this.callback = (Function1<ExpandResult, Unit>) callback;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        LiveLogger.info("jdoe-short", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(
                        "Widget.requestExpandShortTouch onActivate -> success, id=").append(state.id)));
        ShortTouchExpandInfo expand = state;
        callback.invoke(new ExpandResult(expand.id, expand.roomId, expand.biz, component, Boolean.TRUE, null, null, expand.scene, 96));
        return Unit.INSTANCE;
    }
}
