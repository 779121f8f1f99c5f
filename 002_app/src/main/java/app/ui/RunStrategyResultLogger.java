/*
 * Builds, only when invoked, a log line prefixed v2_graph>>>run strategy result: that carries the
 * output and extra of the given ImageRequestEvent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RunStrategyResultLogger extends LambdaBase implements Function0 {
    public final ImageRequestEvent result;

    public RunStrategyResultLogger(ImageRequestEvent result) {
        super(0);
        this.result = result;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toStr(
                StringBuilderUtils.builder()
                        .append("v2_graph>>>run strategy result:")
                        .append(result.output)
                        .append(", extra:")
                        .append(result.extra));
    }
}
