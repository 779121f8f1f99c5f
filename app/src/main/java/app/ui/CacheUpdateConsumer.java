/*
 * Forwards each location it receives to the manager's consume method, together with the request,
 * uuid and start time captured at construction. The result holder is read on each accept call, so
 * it passes whatever callback the shared holder contains at that moment.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

public final class CacheUpdateConsumer<T> implements LocationConsumer {
   public final LocationConsumerManager this$0;
   public final LocationRequest $req;
   public final String $uuid;
   public final long $startTime;
   public final ObjectRef<SyncResultCallback> $tempResult;

   @Override
   public final void accept(Object item) {
      LocationData data = (LocationData) item;
      this.this$0.consume(data, this.$req, true, this.$uuid, this.$startTime, false, (SyncResultCallback) this.$tempResult.element);
   }

   public CacheUpdateConsumer(LocationConsumerManager manager, LocationRequest req, String uuid, long startTime, ObjectRef<SyncResultCallback> tempResult) {
      this.this$0 = manager;
      this.$req = req;
      this.$uuid = uuid;
      this.$startTime = startTime;
      this.$tempResult = tempResult;
   }
}
