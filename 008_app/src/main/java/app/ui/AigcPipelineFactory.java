/*
 * Turns an AigcRequest plus its AigcParams into a subscribed pipeline and returns it, together
 * with its node, params, session and config, as an AigcPipelineResult. The node factory picked by
 * request type builds the node whose emitter seeds the builder, and a ReportEventDispatcher over a
 * fixed stage list receives the pipeline's callbacks.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function2;

public final class AigcPipelineFactory extends Lambda implements Function2<AigcRequest, AigcParams, AigcResult> {
    public final AigcPipelineConfig host;

    public AigcPipelineFactory(AigcPipelineConfig aigcPipelineConfig) {
        this.host = aigcPipelineConfig;
        super(2);
    }

    @Override
    public final AigcResult invoke(AigcRequest aigcRequest, AigcParams aigcParams) {
        AigcPipelineConfig config = this.host;
        // A fresh random UUID per call keeps sessions for identical requests distinct.
        AigcSession aigcSession = new AigcSession(aigcRequest, UUID.randomUUID().toString());
        AigcSessionWrapper sessionWrapper = new AigcSessionWrapper(aigcSession);
        // Falls back to the default node factory when none is registered for the request type
        AigcNodeFactory nodeFactory = config.nodeFactories.get(aigcRequest.type);
        AigcNode node = (nodeFactory == null ? config.defaultNodeFactory : nodeFactory).create(aigcSession, config.environment, aigcParams);
        Emitter[] emitters = {node.emitter};
        PipelineBuilder pipelineBuilder = new PipelineBuilder("AigcPipeline", Arrays.copyOf(emitters, 1));
        ((ArrayList) pipelineBuilder.elements).add(sessionWrapper);
        Pipeline build = pipelineBuilder.build();
        // Stages are listed in the order progress, retry, cancel, complete; the progress adapters
        // and the retry stage are built from the same aigcParams.
        List stages = CollectionUtils.listOf(new AigcStage[]{new ProgressStage(new ListenerSubmitAdapter(aigcParams), new ListenerLoadAdapter(aigcParams), new ListenerCancelAction(aigcParams)), new RetryStage(aigcParams), new CancelStage(), CompleteStage.INSTANCE});
        // Both maps start empty and are handed, with the stages, session and flag, to the
        // dispatcher built below.
        LinkedHashMap<Object, Long> startTimes = new LinkedHashMap<>();
        LinkedHashMap<Object, Integer> counters = new LinkedHashMap<>();
        BooleanRef booleanRef = new BooleanRef();
        ReportEventDispatcher dispatcher = new ReportEventDispatcher(startTimes, counters, stages, aigcSession, booleanRef);
        // Subscribing before returning means the dispatcher is attached by the time the caller
        // receives the result.
        PipelineRunner.subscribe(build, new CallbackAdapter(dispatcher));
        return new AigcPipelineResult(build, node, aigcParams, aigcSession, config);
    }
}
