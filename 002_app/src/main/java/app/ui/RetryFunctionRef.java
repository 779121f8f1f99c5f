/*
 * Acts as a two-argument function reference to LoadMoreHolder.loadMoreWhenBind, which forwards an
 * int and a string to the bound holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryFunctionRef extends FunctionReferenceBase implements Function2 {
    public RetryFunctionRef(LoadMoreHolder holder) {
        super(
            2,
            holder,
            LoadMoreHolder.class,
            "loadMoreWhenBind",
            "loadMoreWhenBind(ILjava/lang/String;)V",
            0
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Number and is narrowed with intValue. The second is cast to
        // String, and the result is always Unit.
        int batchSize = ((Number) p1).intValue();
        String tabId = (String) p2;
        LoadMoreHolder holder = (LoadMoreHolder) this.receiver;
        holder.loadMoreWhenBind(batchSize, tabId);
        return Unit.INSTANCE;
    }
}
