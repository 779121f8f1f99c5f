/*
 * Reports a strategy response as filtered when invoked. It logs the response, then sends an error
 * with the FILTERED config code and the message "filtered" to the executor's decision callback,
 * keyed by the response's key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilteredResultFunction extends LambdaBase implements Function0 {
    public final StrategyExecutor executor;
    public final CtaResponse response;

    public FilteredResultFunction(CtaResponse ctaResponse, StrategyExecutor strategyExecutor) {
        super(0);
        this.response = ctaResponse;
        this.executor = strategyExecutor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StrategyLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("result is filtered = ").append(this.response)));
        DecisionCallback st = this.executor.callback;
        // With no callback set, only the log line is produced.
        if (st != null) {
            st.onError(this.response.key, new DecisionError(CtaConfigCode.FILTERED.getCode(), "filtered"));
        }
        return Unit.INSTANCE;
    }
}
