/*
 * Builds a CreatorPipeline around a fresh PipelineHost. Before that, it registers a
 * PipelineCallback that pairs the host with a new DeployTabDraftListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.EffectCreatorServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EffectCreatorPipelineFactory extends LambdaBase implements Function0<CreatorPipeline> {
    public final EffectCreatorServiceImpl service;

    public EffectCreatorPipelineFactory(EffectCreatorServiceImpl service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        PipelineHost pipelineHost = new PipelineHost();
        DeployTabDraftListener draftListener = new DeployTabDraftListener();
        // Registration goes through the static PipelineHost method before the host is wrapped, so
        // every invoke registers one more callback for its own new host.
        PipelineHost.registerCallback(new PipelineCallback(pipelineHost, draftListener));
        return new CreatorPipeline(pipelineHost);
    }
}
