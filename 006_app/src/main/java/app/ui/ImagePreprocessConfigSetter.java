/*
 * Fills an image preprocess config holder by running ImagePreprocessConfigProvider at once with
 * the captured input and creative info, then storing the result in the holder's config field.
 * NodeGraphBuilder creates this setter only when the preprocess experiment is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePreprocessConfigSetter extends Lambda implements Function1<ConfigHolder<AIGCWorkflowImagePreprocessConfig>, Unit> {
    public final LegacyBasicInput<AigcCreationContext<AigcCreationId>> input;
    public final CreativeInfo creativeInfo;

    public ImagePreprocessConfigSetter(LegacyBasicInput<AigcCreationContext<AigcCreationId>> legacyBasicInput, CreativeInfo creativeInfo) {
        super(1);
        this.input = legacyBasicInput;
        this.creativeInfo = creativeInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ConfigHolder<AIGCWorkflowImagePreprocessConfig> configHolder) {
        configHolder.config = new ImagePreprocessConfigProvider(this.input, this.creativeInfo).invoke();
        return Unit.INSTANCE;
    }
}
