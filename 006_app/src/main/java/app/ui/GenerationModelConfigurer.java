/*
 * Writes a fixed entrance scene and creation scenario, both captured at construction, onto the
 * writable generation model passed to each invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 配置生成模型的入口场景与创作场景。
public final class GenerationModelConfigurer extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final EntranceScene entranceScene;
    public final CastType creationScenario;

    public GenerationModelConfigurer(EntranceScene entranceScene, CastType creationScenario) {
        super(1);
        this.entranceScene = entranceScene;
        this.creationScenario = creationScenario;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so a null argument fails with a NullPointerException at the first
        // setter.
        WritableAIGCGenerationModel setupGenerationModel = (WritableAIGCGenerationModel) obj;
        setupGenerationModel.setEntranceScene(entranceScene);
        setupGenerationModel.setCreationScenario(creationScenario);
        return Unit.INSTANCE;
    }
}
