/*
 * Template for expression functions: call runs the subclass's doCall, then records one PerfMonitor
 * sample and returns that result.
 */
package app.ui;

import java.util.List;

public abstract class AbstractExprFunction implements ExprFunction {
    public abstract Object doCall(EvalContext ctx, List<? extends Object> args);

    @Override
    public final Object call(EvalContext ctx, List<? extends Object> args) {
        Object result = doCall(ctx, args);
        PerfMonitor.record();
        return result;
    }
}
