/*
 * Process-wide voucher cache created lazily through a static holder. It keys voucher info and
 * timestamps by a VoucherKey built from id and type, in insertion-ordered maps. The instance
 * methods are synchronized on the cache, so reads and removals do not interleave across threads.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class VoucherCache {
   public static final LazyValue<VoucherCache> instanceHolder = LazyFactory.create(new VoucherCacheFactory());
   public long totalCacheSize;
   public final Map<VoucherKey, VoucherInfo2> voucherByKey = new LinkedHashMap<>();
   public final Map<VoucherKey, Long> timestampByKey = new LinkedHashMap<>();

   /**
    * Returns true only when all seven strings are non-blank; an empty or whitespace-only value in
    * any one of them makes it false.
    */
   public static boolean hasAllFields(VoucherPayloadFull payload) {
      return !StringsKt.isBlank(payload.info.id) && !StringsKt.isBlank(payload.info.type) && !StringsKt.isBlank(payload.info.token)
              && !StringsKt.isBlank(payload.sessionId) && !StringsKt.isBlank(payload.signature) && !StringsKt.isBlank(payload.nonce) && !StringsKt.isBlank(payload.deviceId);
   }

   /**
    * Only the timestamp entry is removed; the voucher entry for the same key stays. With a stored
    * 500 and timestamp 400, nothing changes.
    */
   public final synchronized void removeIfSameTimestamp(LiveVoucherInfo info, long timestamp) {
      VoucherKey key = new VoucherKey(info.id, info.type);
      Long stored = this.timestampByKey.get(key);
      if (stored != null && stored.longValue() == timestamp) {
         this.timestampByKey.remove(key);
      }

   }

   /**
    * A new key is built on each call, so lookups depend on VoucherKey equality; the result is null
    * when nothing is stored for that id and type.
    */
   public final synchronized VoucherInfo2 voucherFor(LiveVoucherInfo info) {
      VoucherKey key = new VoucherKey(info.id, info.type);
      return this.voucherByKey.get(key);
   }
}
