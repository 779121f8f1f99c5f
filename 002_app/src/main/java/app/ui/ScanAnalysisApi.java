/*
 * Declares the scan component contract: batch analysis, lookup of cached ids and asset scans, each
 * taking a _03X3 completion, plus a plain clearCache.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import X._03X3;

public interface ScanAnalysisApi extends ApiComponent {
   Object analyzeBatch(List<AutoPickAsset> assets, ScanConfig config, _03X3<? super ProgressEvent3> completion);

   Object findCachedIds(List<String> assetIds, _03X3<? super Set<String>> completion);

   Object scanAssets(List<AutoPickAsset> assets, ScanConfig config, _03X3<? super List<AutoPickAsset>> completion);

   void clearCache();
}
