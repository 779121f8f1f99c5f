/*
 * Chooses which of two retention-dialog text configurations to show by walking from the scene's
 * creative model down to its theater generation model. If that model exists and reports that it is
 * generating, the first configuration is returned; otherwise the second is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterGenerationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;

import kotlin.jvm.functions.Function0;

// 根据生成模型是否处于生成态选择对应的文案配置。
public final class GenerationBranchSelector extends LambdaBase implements Function0<RetentionDialogTextConfig> {
    public final AITheaterGenerationRootScene $scene;
    /**
     * Returned only while the generation model reports it is generating.
     */
    public final RetentionDialogTextConfig $editInteraction;
    /**
     * Returned when any link in the model chain is null or generation is not in progress.
     */
    public final RetentionDialogTextConfig $retainCode;

    public GenerationBranchSelector(AITheaterGenerationRootScene aITheaterGenerationRootScene, RetentionDialogTextConfig retentionDialogTextConfig, RetentionDialogTextConfig retentionDialogTextConfig2) {
        super(0);
        this.$scene = aITheaterGenerationRootScene;
        this.$editInteraction = retentionDialogTextConfig;
        this.$retainCode = retentionDialogTextConfig2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreativeModel creativeModel = this.$scene.getCreationContext().creativeModel;
        // Each null check falls through to the second configuration, so a scene missing any of the
        // creative, business, theater, creation or generation models gets that configuration
        // without throwing.
        if (creativeModel != null) {
            AIGCBusinessModelSet aigcBusinessModel = creativeModel.aigcBusinessModel;
            if (aigcBusinessModel != null) {
                AITheaterModel aITheaterModel = aigcBusinessModel.aiTheaterModel;
                if (aITheaterModel != null) {
                    AITheaterCreationModel creationModel = aITheaterModel.getCreationModel();
                    if (creationModel != null) {
                        AITheaterGenerationModel generationModel = creationModel.generationModel;
                        if (generationModel != null) {
                            // GenerationStateChecker decides what counts as generating; this class
                            // only acts on its answer.
                            if (GenerationStateChecker.isGenerating(generationModel)) {
                                return this.$editInteraction;
                            }
                        }
                    }
                }
            }
        }
        return this.$retainCode;
    }
}
