/*
 * Configures a WorkflowBuilder for a creation workflow: it adds basic params from the captured
 * input holder and name, with a ResourceIdJsonWriter over the captured params. It then registers
 * two providers, one building artifacts from the captured creation id and one for the entrance
 * scene.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class WorkflowBuilderConfigurer extends LambdaBase implements Function1<WorkflowBuilder, Unit> {
    public final String name;
    public final CreationArchParams source;
    public final AigcCreationId config;
    public final LegacyBasicInput<AigcCreationContext<AigcCreationId>> holder;

    public WorkflowBuilderConfigurer(LegacyBasicInput<AigcCreationContext<AigcCreationId>> aigcCreationContextLegacyBasicInput, String name, CreationArchParams params, AigcCreationId intro) {
        // Passes 1, matching the single parameter of Function1.
        super(1);
        this.holder = aigcCreationContextLegacyBasicInput;
        this.name = name;
        this.source = params;
        this.config = intro;
    }

    @Override
    public final Unit invoke(WorkflowBuilder value) {
        LegacyInputHelper.addBasicParams(value,
                this.holder,
                this.name,
                new ResourceIdJsonWriter(source)
        );

        // The creation id captured as config, passed to the constructor as intro, feeds
        // ArtifactByIdProvider.
        value.provide(AiCreationIdField.INSTANCE, new ArtifactByIdProvider(this.config));
        value.provide(EntranceSceneField.INSTANCE, new MainCreateArtifactProvider());
        return Unit.INSTANCE;
    }
}
