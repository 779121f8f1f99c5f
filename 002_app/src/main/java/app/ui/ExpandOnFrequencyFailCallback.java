/*
 * Callback run when frequency control refuses an expand request. It reads the numeric reason, logs
 * it with the id, and reports an ExpandResult with a FALSE success flag and the reason as text.
 * The remaining fields are copied from the expand info and the stored component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandOnFrequencyFailCallback extends LambdaBase implements Function1 {
    public final ShortTouchExpandInfo state;
    public final Function1<ExpandResult, Unit> callback;
    public final String component;

    public ExpandOnFrequencyFailCallback(ShortTouchExpandInfo state,
                                  Function1<? super ExpandResult, Unit> callback, String component) {
        super(1);
        this.state = state;
        this.callback = (Function1<ExpandResult, Unit>) callback;
        this.component = component;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number. For example, a reason of 3 is logged as "reason=3" and
        // passed on as the string "3".
        int reason = ((Number) value).intValue();
        LiveLogger.info("jdoe-short", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(
                        "Widget.requestExpandShortTouch onFrequencyControlled -> fail, id=").append(state.id).append(", reason=").append(reason)));
        ShortTouchExpandInfo expand = state;
        callback.invoke(new ExpandResult(expand.id, expand.roomId, expand.biz, component, Boolean.FALSE, null, String.valueOf(reason), expand.scene, 32));
        return Unit.INSTANCE;
    }
}
