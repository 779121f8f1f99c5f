/*
 * Encodes a performance data request once, at construction, into a PerfPayload; prepare and finish
 * do nothing, and getPayload returns that same payload on every call.
 */
package app.ui;

import com.bytedance.scalpel.protos.PerfDataRequest;

public final class PerfDataHolder implements PerfRequestSource {
   public final PerfPayload payload;

   public PerfDataHolder(PerfDataRequest request) {
      PerfPayload perfPayload = new PerfPayload();
      perfPayload.data = request.encode();
      this.payload = perfPayload;
   }

   public void prepare() {
   }

   public void finish() {
   }

   public PerfPayload getPayload() {
      return this.payload;
   }
}
