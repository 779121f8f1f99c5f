/*
 * Supplier that builds a new EdgeFlowManager around the stored pipeline on every call, so two
 * calls never hand back the same manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EdgeFlowManagerFactory extends LambdaBase implements Function0<EdgeFlowManager> {
    public final StreamPipeline pipeline;

    public EdgeFlowManagerFactory(StreamPipeline pipeline) {
        super(0);
        this.pipeline = pipeline;
    }

    @Override // kotlin.jvm.functions.Function0
    public EdgeFlowManager invoke() {
        return new EdgeFlowManager(this.pipeline);
    }
}
