/*
 * Removes assets whose analysis result reports isPorn, keeps those with no analysis result, and
 * logs the before and after counts.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;

public final class PornFilter implements FilterStage {
    @Override
    public final String getName() {
        return "PornFilter";
    }

    @Override
    public final boolean isSuspending() {
        return false;
    }

    @Override
    public final Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
        int size = assets.size();
        ArrayList kept = new ArrayList();
        for (Object obj : assets) {
            AssetAnalysisResult assetAnalysisResult = ((AutoPickAsset) obj).analysisResult;
            // A null analysis result counts as not porn, so unanalyzed assets pass. The results
            // read here are the ones AnalysisMerger attaches.
            if (!(assetAnalysisResult != null && assetAnalysisResult.isPorn())) {
                kept.add(obj);
            }
        }
        List<AutoPickAsset> list = kept;
        // For 8 assets with 2 flagged, the log reads 8 -> 6 (filtered 2 porn assets).
        LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-PornFilter", "[PornFilter] " + size + " -> " + kept.size() + " (filtered " + (size - kept.size()) + " porn assets)");
        return list;
    }
}
