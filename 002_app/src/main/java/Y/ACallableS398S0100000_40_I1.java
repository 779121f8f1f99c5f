/*
 * Runs a maintenance pass for one of two journal-backed caches, chosen by $t. Each pass holds the
 * cache's monitor while it trims to size and rebuilds the journal when the cache reports that one
 * is needed. IOException from trimming or rebuilding is passed up through call() to the caller.
 */
package Y;

import X.JournalCache;
import X.LegacyJournalCache;
import X.TraceLogger;

import java.io.IOException;
import java.util.concurrent.Callable;

public class ACallableS398S0100000_40_I1 implements Callable {
   public final int $t;
   public Object l0;

   public /* synthetic */ ACallableS398S0100000_40_I1(Object obj, int i) {
      this.$t = i;
      this.l0 = obj;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object call() throws IOException {
      Object result;
      // Case 1 and the default both fall through to the shared return, so the result is null in
      // every case.
      switch(this.$t) {
         case 0:
            return call$0(this);
         case 1:
            result = call$1(this);
            break;
         default:
            result = null;
      }

      return result;
   }

   public static final Object call$1(ACallableS398S0100000_40_I1 $this) throws IOException {
      TraceLogger.enter("DiskLruCache@9288.<field>$5");
      // Holds the cache's monitor for the whole check, trim and rebuild sequence, so other code
      // synchronized on the same cache cannot run between these steps.
      synchronized ((LegacyJournalCache) $this.l0) {
         LegacyJournalCache cache = (LegacyJournalCache) $this.l0;
         // A null journalWriter skips trimming and rebuilding entirely.
         if (cache.journalWriter != null) {
            cache.trimToSize();
            if (((LegacyJournalCache) $this.l0).journalRebuildRequired()) {
               ((LegacyJournalCache) $this.l0).rebuildJournal();
               ((LegacyJournalCache) $this.l0).redundantOpCount = 0;
            }
         }
      }

      TraceLogger.exit("DiskLruCache@9288.<field>$5");
      return null;
   }

   public static final Object call$0(ACallableS398S0100000_40_I1 $this) throws IOException {
      TraceLogger.enter("DiskLruCache@6835.<field>$5");
      // Same sequence as the legacy cache task, applied to a JournalCache under its own monitor.
      synchronized ((JournalCache) $this.l0) {
         JournalCache cache = (JournalCache) $this.l0;
         if (cache.journalWriter != null) {
            cache.trimToSize();
            if (((JournalCache) $this.l0).journalRebuildRequired()) {
               ((JournalCache) $this.l0).rebuildJournal();
               ((JournalCache) $this.l0).redundantOpCount = 0;
            }
         }
      }

      TraceLogger.exit("DiskLruCache@6835.<field>$5");
      return null;
   }
}
