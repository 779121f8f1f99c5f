/*
 * Copies a captured flush time, and an optional ad log value, onto a LoadedResourceInfo passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampUpdater extends Lambda implements Function1 {
   public final long $flushTime;
   public final Long $adLogData;

   public TimestampUpdater(long $flushTime, Long $adLogData) {
      super(1);
      this.$flushTime = $flushTime;
      this.$adLogData = $adLogData;
   }

   @Override
   public final Object invoke(Object o) {
      LoadedResourceInfo info = (LoadedResourceInfo)o;
      // The flush time is always overwritten.
      info.flushTime = this.$flushTime;
      Long adLogData = this.$adLogData;
      if (adLogData != null) {
         // The value is stored as a decimal string, so 1234L becomes "1234". When it is null, the
         // earlier adLogData is kept.
         info.adLogData = String.valueOf(adLogData.longValue());
      }

      return Unit.INSTANCE;
   }
}
