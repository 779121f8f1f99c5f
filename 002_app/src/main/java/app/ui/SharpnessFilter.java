/*
 * Removes assets whose analysis sharpness score is below a configured threshold. When the
 * experiment check isTtSimRemoved is on, it logs a skip event instead and returns the input
 * untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SharpnessFilter implements FilterStage {
    /**
     * Default for the sharpnessThreshold config, used when the context has no value for it.
     */
    public final float defaultThreshold = 0.3f;

    @Override
    public final String getName() {
        return "SharpnessFilter";
    }

    @Override
    public final boolean isSuspending() {
        return false;
    }

    @Override
    public final Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
        if (AutoPickExperiment.isTtSimRemoved()) {
            AutoPickLogLevel logLevel = AutoPickLogLevel.INFO;
            AutoPickLogger.log(new ContextSnapshot(null, null, null), "sharpness_filter_skipped", logLevel, new Pair[]{new Pair("filter", "SharpnessFilter"), new Pair("before", Integer.valueOf(assets.size())), new Pair("reason", "ab_remove_tt_sim_ae")});
            return assets;
        }
        // The config value must be a Number. It is read once and used for every asset.
        float floatValue = ((Number) context.getConfigOrDefault(defaultThreshold, "sharpnessThreshold")).floatValue();
        int size = assets.size();
        ArrayList kept = new ArrayList();
        for (Object obj : assets) {
            AssetAnalysisResult assetAnalysisResult = ((AutoPickAsset) obj).analysisResult;
            // Assets with no analysis result are kept. With a threshold of 0.3, a score of 0.3 is
            // kept and 0.25 is dropped. A NaN score fails the comparison and is dropped.
            if (!(assetAnalysisResult != null && !(assetAnalysisResult.sharpnessScore >= floatValue))) {
                kept.add(obj);
            }
        }
        List<AutoPickAsset> list = kept;
        LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-SharpnessFilter", "[SharpnessFilter] " + size + " -> " + kept.size() + " (filtered " + (size - kept.size()) + " blurry assets, threshold=" + floatValue + ')');
        return list;
    }
}
