/*
 * Assembles the image preprocess node's configuration from the experiment settings and the input's
 * source. The source image path is resolved through the AI resource delegate from the input source
 * and the creative info. Every limit comes from the experiment config read at invoke time.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig;
import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.jvm.functions.Function0;

public final class ImagePreprocessConfigProvider extends Lambda implements Function0<AIGCWorkflowImagePreprocessConfig> {
    public final LegacyBasicInput<AigcCreationContext<AigcCreationId>> input;
    public final CreativeInfo creativeInfo;

    public ImagePreprocessConfigProvider(LegacyBasicInput<AigcCreationContext<AigcCreationId>> legacyBasicInput, CreativeInfo creativeInfo) {
        super(0);
        this.input = legacyBasicInput;
        this.creativeInfo = creativeInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGCWorkflowImagePreprocessConfig invoke() {
        Source source = this.input.source;
        CreativeInfo creativeInfo = this.creativeInfo;
        // Read on each invoke, so the values reflect the experiment at the moment this runs, not
        // when the graph was built.
        AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig config = AIGCImagePreprocessConfigExp.getConfig();
        String path = AIResourceHolder.delegate().resolvePath(source, creativeInfo);
        // Arguments follow the constructor's order: path, format whitelist, aspect ratio bounds,
        // edge bounds in pixels, maximum file size in bytes, quality, quality fallback steps,
        // downsample ratio, iteration cap, then a fixed 5000L.
        return new AIGCWorkflowImagePreprocessConfig(path, config.formatWhitelist, config.aspectRatioMin, config.aspectRatioMax, config.minEdgePx, config.maxEdgePx, config.maxFileSizeBytes, config.imageQuality, config.imageQualityFallbackSteps, config.downsampleRatioOnOverflow, config.maxIterations, 5000L);
    }
}
