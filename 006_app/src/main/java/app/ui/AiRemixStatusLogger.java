/*
 * Logs each AI remix status report it receives through the presenter's log method, as a status and
 * count pair, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AiRemixStatusLogger extends Lambda implements Function2<AiRemixState, Integer, Unit> {
    public final AIChatProfileViewHolder presenter;

    public AiRemixStatusLogger(AIChatProfileViewHolder presenter) {
        super(2);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The count arrives boxed as an Object, so any value that is not a Number throws
        // ClassCastException here. The log line reads "loadAiRemixStatus: status = " followed by
        // the string form of p1, then ", count = " and the count.
        int intValue = ((Number) p2).intValue();
        presenter.log(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("loadAiRemixStatus: status = ").append(p1).append(", count = ").append(intValue)));
        return Unit.INSTANCE;
    }
}
