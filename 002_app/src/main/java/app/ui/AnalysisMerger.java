/*
 * Turns raw media items into assets with AssetMapper.toAssets, then attaches each asset's analysis
 * result from a map keyed by asset id. It returns the newly built list.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnalysisMerger {
  public AnalysisMerger() {}

  public static List attachAnalysis(List list, Map map) {
    List assets = AssetMapper.toAssets(list);
    Iterator iterator = assets.iterator();
    while (iterator.hasNext()) {
      AutoPickAsset obj = (AutoPickAsset) iterator.next();
      AssetAnalysisResult analysisResult =
          (AssetAnalysisResult) map.get(obj.getAssetId());
      // Assets with no map entry keep whatever analysisResult they already had, and map entries
      // that match no asset are ignored.
      if (analysisResult != null) {
        obj.analysisResult = analysisResult;
      }
    }
    return assets;
  }

  public static final int unusedCode = 0;
}
