/*
 * Returns the Keva repository "inbox_ec_live_event_expose_count" when invoked, as a Function0 so
 * the caller decides when it is fetched.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class InboxEcLiveEventExposeCountRepo extends LambdaBase implements Function0 {
   public InboxEcLiveEventExposeCountRepo() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("inbox_ec_live_event_expose_count");
   }
}
