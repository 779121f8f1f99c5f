/*
 * Builds, when invoked, a log line that lists all packets of a strategy output.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.jvm.functions.Function0;

public final class StrategyPacketsLogLambda extends LambdaBase implements Function0 {
    public final Task.Output output;

    public StrategyPacketsLogLambda(Task.Output output) {
        super(0);
        this.output = output;
    }

    @Override
    public final Object invoke() {
        // A null output passes null to append instead of reading packets.
        return StringBuilderUtils.toStr(
                StringBuilderUtils.builder()
                        .append("v2_graph>>> run strategy all packets:")
                        .append(output != null ? output.packets : null));
    }
}
