/*
 * Carries one scan request: the service, the assets, their total count, the config and the
 * continuation that ScanBatchFinishHandler later resumes. startTime is taken in the constructor,
 * so the logged scan duration counts from when the batch was built.
 */
package app.ui;

import com.bytedance.ilasdk.api.MaterialScanService;

import java.util.List;

import X._03d8;

public final class ScanBatch {
   public final MaterialScanService service;
   public final ActiveJob<List<AutoPickAsset>> continuation;
   public final List<AutoPickAsset> assets;
   public final int totalCount;
   public final ScanConfig config;
   public final long startTime;

   public ScanBatch(MaterialScanService service, List assets, int totalCount, ScanConfig config, _03d8 continuation) {
      this.service = service;
      this.assets = assets;
      this.totalCount = totalCount;
      this.config = config;
      this.continuation = continuation;
      this.startTime = System.currentTimeMillis();
   }
}
