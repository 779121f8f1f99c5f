/*
 * Finish callback for a ScanBatch, bound to its three-argument onFinish(int, List, Map) signature.
 * On result code 0 it queries media tags for the batch's asset ids, sets each asset's
 * analysisResult from its first MediaTags entry, optionally resolves locations, logs timings and
 * resumes the batch continuation with the asset list. On any other code it logs the failure count
 * and resumes with a ResultFailure wrapping ScanFailedException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import X._02qe;
import X._02rB;
import X._03X3;
import kotlin.Unit;

public final class ScanBatchFinishHandler extends FunctionReferenceBase implements _02qe {
   public ScanBatchFinishHandler(ScanBatch batch) {
      super(3, batch, ScanBatch.class, "onFinish", "onFinish(ILjava/util/List;Ljava/util/Map;)V", 0);
   }

   @Override
   public final Object invoke(Object code, Object scannedAssets, Object failures) {
      int resultCode = ((Number)code).intValue();
      Map failureMap = (Map)failures;
      // The receiver is the ScanBatch given to the constructor.
      ScanBatch batch = (ScanBatch)this.receiver;
      long scanDuration = System.currentTimeMillis() - batch.startTime;
      // Only 0 counts as success; the success path works from batch.assets.
      if (resultCode == 0) {
         long queryStart = System.currentTimeMillis();
         List<AutoPickAsset> batchAssets = batch.assets;
         ArrayList<String> assetIds = new ArrayList<>(CollectionUtils.capacityFor(batchAssets, 10));

         for (AutoPickAsset asset : batchAssets) {
            assetIds.add(asset.getAssetId());
         }

         Map<String, List<MediaTags>> tagsById = batch.service.queryMediaTags(assetIds);
         long queryDuration = System.currentTimeMillis() - queryStart;
         long convertStart = System.currentTimeMillis();
         Iterator<AutoPickAsset> iterator = batch.assets.iterator();

         while(iterator.hasNext()) {
            AutoPickAsset asset = iterator.next();
            List<MediaTags> tagList = tagsById.get(asset.getAssetId());
            // Assets with no entry, or whose list makes ListUtils2.getOrNull return null, keep
            // whatever analysisResult they already had; with several entries only the first is
            // used.
            if (tagList != null) {
               MediaTags firstTags = (MediaTags)ListUtils2.getOrNull(0, tagList);
               if (firstTags != null) {
                  asset.analysisResult = AssetResultMapper.toAnalysisResult(firstTags, asset.getAssetId());
               }
            }
         }

         long convertDuration = System.currentTimeMillis() - convertStart;
         // Counts every non-null analysisResult, so a mapping that returned null lowers it and a
         // result set earlier raises it; 8 mapped of 10 logs success: 8/10.
         int successCount = 0;

         for (AutoPickAsset asset : batch.assets) {
            if (asset.analysisResult != null) {
               ++successCount;
            }
         }

         Logger6.info(AutoPickLogger.SCENE, "AutoPick-ScanAnalysisComponent", "[ScanBatch] SDK scan: " + scanDuration + "ms, query: " + queryDuration + "ms, convert: " + convertDuration + "ms, success: " + successCount + "/" + batch.totalCount + ", priority=" + batch.config.priority);
         // Locations are resolved before resuming, so groupKey is set by the time the caller gets
         // the list; query failures are logged inside resolveLocations and do not block
         // resumption.
         if (batch.config.enableGeoLocation) {
            ScanComponentHelper.resolveLocations(batch.service, batch.assets);
         }

         // Resumes with the same list object whose assets were updated above.
         _03X3 continuation = batch.continuation;
         List<AutoPickAsset> result = batch.assets;
         _02rB.constructor_impl(result);
         continuation.resumeWith(result);
      } else {
         Logger6.warn(AutoPickLogger.SCENE, "AutoPick-ScanAnalysisComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[ScanBatch] SDK scan failed: code=").append(resultCode).append(", duration=").append(scanDuration).append("ms, failed=").append(failureMap.size()).append('/').append(batch.totalCount)));
         _03X3 continuation = batch.continuation;
         ScanFailedException error = new ScanFailedException(resultCode);
         ResultFailure failure = new ResultFailure(error);
         _02rB.constructor_impl(failure);
         continuation.resumeWith(failure);
      }

      return Unit.INSTANCE;
   }
}
