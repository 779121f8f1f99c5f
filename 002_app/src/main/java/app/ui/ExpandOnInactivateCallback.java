/*
 * No-argument callback run when an expand request is inactivated. It logs a force-shrink line with
 * the id and reports an ExpandResult whose success flag is null. That null is what separates it
 * from the TRUE and FALSE results of the activate and frequency-fail callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandOnInactivateCallback extends LambdaBase implements Function0 {
    public final ShortTouchExpandInfo state;
    public final Function1<ExpandResult, Unit> callback;
    public final String component;

    public ExpandOnInactivateCallback(ShortTouchExpandInfo state,
                               Function1<? super ExpandResult, Unit> callback, String component) {
        super(0);
        this.state = state;
        this.callback = (Function1<ExpandResult, Unit>) callback;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        LiveLogger.info("jdoe-short", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(
                        "Widget.requestExpandShortTouch onInactivate -> forceShrink, id=").append(state.id)));
        ShortTouchExpandInfo expand = state;
        // The component comes from the constructor, while the id, room id, biz and scene come from
        // the expand info.
        callback.invoke(new ExpandResult(expand.id, expand.roomId, expand.biz, component, null, null, null, expand.scene, 112));
        return Unit.INSTANCE;
    }
}
